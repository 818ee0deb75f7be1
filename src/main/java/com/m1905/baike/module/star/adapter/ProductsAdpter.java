/*
 * Shows a star's films as a vertical timeline followed by one extra trailing cell that holds only
 * a more button. Each film row shows a poster through Universal Image Loader, the title, and a
 * year label; when hotshow is 1, a fixed label replaces the year. Consecutive films that share a
 * production year form one group, and later rows in the group hide the label and dot and show a
 * connecting line instead. Poster taps go to OnProductsListener with the film stored in the view's
 * tag, and taps on the more cell go to OnMoreListener.
 */
package com.m1905.baike.module.star.adapter;

import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.m1905.baike.R;
import com.m1905.baike.bean.StarProducts.DataEntity.FilmEntity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import butterknife.BindView;
import butterknife.ButterKnife;

public class ProductsAdpter extends RecyclerView.Adapter<ProductsAdpter.ViewHolder> {

    private ArrayList<FilmEntity> films;
    private DisplayImageOptions options;
    OnMoreListener onMoreListener;
    OnProductsListener onProductsListener;

    public ProductsAdpter(ArrayList<FilmEntity> films) {
        this.films = films;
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

    public FilmEntity getItem(int position) {
        // Returns null for the trailing more cell, whose position equals films.size(). With 3
        // films, getItemCount is 4 and position 3 gives null.
        return position < getItemCount() - 1 ? films.get(position) : null;
    }

    @Override
    public int getItemCount() {
        // One more than the film count to make room for the more cell, so even an empty list shows
        // one cell.
        return films.size() + 1;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The more cell hides the film views with INVISIBLE, which keeps their space, and shows
        // ivMore. The film branch must reset each of these because holders are recycled between
        // the two kinds of cell.
        if (position == getItemCount() - 1) {
            holder.tvYear.setVisibility(View.INVISIBLE);
            holder.rltLine.setVisibility(View.INVISIBLE);
            holder.ivImg.setVisibility(View.INVISIBLE);
            holder.tvName.setVisibility(View.INVISIBLE);
            holder.ivMore.setVisibility(View.VISIBLE);
        } else {
            holder.tvYear.setVisibility(View.VISIBLE);
            holder.rltLine.setVisibility(View.VISIBLE);
            holder.ivImg.setVisibility(View.VISIBLE);
            holder.tvName.setVisibility(View.VISIBLE);
            holder.ivMore.setVisibility(View.GONE);
            FilmEntity film = getItem(position);
            if (film.getHotshow() == 1) {
                holder.tvYear.setText("正在热映");
            } else {
                holder.tvYear.setText(film.getProduceyear() + "年");
            }
            ImageLoader.getInstance().displayImage(film.getImg(), holder.ivImg, options);
            // These are the defaults for a row that starts a year group; the block below overrides
            // them for rows that continue a group.
            holder.line2.setVisibility(View.GONE);
            holder.ivRound.setVisibility(View.VISIBLE);
            holder.tvName.setText(film.getTitle());
            // Row 0 always starts a group. With years 2016, 2016, 2015, row 1 hides its label and
            // dot and shows line2, while row 2 shows its label again. A film with hotshow 1 keeps
            // its label even when its year matches the previous row.
            if (position > 0) {
                if (films.get(position).getProduceyear() == films.get(position - 1).getProduceyear() && film.getHotshow() != 1) {
                    holder.tvYear.setVisibility(View.INVISIBLE);
                    holder.ivRound.setVisibility(View.INVISIBLE);
                    holder.line2.setVisibility(View.VISIBLE);
                } else {
                    holder.line2.setVisibility(View.GONE);
                    holder.ivRound.setVisibility(View.VISIBLE);
                    holder.tvYear.setVisibility(View.VISIBLE);
                }
            }
            // The poster click listener below reads the film from this tag rather than from
            // position.
            holder.ivImg.setTag(film);
        }
        // Both listeners are attached on every bind, and each one does nothing until its listener
        // has been set through the setters below.
        holder.ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onMoreListener != null) {
                    onMoreListener.onMoreClick();
                }
            }
        });
        holder.ivImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onProductsListener != null) {
                    onProductsListener.onProductsClick((FilmEntity) v.getTag());
                }
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_products, null);
        ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }

    public void setOnMoreListener(OnMoreListener onMoreListener) {
        this.onMoreListener = onMoreListener;
    }

    public void setOnProductsListener(OnProductsListener onProductsListener) {
        this.onProductsListener = onProductsListener;
    }

    public interface OnMoreListener {
        void onMoreClick();
    }

    public interface OnProductsListener {
        void onProductsClick(FilmEntity film);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_year)
        TextView tvYear;
        @BindView(R.id.line1)
        ImageView line1;
        @BindView(R.id.iv_round)
        ImageView ivRound;
        @BindView(R.id.line3)
        ImageView line3;
        @BindView(R.id.line2)
        ImageView line2;
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.rlt_line)
        RelativeLayout rltLine;
        @BindView(R.id.iv_more)
        ImageView ivMore;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
