/*
 * Feeds a RecyclerView with films, each row showing a poster, a title, the first crew word and
 * either a release date or a production year. The list passed in is kept by reference, so the row
 * count follows the caller's changes. The one click listener is read at tap time, so it may be set
 * before or after binding.
 */
package com.m1905.baike.module.star.adapter;

import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.m1905.baike.R;
import com.m1905.baike.bean.StarProducts;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class ProductsMoreAdapter extends RecyclerView.Adapter<ProductsMoreAdapter$ViewHolder> {
    private DisplayImageOptions options;
    private ArrayList<StarProducts.DataEntity.FilmEntity> films;
    ProductsMoreAdapter.OnItemClinkListener onItemClinkListener;

    public ProductsMoreAdapter(ArrayList<StarProducts.DataEntity.FilmEntity> films) {
        this.films = films;
        // One options object serves every row: the default poster shows while loading, for an
        // empty URL and on failure, and images are cached in memory and on disk. RGB_565 uses two
        // bytes per pixel instead of four.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.img_default_poster)
                .showImageForEmptyUri(R.drawable.img_default_poster)
                .showImageOnFail(R.drawable.img_default_poster)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .resetViewBeforeLoading(true)
                .build();
    }

    @Override
    public int getItemCount() {
        return films.size();
    }

    public ProductsMoreAdapter.OnItemClinkListener getOnItemClinkListener() {
        return onItemClinkListener;
    }

    @Override
    public void onBindViewHolder(ProductsMoreAdapter$ViewHolder holder, int position) {
        final StarProducts.DataEntity.FilmEntity entity = films.get(position);
        ImageLoader.getInstance().displayImage(entity.getImg(), holder.ivImg, options);
        holder.tvTitle.setText(entity.getTitle());
        // Only the text before the first space is kept, so a crew of "Director Writer" shows the
        // tag "Director".
        String[] ss = entity.getCrew().split(" ");
        holder.tvTag.setText(ss[0]);
        // A date of 0000-00-00 counts as empty; a film with no freetime and produceyear 1998 shows
        // "1998年  出品".
        if (!TextUtils.isEmpty(entity.getFreetime()) && !entity.getFreetime().equals("0000-00-00")) {
            holder.tvTimePlace.setText(entity.getFreetime() + "  上映");
        } else {
            holder.tvTimePlace.setText(entity.getProduceyear() + "年  出品");
        }

        // The listener is replaced on every bind because holders are reused for other positions.
        // The final entity makes the tap report the film shown when this row was last bound.
        holder.rltContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClinkListener != null)
                    onItemClinkListener.onItemClick(entity);
            }
        });
    }

    @Override
    public ProductsMoreAdapter$ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProductsMoreAdapter$ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_products_more, null));
    }

    public void setOnItemClinkListener(ProductsMoreAdapter.OnItemClinkListener onItemClinkListener) {
        this.onItemClinkListener = onItemClinkListener;
    }

    public interface OnItemClinkListener {
        public void onItemClick(StarProducts.DataEntity.FilmEntity entity);
    }
}
