/*
 * Holds the cashView response: an int ID, a balance block with total and cash kept as strings, and
 * a tips string. A missing ID key also leaves ID at 0, which reads the same as the unchecked
 * state.
 */
package com.galderio.bean;

/**
 * Data of cashView. ID 0 means the identity check is not done.
 */
public class TiXianBean {
    private int ID;
    private BalanceBean balance;
    private String tips;

    public int getID() {
        return ID;
    }

    public BalanceBean getBalance() {
        return balance;
    }

    public String getTips() {
        return tips;
    }

    public static class BalanceBean {
        private String total;
        private String cash;

        public String getTotal() {
            return total;
        }

        public String getCash() {
            return cash;
        }
    }
}
