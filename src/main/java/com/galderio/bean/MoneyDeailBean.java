/*
 * A page of money-detail rows. Each DataBean is one entry with a title, remark, int type and
 * amount, plus a nested UserBean for the user involved. There are only getters.
 */
package com.galderio.bean;

/**
 * Data of moneyDetail.
 */
public class MoneyDeailBean extends PageBean<MoneyDeailBean.DataBean> {
    public static class DataBean {
        private String create_time;
        private String remark;
        private String title;
        private int type;
        /**
         * A String, so the amount keeps the received text; parse it before doing any arithmetic.
         */
        private String money;
        /**
         * Null when the entry has no user, so check it before calling getUser().getId().
         */
        private UserBean user;

        public String getCreate_time() {
            return create_time;
        }

        public String getRemark() {
            return remark;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public String getMoney() {
            return money;
        }

        public UserBean getUser() {
            return user;
        }

        /**
         * id is a String: it becomes the "user_id" extra, which is read with getStringExtra.
         */
        public static class UserBean {
            private String nick_name;
            private String header_img;
            private String id;

            public String getNick_name() {
                return nick_name;
            }

            public String getHeader_img() {
                return header_img;
            }

            public String getId() {
                return id;
            }
        }
    }
}
