package com.hw.golocar.data.beans.pay;

/**
 * The pay host's answer to a payment.
 */
public class PayInfo {
    private String pay_url;

    public String getPay_url() {
        return pay_url;
    }

    public void setPay_url(String pay_url) {
        this.pay_url = pay_url;
    }
}
