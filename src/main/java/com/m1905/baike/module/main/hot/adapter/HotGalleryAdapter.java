/*
 * Pager adapter showing one zoomable image per URL string. Each page inflates a layout with the
 * image and a progress bar. It then loads either the remote URL or, when ImageUtils reports the
 * image as downloaded, the local file at ImageUtils' path, toggling the bar from the loading
 * callbacks. A long-press listener, if set before a page is built, is wired to that page and told
 * the page index or -1.
 */
package com.m1905.baike.module.main.hot.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.m1905.baike.R;
import com.m1905.baike.module.main.hot.listener.OnGalleryLongClickListener;
import com.m1905.baike.module.main.hot.widget.TouchImageView;
import com.m1905.baike.util.ImageUtils;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class HotGalleryAdapter extends PagerAdapter {

    /**
     * Held by reference; getCount reads its current size, so it must not be null.
     */
    List<String> resources;
    private Activity mAcytivity;
    private DisplayImageOptions options;
    OnGalleryLongClickListener onLongClickListener;

    public HotGalleryAdapter(Activity activity,
                             List<String> list) {
        this.resources = list;
        mAcytivity = activity;
        // One placeholder for loading, empty URI and failure; decoded as RGB_565 and cached in
        // memory and on disk.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.bg_default_bookicon)
                .showImageForEmptyUri(R.drawable.bg_default_bookicon)
                .showImageOnFail(R.drawable.bg_default_bookicon)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .resetViewBeforeLoading(true).build();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the exact view instantiateItem returned, which isViewFromObject also relies on.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return resources.size();
    }

    public OnGalleryLongClickListener getOnLongClickListener() {
        return onLongClickListener;

    }

    @Override
    public Object instantiateItem(ViewGroup container, final int index) {
        // Inflating without a parent means the layout's root params are ignored; addView below
        // uses default params.
        View view = LayoutInflater.from(mAcytivity.getBaseContext()).inflate(
                R.layout.hot_gallery_page, null, false);
        TouchImageView ivGallery = (TouchImageView) view.findViewById(R.id
                .iv_gallery);

        final ProgressBar bar = (ProgressBar) view.findViewById(R.id
                .progressbar);
        if (!ImageUtils.imgIsDownload(resources.get(index))) {
            ImageLoader.getInstance().displayImage(resources.get(index), ivGallery, options, new ImageLoadingListener() {

                @Override
                public void onLoadingCancelled(String imageUri, View view) {
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap
                        loadedImage) {
                    // The bar is hidden only on success; on failure or cancel it stays visible
                    // over the placeholder.
                    bar.setVisibility(View.GONE);
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                }

                @Override
                public void onLoadingStarted(String imageUri, View view) {
                    bar.setVisibility(View.VISIBLE);
                }
            });
        } else {
            ImageLoader.getInstance().displayImage("file://"+ImageUtils.getImagePath(resources.get(index)), ivGallery, options, new ImageLoadingListener() {

                @Override
                public void onLoadingCancelled(String imageUri, View view) {
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap
                        loadedImage) {
                    bar.setVisibility(View.GONE);
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                }

                @Override
                public void onLoadingStarted(String imageUri, View view) {
                    bar.setVisibility(View.VISIBLE);
                }
            });
        }
        // Checked when the page is built, so a listener set later reaches only pages created after
        // that.
        if(onLongClickListener != null){
            ivGallery.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The index is reported for images still remote and -1 for downloaded ones, so
                    // the receiver can tell the two apart.
                    if (!ImageUtils.imgIsDownload(resources.get(index)))
                        onLongClickListener.OnLongClick(index);
                    else onLongClickListener.OnLongClick(-1);
                    // Returning false leaves the long press unconsumed, so the view's default
                    // long-press handling still runs.
                    return false;
                }
            });
        }
        container.addView(view, 0);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * 重置数据
     */
    public void setData() {
        // Only notifies; the list is read by reference, so callers change it first. With the
        // default getItemPosition, pages already built are kept.
        notifyDataSetChanged();
    }

    public void setOnLongClickListener(OnGalleryLongClickListener onLongClickListener) {
        this.onLongClickListener = onLongClickListener;
    }
}
