/*
 * Wraps a ProgressBar in a BaseDialog sized 0.2 of the screen in each direction, keeping it in one
 * static field.
 */
package com.zalrilin.qile.dialog;

import android.content.Context;
import android.widget.ProgressBar;

/**
 * 加载中弹框，同一时间只显示一个
 */
public class ShowLoadingDialog {

    private static BaseDialog dialog;

    public static void showLoadingDialog(Context context) {
        if (dialog == null || !dialog.isShowing()) {
            dialog = BaseDialog.showBaseDialog(context, "qileDialog", new ProgressBar(context), 0.2, 0.2);
        }
    }

    public static void stopLoadingDialog() {
        BaseDialog.stopBaseDialog(dialog);
        // Clearing the field makes the next show call build a fresh dialog.
        dialog = null;
    }
}
