package com.m1905.baike.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FilmVideo$DataBean$NewsVideoBean implements Serializable {
    private String count;
    private List<FilmVideo$VideoBean> list;

    public String getCount() {
        return count;
    }

    /**
     * Lazily stores an empty list when none was set, so callers never see null and can add to the
     * result.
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
