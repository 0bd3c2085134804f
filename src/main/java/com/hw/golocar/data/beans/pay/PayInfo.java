package com.hw.golocar.data.beans.pay;

/**
 * The pay host's answer to a payment.
 */
public class PayInfo {
}
