package com.renvenix.physics.downloadbin.util;

/** Hands out the frame builder and the answer checker of the connector protocol. */
public class MyFactory {
    private static final OrderMontage ORDER_MONTAGE = new OrderMontage();
    private static final Analysis ANALYSIS = new Analysis();

    public static OrderMontage creatorForOrderMontage() {
        return ORDER_MONTAGE;
    }

    public static Analysis creatorForAnalysis() {
        return ANALYSIS;
    }
}
