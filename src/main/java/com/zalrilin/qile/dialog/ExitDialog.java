/*
 * Shows a single, app-wide exit confirmation dialog whose text and listener live in static fields.
 * A showExitDialog call stores them and builds and shows a dialog only when none is held, and the
 * constructor reads the stored text while wiring the two buttons. Either button reports to the
 * listener, if one is set, and then calls stopExitDialog, which clears the listener and the held
 * dialog so the next show call builds a fresh one.
 */
package com.zalrilin.qile.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zalrilin.qile.listener.ExitGameListener;
import com.zalrilin.qile.util.DialogUtil;
import com.zalrilin.qile.util.GetResource;
import com.zalrilin.qile.util.IsEmpty;

public class ExitDialog extends Dialog {
	
	/**
	 * Held instance: non-null means a dialog was built and not yet stopped, so later show calls
	 * skip building another.
	 */
	private static ExitDialog exitDialog;
	private static String tipsContent;
	private Context mContext;
	private Button cancel;
	private Button sure;
	private TextView tips;
	private static ExitGameListener exitGameListener;
 
	public ExitDialog(Context context) {
		super(context);
		mContext = context;
	}
	
	public ExitDialog(Context context, int theme) {
		super(context,theme);
		mContext = context;
		View v = View.inflate(context,GetResource.getResourceLayoutID(context, "qile_dialog_exit"), null);
		tips = v.findViewById(GetResource.getResourceID(context, "tips"));
		cancel = v.findViewById(GetResource.getResourceID(context, "cancel"));
		sure = v.findViewById(GetResource.getResourceID(context, "sure"));
		// The text is applied only here, so a show call made while a dialog is already held does
		// not change what that dialog displays.
		if(!IsEmpty.isEmpty(tipsContent)){
			tips.setText(tipsContent);
		}
		
		cancel.setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				if(exitGameListener != null){
					exitGameListener.exitCancel();
				}
				stopExitDialog();
				
			}
			
		});
		sure.setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(exitGameListener != null){
					exitGameListener.exitSuccess();
				}
				stopExitDialog();
			}
			
		});
		setContentView(v);
	}
	/**
	 * 展示退出游戏时候的弹框ExitDialog
	 * @param content
	 */
	public static void showExitDialog(Context mContext,String content) {

		tipsContent = content;
		if(exitDialog == null){
			exitDialog = new ExitDialog(mContext,GetResource.getResourceStyleID(mContext, "qileDialog"));
			DialogUtil.dialogNoCancel(ExitDialog.exitDialog);
			exitDialog.show();
		}
	}

	public static void stopExitDialog() {
		if (exitDialog != null && exitDialog.isShowing()) {
			if (exitGameListener != null) {
				// Cleared so a listener does not carry over into a later dialog opened through the
				// showExitDialog overload that takes no listener.
				exitGameListener = null;
			}

			exitDialog.dismiss();
			exitDialog = null;
		}
	}




	public static  void showExitDialog(Context context, String message,
			ExitGameListener exitGameListener) {
		tipsContent = message;
		ExitDialog.exitGameListener = exitGameListener;
		if(exitDialog == null){
			exitDialog = new ExitDialog(context,GetResource.getResourceStyleID(context, "qileDialog"));
			DialogUtil.dialogNoCancel(ExitDialog.exitDialog);
			exitDialog.show();
		}
	}
	
	
}
