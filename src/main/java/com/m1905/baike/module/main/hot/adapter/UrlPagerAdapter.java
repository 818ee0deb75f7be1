/*
 * Pages through a list of image URLs, creating a zoomable TouchImageView for each page and loading
 * it through Universal Image Loader. An image is read from its saved local file when ImageUtils
 * reports it downloaded, and from its URL otherwise. setPrimaryItem hands the current page to the
 * GalleryViewPager and rebuilds the display options that later loads use. An optional long-click
 * listener receives the pressed page's index, or -1 when that image is already saved.
 */
package com.m1905.baike.module.main.hot.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.m1905.baike.R;
import com.m1905.baike.module.main.hot.listener.OnGalleryLongClickListener;
import com.m1905.baike.module.main.hot.widget.GalleryViewPager;
import com.m1905.baike.module.main.hot.widget.TouchImageView;
import com.m1905.baike.util.ImageUtils;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 用于展示图片，已下载的图片从本地加载
 */
public class UrlPagerAdapter extends BasePagerAdapter {

    private ImageLoadingListener imageLoadingListener;
    private DisplayImageOptions options;
    OnGalleryLongClickListener onLongClickListener;

    public UrlPagerAdapter(Context mContext, List<String> mResources, ImageLoadingListener imageLoadingListener) {
        super(mContext, mResources);
        this.imageLoadingListener = imageLoadingListener;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        TouchImageView photoView = new TouchImageView(mContext);
        if (!ImageUtils.imgIsDownload(mResources.get(position))) {
            ImageLoader.getInstance().displayImage(mResources.get(position), photoView, options, imageLoadingListener);
        } else {
            ImageLoader.getInstance().displayImage("file://" + ImageUtils.getImagePath(mResources.get(position)), photoView, options, imageLoadingListener);
        }
        photoView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Index 0 places the new page before any views already in the container.
        container.addView(photoView, 0);
        // The listener is read when the page is created, so setOnLongClickListener must be called
        // before pages are instantiated for them to respond. Returning false reports the long
        // press as not consumed.
        if (onLongClickListener != null)
            photoView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Download state is checked again at press time, so a page whose image was
                    // saved after the page was created reports -1.
                    if (!ImageUtils.imgIsDownload(mResources.get(position))) {
                        onLongClickListener.OnLongClick(position);
                    } else {
                        onLongClickListener.OnLongClick(-1);//已经保存
                    }
                    return false;
                }
            });
        return photoView;
    }

    public void setData() {
        notifyDataSetChanged();
    }

    public void setOnLongClickListener(OnGalleryLongClickListener onLongClickListener) {
        this.onLongClickListener = onLongClickListener;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // The cast assumes the pager is a GalleryViewPager and each page is the TouchImageView
        // built in instantiateItem. Options are rebuilt on every call: a placeholder while loading
        // and for empty URIs and failures, memory and disk caching, EXIF orientation, no scaling
        // and RGB_565 bitmaps. Pages created afterwards use them.
        super.setPrimaryItem(container, position, object);
        ((GalleryViewPager) container).mCurrentView = (TouchImageView) object;
        //图片加载的显示选项
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.pictureloading)
                .showImageForEmptyUri(R.drawable.pictureloading)
                .showImageOnFail(R.drawable.pictureloading)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .imageScaleType(ImageScaleType.NONE)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .resetViewBeforeLoading(true)
                .build();
    }
}
