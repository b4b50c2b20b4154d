/*
 * Serializable data holder with three string lists and three strings. Each field is reached only
 * through a plain getter and setter, with no checks or copying, and the fields are declared
 * between the accessors rather than at the top.
 */
package com.galderio.bean;

import java.io.Serializable;
import java.util.List;

public class Login_Pay_Bean implements Serializable {
   private List<String>price_explain;

    public List<String> getPrice_explain() {
        return price_explain;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getPrice_explain.
     */
    public void setPrice_explain(List<String> price_explain) {
        this.price_explain = price_explain;
    }

    private List<String>price_text;
   private List<String> price;
   private String  join_price;

    public String getJoin_price() {
        return join_price;
    }

    public void setJoin_price(String join_price) {
        this.join_price = join_price;
    }

    public String getJoin_last_price() {
        return join_last_price;
    }

    public void setJoin_last_price(String join_last_price) {
        this.join_last_price = join_last_price;
    }

    public String getReg_num() {
        return reg_num;
    }

    public void setReg_num(String reg_num) {
        this.reg_num = reg_num;
    }

    /**
     * Declared after their accessors, which Java allows. The getters above return null until the
     * matching setter is called.
     */
    private String join_last_price;
   private String reg_num;
    public List<String> getPrice_text() {
        return price_text;
    }

    public void setPrice_text(List<String> price_text) {
        this.price_text = price_text;
    }

    public List<String> getPrice() {
        return price;
    }

    public void setPrice(List<String> price) {
        this.price = price;
    }

}
