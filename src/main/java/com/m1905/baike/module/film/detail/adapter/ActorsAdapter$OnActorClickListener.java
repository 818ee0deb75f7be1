package com.m1905.baike.module.film.detail.adapter;

import com.m1905.baike.bean.CrewList$DataEntity$TypeEntity;

/**
 * 接口点击传递数据
 */
public interface ActorsAdapter$OnActorClickListener {
     /**
      * Called with the entity of the clicked row, read from that row's tag.
      */
     void onActorClick(CrewList$DataEntity$TypeEntity entity);
}
