/*
 * A page of user cards whose rows are DataBean with a nested TagBean. Unlike OtherUserInfoBean,
 * tags here is a List of String, and DataBean is not Serializable, so a row cannot go into an
 * Intent extra as Serializable. is_unlock is the only field with a setter.
 */
package com.galderio.bean;

import java.util.List;

/**
 * Data of getSquare and getScreen.
 */
public class SquareBean extends PageBean<SquareBean.DataBean> {
    /**
     * Each row holds both the tags list and a single tag object; these are separate fields, and
     * nothing links them.
     */
    public static class DataBean {
        private String user_id;
        private int is_unlock;
        private int link_type;
        private String link_str;
        private String header_img;
        /**
         * unlock_coin is a String, while is_unlock and link_type are ints that read 0 when not
         * set.
         */
        private String unlock_coin;
        private String nick_name;
        private String place;
        private String status;
        private String age;
        private int sex;
        private int is_real;
        private List<String> tags;
        private TagBean tag;
        private String sign;

        public String getUser_id() {
            return user_id;
        }

        public int getIs_unlock() {
            return is_unlock;
        }

        /**
         * Changes only this row in memory; nothing is sent.
         */
        public void setIs_unlock(int is_unlock) {
            this.is_unlock = is_unlock;
        }

        public int getLink_type() {
            return link_type;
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

        public String getNick_name() {
            return nick_name;
        }

        public String getPlace() {
            return place;
        }

        public String getStatus() {
            return status;
        }

        public String getAge() {
            return age;
        }

        public int getSex() {
            return sex;
        }

        public int getIs_real() {
            return is_real;
        }

        public List<String> getTags() {
            return tags;
        }

        public TagBean getTag() {
            return tag;
        }

        public String getSign() {
            return sign;
        }

        /**
         * Carries only a name and, unlike DTListBean's TagBean, is not Serializable.
         */
        public static class TagBean {
            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
