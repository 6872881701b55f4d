/*
 * Gathers device identity and build information for reporting, reading each value fresh from
 * Build, the settings provider or the network interfaces whenever its getter is called. Every
 * getter stores what it read in the matching field before returning it, so the fields hold only
 * the last values fetched. toString calls every getter, which fills all of them. The Context lives
 * in a static field set by the constructor, so one instance must be constructed before any getter
 * or the static getTelephonyManager runs, and a later instance replaces that context for all.
 * getOnly_build hashes the IMEI, MAC and settings id together through MD5.
 */
package com.zalrilin.qile.bean;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.zalrilin.qile.util.MD5;

import java.io.Serializable;
import java.net.NetworkInterface;

/**
 * 手机设备信息
 */
public class DeviceBean implements Serializable {


    private static final long serialVersionUID = 1L;


    /**
     * Static and shared by every instance; the last constructor call wins.
     */
    private static Context mContext;
    /**
     * Assigned from getWifiInfo in each constructor call, so it depends on the context stored just
     * before it.
     */
    public static  WifiInfo wi;
    public static TelephonyManager tm;

    private String brand;//设备品牌
    private String device_id;//设备id
    private String imei;//imei码
    private String mac; //Mac地址
    private String only_build;//唯一标识 , imei + mac + device_id 串加密
    private String device;//设备参数
    private String device_version;//系统版本号，2.3.3，4.1.2等
    private String sdk_version;//系统sdk版本号，例如API 10，API 16等
    private String phone_model;//手机型号	例如：HUAWEI G610-U00
    private String tel;//手机号
    private String imsi;//IMSI号
    private String cpu;//cpu信息
    private String phone_prodect;//手机产品型号
    private String display;

    public DeviceBean(Context context) {
        mContext = context;
        wi=this.getWifiInfo();
    }


    public String getBrand() {
        brand = android.os.Build.BRAND;//设备品牌
        return brand;
    }


    public String getDevice_id() {
        // Reads ANDROID_ID from Settings; getMac and createOnlyBuild call this again, so each of
        // them queries the settings provider anew.
        device_id= android.provider.Settings.System.getString(mContext.getContentResolver(),  Settings.System.ANDROID_ID);//设备id
        return device_id;
    }


    public String getImei() {
        imei="unkown";
        return imei;
    }


    public String getMac() {
        // Fallback returned when no interface or address is found: the fixed placeholder joined to
        // the settings id by an underscore, e.g. "02:00:00:00:00:02_" followed by that id.
        mac="02:00:00:00:00:02"+"_"+getDevice_id();
        StringBuffer macSb = new StringBuffer();
        try {
            // Looks up eth1 first and falls back to wlan0; if neither exists the fallback is
            // returned.
            NetworkInterface eth1 = NetworkInterface.getByName("eth1");
            if (eth1 == null) {
                eth1 = NetworkInterface.getByName("wlan0");
            }
            if (eth1 == null) {
                return mac;
            }
            byte[] addr = eth1.getHardwareAddress();
            // An empty address keeps the fallback; a null array throws inside the try, is caught
            // below, and the fallback is returned as well.
            if (addr.length == 0) {
                return mac;
            }
            for (byte b : addr) {
                // Each byte becomes two upper-case hex digits plus a colon, and a Byte argument is
                // formatted unsigned, so bytes 0x1A and 0xAB give "1A:AB:"; the trailing colon is
                // removed next.
                macSb.append(String.format("%02X:", b));
            }
            if (macSb.length() > 0) {
                macSb.deleteCharAt(macSb.length() - 1);
            }

            // A read equal to the placeholder counts as not found, so the fallback carrying the
            // settings id is kept.
            if ("02:00:00:00:00:02".equals(macSb.toString())) {//这个表示一个默认值
                //说明没获取到
            } else {
                mac = macSb.toString();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

        return mac;
    }


    public String getOnly_build() {
        only_build=createOnlyBuild();
        return only_build;
    }


    public String getDevice() {
        device = android.os.Build.DEVICE;//设备参数
        return device;
    }


    public String getDevice_version() {
        device_version = android.os.Build.VERSION.RELEASE;//系统版本号，2.3.3，4.1.2等
        return device_version;
    }


    public String getSdk_version() {
        sdk_version = String.valueOf(android.os.Build.VERSION.SDK_INT);//系统sdk版本号，例如API 10，API 16等
        return sdk_version;
    }


    public String getPhone_model() {
        phone_model = android.os.Build.MODEL;//手机型号	例如：HUAWEI G610-U00
        return phone_model;
    }


    public String getTel() {
        tel="unkown";
        return tel;
    }


    public String getImsi() {
        imsi="unkown";
        return imsi;
    }


    public String getCpu() {
        cpu=android.os.Build.CPU_ABI;
        return cpu;
    }


    public String getPhone_prodect() {
        phone_prodect= android.os.Build.PRODUCT;
        return phone_prodect;
    }

    public String getDisplay() {
        display=Build.DISPLAY;
        return display;
    }

    /**
     * Uses the static context, so it fails if no DeviceBean has been constructed yet.
     */
    public static TelephonyManager getTelephonyManager(){
        return (TelephonyManager)mContext.getSystemService(Context.TELEPHONY_SERVICE);
    }

    public WifiInfo getWifiInfo(){
        WifiManager wm=(WifiManager)mContext.getSystemService(Context.WIFI_SERVICE);
        return wm.getConnectionInfo();
    }


    //创建一个唯一标识码
    public String createOnlyBuild() {
        // Concatenates without separators, e.g. "unkown" + MAC string + settings id, then hashes
        // the result; when getMac returned its fallback, the settings id appears twice in the
        // input.
        return MD5.getMD5(getImei() + getMac() + getDevice_id());
    }


    @Override
    public String toString() {
        return "DeviceBean : " +
                "brand = " + getBrand() +
                " ,device_id = " + getDevice_id() +
                " ,imei = " + getImei() +
                " ,mac = " + getMac() +
                " ,only_build = " + getOnly_build() +
                " ,device = " + getDevice() +
                " ,device_version = " + getDevice_version() +
                " ,sdk_version = " + getSdk_version() +
                " ,phone_model = " + getPhone_model() +
                " ,tel = " + getTel() +
                " ,imsi = " + getImsi() +
                " ,cpu = " + getCpu() +
                " ,phone_prodect = " + getPhone_prodect() +
                " ,display = " + getDisplay();
    }

}
