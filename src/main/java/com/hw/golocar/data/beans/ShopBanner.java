package com.hw.golocar.data.beans;

/**
 * A banner of the business host shown on the diagnose check tab.
 */
public class ShopBanner {
    private String title;
    private String image;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }
}
