/*
 * List adapter for comment rows with avatar, name, publish time and a like button. Whether a row
 * shows as liked comes from a stored string of comment ids under COMMENT_IDS, checked by substring
 * match against the row's weibo id. The adapter never writes that string. A tap only reports the
 * id and an action code to the listener, and the row's mark changes when the list is next bound,
 * for example after setData calls notifyDataSetChanged.
 */
package com.m1905.baike.module.main.hot.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.m1905.baike.R;
import com.m1905.baike.bean.HotVideoComment;
import com.m1905.baike.util.SPUtils;
import com.m1905.baike.util.StringUtils;
import com.m1905.baike.widget.CircleImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class HotCommentAdapter extends BaseAdapter {
    /**
     * Kept by reference, not copied; setData clears and appends to this same list object.
     */
    private List<HotVideoComment.DataEntity.DataEntity_> comment;
    private Context mContext;
    private DisplayImageOptions options;
    String pariesIds = "";
    addPariesListener addPariesListener;

    public HotCommentAdapter(Context mContext, List<HotVideoComment.DataEntity.DataEntity_> comment,
                             addPariesListener addPariesListener) {
        this.comment = comment;
        this.mContext = mContext;
        this.addPariesListener = addPariesListener;
        // Read here and read again on every bind and tap, so the liked marks follow the stored ids.
        pariesIds = SPUtils.getString(mContext, Context.MODE_PRIVATE, "BAIKE",
                "COMMENT_IDS");
        // Avatars use one default drawable while loading, for an empty URI and on failure, and are
        // decoded as RGB_565.
        options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.bg_default_bookicon).showImageForEmptyUri(R.drawable.bg_default_bookicon).showImageOnFail
                (R.drawable.bg_default_bookicon).cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config
                .RGB_565).resetViewBeforeLoading(true).build();
    }

    private View noComment(){
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_nodata, null, false);
        TextView tvTip = (TextView) view.findViewById(R.id.tv_tip);
        tvTip.setText("暂无评论");
        return view;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the view shows no rows instead of failing.
        return comment == null ? 0 : comment.size();
    }

    @Override
    public Object getItem(int pos) {
        return null;
    }

    @Override
    public long getItemId(int pos) {
        return 0;
    }

    @Override
    public View getView(final int pos, View convertView, ViewGroup parent) {
        final HotVideoComment.DataEntity.DataEntity_ entity_ = comment.get(pos);
        ViewHolder holder;
        // View recycling: a fresh row looks up its child views once and stores them as the tag,
        // and a recycled row reuses them.
        if (null == convertView) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_score, null, false);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tvTime = (TextView) convertView.findViewById(R.id.tv_time);
            holder.ivIcon = (CircleImageView) convertView.findViewById(R.id.iv_icon);
            holder.ivAddParies = (ImageView) convertView.findViewById(R.id.iv_addparies);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvName.setText(entity_.getUser());
        pariesIds = SPUtils.getString(mContext, Context.MODE_PRIVATE, "BAIKE",
                "COMMENT_IDS");
        // The selected state drives the liked look of the button; it is set both ways because a
        // recycled row may carry the previous row's state.
        if (pariesIds.contains(entity_.getWeibo_id())) {
            holder.ivAddParies.setSelected(true);
        } else {
            holder.ivAddParies.setSelected(false);
        }
        holder.ivAddParies.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pariesIds = SPUtils.getString(mContext, Context.MODE_PRIVATE, "BAIKE",
                        "COMMENT_IDS");
                // The stored ids are read fresh at tap time, so a change made after binding still
                // picks the right code: "1" when the id is absent, "2" when present.
                if (!pariesIds.contains(entity_.getWeibo_id())) {
                    addPariesListener.addParies(entity_.getWeibo_id(), "1");
                } else {
                    addPariesListener.addParies(entity_.getWeibo_id(), "2");
                }
            }
        });
        // With an empty ctime the time text is cleared.
        if (!StringUtils.isEmpty(entity_.getCtime()))
            holder.tvTime.setText(StringUtils.getPublishTime(entity_.getCtime()));
        else
            holder.tvTime.setText("");
        ImageLoader.getInstance().displayImage(entity_.getUser_face(),
                holder.ivIcon, options);
        return convertView;
    }

    /**
     * @param reload 重新加载
     */
    public void setData(List<HotVideoComment.DataEntity.DataEntity_> list,
                        boolean reload) {
        // With reload the current rows are dropped first, so true replaces the list and false
        // appends to it; both this list and the stored one must be non-null here.
        if (reload) {
            comment.clear();
        }
        comment.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Receives a comment id and the action code chosen in getView's click handler.
     */
    public interface addPariesListener {
        void addParies(String commentId, String type);
    }

    static class ViewHolder {
        ImageView ivIcon;
        TextView tvName, tvTime;
        ImageView ivAddParies;
    }
}
