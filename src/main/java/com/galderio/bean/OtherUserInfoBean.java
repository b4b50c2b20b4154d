/*
 * Another user's profile. Every field has a getter, and only is_unlock and is_follow have setters,
 * so those two are the only values that can change after loading. age, distance and unlock_coin
 * are Strings, and the int flags read 0 when not set.
 */
package com.galderio.bean;

import java.util.List;

/**
 * Data of getOtherInfo. tags is one comma-separated String.
 */
public class OtherUserInfoBean {
    private String nick_name;
    private int is_real;
    private int sex;
    private int link_type;
    private int link_show;
    private String status;
    private String sign;
    private String distance;
    private String age;
    private String tags;
    /**
     * Since ImgsBean is Serializable, this list can go into an Intent extra as long as its runtime
     * List class is serializable too.
     */
    private List<ImgsBean> imgs;
    private int is_unlock;
    private String link_str;
    private String header_img;
    private String unlock_coin;
    private int is_follow;

    public String getNick_name() {
        return nick_name;
    }

    public int getIs_real() {
        return is_real;
    }

    public int getSex() {
        return sex;
    }

    public int getLink_type() {
        return link_type;
    }

    public int getLink_show() {
        return link_show;
    }

    public String getStatus() {
        return status;
    }

    public String getSign() {
        return sign;
    }

    public String getDistance() {
        return distance;
    }

    public String getAge() {
        return age;
    }

    public String getTags() {
        return tags;
    }

    public List<ImgsBean> getImgs() {
        return imgs;
    }

    public int getIs_unlock() {
        return is_unlock;
    }

    /**
     * Changes only this object; nothing is sent to the server.
     */
    public void setIs_unlock(int is_unlock) {
        this.is_unlock = is_unlock;
    }

    public String getLink_str() {
        return link_str;
    }

    public String getHeader_img() {
        return header_img;
    }

    public String getUnlock_coin() {
        return unlock_coin;
    }

    public int getIs_follow() {
        return is_follow;
    }

    /**
     * Like setIs_unlock, this only updates the value held here.
     */
    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }
}
