package com.hw.golocar.modules.special.detail;

/**
 * Order state of a special software for a device and VIN (mycar /rest/ds/resetSoftStatus.json):
 * 1 trial offered, 2 and 4 may diagnose, 3 trial ended, 5 trial expired, 6 unpaid.
 */
public class OrderStateBean {
    private int orderState;

    public int getOrderState() {
        return orderState;
    }
}
