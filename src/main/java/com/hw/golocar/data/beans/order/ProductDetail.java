package com.hw.golocar.data.beans.order;

/**
 * A product of the order host.
 */
public class ProductDetail {
    private String name;
    private String price;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
