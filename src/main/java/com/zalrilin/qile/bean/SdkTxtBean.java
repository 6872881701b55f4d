/*
 * Shared singleton holding a server-list configuration: an open flag, a type, a name and two
 * address lists. The lists stay null until a caller assigns them, so readers must check before
 * iterating.
 */
package com.zalrilin.qile.bean;

import java.util.ArrayList;

public class SdkTxtBean {

    private static SdkTxtBean sdkTxtBean = null;

    public boolean open;
    public int servers_type;
    public String servers_name;
    public ArrayList<String> servers_php;
    public ArrayList<String> servers_python;


    //私有化构造方法
    private SdkTxtBean() {

    }

    //提供一个取实例的静态方法
    public static SdkTxtBean getInstance() {
        if (sdkTxtBean == null) {
            synchronized (SdkTxtBean.class) {
                if (sdkTxtBean == null) {
                    sdkTxtBean = new SdkTxtBean();
                }
            }
        }
        return sdkTxtBean;
    }


}
