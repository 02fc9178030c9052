/*
 * Wraps an AlertDialog built from the dialog_host_model layout and exposes its model_1_Rl layout
 * and its cancel view, so the caller can attach listeners to them; createSelectDialog must run
 * before finish, which dismisses that dialog.
 */
package com.beldator.heyi.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.beldator.heyi.picotech_alarm_system.R;

public class DialogModelSelectView
{
	/**
	 * 弹出窗口依赖的页面
	 */
	private Context context;

	/**
	 * 弹出窗口的本体
	 */
	private AlertDialog dialog;
	public RelativeLayout model_1_rl;
	public View cancelButton;
	public View okButton;
	private int textSize = 16;

	public DialogModelSelectView(Context context)
	{
		this.context = context;
		textSize = this.context.getResources().getDimensionPixelOffset(R.dimen.wheel_text_size);
	}

	public void createSelectDialog()
	{

		View dialogTime = LayoutInflater.from(context).inflate(R.layout.dialog_host_model, null);
		dialog = new AlertDialog.Builder(context).create();
		dialog.show();
		// 设置窗口其他事件无效
		dialog.setCancelable(false);
		dialog.getWindow().setContentView(dialogTime);
		model_1_rl = (RelativeLayout) dialog.getWindow().findViewById(R.id.model_1_Rl);
		cancelButton = dialog.getWindow().findViewById(R.id.CancelButton);
	}

	public void finish()
	{
		dialog.dismiss();
	}
}
