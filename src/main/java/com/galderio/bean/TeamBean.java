/*
 * Holds one myTeam page by extending PageBean with DataBean as its type argument. Each member has
 * string ids, nickname and header image, plus int sex and is_pay codes, which Gson leaves at 0
 * when their keys are missing.
 */
package com.galderio.bean;

/**
 * Data of myTeam. is_pay is an int here, unlike LoginBean and SelfInfoBean.
 */
public class TeamBean extends PageBean<TeamBean.DataBean> {
    public static class DataBean {
        private String user_id;
        private String header_img;
        private String nick_name;
        private int sex;
        private int is_pay;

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

        public int getIs_pay() {
            return is_pay;
        }
    }
}
