/*
 * A page of user rows from getLook, through PageBean. Each DataBean carries an id, avatar, name,
 * sex and a time string kept as received, not parsed.
 */
package com.galderio.bean;

/**
 * Data of getLook.
 */
public class LookMeBean extends PageBean<LookMeBean.DataBean> {
    public static class DataBean {
        private String user_id;
        private String header_img;
        private String nick_name;
        private int sex;
        private String time;

        public String getUser_id() {
            return user_id;
        }

        public String getHeader_img() {
            return header_img;
        }

        public String getNick_name() {
            return nick_name;
        }

        public int getSex() {
            return sex;
        }

        public String getTime() {
            return time;
        }
    }
}
