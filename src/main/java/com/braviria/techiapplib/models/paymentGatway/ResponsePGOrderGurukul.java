package com.braviria.techiapplib.models.paymentGatway;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of getOrder.php: the payment gateway order to pay.
 */
public class ResponsePGOrderGurukul {

    @Expose
    @SerializedName("order_id")
    private String orderId;

    public String getOrderId() {
        return orderId;
    }
}
