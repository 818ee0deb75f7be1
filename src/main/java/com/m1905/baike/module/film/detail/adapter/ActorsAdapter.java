/*
 * Shows a list of crew members as rows with a photo, name and role, and passes a tapped row's
 * record to the one registered listener. The constructor keeps the given list itself without
 * copying it, so getItemCount and onBindViewHolder read whatever it holds at the time. Photos load
 * through the shared ImageLoader, using one options object built in the constructor.
 */
package com.m1905.baike.module.film.detail.adapter;

import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.m1905.baike.R;
import com.m1905.baike.bean.CrewList;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * 演职人员列表适配器
 * ActorsAdapter
 */
public class ActorsAdapter extends RecyclerView.Adapter<ActorsAdapter$ViewHolder> {

    /**
     * Built once and reused for every row. The default poster shows while loading, for an empty
     * URI and on failure, and images are cached both in memory and on disk.
     */
    private DisplayImageOptions options;//imageloader
    private ArrayList<CrewList.DataEntity.TypeEntity> crewList;
    ActorsAdapter.OnActorClickListener onActorClickListener;

    public ActorsAdapter(ArrayList<CrewList.DataEntity.TypeEntity> crewList) {
        this.crewList = crewList;
        // RGB_565 uses half the bitmap memory of ARGB_8888 but drops alpha. resetViewBeforeLoading
        // clears a reused ImageView so the previous row's photo does not linger while the new one
        // loads.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.post_default)
                .showImageForEmptyUri(R.drawable.post_default)
                .showImageOnFail(R.drawable.post_default)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .resetViewBeforeLoading(true)
                .build();
    }

    @Override
    public ActorsAdapter$ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means no parent layout params are applied to the row's
        // root.
        return new ActorsAdapter$ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_role, null));
    }

    @Override
    public void onBindViewHolder(ActorsAdapter$ViewHolder holder, int position) {
        CrewList.DataEntity.TypeEntity entity = crewList.get(position);
        ImageLoader.getInstance().displayImage(entity.getImg(), holder.ivImg, options);
        holder.tvName.setText(entity.getName());
        // getRolename must not return null. A role "Ann" shows as 饰：Ann (plays: Ann), and an empty
        // role clears the text so a reused row does not keep its old role.
        if (!entity.getRolename().equals("")) {
            holder.tvRoleName.setText("饰："+entity.getRolename());
        }else{
            holder.tvRoleName.setText("");
        }
        // The more icon shows only when starid is not empty. Both branches set visibility because
        // holders are reused across entries.
        if(entity.getStarid().equals("")){
            holder.icMore.setVisibility(View.GONE);
        }else {
            holder.icMore.setVisibility(View.VISIBLE);
        }
        // The entity is stored on the view's tag, so the click handler reads the entry the row was
        // last bound to.
        holder.lltContent.setTag(entity);
        holder.lltContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read at click time, so a listener set after binding still takes
                // effect. With no listener set, clicks do nothing.
                if (onActorClickListener != null) {
                    onActorClickListener.onActorClick((CrewList.DataEntity.TypeEntity) v.getTag());
                }
            }
        });

    }

    public ActorsAdapter.OnActorClickListener getOnActorClickListener() {
        return onActorClickListener;
    }

    @Override
    public int getItemCount() {
        return crewList.size();
    }

    public void setOnActorClickListener(ActorsAdapter.OnActorClickListener onActorClickListener) {
        this.onActorClickListener = onActorClickListener;
    }

    /**
     * 接口点击传递数据
     */
    public interface OnActorClickListener {
         void onActorClick(CrewList.DataEntity.TypeEntity entity);
    }
}
