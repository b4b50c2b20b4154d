package com.galderio.app;

/**
 * App的基础配置类
 */
public class AppConfig {

    /**
     * 网络连接的超时时间，15秒
     */
    public final static int NET_CONNECT_TIME_OUT = 15000;

    /**
     * 文字的放大比
     */
    public final static int TEXT_SCALE = 3;
}
