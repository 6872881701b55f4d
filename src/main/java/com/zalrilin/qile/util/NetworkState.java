/*
 * Classifies the active network as none, Wi-Fi, mobile or other from ConnectivityManager's active
 * NetworkInfo. It also reduces that result to a plain connected-or-not answer.
 */
package com.zalrilin.qile.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkState {

    private static final int NETWORK_NONE = 0;//没有网络
    private static final int NETWORK_WIFI = 1;//WIFI
    private static final int NETWORK_MOBILE = 2;//移动数据
    private static final int NETWORK_OTHER = 3;//其他网络（以太网、蓝牙等）

    /**
     * 当前网络状态：0 无网络，1 WIFI，2 移动数据，3 其他
     */
    public static int getNetWorkState(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        // A network that exists but is not yet, or no longer, connected counts as none, the same
        // as having no active network at all.
        if (info == null || !info.isConnected()) {
            return NETWORK_NONE;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NETWORK_WIFI;
        }
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            return NETWORK_MOBILE;
        }
        // Any other connected type, Ethernet for example, falls through to 3.
        return NETWORK_OTHER;
    }

    public static boolean isNetworkConnect(Context context) {
        return getNetWorkState(context) != NETWORK_NONE;
    }

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo();
    }
}
