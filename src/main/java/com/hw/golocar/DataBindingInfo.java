/*
 * Empty public class with only a no-argument constructor.
 */
package com.hw.golocar;

public class DataBindingInfo {

    public DataBindingInfo() {
    }
}
