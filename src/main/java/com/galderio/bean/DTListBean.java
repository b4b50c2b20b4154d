/*
 * A page of posts whose rows are DataBean. is_up and up_num are the only fields with setters, so
 * they are the only values other code can change after parsing. Changing them alters only this
 * object and sends nothing.
 */
package com.galderio.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Data of lists (post/lists). DataBean goes into Intent extras.
 */
public class DTListBean extends PageBean<DTListBean.DataBean> {
    /**
     * Serializable holds only while every field type is serializable too: String, int, TagBean,
     * and the runtime List class behind imgs. Adding a field of another type makes writing the
     * post as an extra fail.
     */
    public static class DataBean implements Serializable {
        private String id;
        private String user_id;
        private int is_up;
        private int up_num;
        private List<String> imgs;
        private int type;
        private String url;
        private String user_header_img;
        private String user_name;
        private String create_time;
        private String title;
        /**
         * tag.name and tag_name are separate fields, and nothing here keeps them in step.
         */
        private TagBean tag;
        private String tag_name;
        private String distance;
        private String place;

        public String getId() {
            return id;
        }

        public String getUser_id() {
            return user_id;
        }

        public int getIs_up() {
            return is_up;
        }

        public void setIs_up(int is_up) {
            this.is_up = is_up;
        }

        public int getUp_num() {
            return up_num;
        }

        public void setUp_num(int up_num) {
            this.up_num = up_num;
        }

        public List<String> getImgs() {
            return imgs;
        }

        public int getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public String getUser_header_img() {
            return user_header_img;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getTitle() {
            return title;
        }

        public TagBean getTag() {
            return tag;
        }

        public String getTag_name() {
            return tag_name;
        }

        public String getDistance() {
            return distance;
        }

        public String getPlace() {
            return place;
        }

        /**
         * Must stay Serializable because DataBean holds it in a field.
         */
        public static class TagBean implements Serializable {
            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
