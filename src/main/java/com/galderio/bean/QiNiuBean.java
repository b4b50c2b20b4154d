package com.galderio.bean;

/**
 * Data of getQiNiuToken: the upload domain (ending in "/") and the upload token.
 */
public class QiNiuBean {
    private String url;
    private String token;

    public String getUrl() {
        return url;
    }

    public String getToken() {
        return token;
    }
}
