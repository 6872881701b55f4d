/*
 * Builds, shows and sizes a dialog around a caller-supplied view, with width and height given as
 * fractions of the display. It also dismisses such a dialog on request.
 */
package com.zalrilin.qile.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import com.zalrilin.qile.util.DialogUtil;
import com.zalrilin.qile.util.GetResource;

/**
 * 按屏幕比例显示一个布局的弹框
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * @param width  占屏幕宽度的比例
     * @param height 占屏幕高度的比例
     */
    public static BaseDialog showBaseDialog(Context context, String styleName, View view, double width, double height) {
        // An unknown style name resolves to id 0, which Dialog treats as a request for its default
        // dialog theme.
        BaseDialog dialog = new BaseDialog(context, GetResource.getResourceStyleID(context, styleName));
        dialog.setContentView(view);
        DialogUtil.dialogNoCancel(dialog);
        dialog.show();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // The fractions scale the display's pixel size and the cast truncates. For example, 0.2 on
        // a 1080 x 1920 screen gives a 216 x 384 window.
        params.width = (int) (dm.widthPixels * width);
        params.height = (int) (dm.heightPixels * height);
        dialog.getWindow().setAttributes(params);
        return dialog;
    }

    public static void stopBaseDialog(BaseDialog dialog) {
        // Does nothing for null or for a dialog that is no longer showing, so callers need not
        // track its state.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
