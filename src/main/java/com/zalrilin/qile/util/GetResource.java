/*
 * Looks up resource ids by name and type in the app's own package through Resources.getIdentifier,
 * with one wrapper per resource type.
 */
package com.zalrilin.qile.util;

import android.content.Context;

/**
 * 按名称获取应用包内的资源，找不到时id为0
 */
public class GetResource {

    private static int getId(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static int getResourceLayoutID(Context context, String name) {
        return getId(context, name, "layout");
    }

    public static int getResourceDrawableID(Context context, String name) {
        return getId(context, name, "drawable");
    }

    public static int getResourceID(Context context, String name) {
        return getId(context, name, "id");
    }

    public static int getResourceStyleID(Context context, String name) {
        return getId(context, name, "style");
    }

    public static String getResourceString(Context context, String name) {
        // An unknown name gives id 0 here, and getString then throws Resources.NotFoundException
        // rather than returning null.
        return context.getString(getId(context, name, "string"));
    }
}
