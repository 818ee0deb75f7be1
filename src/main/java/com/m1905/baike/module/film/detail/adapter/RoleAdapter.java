/*
 * Feeds a RecyclerView with cast members, then adds one trailing "more" cell when the list is not
 * empty. The position equal to the actor count is that "more" cell, showing only the more icon.
 * Every other position shows an actor's avatar, name and, if present, role name. Avatar taps pass
 * the actor, read from the view's tag, to the item listener, and the more icon calls the more
 * listener. A null listener makes either tap a no-op. An empty list yields no cells at all, not
 * even "more".
 */
package com.m1905.baike.module.film.detail.adapter;

import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.m1905.baike.R;
import com.m1905.baike.bean.FilmInfo;
import com.m1905.baike.util.ImageUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 演职人员列表适配器
 */
public class RoleAdapter extends RecyclerView.Adapter<RoleAdapter.ViewHolder> {

    private List<FilmInfo.Detail.ActorBean> data;
    private DisplayImageOptions options;
    OnRoleMoreClickListener onRoleMoreClickListener;
    OnRoleItemClickListener onRoleItemClickListener;

    public RoleAdapter(List<FilmInfo.Detail.ActorBean> data) {
        this.data = data;
        // Each load shows the default role image while loading, for an empty URI or on failure. It
        // caches in memory and on disk, decodes as RGB_565 to halve per-pixel memory, and resets
        // the view so a recycled holder never shows a stale avatar.
        options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ic_role_default)
                .showImageForEmptyUri(R.drawable.ic_role_default).showImageOnFail
                        (R.drawable.ic_role_default).cacheInMemory(true).cacheOnDisk(true)
                .considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).resetViewBeforeLoading
                        (true).build();
    }

    /**
     * Counts actors only, without the "more" cell; onBindViewHolder uses it to find that cell's
     * position.
     */
    public int getDataCount() {
        return data.size();
    }

    public FilmInfo.Detail.ActorBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public int getItemCount() {
        // Example: 5 actors give 6 cells (indices 0–4 plus "more" at 5); 0 actors give 0 cells.
        return data.size() > 0 ? data.size() + 1 : data.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Only the last position can match, since actor positions run from 0 to size - 1.
        if (position == getDataCount()) {
            // A holder may come from an actor cell, so the avatar is removed and the texts are
            // blanked. INVISIBLE keeps the texts' space while GONE frees the avatar's.
            holder.rivStar.setVisibility(View.GONE);
            holder.tvStarName.setVisibility(View.INVISIBLE);
            holder.tvRoleName.setVisibility(View.INVISIBLE);
            holder.tvStarName.setText("");
            holder.tvRoleName.setText("");
            holder.ivStarMore.setVisibility(View.VISIBLE);
            holder.ivStarMore.setOnClickListener(onMoreClickListener);
        } else {
            // These visibilities are restored because a recycled holder may have last shown the
            // "more" cell.
            holder.ivStarMore.setVisibility(View.GONE);
            holder.rivStar.setVisibility(View.VISIBLE);
            holder.tvStarName.setVisibility(View.VISIBLE);
            holder.tvRoleName.setVisibility(View.VISIBLE);
            FilmInfo.Detail.ActorBean actor = getItem(position);
            String avatar = actor.getThumb();
            ImageLoader.getInstance().displayImage(ImageUtils.getStarUriString(avatar),
                    holder.rivStar, options);
            holder.tvStarName.setText(actor.getName());
            // An empty or null role name collapses its text view with GONE, overriding the VISIBLE
            // set just above.
            if (TextUtils.isEmpty(actor.getRolename()))
                holder.tvRoleName.setVisibility(View.GONE);
            else
                holder.tvRoleName.setVisibility(View.VISIBLE);
            holder.tvRoleName.setText(actor.getRolename());
            // The shared item listener reads the actor back from this tag when the avatar is
            // tapped.
            holder.rivStar.setTag(actor);
            holder.rivStar.setOnClickListener(onItemClickListener);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the layout_ attributes on the item layout's root are not applied.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_film_role, null);
        return new ViewHolder(inflate);
    }

    /**
     * One listener serves every actor cell; the actor comes from the clicked view's tag.
     */
    private final View.OnClickListener onItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            FilmInfo.Detail.ActorBean tag = (FilmInfo.Detail.ActorBean) view.getTag();
            if (onRoleItemClickListener != null)
                onRoleItemClickListener.onRoleItemClick(tag);
        }
    };

    /**
     * Shared by the "more" cell; it carries no data and only signals the tap.
     */
    private final View.OnClickListener onMoreClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (onRoleMoreClickListener != null)
                onRoleMoreClickListener.onRoleMoreClick();
        }
    };

    public void setOnRoleItemClickListener(OnRoleItemClickListener onRoleItemClickListener) {
        this.onRoleItemClickListener = onRoleItemClickListener;
    }

    public void setOnRoleMoreClickListener(OnRoleMoreClickListener onRoleMoreClickListener) {
        this.onRoleMoreClickListener = onRoleMoreClickListener;
    }

    /**
     * 演职人员条目监听器
     */
    public interface OnRoleItemClickListener {
        void onRoleItemClick(FilmInfo.Detail.ActorBean actor);
    }

    /**
     * 演职人员更多监听器
     */
    public interface OnRoleMoreClickListener {
        void onRoleMoreClick();
    }

    /**
     * ButterKnife.bind fills all four fields through RoleAdapter$ViewHolder$$ViewBinder when the
     * holder is constructed.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_star_more)
        ImageView ivStarMore;
        @BindView(R.id.riv_star)
        RoundedImageView rivStar;
        @BindView(R.id.tv_star_name)
        TextView tvStarName;
        @BindView(R.id.tv_role_name)
        TextView tvRoleName;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
