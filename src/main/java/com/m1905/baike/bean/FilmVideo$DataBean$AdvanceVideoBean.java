package com.m1905.baike.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FilmVideo$DataBean$AdvanceVideoBean implements Serializable {
    private String count;
    private List<FilmVideo$VideoBean> list;

    public String getCount() {
        return count;
    }

    /**
     * Never returns null. A missing list is replaced by an empty one kept in the field, so items
     * added to it persist.
     */
    public List<FilmVideo$VideoBean> getList() {
        if (list == null)
            list = new ArrayList<>();
        return list;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setList(List<FilmVideo$VideoBean> list) {
        this.list = list;
    }
}
