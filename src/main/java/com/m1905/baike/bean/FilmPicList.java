package com.m1905.baike.bean;

import java.util.List;

/**
 * One page of a film's pictures: the total count and the page's entries.
 */
public class FilmPicList extends Result {
    private PicEntity data;

    public PicEntity getData() {
        return data;
    }

    public static class PicEntity {
        private int count;
        private List<ImageBean> list;

        public int getCount() {
            return count;
        }

        public List<ImageBean> getList() {
            return list;
        }
    }
}
