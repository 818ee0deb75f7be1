/*
 * Pager adapter for a fixed run of five full-screen guidance images. Each page is inflated on
 * demand and shows the drawable at its position. It is also remembered by position in a sparse
 * array, so destroyItem can take the same view back out of the container.
 */
package com.m1905.baike.module.main.hot.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.m1905.baike.R;

public class GuidanceAdapter extends PagerAdapter {

    private Context mAcytivity;

    /**
     * Maps a page position to the view last built for it; an entry is overwritten when that
     * position is rebuilt and is not removed on destroy.
     */
    private final SparseArray<View> mHolderArray = new SparseArray<>();
    private int[] data = {
            R.drawable.hot_guidance_page1, R.drawable.hot_guidance_page2,
            R.drawable.hot_guidance_page3, R.drawable.hot_guidance_page4,
            R.drawable.hot_guidance_page5};

    public GuidanceAdapter(Context activity) {
        mAcytivity = activity;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(mHolderArray.get(position));
    }

    @Override
    public int getCount() {
        return data.length;
    }

    /**
     * Returns the drawable id for a position; positions outside 0 to 4 throw
     * ArrayIndexOutOfBoundsException.
     */
    public int getItem(int position) {
        return data[position];
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View convertView = LayoutInflater.from(mAcytivity).inflate(
                R.layout.hot_guidance_item, null);
        ImageView img_bg = (ImageView) convertView
                .findViewById(R.id.img_guidance);
        container.addView(convertView, FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        img_bg.setImageResource(data[position]);
        mHolderArray.put(position, convertView);
        return convertView;

    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
