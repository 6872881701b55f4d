/*
 * Dialog helpers; getView inflates a layout found by name, with no parent view, ready to hand to
 * BaseDialog as its content.
 */
package com.zalrilin.qile.util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

public class DialogUtil {

    /**
     * 弹框不能被返回键和点击外部取消
     */
    public static void dialogNoCancel(Dialog dialog) {
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }

    public static View getView(Context context, String layoutName) {
        return View.inflate(context, GetResource.getResourceLayoutID(context, layoutName), null);
    }
}
