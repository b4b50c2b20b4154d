/*
 * A page of comments; each DataBean is one comment with its author's id, name and avatar. Every
 * field is read-only here, and create_time is kept as the string received, not parsed into a date.
 */
package com.galderio.bean;

/**
 * Data of comments.
 */
public class CommentsBeam extends PageBean<CommentsBeam.DataBean> {
    public static class DataBean {
        private String create_time;
        private String header_img;
        private String nick_name;
        private String content;
        private String user_id;

        public String getCreate_time() {
            return create_time;
        }

        public String getHeader_img() {
            return header_img;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getContent() {
            return content;
        }

        public String getUser_id() {
            return user_id;
        }
    }
}
