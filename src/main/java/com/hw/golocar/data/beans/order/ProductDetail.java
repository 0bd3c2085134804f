package com.hw.golocar.data.beans.order;

/**
 * A product of the order host.
 */
public class ProductDetail {
}
