/*
 * Builds the rows of a hot video list: position 0 is always a description block taken from the
 * first entry, and later positions are comment rows. A comment entry whose uid is empty becomes a
 * "no comment" placeholder instead. Tapping the praise icon on a comment row reads the stored id
 * string from shared preferences and passes the comment's weibo id to the listener with "1" or
 * "2". The request itself and any update to the saved ids are left to that listener. setData
 * appends to or replaces the entries in the same list object, then refreshes the view.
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

public class HotVideoCommentAdapter extends BaseAdapter {

    private Context mContext;

    private List<HotVideoComment.DataEntity.DataEntity_> comment;

    /**
     * Callback supplied by the owner. The praise icon's click handler calls it with the weibo id
     * and a "1" or "2" flag.
     */
    HotCommentAdapter.addPariesListener addPariesListener;

    /**
     * Loaded from preferences in the constructor, but re-read on every praise click so it reflects
     * ids saved since then.
     */
    String pariesIds = "";

    private DisplayImageOptions options;

    public HotVideoCommentAdapter(Context _context, List<HotVideoComment.DataEntity.DataEntity_> _comment, HotCommentAdapter.addPariesListener addParies) {
        comment = _comment;
        mContext = _context;
        addPariesListener = addParies;
        pariesIds = SPUtils.getString(mContext, Context.MODE_PRIVATE, "BAIKE", "COMMENT_IDS");
        // Avatar options: the default avatar drawable is shown while loading, for an empty URI and
        // on failure.
        options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.myhome_touxiang_pic)
                .showImageForEmptyUri(R.drawable.myhome_touxiang_pic) // 设置图片在下载期间显示的图片
                .showImageOnFail(R.drawable.myhome_touxiang_pic) // 设置图片Uri为空或是错误的时候显示的图片
                .cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).resetViewBeforeLoading(true)

                .build(); // 构建完成
    }

    @Override
    public int getCount() {
        // A null list yields zero rows instead of a failure in size().
        return null == comment ? 0 : comment.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View recycledView, ViewGroup parent) {
        View convertView = null;
        HotVideoComment.DataEntity.DataEntity_ item = comment.get(position);
        // The first entry is rendered as the video description, using its content, user and ctime
        // fields for the description, venue and time text.
        if (position == 0) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.hotvideo_des, null, false);
            TextView content_tv_des = (TextView) convertView.findViewById(R.id.hotvideo_content_tv_des);
            content_tv_des.setText(item.getContent());
            TextView content_tv_venue = (TextView) convertView.findViewById(R.id.hotvideo_content_tv_venue);
            content_tv_venue.setText(item.getUser());
            TextView content_tv_ctime = (TextView) convertView.findViewById(R.id.hotvideo_content_tv_ctime);
            content_tv_ctime.setText(item.getCtime());
        } else {
            TextView tv_user = null;
            TextView tv_time = null;
            TextView tv_content = null;
            CircleImageView iv = null;
            ImageView pariesIv = null;
            // Views are looked up only for rows with a uid. For an empty uid they stay null, but
            // the branch below then swaps in the placeholder and never touches them.
            if (!StringUtils.isEmpty(item.getUid())) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.commlist_item_2, null, false);

                tv_user = (TextView) convertView.findViewById(R.id.commlist_item_user);
                tv_time = (TextView) convertView.findViewById(R.id.commlist_item_time);
                tv_content = (TextView) convertView.findViewById(R.id.commlist_item_content);
                iv = (CircleImageView) convertView.findViewById(R.id.commlist_item_image);
                pariesIv = (ImageView)convertView.findViewById(R.id.commlist_item_parises);

            }
            final HotVideoComment.DataEntity.DataEntity_ currentItem = comment.get(position);
            if (StringUtils.isEmpty(currentItem.getUid())) {
                convertView = noComment();
            } else {
                pariesIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pariesIds = SPUtils.getString(mContext, Context.MODE_PRIVATE, "BAIKE", "COMMENT_IDS");
                        // contains is a substring test on the stored string. If the id is not
                        // found, "1" is sent; otherwise "2" is sent.
                        if (!pariesIds.contains(currentItem.getWeibo_id())) {
                            addPariesListener.addParies(currentItem.getWeibo_id(),"1");
                        } else {
                            addPariesListener.addParies(currentItem.getWeibo_id(),"2");
                        }
                    }
                });
                tv_user.setText(currentItem.getUser());
                tv_content.setText(currentItem.getContent());
                // When ctime is empty, the time text is left as inflated; otherwise it is
                // formatted by StringUtils.getPublishTime.
                if (!StringUtils.isEmpty(currentItem.getCtime())) {
                    tv_time.setText(StringUtils.getPublishTime(currentItem.getCtime()));
                }
                ImageLoader.getInstance().displayImage(currentItem.getUser_face(), iv, options);
            }
        }
        return convertView;
    }

    private View noComment() {
        View convertView = LayoutInflater.from(mContext).inflate(R.layout.nocomment, null, false);
        TextView tv = (TextView) convertView.findViewById(R.id.nocomment_tv);
        tv.setText("暂无评论");
        return convertView;
    }


    /**
     * With isRefresh, the existing entries are cleared first, so the list ends up holding only
     * _comment; otherwise the new entries are appended after the current ones. The list is the
     * same object passed to the constructor, so the caller's list changes as well.
     */
    public void setData(List<HotVideoComment.DataEntity.DataEntity_> _comment, boolean isRefresh) {
        if (isRefresh) {
            comment.clear();
        }
        comment.addAll(_comment);
        notifyDataSetChanged();
    }


}
