/*
 * Shows user comments in a RecyclerView and lets the reader like or unlike each one. A bind fills
 * the row's text, loads the avatar through Universal Image Loader, and picks the like state from a
 * shared-preferences flag keyed by the comment's getWeibo_id value. Tapping the like icon flips
 * that flag and moves the shown count by one. When a user with data was loaded at construction,
 * the tap also sends the change through the praise API.
 */
package com.m1905.baike.module.film.detail.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import com.m1905.baike.R;
import com.m1905.baike.bean.HotVideoComment;
import com.m1905.baike.bean.Praise;
import com.m1905.baike.bean.User;
import com.m1905.baike.module.main.hot.api.CommentAddPraiseApi;
import com.m1905.baike.module.main.hot.impl.ICommentAddPraiseView;
import com.m1905.baike.util.SPUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class CommentAllAdapter extends RecyclerView.Adapter<CommentAllAdapter$Holder> implements ICommentAddPraiseView {

    private ArrayList<HotVideoComment.DataEntity.DataEntity_> list;
    /**
     * Prefix of the per-comment preference key: a getWeibo_id of 42 gives commentid_42, and a true
     * value there marks that comment as liked on this device.
     */
    public static final String KEY_COMMENT_ID = "commentid_";
    private DisplayImageOptions options;
    Context context;
    /**
     * Read once in the constructor; if it or its data is null, taps still change the row but send
     * no request.
     */
    User user;
    CommentAddPraiseApi addPraiseApi;


    public CommentAllAdapter(ArrayList<HotVideoComment.DataEntity.DataEntity_> list, Context context) {
        this.list = list;
        this.context = context;
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.svenj_loading_208x117)
                .showImageForEmptyUri(R.mipmap.svenj_loading_208x117)
                .showImageOnFail(R.mipmap.svenj_loading_208x117)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .resetViewBeforeLoading(true)
                .build();

        addPraiseApi = new CommentAddPraiseApi(this);
        user = SPUtils.getUser(context, Context.MODE_PRIVATE, "BAIKE", "USER_VALUE");

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(final CommentAllAdapter$Holder holder, int position) {
            final HotVideoComment.DataEntity.DataEntity_ entity = list.get(position);
            holder.tvComment.setText(entity.getContent());
            holder.tvName.setText(entity.getUser());
            ImageLoader.getInstance().displayImage(entity.getUser_face(), holder.ivAvator, options);

            // Adds one when the stored flag is true: a praisenum of "7" shows 8 with the flag set
            // and 7 otherwise. parseInt throws for a null or non-numeric count.
            praisenum = Integer.parseInt(entity.getPraisenum());
            if(SPUtils.getBoolean(context, Context.MODE_PRIVATE, "BAIKE", KEY_COMMENT_ID+entity.getWeibo_id())){
                holder.ivGreat.setSelected(true);
                holder.tvGreatNum.setText(praisenum+1+"");
            }else {
                holder.ivGreat.setSelected(false);
                holder.tvGreatNum.setText(praisenum+"");
            }

            // Each bind replaces the listener, so a recycled holder acts on the entity captured
            // for its current position.
            holder.ivGreat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Counts from the text on screen, not from praisenum, so taps step from what
                    // is shown: 8 becomes 7 on unlike, then 8 again on the next like.
                    int num = Integer.parseInt(holder.tvGreatNum.getText().toString());
                    if (SPUtils.getBoolean(context, Context.MODE_PRIVATE, "BAIKE", KEY_COMMENT_ID+entity.getWeibo_id())) {
                        SPUtils.putBoolean(context, Context.MODE_PRIVATE, "BAIKE", KEY_COMMENT_ID+entity.getWeibo_id(), false);
                        holder.ivGreat.setSelected(false);
                        holder.tvGreat.setVisibility(View.GONE);
                        holder.tvGreatNum.setText(--num+"");
                        // The unlike request carries usercode, token, the comment's getWeibo_id
                        // value and "2"; the like branch sends "1" instead.
                        if(user != null && user.getData() != null){
                            addPraiseApi.request(user.getData().getUsercode(),user.getData().getToken(),entity.getWeibo_id(),"2");
                        }
                    } else {
                        // The label appears, plays its animation, and is hidden 300 ms later by a
                        // Handler on the current thread's looper.
                        holder.tvGreat.setVisibility(View.VISIBLE);
                        holder.tvGreat.startAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_zan_quxiao2));
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                holder.tvGreat.setVisibility(View.GONE);
                            }
                        }, 300);
                        if(user != null && user.getData() != null){
                            addPraiseApi.request(user.getData().getUsercode(),user.getData().getToken(),entity.getWeibo_id(),"1");
                        }
                        holder.tvGreatNum.setText(++num+"");
                        // Once this flag is stored, later binds of this comment add one to
                        // praisenum and show the icon selected.
                        SPUtils.putBoolean(context, Context.MODE_PRIVATE, "BAIKE", KEY_COMMENT_ID+entity.getWeibo_id(), true);
                        holder.ivGreat.setSelected(true);
                    }
                }
            });
    }

    @Override
    public CommentAllAdapter$Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        CommentAllAdapter$Holder holder = new CommentAllAdapter$Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment_all, null));
        return holder;
    }

    /**
     * Both praise callbacks are empty, so neither a result nor an error changes the count or the
     * flag already set on tap.
     */
    @Override
    public void showCommentAddPraiseResult(Praise praise) {

    }

    @Override
    public void showAddPraiseError(Throwable e) {

    }

    /**
     * Overwritten on each bind and read only within that same bind.
     */
    private int praisenum;

}
