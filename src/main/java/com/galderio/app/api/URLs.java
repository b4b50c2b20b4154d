/*
 * Holds the server base address, built from the galderio.scheme and galderio.host system
 * properties with defaults, and the upload zone chosen by galderio.upload.
 */
package com.galderio.app.api;

import com.qiniu.android.common.FixedZone;
import com.qiniu.android.common.Zone;

public class URLs {
    public static String HTTP = System.getProperty("galderio.scheme", "https://");
    /**
     * 正式域名
     */
    public static String HOST = System.getProperty("galderio.host", "api.service.example/");

    /**
     *正式 ip
     */
    public static String IP = "api.service.example/";

    public static String URL_SPLITTER = "/";
    public static String APP_STORE_HOST = HTTP + HOST;



    public static void setAppStoreHost(String urlhost) {
        URLs.APP_STORE_HOST = urlhost + URLs.URL_SPLITTER;
    }




    /**
     * 七牛上传地址: the setting galderio.upload ("host:port", plain http) replaces zone0 and https.
     */
    public static final String UPLOAD_HOST = System.getProperty("galderio.upload");
    public static final boolean UPLOAD_HTTPS = UPLOAD_HOST == null;
    /**
     * When galderio.upload is unset, uploads use https with FixedZone.zone0; when it is set, they
     * use plain http to that single host:port.
     */
    public static final Zone UPLOAD_ZONE = UPLOAD_HOST == null ? FixedZone.zone0 : new FixedZone(new String[]{UPLOAD_HOST});

    /**
     * 登录
     */
    public static String LOGIN = APP_STORE_HOST + "login/login";

}
