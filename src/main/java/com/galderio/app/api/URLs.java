package com.galderio.app.api;

public class URLs {
    public static String HTTP = "https://";
    /**
     * 正式域名
     */
    public static String HOST ="api.service.example/";

    /**
     *正式 ip
     */
    public static String IP = "api.service.example/";

    public static String URL_SPLITTER = "/";
    /**
     * Computed once when the class loads. Later changes to HTTP or HOST do not update it.
     */
    public static String APP_STORE_HOST = HTTP + HOST + URL_SPLITTER;



    /**
     * The caller passes scheme and host, and "/" is appended. LOGIN was already built and does not
     * change.
     */
    public static void setAppStoreHost(String urlhost) {
        URLs.APP_STORE_HOST = urlhost + URLs.URL_SPLITTER;
    }




    /**
     * 登录
     */
    public static String LOGIN = APP_STORE_HOST + "login/login";

}
