/*
 * Shows a star's award entries in a RecyclerView, one row per list entry, each with a default icon
 * and a one-line title built from the entry's fields. onCreateViewHolder inflates a row,
 * ViewHolder binds its views through ButterKnife, and onBindViewHolder fills them. A tap on the
 * title calls the listener given to setOnItemClickLister, if one is set, without passing a
 * position or entry.
 */
package com.m1905.baike.module.star.adapter;

import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.m1905.baike.R;
import com.m1905.baike.bean.StarInfo;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.List;

public class AwardAdapter extends RecyclerView.Adapter<AwardAdapter.ViewHolder> {

    private List<StarInfo.DataEntity.AwardEntity.ListEntity> data;
    private DisplayImageOptions options;
    OnItemClickLister onItemClickLister;

    public AwardAdapter(List<StarInfo.DataEntity.AwardEntity.ListEntity> data) {
        this.data = data;
        this.options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_award_default).showImageForEmptyUri(R.drawable.ic_award_default).showImageOnFail(R.drawable.ic_award_default)
                .cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565).resetViewBeforeLoading(true).build();
    }

    public StarInfo.DataEntity.AwardEntity.ListEntity getItem(int position) {
        return data.get(position);
    }

    @Override
    public int getItemCount() {
        // data must be non-null; the adapter holds the caller's list reference rather than its own
        // copy.
        return data.size();
    }

    public OnItemClickLister getOnItemClickLister() {
        return onItemClickLister;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        StarInfo.DataEntity.AwardEntity.ListEntity listEntity = getItem(position);
        StringBuffer sb = new StringBuffer();
        // Example: festivalno 5, festival F, award A and isaward X give the title 第5届FA  X, with
        // two spaces before the isaward text. Fields are joined by string concatenation, so a null
        // field appears as the text null.
        sb.append("第" + listEntity.getFestivalno() + "届" + listEntity.getFestival() + listEntity.getAward() + "  " + listEntity.getIsaward());
        // The icon is always set to the default drawable, so a recycled row never keeps an earlier
        // image.
        holder.ivAwardIcon.setImageResource(R.drawable.ic_award_default);
        holder.tvAwardTitle.setText(sb.toString());
        // A new listener is attached on each bind, and it reads onItemClickLister at click time,
        // so a listener set after binding still receives the click.
        holder.tvAwardTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickLister != null) {
                    onItemClickLister.onItemClick();
                }
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_star_award, null);
        return new ViewHolder(view);
    }

    public void setOnItemClickLister(OnItemClickLister onItemClickLister) {
        this.onItemClickLister = onItemClickLister;
    }

    /**
     * ButterKnife.bind fills ivAwardIcon and tvAwardTitle from the row view. The fields are
     * package-private so that the binder in the same package can assign them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_award)
        ImageView ivAwardIcon;
        @BindView(R.id.tv_award_title)
        TextView tvAwardTitle;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    public interface OnItemClickLister {
        void onItemClick();
    }

}
