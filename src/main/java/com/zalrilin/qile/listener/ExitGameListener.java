/*
 * Callback with one method for each outcome of an exit: done, cancelled or failed.
 */
package com.zalrilin.qile.listener;

/**
 * 退出游戏结果回调
 */
public interface ExitGameListener {
    void exitSuccess();

    void exitCancel();

    void exitFail();
}
