/*
 * Holds the PHP and Python server base addresses and the payment order URL built from the Python
 * one. initSdkTxt reads the server lists from assets/sdk.txt, takes the first address of each list
 * as the default, builds the URLs, and then starts checkBaseUrl on a pool thread. That thread
 * replaces each default with the first address that answers HTTP 200. Both stages write the same
 * static fields, so a value read soon after init may still be the default.
 */
package com.zalrilin.qile.http;

import android.content.Context;

import com.zalrilin.qile.bean.SdkTxtBean;
import com.zalrilin.qile.util.IOUtil;
import com.zalrilin.qile.util.LogUtil;
import com.zalrilin.qile.util.NetworkState;
import com.zalrilin.qile.util.ThreadPoolUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HttpURL {

    private static final String TAG = "HttpURL";

    /**
     * These stay null until initSdkTxt finds an entry with open set to true.
     */
    public static String BASE_URL_PYTHON;
    public static String BASE_URL_PHP;

    public static String URL_PAY_ORDER;//下充值订单 (python)

    public static void setUrlPYTHON() {
        // Must run after BASE_URL_PYTHON is set, since a null base is concatenated as the text
        // "null"; the caller must supply values for the eleven %s placeholders in the order of the
        // query parameters.
        URL_PAY_ORDER = BASE_URL_PYTHON + "/thirdpay/create_order?channel_key=%s&utoken=%s&server_id=%s&pid=%s&pay_id=%s&post_amount=%s&remark=%s&exdata=%s&pay_gift=%s&sign=%s&zhe=%s";
        LogUtil.i(TAG, "URL_PAY_ORDER = " + URL_PAY_ORDER);
    }

    public static void setUrlPHP() {

    }



    public static void initSdkTxt(Context context) {

        try {
            ArrayList<String> list = new ArrayList<>();
            InputStream stream = context.getResources().getAssets().open("sdk.txt");
            String jsonStr = new IOUtil().readInputStream(stream);
            JSONArray sdkTxtArray = new JSONArray(jsonStr);
            if (sdkTxtArray.length() > 0) {
                for (int i = 0; i < sdkTxtArray.length(); i++) {
                    JSONObject sdkTxtObject = (JSONObject) sdkTxtArray.get(i);
                    // A missing open key throws JSONException, which ends the whole read and skips
                    // checkBaseUrl; when several entries are open, later ones overwrite the fields
                    // set by earlier ones.
                    boolean open = sdkTxtObject.getBoolean("open");
                    if (open) {
                        SdkTxtBean.getInstance().servers_type = sdkTxtObject.has("servers_type") ? sdkTxtObject.getInt("servers_type") : 0;
                        SdkTxtBean.getInstance().servers_name = sdkTxtObject.getString("servers_name");
                        SdkTxtBean.getInstance().open = sdkTxtObject.getBoolean("open");

                        // servers_php and servers_python are read as strings that hold JSON array
                        // text, which is then parsed again.
                        JSONArray phpJsonArray = new JSONArray(sdkTxtObject.getString("servers_php"));
                        JSONArray pythonJsonArray = new JSONArray(sdkTxtObject.getString("servers_python"));

                        for (int j = 0; j < phpJsonArray.length(); j++) {
                            list.add((String) phpJsonArray.get(j));
                        }
                        SdkTxtBean.getInstance().servers_php = list;
                        list = new ArrayList<>();
                        for (int j = 0; j < pythonJsonArray.length(); j++) {
                            list.add((String) pythonJsonArray.get(j));
                        }
                        SdkTxtBean.getInstance().servers_python = list;
                        //给BASEURL赋值
                        BASE_URL_PHP = SdkTxtBean.getInstance().servers_php.get(0);
                        BASE_URL_PYTHON = SdkTxtBean.getInstance().servers_python.get(0);

                        setUrlPHP();
                        setUrlPYTHON();

                        LogUtil.i(TAG, "设置默认HTTP BASE_URL_PHP = " + BASE_URL_PHP + " ,BASE_URL_PYTHON = " + BASE_URL_PYTHON);


                    }
                }
            }
            checkBaseUrl(context);
        } catch (IOException e) {
            e.printStackTrace();
            LogUtil.i(TAG, "BASE_URL IOException : " + e);
        } catch (JSONException e) {
            e.printStackTrace();
            LogUtil.i(TAG, "BASE_URL JSONException : " + e);
        }
    }

    /**
     * 异步检测地址是否可用
     */
    private static void checkBaseUrl(final Context context) {

        ThreadPoolUtil.threadCachedPool().execute(new Runnable() {
            @Override
            public void run() {
                //检测php地址
                ArrayList<String> serversPhp = SdkTxtBean.getInstance().servers_php;
                ArrayList<String> serversPython = SdkTxtBean.getInstance().servers_python;

                // Network state is checked before every address; if no address passes, the
                // defaults set in initSdkTxt stay in place.
                for (int i = 0; i < serversPhp.size(); i++) {
                    if (NetworkState.isNetworkConnect(context) && HttpManager.checkURL(serversPhp.get(i))) {
                        BASE_URL_PHP = serversPhp.get(i);
                        setUrlPHP();
                        break;
                    }
                }
                for (int i = 0; i < serversPython.size(); i++) {
                    if (NetworkState.isNetworkConnect(context) && HttpManager.checkURL(serversPython.get(i))) {
                        BASE_URL_PYTHON = serversPython.get(i);
                        setUrlPYTHON();
                        break;
                    }
                }
                LogUtil.i(TAG, "HTTP BASE_URL_PHP = " + BASE_URL_PHP + " ,BASE_URL_PYTHON = " + BASE_URL_PYTHON);


            }
        });
    }
}
