package com.m1905.baike.module.star.adapter;

import com.m1905.baike.bean.StarProducts$DataEntity$FilmEntity;

/**
 * Receives the film whose row was tapped. The adapter skips the call while no listener is set.
 */
public interface ProductsMoreAdapter$OnItemClinkListener {
    public void onItemClick(StarProducts$DataEntity$FilmEntity entity);
}
