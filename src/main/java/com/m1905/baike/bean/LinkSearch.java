/*
 * Response model whose data is a list of suggestion entries. Each entry carries only a title
 * string and has a getter only.
 */
package com.m1905.baike.bean;

import java.util.List;

/**
 * Suggestions for a keyword being typed.
 */
public class LinkSearch extends Result {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String title;

        public String getTitle() {
            return title;
        }
    }
}
