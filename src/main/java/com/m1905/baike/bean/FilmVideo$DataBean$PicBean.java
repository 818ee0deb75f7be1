package com.m1905.baike.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FilmVideo$DataBean$PicBean implements Serializable {
    private String count;
    private List<ImageBean> list;

    public String getCount() {
        return count;
    }

    /**
     * Same lazy empty list as the video beans. count is set separately and nothing ties it to the
     * list size.
     */
    public List<ImageBean> getList() {
        if (list == null)
            list = new ArrayList<>();
        return list;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setList(List<ImageBean> list) {
        this.list = list;
    }
}
