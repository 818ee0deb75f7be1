/*
 * Shows a zoomable image from a URL, with a centered progress bar while it loads. init creates a
 * hidden TouchImageView that fills the layout, plus the progress bar. setUrl hands the URL to the
 * shared Universal Image Loader instance, and the loader's listener then reveals the image view
 * and hides the progress bar. A failed load or a null bitmap shows the img_default_photo drawable
 * centered, while a loaded bitmap is shown with MATRIX scaling. The layout intercepts every touch
 * event.
 */
package com.m1905.baike.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.m1905.baike.R;
import com.m1905.baike.module.main.hot.widget.TouchImageView;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class UrlTouchImageView extends RelativeLayout {

    /**
     * init reads this, so both constructors set it before calling init.
     */
    protected Context mContext;

    protected ProgressBar mProgressBar;

    protected TouchImageView mImageView;

    protected ImageLoader imageLoader;

    /**
     * Sets placeholders, memory and disk caching, EXIF orientation, stretched scaling and RGB_565
     * decoding, which stores 2 bytes per pixel instead of the 4 used by ARGB_8888.
     */
    private DisplayImageOptions options;

    /**
     * The last bitmap shown, whether from a failed load or a successful one.
     */
    Bitmap bitmap;

    public UrlTouchImageView(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public UrlTouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    public TouchImageView getImageView() {
        return mImageView;
    }

    protected void init() {
        imageLoader = ImageLoader.getInstance();
        options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.img_default_photo)
                .showImageForEmptyUri(R.drawable.img_default_photo)
                .showImageOnFail(R.drawable.img_default_photo)
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .considerExifParams(true)
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .resetViewBeforeLoading(true)
                .build();

        mImageView = new TouchImageView(mContext);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mImageView.setLayoutParams(params);
        addView(mImageView);
        // Stays hidden until a load finishes or fails, so meanwhile only the progress bar shows.
        mImageView.setVisibility(View.GONE);

        //loading
        mProgressBar = (ProgressBar) inflate(mContext, R.layout.view_loading_progress, null);
        // The progress bar is square, loading_progress_size on each side, and centered in the
        // layout.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                getResources().getDimensionPixelSize(R.dimen.loading_progress_size),
                getResources().getDimensionPixelSize(R.dimen.loading_progress_size));
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        mProgressBar.setLayoutParams(layoutParams);
        addView(mProgressBar);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true claims every touch stream from its first down event, so the children
        // receive none and the events go to this layout's own onTouchEvent.
        return true;
    }

    public void setScaleType(ImageView.ScaleType scaleType) {
        mImageView.setScaleType(scaleType);
    }

    public void setUrl(String url) {
        // Each call starts a new load into the same image view; resetViewBeforeLoading clears the
        // old image first.
        imageLoader.displayImage(url, mImageView, options, new ImageLoadingListener() {

            @Override
            public void onLoadingStarted(String imageUri, View view) {
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                // The placeholder is drawn at its own size, centered.
                mImageView.setScaleType(ImageView.ScaleType.CENTER);
                bitmap = BitmapFactory
                        .decodeResource(getResources(), R.drawable.img_default_photo);
                mImageView.setImageBitmap(bitmap);
                mImageView.setVisibility(View.VISIBLE);
                mProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap oBitmap) {

                if (oBitmap == null) {
                    mImageView.setScaleType(ImageView.ScaleType.CENTER);
                    Bitmap bitmap = BitmapFactory
                            .decodeResource(getResources(), R.drawable.img_default_photo);
                    mImageView.setImageBitmap(bitmap);
                } else {
                    bitmap = oBitmap;
                    // MATRIX scaling draws the bitmap through the view's image matrix rather than
                    // fitting it to the bounds.
                    mImageView.setScaleType(ImageView.ScaleType.MATRIX);
                    mImageView.setImageBitmap(bitmap);
                }
                mImageView.setVisibility(View.VISIBLE);
                mProgressBar.setVisibility(View.GONE);
            }
        });
    }
}
