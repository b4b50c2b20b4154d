/*
 * Holds the rechargeConfig response as a list of rows, each with price, money and r_id kept as
 * strings. Callers must parse them before doing arithmetic, and rows is null when absent.
 */
package com.galderio.bean;

import java.util.List;

/**
 * Data of rechargeConfig.
 */
public class Top_UoingBean {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String price;
        private String money;
        private String r_id;

        public String getPrice() {
            return price;
        }

        public String getMoney() {
            return money;
        }

        public String getR_id() {
            return r_id;
        }
    }
}
