/*
 * Builds a logo view from a named layout, falling back to "qile_logo" when the name is empty,
 * optionally sets the "game_logo" drawable as its background, and shows it through BaseDialog. The
 * returned dialog is kept in one static field, so stopGameLogoDialog closes only the most recently
 * shown one.
 */
package com.zalrilin.qile.dialog;

import android.content.Context;
import android.view.View;

import com.zalrilin.qile.util.DialogUtil;
import com.zalrilin.qile.util.GetResource;
import com.zalrilin.qile.util.IsEmpty;
import com.zalrilin.qile.util.LogUtil;

public class ShowGameLogoDialog {
    private static final String TAG = "ShowGameLogoDialog";
    private static BaseDialog dialog;

    public static void showGameLogoDialog(Context context, String logoLayoutName, boolean isSetBackgroundResource) {
        View view = null;
        if (!IsEmpty.isEmpty(logoLayoutName)) {
            view = DialogUtil.getView(context, logoLayoutName);
        } else {
            view = DialogUtil.getView(context, "qile_logo");
        }
        if (isSetBackgroundResource) {
            view.setBackgroundResource(GetResource.getResourceDrawableID(context, "game_logo"));
        }
        dialog = BaseDialog.showBaseDialog(context,"qileDialog", view, 1.0, 1.0);
        LogUtil.i(TAG, "执行了showGameLogoDialog");
    }

    public static void stopGameLogoDialog() {
        BaseDialog.stopBaseDialog(dialog);
    }
}
