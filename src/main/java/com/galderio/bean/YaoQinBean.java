package com.galderio.bean;

/**
 * Data of inviteView. code is the URL of the invitation QR image.
 */
public class YaoQinBean {
    private String tips;
    private String code;
    private String sum;
    private String rebate;

    public String getTips() {
        return tips;
    }

    public String getCode() {
        return code;
    }

    public String getSum() {
        return sum;
    }

    public String getRebate() {
        return rebate;
    }
}
