/*
 * Dialog that asks for confirmation before using the mobile network, with a message and up to two
 * buttons. Each constructor loads the same layout and then looks up its views. Callers set the
 * text and the button listeners. show() hides the left button when no listener was given for it.
 */
package com.m1905.baike.module.main.hot.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.m1905.baike.R;

public class NetDialog extends Dialog {

	private TextView textView;
	private Button btnLeft;
	private Button btnRight;
	private View.OnClickListener leftListener;
	private View.OnClickListener rightListener;

	public NetDialog(Context context) {
		super(context);
		setContentView(R.layout.dialog);
		initView();
	}

	public NetDialog(Context context, int themeResId) {
		super(context, themeResId);
		setContentView(R.layout.dialog);
		initView();
	}

	protected NetDialog(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		setContentView(R.layout.dialog);
		initView();
	}

	/**
	 * Must run after setContentView, since the views are looked up in the content that call sets.
	 */
	private void initView() {
		textView = (TextView) findViewById(R.id.dialog_text);
		btnLeft = (Button) findViewById(R.id.btn_left);
		btnRight = (Button) findViewById(R.id.btn_right);
	}

	public void setLeftBtnOnClickListener(View.OnClickListener leftBtnOnClickListener) {
		this.leftListener = leftBtnOnClickListener;
		btnLeft.setOnClickListener(leftBtnOnClickListener);
	}

	public void setLeftBtnText(String leftBtnText) {
		btnLeft.setText(leftBtnText);
	}

	public void setRightBtnOnClickListerner(
			View.OnClickListener rightBtnOnClickListerner) {
		this.rightListener = rightBtnOnClickListerner;
		btnRight.setOnClickListener(rightBtnOnClickListerner);
	}

	public void setRightBtnText(String rightBtnText) {
		btnRight.setText(rightBtnText);
	}

	/**
	 * Uses a string resource as given, without the mobile-network prefix added by the String
	 * version.
	 */
	public void setText(int text) {
		textView.setText(text);
	}

	public void setText(String text) {
		// The caller's text is appended after a fixed two-line prompt about the mobile network.
		textView.setText("当前为移动网络\n是否确认" + text);
	}

	@Override
	public void show() {
		// With no left listener, only the right button shows and its left margin drops to 0; this
		// cast requires its parent to be a LinearLayout.
		if (leftListener == null) {
			btnLeft.setVisibility(View.GONE);
			LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) btnRight
					.getLayoutParams();
			lp.leftMargin = 0;
			btnRight.setLayoutParams(lp);
		}else {
			btnLeft.setVisibility(View.VISIBLE);
		}
		super.show();
	}

}
