/*
 * A single value, appid, which stays null unless set from outside.
 */
package com.galderio.bean;

/**
 * Data of getAppIdBean.
 */
public class AppIdBean {
    private String appid;

    public String getAppid() {
        return appid;
    }
}
