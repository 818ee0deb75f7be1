/*
 * Settings screen with two choices, whose check marks are shown by mAutoSateView and mHDSateView.
 * A click on datatype_hd stores "2" through ConfigUtils.confDatatype, any other bound click stores
 * "1", and the stored string becomes a QualityMode that decides which mark is on. ButterKnife
 * binds the views in onCreate and unbinds them in onDestroy, so the view fields are usable only
 * between those calls. onResume reads BaseApplication's type and shows the SD choice as checked
 * when it equals "2".
 */
package com.m1905.baike.module.setting.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.m1905.baike.R;
import com.m1905.baike.base.BaseActivity;
import com.m1905.baike.base.BaseApplication;
import com.m1905.baike.util.ConfigUtils;

import java.io.Serializable;

public class DatatypeActivity extends BaseActivity {
	Unbinder unbinder;

	@BindView(R.id.auto_sate_view)
	ImageView mAutoSateView;
	@BindView(R.id.h_d_sate_view)
	ImageView mHDSateView;

	@Override
	@OnClick({R.id.submit, R.id.datatype_hd})
	public void onClick(View view) {
		// Every bound click, including submit, is told apart only by its view id.
		onImageQualitySelected(view.getId());
	}

	/**
	 * SD turns the mHDSateView mark on; AUTO, the only other value, turns the mAutoSateView mark
	 * on, and each branch turns the other mark off.
	 */
	private void onImageQualityChanged(QualityMode mode) {
		switch (mode) {
			case SD:
				mAutoSateView.setImageResource(R.drawable.ic_check_off);
				mHDSateView.setImageResource(R.drawable.ic_check_on);
				break;
			default:
				mHDSateView.setImageResource(R.drawable.ic_check_off);
				mAutoSateView.setImageResource(R.drawable.ic_check_on);
				break;
		}
	}

	private void onImageQualitySelected(int id) {
		String mode;
		switch (id) {
			case R.id.datatype_hd:
				mode = "2";
				break;
			default:
				mode = "1";
		}
		// The string is saved first and then parsed back, so "2" becomes SD and "1" becomes AUTO.
		ConfigUtils.confDatatype(mode);
		onImageQualityChanged(QualityMode.valueOf(Integer.parseInt(mode)));
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.activity_datatype);
		unbinder = ButterKnife.bind(this);
		setTitleBar(R.id.title_bar);
	}

	@Override
	protected void onDestroy() {
		unbinder.unbind();
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		String que = BaseApplication.getInstance().getType();
		// Only "2" updates the marks; any other value, including null, leaves the layout's icons
		// as they are.
		if ("2".equalsIgnoreCase(que)) {
			onImageQualityChanged(QualityMode.valueOf(2));
		}
	}

	/**
	 * Stored int codes paired with a display title: AUTO holds 1 and SD holds 2.
	 */
	public enum QualityMode implements Serializable {
		AUTO(1, "发布"),
		SD(2, "预览");

		private int mode;
		private String title;

		QualityMode(int mode, String title) {
			this.mode = mode;
			this.title = title;
		}

		/**
		 * Overloads the enum's built-in valueOf(String); 2 gives SD and every other int, such as 0
		 * or 1, gives AUTO.
		 */
		public static QualityMode valueOf(int value) {
			QualityMode mode;
			switch (value) {
				case 2:
					mode = SD;
					break;
				default:
					mode = AUTO;
			}
			return mode;
		}

		public int getMode() {
			return mode;
		}

		public String getTitle() {
			return title;
		}
	}
}
