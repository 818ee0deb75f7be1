package com.m1905.baike.bean;

import java.io.Serializable;
import java.util.List;

public class MineNotify$DataEntity implements Serializable {
    /**
     * count is a String and is not tied to list, which getList may return as null.
     */
    private String count;
    private List<MineNotify$DataEntity$ListEntity> list;

    public String getCount() {
        return count;
    }

    public List<MineNotify$DataEntity$ListEntity> getList() {
        return list;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setList(List<MineNotify$DataEntity$ListEntity> list) {
        this.list = list;
    }
}
