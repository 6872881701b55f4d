/*
 * Stand-in for the channel SDK's callback interface (the SDK is not served here).
 */
package com.bravitor.common.listener;

public interface YdCallBack {
    void onInitResult(int status, String result);

    void onLoginResult(int status, String result);

    void onSwitchAccount();

    void onLogout();
}
