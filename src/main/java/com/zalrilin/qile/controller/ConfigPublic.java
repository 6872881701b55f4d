/*
 * Loads channel parameters from a properties asset into one static Properties table and serves
 * them by key. The table is static, so getParam works without an instance, but it finds nothing
 * until getSDKconfig has run on an instance. Each getInstance call replaces the stored Context
 * with the one just passed.
 */
package com.zalrilin.qile.controller;

import android.content.Context;

import com.zalrilin.qile.util.IOUtil;
import com.zalrilin.qile.util.LogUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

/**
 * 渠道参数：从assets中的properties文件读取
 */
public class ConfigPublic {

    private static final String TAG = "ConfigPublic";
    private static ConfigPublic configPublic;
    private static final Properties properties = new Properties();
    private Context mContext;

    private ConfigPublic() {
    }

    public static ConfigPublic getInstance(Context context) {
        if (configPublic == null) {
            synchronized (ConfigPublic.class) {
                if (configPublic == null) {
                    configPublic = new ConfigPublic();
                }
            }
        }
        configPublic.mContext = context;
        return configPublic;
    }

    /**
     * 读取assets下的配置文件，之前读到的参数被替换
     */
    public void getSDKconfig(String assetName) {
        InputStream stream = null;
        try {
            stream = mContext.getAssets().open(assetName);
            Properties loaded = new Properties();
            // Reading through a UTF-8 reader lets values hold Chinese text. The file is parsed
            // into a separate table first, so if opening or parsing fails the previously loaded
            // parameters stay in place.
            loaded.load(new InputStreamReader(stream, "UTF-8"));
            properties.clear();
            properties.putAll(loaded);
            LogUtil.i(TAG, "读取配置文件 " + assetName + " : " + properties);
        } catch (IOException e) {
            e.printStackTrace();
            LogUtil.i(TAG, "读取配置文件失败 " + assetName + " : " + e);
        } finally {
            IOUtil.closeIO(stream);
        }
    }

    /**
     * 没有该参数时返回null
     */
    public static String getParam(String key) {
        return properties.getProperty(key);
    }
}
