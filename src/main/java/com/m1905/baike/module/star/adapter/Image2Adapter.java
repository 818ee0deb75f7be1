/*
 * Feeds an AdapterView with thumbnails taken from one of two lists, chosen by the tag field.
 * getCount, getItem and getView all read tag, so every answer comes from the same list. Each cell
 * shows one image through ImageLoader and reports a tap to the listener by position.
 */
package com.m1905.baike.module.star.adapter;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.m1905.baike.R;
import com.m1905.baike.bean.ImageBean;
import com.m1905.baike.bean.StarImage;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class Image2Adapter extends BaseAdapter {
    /**
     * 1 selects images and any other value selects filmImages; tag starts at 0, so filmImages is
     * used until setTag(1) is called.
     */
    private int tag;
    private ArrayList<StarImage.DataEntity.PhotoEntity> images;
    private ArrayList<ImageBean> filmImages;
    private DisplayImageOptions options;

    OnItemClickListener onItemClickListener;

    private int space;

    public Image2Adapter(ArrayList<StarImage.DataEntity.PhotoEntity> images, ArrayList<ImageBean> filmimages) {
        this.images = images;
        this.filmImages = filmimages;
        this.options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.img_default_poster).showImageForEmptyUri(R.drawable.img_default_poster).showImageOnFail(R.drawable.img_default_poster)
                .cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565).resetViewBeforeLoading(true).build();
    }

    public int getCount() {
        // Only the selected list needs to be non-null. For example, with tag 1 and five photos
        // this returns 5, whatever filmImages holds.
        return tag == 1 ? images.size() : filmImages.size();

    }

    public Object getItem(int position) {
        return tag == 1 ? images.get(position) : filmImages.get(position);
    }

    public long getItemId(int position) {

        // The position doubles as the id, so an id follows the slot and not the item.
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        int columnWidth = parent.getContext().getResources().getDisplayMetrics().widthPixels;
        ViewHolder holder;
        // A view is inflated and its holder stored in the view's tag only when convertView is
        // null. Otherwise the holder stored earlier is read back.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_more, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (tag == 1) {
            StarImage.DataEntity.PhotoEntity item = images.get(position);
            // The listener is replaced on every call, so a reused cell reports its current
            // position and not the one it was first built for.
            holder.ivImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position);
                    }
                }
            });
            // Photos load from getImg and film items from getThumb. The options show the default
            // poster while loading, for an empty URI and on failure, and clear the view first so a
            // reused cell does not show its old image.
            ImageLoader.getInstance().displayImage(item.getImg(), holder.ivImg, options);

        } else {
            ImageBean item = filmImages.get(position);
            holder.ivImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position);
                    }
                }
            });
            ImageLoader.getInstance().displayImage(item.getThumb(), holder.ivImg, options);
        }

        return convertView;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }



    public void setSpace(int space) {
        this.space = space;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    /**
     * Plain holder kept in the cell view's tag; ButterKnife fills ivImg from that view.
     */
    static class ViewHolder {

        @BindView(R.id.iv_img)
        ImageView ivImg;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * position is the index into whichever list tag currently selects.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
