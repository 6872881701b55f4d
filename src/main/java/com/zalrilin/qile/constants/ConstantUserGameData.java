/*
 * Integer codes for user milestones reported as game data, such as registration, tutorial
 * progress, retention days, level goals and recharge totals. They are numbered 101 to 123 without
 * gaps. Codes 101 to 109 reuse the numbers of ConstantGameEvent, so a code only has meaning
 * together with the table it came from.
 */
package com.zalrilin.qile.constants;

public class ConstantUserGameData {

    public static final int RES_LOADED = 101;//加载资源
    public static final int REGISTER = 102;//注册
    public static final int ENTER_GAME = 103;//进入游戏
    public static final int START_TRIAL = 104;//开始新手引导
    public static final int TUTORIAL_COMPLETION = 105;//新手引导完成
    public static final int SPECIAL_LEVEL_1 = 106;//自定义等级首日到达1级
    public static final int FIRST_DAY_UPDATE_TO_LEVEL1_20 = 107;//首日升级到达的等级为20级
    public static final int RETAINED_2 = 108;//留存2
    public static final int RETAINED_3 = 109;//留存3
    public static final int RETAINED_7 = 110;//留存7
    public static final int UPDATE_TO_LEVEL_30 = 111;//升级到达等级30
    public static final int CREATE_ORDER = 112;//创建订单
    public static final int FIRST_RECHARGE = 113;//首充
    public static final int PAY_SUCCESS = 114;//支付成功
    public static final int FIRST_DAY_RECHARGE_TO_VALUE_20 = 115;//首日累计充值到达金额20
    public static final int FUNDS = 116;//进入账户余额变更明细界面
    public static final int BUY_MOUTH_CARD = 117;//购买月卡
    public static final int BIG_RECHARGE = 118;//累计充值达到180元
    public static final int SPECIAL_LEVEL_20 = 119;//自定义等级首日到达20级
    public static final int FIRST_DAY_UPDATE_TO_LEVEL1_80 = 120;//首日升级到达的等级为80级
    /**
     * 121 marks the level-200 milestone; level and recharge goals are spread over non-adjacent
     * codes, e.g. recharge totals sit at 115, 118, 122 and 123.
     */
    public static final int UPDATE_TO_LEVEL_200 =  121;//升级到达等级100级前，升级到达等级200
    public static final int FIRST_DAY_RECHARGE_TO_VALUE_5 = 122;//首日累计充值到达金额5
    public static final int BIG_RECHARGE_100 = 123;//累计充值达到100
}
