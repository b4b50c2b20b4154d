/*
 * Login result with getters only. is_pay is a String, while sex and is_register are ints; the ints
 * read 0 and the strings null when not set.
 */
package com.galderio.bean;

/**
 * Data of login and ohterLogin.
 */
public class LoginBean {
    private String token;
    private String is_pay;
    private int sex;
    private String r_token;
    private String uuid;
    private int is_register;
    private String nick_name;

    public String getToken() {
        return token;
    }

    public String getIs_pay() {
        return is_pay;
    }

    public int getSex() {
        return sex;
    }

    public String getR_token() {
        return r_token;
    }

    public String getUuid() {
        return uuid;
    }

    public int getIs_register() {
        return is_register;
    }

    public String getNick_name() {
        return nick_name;
    }
}
