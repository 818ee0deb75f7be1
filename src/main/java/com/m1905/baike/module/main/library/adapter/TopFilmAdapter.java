/*
 * Shows a ranked list of films as RecyclerView rows, each with a poster, a title and, for the
 * first three rows, a numbered badge. The constructor builds one set of image options that every
 * row reuses. onCreateViewHolder inflates a row and ButterKnife binds its views; onBindViewHolder
 * loads the poster and stores the film entry as the image view's tag. One shared click listener
 * reads that tag back and passes the entry to the OnFilmClickListener, if one has been set.
 */
package com.m1905.baike.module.main.library.adapter;

import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.m1905.baike.R;
import com.m1905.baike.bean.TopFilm;
import com.m1905.baike.util.ImageUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class TopFilmAdapter extends RecyclerView.Adapter<TopFilmAdapter.ViewHolder> {

    /**
     * Kept as passed in, so getItemCount and getItem always reflect the caller's current list
     * contents.
     */
    private List<TopFilm.DataBean> data;
    private DisplayImageOptions options;
    /**
     * May be null; clicks are silently dropped until setOnFilmClickListener is called.
     */
    OnFilmClickListener onFilmClickListener;

    public TopFilmAdapter(List<TopFilm.DataBean> data) {
        this.data = data;
        // The same drawable covers loading, empty URI and failure, and resetViewBeforeLoading
        // clears a recycled view so a previous poster does not linger. RGB_565 uses 2 bytes per
        // pixel instead of 4.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.image_loading_big)
                .showImageForEmptyUri(R.drawable.image_loading_big)
                .showImageOnFail(R.drawable.image_loading_big)
                .resetViewBeforeLoading(true)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .considerExifParams(true)
                .build();
    }

    public void setOnFilmClickListener(OnFilmClickListener onFilmClickListener) {
        this.onFilmClickListener = onFilmClickListener;
    }

    public TopFilm.DataBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TopFilm.DataBean item = getItem(position);
        // The poster URI comes from ImageUtils.getUriString, given the entry's image value and the
        // numbers 196 and 258.
        ImageLoader.getInstance().displayImage(ImageUtils.getUriString(item.getImg(),
                196, 258), holder.ivImg, options);

        // Only the top three entries show a rank badge
        switch (position) {
            // Position 0 shows "1" on the first-place background; positions 1 and 2 show "2" and
            // "3" and share the second background.
            case 0:
                holder.tvNumber.setText(String.valueOf(position + 1));
                holder.tvNumber.setVisibility(View.VISIBLE);
                holder.tvNumber.setBackgroundResource(R.drawable.shape_corner_number_first);
                break;
            case 1:
            case 2:
                holder.tvNumber.setText(String.valueOf(position + 1));
                holder.tvNumber.setVisibility(View.VISIBLE);
                holder.tvNumber.setBackgroundResource(R.drawable.shape_corner_number_second);
                break;
            default:
                // Hiding is required because a recycled holder may still carry a badge from an
                // earlier top-three bind.
                holder.tvNumber.setVisibility(View.GONE);
                break;
        }

        holder.tvTitle.setText(item.getTitle());
        // The tag must be set before the shared listener is attached, because onClick casts it
        // back to a film entry.
        holder.ivImg.setTag(item);
        holder.ivImg.setOnClickListener(onItemClickListener);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent view group, so the row's own root layout parameters are not
        // applied from a parent.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rank_film_content, null);
        return new ViewHolder(view);
    }

    /**
     * A single instance serves every row, so no listener is allocated per bind; the item is
     * identified only through the view's tag.
     */
    private final View.OnClickListener onItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            TopFilm.DataBean item = (TopFilm.DataBean) v.getTag();
            if (onFilmClickListener != null) {
                onFilmClickListener.onFilmClick(item);
            }
        }
    };

    /**
     * ButterKnife fills the three annotated fields from the row view by id when the holder is
     * constructed.
     */
    static
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.tv_title)
        TextView tvTitle;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the film entry whose poster was tapped.
     */
    public interface OnFilmClickListener {
        void onFilmClick(TopFilm.DataBean filmData);
    }
}
