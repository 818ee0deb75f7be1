/*
 * Feeds a paging carousel of featured pictures, where each page shows one image and its title.
 * With two or more entries the reported count is huge and instantiateItem maps each position back
 * to an entry by remainder, so the same entries repeat as the user swipes. Each page is a freshly
 * inflated view that is added to the container and returned as its own key; isViewFromObject
 * compares by identity and destroyItem removes that view. Tapping an image records an analytics
 * event, calls the optional listener and then opens DetailActivity for the entry.
 */
package com.m1905.baike.module.main.library.adapter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.m1905.baike.R;
import com.m1905.baike.bean.TopPicture;
import com.m1905.baike.module.film.detail.activity.DetailActivity;
import com.m1905.baike.util.ImageUtils;
import com.m1905.baike.util.UmengUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.List;

public class TopPictureAdapter extends PagerAdapter {
    private List<TopPicture.DataBean> data;
    private DisplayImageOptions options;
    /**
     * May be null; the detail screen still opens on tap even without a listener.
     */
    OnItemClickListener onItemClickListener;

    public TopPictureAdapter(List<TopPicture.DataBean> data) {
        this.data = data;
        // Besides the shared placeholder and caching settings, ImageScaleType.NONE loads the image
        // without scaling it down.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.image_loading_small)
                .showImageForEmptyUri(R.drawable.image_loading_small)
                .showImageOnFail(R.drawable.image_loading_small)
                .resetViewBeforeLoading(true)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .imageScaleType(ImageScaleType.NONE)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .considerExifParams(true)
                .build();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the view that instantiateItem returned, so removing it undoes that call's
        // addView.
        container.removeView((View) object);
    }

    // With more than one item the pager scrolls endlessly
    @Override
    public int getCount() {
        // With 3 entries the count is Integer.MAX_VALUE; with 1 entry it is 1 and with 0 entries
        // it is 0, so a single item never loops.
        return data.size() > 1 ? Integer.MAX_VALUE : data.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Identity comparison works because instantiateItem returns the page view itself as the
        // key.
        return view == o;
    }

    public TopPicture.DataBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public Object instantiateItem(final ViewGroup container, int position) {
        View itemView = LayoutInflater.from(container.getContext()).inflate(
                R.layout.item_focus, null, false);
        ImageView imgFocus = (ImageView) itemView
                .findViewById(R.id.iv_focus);
        TextView tvmovieName = (TextView) itemView
                .findViewById(R.id.tv_title);
        // With no entries the page gets no title and no click handler, only an image request, and
        // is still added so the pager has a view for this position.
        if (data.isEmpty()) {
            ImageLoader.getInstance().displayImage(ImageUtils.getUriString("",
                    720, 350), imgFocus, options);
            container.addView(itemView, 0);
            return itemView;
        } else {
            // Worked example: with 3 entries, position 7 gives 7 % 3 = 1, the second entry; the
            // modulo keeps huge positions inside the list.
            final TopPicture.DataBean item = getItem(position % data.size());
            tvmovieName.setText(item.getTitle());
            // The handler captures this page's entry through the final local variable, so no view
            // tag is needed here.
            imgFocus.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    UmengUtils.onEvent_Celluloide_Recom_Focus_Click();
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(item);
                    }
                    // The detail screen starts after the listener call, whatever the listener
                    // does, and receives the movie id and title under the keys arg.id and
                    // arg.title.
                    Intent intent = new Intent(container.getContext(), DetailActivity.class);
                    intent.putExtra("arg.id", item.getMovieid());
                    intent.putExtra("arg.title", item.getTitle());
                    container.getContext().startActivity(intent);
                }
            });
            ImageLoader.getInstance().displayImage(ImageUtils.getUriString(item.getImg(),
                    720, 442), imgFocus, options);
            // Index 0 puts the new page first among the container's children; the pager locates
            // pages through isViewFromObject, not by child order.
            container.addView(itemView, 0);
            return itemView;
        }
    }

    private final View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            TopPicture.DataBean item = (TopPicture.DataBean) v.getTag();
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(item);
            }
        }
    };

    /**
     * Receives the featured entry whose image was tapped.
     */
    public interface OnItemClickListener {
        void onItemClick(TopPicture.DataBean data);
    }
}
