/*
 * Holds a nickname and header image string, shared by two responses that have the same shape.
 */
package com.galderio.bean;

/**
 * Data of getUserInfo and getSysInfo.
 */
public class UserInfoBean {
    private String nick_name;
    private String header_img;

    public String getNick_name() {
        return nick_name;
    }

    public String getHeader_img() {
        return header_img;
    }
}
