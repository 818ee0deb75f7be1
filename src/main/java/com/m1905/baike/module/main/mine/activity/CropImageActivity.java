/*
 * Lets the user crop a chosen picture for an avatar. On create it decodes the file named by the
 * "path" extra, shrunk by a power of two toward 1024 pixels on the longer side, and gives it to
 * the ClipImageLayout. Confirm takes the clipped bitmap, round-trips it through JPEG, saves it
 * with SDUtils under a name built from the stored user's code, and finishes with RESULT_OK. Cancel
 * acts like Back.
 */
package com.m1905.baike.module.main.mine.activity;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.m1905.baike.R;
import com.m1905.baike.base.BaseActivity;
import com.m1905.baike.bean.User;
import com.m1905.baike.util.SDUtils;
import com.m1905.baike.util.SPUtils;
import com.m1905.baike.widget.ClipImageLayout;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class CropImageActivity extends BaseActivity {	
	@BindView(R.id.lltclip)
	ClipImageLayout lltclip;
	@BindView(R.id.tv_cancel)
	TextView tvCancel;
	@BindView(R.id.tv_confirm)
	TextView tvConfirm;
	private ContentResolver mContentResolver;
	/**
	 * Target length in pixels for the longer side when choosing the sample size.
	 */
	public final int IMAGE_MAX_SIZE = 1024;
	private User user;

	public static final float DISPLAY_WIDTH = 200;
	public static final float DISPLAY_HEIGHT = 200;

	/**
	 * Reads the file twice, first only its bounds and then its pixels at the chosen inSampleSize.
	 * It returns null if opening or reading fails, since both exceptions are caught and ignored.
	 */
	private Bitmap decodeBitmap(String path) {
		Bitmap bmp = null;
		Uri uri = getImageUri(path);
		// Decode image size
		int sampleSize = 1;
		try {
			InputStream input = mContentResolver.openInputStream(uri);
			BitmapFactory.Options opts = new BitmapFactory.Options();
			// With inJustDecodeBounds set, only outWidth and outHeight are filled and no pixels
			// are allocated. This read consumes the stream, so a second stream is opened for the
			// real decode.
			opts.inJustDecodeBounds = true;
			BitmapFactory.decodeStream(input, null, opts);
			input.close();
			if (opts.outHeight > IMAGE_MAX_SIZE || opts.outWidth > IMAGE_MAX_SIZE) {
				// Rounds log base 0.5 of 1024 over the longer side to get a power of two. For
				// 3000x2000, 1024/3000 ≈ 0.341 gives a log ratio of about 1.55, which rounds to 2,
				// so sampleSize is 4 and the result is 750x500. A 1400-pixel side rounds to 0 and
				// keeps sampleSize 1.
				sampleSize = (int) Math.pow(2d, (int) Math.round(Math.log(IMAGE_MAX_SIZE/ (double) Math.max(opts.outHeight, opts.outWidth))/ Math.log(0.5d)));
			}
			// Decode bitmap with inSampleSize set
			opts = new BitmapFactory.Options();
			opts.inSampleSize = sampleSize;
			input = mContentResolver.openInputStream(uri);
			bmp = BitmapFactory.decodeStream(input, null, opts);
			input.close();
		} catch (FileNotFoundException e) {
		} catch (IOException e) {
		}
		return bmp;
	}

	private Uri getImageUri(String path) {
		return Uri.fromFile(new File(path));
	}

	/**
	 * The resolver must be set before decodeBitmap uses it. A null bitmap from a failed decode is
	 * passed to the layout as is.
	 */
	private void initBase() {
		String path = getIntent().getStringExtra("path");
		mContentResolver = this.getContentResolver();
		user = SPUtils.getUser(this, Context.MODE_PRIVATE, "BAIKE", "USER_VALUE");
		lltclip.setBitmap(decodeBitmap(path));
	}

	/**
	 * Reached through the listeners that CropImageActivity$$ViewBinder attaches to both ids.
	 */
	@OnClick({R.id.tv_cancel, R.id.tv_confirm})
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.tv_cancel:
				onBackPressed();
				break;
			case R.id.tv_confirm:
				// The clip is encoded as JPEG at quality 100 and decoded again, so the saved
				// bitmap is the recompressed image rather than the raw clip.
				Bitmap bmp = lltclip.clip();
				ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
				bmp.compress(Bitmap.CompressFormat.JPEG, 100, byteStream);
				byte[] datas = byteStream.toByteArray();
				bmp = BitmapFactory.decodeByteArray(datas, 0, datas.length);
				// The file name includes the stored user's code, so each account writes its own
				// temporary avatar file.
				SDUtils.saveTmpAvatar(bmp, "temp_avator_photo_" + user.getData().getUsercode() + ".jpg");
				// Only confirm sets RESULT_OK; cancel goes through onBackPressed and leaves the
				// default canceled result.
				setResult(RESULT_OK);
				finish();
				break;
			default:
				break;
		}
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_crop_image);
		ButterKnife.bind(this);
		initBase();
	}
}
