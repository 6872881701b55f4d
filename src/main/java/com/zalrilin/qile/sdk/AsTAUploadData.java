package com.zalrilin.qile.sdk;

import android.content.Context;

/**
 * TA数据上报功能抽象类
 * 该类只实现，可根据需求自己实现
 */

public abstract class AsTAUploadData {
    /**
     * TA SDK初始化
     *
     * @param context
     * @param isDebug true-debug   false-release
     */
    public void initTA(Context context, boolean isDebug) {}

    /**
     * 关闭或恢复数据采集功能
     * @param enable
     */
    public void enableTracking(boolean enable){}

    /**
     * 数据采集功能可用
     */
    public void optInTracking(){}

    /**
     * 关闭数据采集功能
     */
    public void optOutTracking(){}

    /**
     * TA 数据自动采集
     */
    public void autoUpload(){}

    /**
     * 设置角色id
     *
     * @param roleID
     */
    public void login(String roleID) {}

    /**
     * 上传 用户属性数据
     *
     * @param userProperties
     * @param type
     */
    public void userProperties(String userProperties, String type) {}

    /**
     * 注销账号
     */
    public void logout() {}

    /**
     * 设置超级属性
     *
     * @param eventSuperProperties
     */
    public void setSuperProperties(String eventSuperProperties) {}

    /**
     * 获取公共属性
     */
    public void getSuperProperties() {}

    /**
     * 清除公共属性
     */
    public void clearSuperProperties() {}

    /**
     * 上传自定义数据
     *
     * @param eventName
     * @param eventProperties
     */
    public void trackEvent(String eventName, String eventProperties) {}

    /**
     * 上传自定义数据，只上传一次
     *
     * @param eventName
     * @param eventProperties
     */
    public void trackFirstEvent(String eventName, String eventProperties) {}
}
