/*
 * Feeds a ViewPager with hot-picture pages, each showing a thumbnail loaded through the shared
 * ImageLoader and a title. With more than one entry, the pager reports a practically endless count
 * and maps each page position back onto the list with a modulo, so swiping wraps around. Tapping a
 * picture opens an information screen or a gallery screen depending on the entry type. The
 * activity passed at construction is used both to build the intent and to run the slide
 * transition.
 */
package com.m1905.baike.module.main.hot.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.m1905.baike.R;
import com.m1905.baike.bean.HotPicture;
import com.m1905.baike.module.main.hot.activity.HotGalleryActivity;
import com.m1905.baike.module.main.hot.activity.HotInformationActivity;
import com.m1905.baike.util.ImageUtils;
import com.m1905.baike.util.UmengUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class HotPictureAdapter extends PagerAdapter {
    private List<HotPicture.DataEntity> data;
    private DisplayImageOptions options;
    Activity mAcytivity;

    public HotPictureAdapter(List<HotPicture.DataEntity> data, Activity activity) {
        this.data = data;
        mAcytivity = activity;
        // Loading, empty-URI and failure states all show the same default drawable.
        // resetViewBeforeLoading clears the image first, so a reused ImageView does not briefly
        // show an earlier picture.
        options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.info_pic_default)
                .showImageForEmptyUri(R.drawable.info_pic_default) // 设置图片在下载期间显示的图片
                .showImageOnFail(R.drawable.info_pic_default) // 设置图片Uri为空或是错误的时候显示的图片
                .cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).resetViewBeforeLoading(true)

                .build();
    }

    @Override
    public int getCount() {
        // With 0 or 1 entries the count is 1, so an empty list still gets one page. With 2 or more
        // entries the count is Integer.MAX_VALUE, which lets the pager keep scrolling while
        // instantiateItem wraps positions with a modulo.
        int size = data.size();
        return size > 1 ? Integer.MAX_VALUE : 1;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the inflated page view itself as the key object, so an identity
        // comparison is enough here.
        return view == object;
    }

    public HotPicture.DataEntity getItem(int position) {
        return data.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key object is the page view added in instantiateItem, which is why the cast holds.
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View picview = LayoutInflater.from(mAcytivity.getBaseContext()).inflate(R.layout.hot_picture, null, false);
        ImageView pictureIv = (ImageView) picview.findViewById(R.id.iv_hot_picture);
        TextView picTitle = (TextView) picview.findViewById(R.id.hot_item_title);

        // Reached only when the count is 1 and there are no entries. The page gets the picture for
        // an empty thumbnail, no title and no click handler.
        if (data.isEmpty()) {
            ImageLoader.getInstance().displayImage(ImageUtils.getUriString("", 720, 442), pictureIv, options);
            container.addView(picview, 0);
        } else {
            // Because of the Integer.MAX_VALUE count, position can be far beyond the list size.
            // For example, with 3 entries, position 5 maps to entry 2.
            final HotPicture.DataEntity item = getItem(position % data.size());
            picTitle.setText(item.getTitle());
            pictureIv.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    UmengUtils.onEvent_Recom_Focus();
                    //跳转到对应页面
                    if ("1".equalsIgnoreCase(item.getType())) {
                        Intent intent = new Intent(mAcytivity, HotInformationActivity.class);
                        intent.putExtra("id", item.getContentid());
                        intent.putExtra("type", item.getType());
                        mAcytivity.startActivity(intent);
                        mAcytivity.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                    } else if ("3".equalsIgnoreCase(item.getType())) {
                        Intent intent = new Intent(mAcytivity, HotGalleryActivity.class);
                        intent.putExtra("id", item.getContentid());
                        intent.putExtra("type", item.getType());
                        mAcytivity.startActivity(intent);
                        mAcytivity.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                    }

                }
            });
            ImageLoader.getInstance().displayImage(ImageUtils.getUriString(item.getThumb(), 720, 442), pictureIv, options);
            container.addView(picview, 0);
        }
        return picview;
    }

}
