/*
 * Pages through a list of image URLs, making a zoomable URL image view for each page and telling
 * the GalleryViewPager which page's image is current. Long presses go to one optional listener. It
 * gets either the page position or -1, depending on ImageUtils.imgIsDownload for that URL.
 */
package com.m1905.baike.module.star.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.m1905.baike.module.main.hot.adapter.BasePagerAdapter;
import com.m1905.baike.module.main.hot.widget.GalleryViewPager;
import com.m1905.baike.util.ImageUtils;
import com.m1905.baike.widget.UrlTouchImageView;

import java.util.List;

public class UrlPagerAdapter extends BasePagerAdapter {
    UrlPagerAdapter.OnLongClickListener onLongClickListener;

    public UrlPagerAdapter(Context context, List<String> list) {
        super(context, list);
    }

    public UrlPagerAdapter.OnLongClickListener getOnLongClickListener() {
        return onLongClickListener;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        final UrlTouchImageView imageView = new UrlTouchImageView(mContext);
        imageView.setUrl(mResources.get(position));
        ViewGroup.LayoutParams mParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        imageView.setLayoutParams(mParams);
        // Index 0 puts the page first among the container's children. The returned view is the
        // object that setPrimaryItem later receives.
        container.addView(imageView, 0);

        imageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onLongClickListener != null) {
                    // -1 tells the listener the image is already downloaded
                    if (!ImageUtils.imgIsDownload((String) mResources.get(position))) {
                        onLongClickListener.onLongClick(position);
                    } else {
                        onLongClickListener.onLongClick(-1);
                    }

                }
                // Returning true consumes the long press even when no listener is set, so no
                // ordinary click follows it.
                return true;
            }
        });
        return imageView;
    }

    public void setOnLongClickListener(UrlPagerAdapter.OnLongClickListener onLongClickListener) {
        this.onLongClickListener = onLongClickListener;
    }


    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // The casts need the container to be a GalleryViewPager and each page object a
        // UrlTouchImageView, which is what instantiateItem returns.
        super.setPrimaryItem(container, position, object);
        ((GalleryViewPager) container).mCurrentView = ((UrlTouchImageView) object).getImageView();
    }

    public interface OnLongClickListener {
        void onLongClick(int position);
    }
}
