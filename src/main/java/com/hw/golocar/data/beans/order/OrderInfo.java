package com.hw.golocar.data.beans.order;

/**
 * An order of the order host.
 */
public class OrderInfo {
}
