/*
 * Integer codes for game lifecycle events from login through payment to exit. The values run from
 * 100 to 109 with no constant for 107, and 101 to 109 also appear with other meanings in
 * ConstantUserGameData.
 */
package com.zalrilin.qile.constants;

public class ConstantGameEvent {

    public static final int EVENT_SDK_LOGIN_SUCCESS = 100;//sdk登录成功
    public static final int EVENT_CREATE_ROLE = 101;//创建角色
    public static final int EVENT_ENTER_SERVER = 102;//进入游戏服务器
    public static final int EVENT_UPDATE_LEVEL = 103;//升级

    public static final int EVENT_PAY_OPEN = 104;//充值打开界面
    public static final int EVENT_PAY_SUCCESS = 105;//充值成功
    public static final int EVENT_PAY_FAIL = 106;//充值失败

    public static final int EVENT_LOGOUT_SERVER = 108;//登出服务器
    public static final int EVENT_EXIT_GAME = 109;//游戏退出游戏

}
