/*
 * Shows award entries in a RecyclerView, one row per AwardBean, each with an icon and a title line
 * built from the bean. onCreateViewHolder inflates the row and the ViewHolder binds its views
 * through ButterKnife. onBindViewHolder then composes the title and attaches a click handler on
 * the content layout that forwards to the optional OnItemClickListener. The listener receives no
 * position or bean, so the receiver learns only that some row was clicked. The list given to the
 * constructor is stored as it is and read for both the count and each row.
 */
package com.m1905.baike.module.film.detail.adapter;

import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.m1905.baike.R;
import com.m1905.baike.bean.FilmAward.DataBean.AwardBean;
import com.m1905.baike.util.NumberUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class AwardAdapter extends RecyclerView.Adapter<AwardAdapter.ViewHolder> {
    private List<AwardBean> data;
    /**
     * Built once and shared by all rows: the same default drawable is shown while loading, for an
     * empty URI and on failure, results are cached in memory and on disk, and the view is reset
     * before each load so a recycled row does not keep its old icon.
     */
    private DisplayImageOptions options;
    /**
     * Optional; while it is null, clicks do nothing.
     */
    OnItemClickListener onItemClinkListener;

    public AwardAdapter(List<AwardBean> data) {
        this.data = data;
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_award_default)
                .showImageForEmptyUri(R.drawable.ic_award_default)
                .showImageOnFail(R.drawable.ic_award_default)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565) //RGB_565代表着16位的图片格式，ARGB_8888代表着32位图片格式
                .resetViewBeforeLoading(true)
                .build();

    }

    public  AwardBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public OnItemClickListener getOnItemClinkListener() {
        return onItemClinkListener;
    }

    public void setOnItemClinkListener(OnItemClickListener onItemClinkListener) {
        this.onItemClinkListener = onItemClinkListener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AwardBean bean = getItem(position);

        // The title gets "第N届" only when the parsed festival number is above zero, then the bean
        // title, then a bracketed note. Example: festival 12, title T, 2 winning items and 1
        // nomination gives "第12届T（获奖/提名）"; with no nominations it ends "（获奖）", with only
        // nominations "（提名）", and with neither no bracket is added.
        int festivalNo= NumberUtils.parseInt(bean.getFestivalno());
        // Both lists are dereferenced without a null check, so the bean has to supply them.
        int sizeWinning=(bean.getAward_winning()).size();
        int sizeNomination=(bean.getAward_nomination()).size();

        StringBuffer sb = new StringBuffer("");
        if (festivalNo>0) {
            sb.append("第" + festivalNo + "届");
        }
        sb.append("" + bean.getTitle());
        if (sizeWinning>0||sizeNomination>0) {
            sb.append("（");
            if (sizeWinning>0){
                sb.append("获奖");
                if (sizeNomination>0){
                    sb.append("/提名）");
                } else {
                    sb.append("）");
                }
            }else if (sizeNomination>0){
                sb.append("提名）");
            }
        }
        ImageLoader.getInstance().displayImage("", holder.ivAwardIcon, options);
        holder.tvAwardTitle.setText(sb.toString());

        // Set on every bind, because the holder is reused across positions.
        holder.lltContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClinkListener != null) {
                    onItemClinkListener.onItemClick();
                }
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View awardsView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rec_awards_info, null);
        ViewHolder viewHolder = new ViewHolder(awardsView);

        return viewHolder;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_award_icon)
        ImageView ivAwardIcon;
        @BindView(R.id.tv_award_title)
        TextView tvAwardTitle;

        @BindView(R.id.llt_content)
        LinearLayout lltContent;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    public  interface OnItemClickListener{
        void  onItemClick();
    }
}
