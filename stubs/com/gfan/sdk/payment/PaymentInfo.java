// Stand-in for the Gfan payment SDK's order: the billing service is not rebuilt.
package com.gfan.sdk.payment;

public class PaymentInfo implements java.io.Serializable {
    public PaymentInfo(String name, String detail, int price, String payer) {
    }
}
