/*
 * Result codes for order creation, 201 for success and 202 for failure.
 */
package com.zalrilin.qile.constants;

public class ConstantPlatform {


    public static final int PAY_ORDER_SUCCESS = 201;//创建订单成功
    public static final int PAY_ORDER_FAIL = 202;//创建订单失败

}
