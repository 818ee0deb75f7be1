/*
 * Settings screen for image quality with three options, each shown by a check-mark ImageView. A
 * click on datatype_hd saves 2, datatype_sd saves 1 and any other bound click saves 0 through
 * ConfigUtils.confImageQuality. The same int picks the QualityMode whose mark is turned on.
 * onResume reloads the saved value with ConfigUtils.readImageQuality so the marks match it each
 * time the screen shows. Views are bound in onCreate and unbound in onDestroy, so mark updates
 * must happen in between.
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
import com.m1905.baike.util.ConfigUtils;

import java.io.Serializable;

public class ImageQualityActivity extends BaseActivity {
	Unbinder unbinder;

    @BindView(R.id.auto_sate_view)
    ImageView mAutoSateView;
    @BindView(R.id.h_d_sate_view)
    ImageView mHDSateView;
    @BindView(R.id.s_d_sate_view)
    ImageView mSDSateView;

	@Override
	@OnClick({R.id.submit, R.id.datatype_hd, R.id.datatype_sd})
	public void onClick(View view) {
		// Clicks on submit, datatype_hd and datatype_sd all arrive here, and the view id decides
		// the mode.
		onImageQualitySelected(view.getId());
	}

	/**
	 * Each branch turns exactly one mark on and the other two off, so only one option looks
	 * selected.
	 */
	private void onImageQualityChanged(QualityMode mode) {
		switch (mode) {
			case SD:
				mAutoSateView.setImageResource(R.drawable.ic_check_off);
				mHDSateView.setImageResource(R.drawable.ic_check_off);
				mSDSateView.setImageResource(R.drawable.ic_check_on);
				break;
			case HD:
				mAutoSateView.setImageResource(R.drawable.ic_check_off);
				mSDSateView.setImageResource(R.drawable.ic_check_off);
				mHDSateView.setImageResource(R.drawable.ic_check_on);
				break;
			default:
				mSDSateView.setImageResource(R.drawable.ic_check_off);
				mHDSateView.setImageResource(R.drawable.ic_check_off);
				mAutoSateView.setImageResource(R.drawable.ic_check_on);
				break;
		}
	}

	private void onImageQualitySelected(int id) {
		int mode;
		switch (id) {
			case R.id.datatype_hd:
				mode = 2;
				break;
			case R.id.datatype_sd:
				mode = 1;
				break;
			// submit and any unmatched id fall back to 0, the AUTO option.
			default:
				mode = 0;
		}
		// Saves the mode and then shows it: 2 turns the HD mark on, 1 the SD mark, 0 the AUTO
		// mark.
		ConfigUtils.confImageQuality(mode);
		onImageQualityChanged(QualityMode.valueOf(mode));
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.activity_image_quality);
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
		// Refreshes the marks from the stored quality on every resume, not only on first display.
		onImageQualityChanged(QualityMode.valueOf(ConfigUtils.readImageQuality()));
	}

	/**
	 * Stored int codes paired with a display title: AUTO 0, SD 1, HD 2.
	 */
	public enum QualityMode implements Serializable {
		AUTO(0, "自动"),
		SD(1, "标清"),
		HD(2, "高清");

		private int mode;
		private String title;

		QualityMode(int mode, String title) {
			this.mode = mode;
			this.title = title;
		}

		/**
		 * Overloads the enum's built-in valueOf(String); ints other than 1 and 2, for example -1
		 * or 5, resolve to AUTO.
		 */
		public static QualityMode valueOf(int value) {
			QualityMode mode;
			switch (value) {
				case 1:
					mode = SD;
					break;
				case 2:
					mode = HD;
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
