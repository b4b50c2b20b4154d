/*
 * The signed-in user's own profile, with getters only. tag is a TagBean holding a numeric id,
 * unlike the name-carrying TagBean classes in DTListBean and SquareBean. Serializable is imported
 * for TagBean alone; SelfInfoBean itself does not implement it.
 */
package com.galderio.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Data of mySelfBean (user/selfInfo).
 */
public class SelfInfoBean {
    private String t_id;
    private int is_real;
    private int sex;
    /**
     * A String, as in LoginBean, while is_real and sex are ints.
     */
    private String is_pay;
    private String header_img;
    private String nick_name;
    private String age;
    /**
     * Counts and amounts such as views_num and money are kept as the strings received.
     */
    private String views_num;
    private String money;
    private TagBean tag;
    private int link_show;
    private int link_type;
    private String link_str;
    private String birthday;
    private String sign;
    /**
     * A list of ImgsBean, the same image type OtherUserInfoBean uses.
     */
    private List<ImgsBean> imgs;

    public String getT_id() {
        return t_id;
    }

    public int getIs_real() {
        return is_real;
    }

    public int getSex() {
        return sex;
    }

    public String getIs_pay() {
        return is_pay;
    }

    public String getHeader_img() {
        return header_img;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getAge() {
        return age;
    }

    public String getViews_num() {
        return views_num;
    }

    public String getMoney() {
        return money;
    }

    public TagBean getTag() {
        return tag;
    }

    public int getLink_show() {
        return link_show;
    }

    public int getLink_type() {
        return link_type;
    }

    public String getLink_str() {
        return link_str;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getSign() {
        return sign;
    }

    public List<ImgsBean> getImgs() {
        return imgs;
    }

    public static class TagBean implements Serializable {
        private int id;

        public int getId() {
            return id;
        }
    }
}
