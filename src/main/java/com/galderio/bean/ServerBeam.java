/*
 * Two string fields, nick_name and user_id, read through getters; both are null unless set.
 */
package com.galderio.bean;

/**
 * A customer-service contact.
 */
public class ServerBeam {
    private String nick_name;
    private String user_id;

    public String getNick_name() {
        return nick_name;
    }

    public String getUser_id() {
        return user_id;
    }
}
