package com.hw.golocar.data.beans;

/**
 * Answer of the business host's order check for a VIN (carcare_plus_service.checkOrder).
 */
public class CheckResult {
    private String status;

    public String getStatus() {
        return status;
    }
}
