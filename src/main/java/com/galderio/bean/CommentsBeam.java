package com.galderio.bean;

import java.util.List;

/**
 * Data of comments.
 */
public class CommentsBeam {
    private boolean hasNext;
    private List<DataBean> data;

    public boolean isHasNext() {
        return hasNext;
    }

    public List<DataBean> getData() {
        return data;
    }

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
