/*
 * Callback told, through one of its two methods, whether initialisation worked.
 */
package com.zalrilin.qile.listener;

/**
 * 初始化结果回调
 */
public interface InitListener {
    void initSuccess();

    void initFail();
}
