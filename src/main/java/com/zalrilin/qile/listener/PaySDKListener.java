/*
 * Callback with one method each for payment opening, success and failure.
 */
package com.zalrilin.qile.listener;

/**
 * sdk支付回调
 */
public interface PaySDKListener {
    void paySDKOpen();

    void paySDKSuccess();

    void paySDKFail();
}
