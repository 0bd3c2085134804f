package com.hw.golocar.data.beans;

/**
 * Answer of the business host's device purchase check.
 */
public class IsFirstBuyBean {
    private boolean first_buy;

    public boolean getFirst_buy() {
        return first_buy;
    }

    public void setFirst_buy(boolean first_buy) {
        this.first_buy = first_buy;
    }
}
