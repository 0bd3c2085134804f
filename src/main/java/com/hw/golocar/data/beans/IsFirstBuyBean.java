package com.hw.golocar.data.beans;

/**
 * Answer of the business host's device purchase check.
 */
public class IsFirstBuyBean {
}
