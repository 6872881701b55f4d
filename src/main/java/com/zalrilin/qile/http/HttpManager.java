/*
 * Blocking HTTP helpers built on HttpURLConnection: GET and POST return the response body as text,
 * another call reads the advertised content length, one checks whether a URL answers 200, and one
 * joins a map into a query string. Network failures are logged and turned into an empty string, 0
 * or false rather than thrown, so callers cannot tell a failed request from an empty body. Because
 * these calls block, they belong on a worker thread, as HttpURL does for checkURL.
 */
package com.zalrilin.qile.http;

import android.content.Context;
import android.util.Log;

import com.zalrilin.qile.util.IOUtil;
import com.zalrilin.qile.util.LogUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.util.Map;

public class HttpManager {
    private static final String TAG = "HttpManager";
    /**
     * Static, so each new instance replaces the context seen by all instances.
     */
    public static Context mContext;
    /**
     * Milliseconds, used for both the connect and the read timeout of GET and POST.
     */
    public static final int TIMEOUT = 20000;

    public HttpManager(Context context) {
        mContext = context;
    }

    public String httpGET(String url) {
        String result = "";
        InputStream inStream = null;
        try {
            // 创建一个URL对象
            URL murl = new URL(url);
            // 创建一个Http连接
            HttpURLConnection uc = (HttpURLConnection) murl.openConnection();
            uc.setConnectTimeout(TIMEOUT);
            uc.setReadTimeout(TIMEOUT);
            uc.setRequestMethod("GET");
            uc.connect();
            // Only a 200 response has its body read; any other status leaves result as the empty
            // string.
            if (uc != null && uc.getResponseCode() == HttpURLConnection.HTTP_OK) {
                inStream = uc.getInputStream();
            }
            if (inStream != null) {
                result = new IOUtil().readInputStream(inStream);
            }
        } catch (MalformedURLException e) {
            Log.i(TAG, "httpGET excetion: " + e);
            e.printStackTrace();
        } catch (IOException e) {
            Log.i(TAG, "httpGET excetion: " + e);
            e.printStackTrace();
        }

        LogUtil.i(TAG, "get请求,请求url = " + url + " ,响应结果 = " + result);

        return result;
    }

    public String httpPost(String url, String data, String postType) {
        LogUtil.i(TAG, "post请求,请求url = " + url + " ,请求内容 = " + data + ", 请求类型 = " + postType);
        String result = "";
        InputStream inStream = null;
        OutputStream outStream = null;
        try {
            // 创建一个URL对象
            URL murl = new URL(url);
            // 创建一个Http连接
            HttpURLConnection uc = (HttpURLConnection) murl.openConnection();
            uc.setConnectTimeout(TIMEOUT);
            uc.setReadTimeout(TIMEOUT);
            uc.setRequestMethod("POST");
            // Any postType other than "json" sends no explicit Content-Type; a null postType
            // throws NullPointerException here, which none of the catch blocks handle.
            if (postType.equals("json")) {
                uc.setRequestProperty("Content-Type", "application/json");
            }
            uc.setDoOutput(true);// 允许输出
            uc.setDoInput(true);
            outStream = uc.getOutputStream();
            outStream.write(data.getBytes("utf-8"));
            // Asking for the response code sends the written body and waits for the reply.
            if (uc != null && uc.getResponseCode() == HttpURLConnection.HTTP_OK) {
                inStream = uc.getInputStream();
            }
            if (inStream != null) {
                result = new IOUtil().readInputStream(inStream);
            }
        } catch (MalformedURLException e) {
            Log.i(TAG, "httpPost excetion: " + e);
            e.printStackTrace();
        } catch (ProtocolException e) {
            Log.i(TAG, "httpPost excetion: " + e);
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            Log.i(TAG, "httpPost excetion: " + e);
            e.printStackTrace();
        } catch (IOException e) {
            Log.i(TAG, "httpPost excetion: " + e);
            e.printStackTrace();
        } finally {
            IOUtil.closeIO(inStream, outStream);
        }
        LogUtil.i(TAG, "post请求,请求url = " + url + " ,响应结果 = " + result);
        return result;
    }

    public int totalLength(String downloadUrl) {

        try {
            URL url = new URL(downloadUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.connect();
            // getContentLength gives -1 when the server sends no length; the 0 below means the
            // connection itself failed.
            return connection.getContentLength();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return 0;
    }

    public static String getHttpParams(Map<String, Object> mapString) {

        StringBuilder stringBuilder = new StringBuilder();

        // Each entry becomes key=value& with no URL encoding, in the map's iteration order, and a
        // null value is appended as the text "null". For {a=1, b=x} the builder holds "a=1&b=x&",
        // and the trailing & is cut to give "a=1&b=x".
        for (Map.Entry<String, Object> stringStringEntry : mapString.entrySet()) {
            String key = stringStringEntry.getKey();
            Object value = stringStringEntry.getValue();
            stringBuilder.append(key).append("=").append(value).append("&");

        }

        if (stringBuilder.length() == 0) {
            return "";
        }
        // 去掉末尾多余的 "&"
        return stringBuilder.substring(0, stringBuilder.length() - 1);
    }

    public static boolean checkURL(String url) {
        boolean isSuccess = false;
        HttpURLConnection conn = null;
        try {
            URL urls = new URL(url);
            conn = (HttpURLConnection) urls.openConnection();
            // No method is set, so this issues a GET; any exception, including a malformed URL,
            // yields false.
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                isSuccess = true;
            }

        } catch (Exception e) {
            Log.i(TAG, "checkURL excetion: " + e);
            e.printStackTrace();
        }
        return isSuccess;
    }

}
