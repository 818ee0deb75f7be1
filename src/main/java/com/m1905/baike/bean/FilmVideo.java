/*
 * Groups three media lists (advance videos, news videos and pictures) under one DataBean, and adds
 * that block to whatever Result provides. Each of the three list holders pairs a count string with
 * a list that its getter creates on first read, so callers can iterate or add without null checks.
 * The count is stored separately and is not kept in step with the list size. VideoBean is shared
 * by both video holders, while pictures use ImageBean.
 */
package com.m1905.baike.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FilmVideo extends Result{
    /**
     * Stays null until setData runs. getData has no fallback, unlike the nested getList methods.
     */
    private DataBean data;


    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private DataBean.AdvanceVideoBean advanceVideo;
        private DataBean.NewsVideoBean newsVideo;
        private DataBean.PicBean pic;

        public DataBean.AdvanceVideoBean getAdvanceVideo() {
            return advanceVideo;
        }

        public DataBean.NewsVideoBean getNewsVideo() {
            return newsVideo;
        }

        public DataBean.PicBean getPic() {
            return pic;
        }

        public void setAdvanceVideo(DataBean.AdvanceVideoBean advanceVideo) {
            this.advanceVideo = advanceVideo;
        }

        public void setNewsVideo(DataBean.NewsVideoBean newsVideo) {
            this.newsVideo = newsVideo;
        }

        public void setPic(DataBean.PicBean pic) {
            this.pic = pic;
        }

        public static class AdvanceVideoBean implements Serializable {
            private String count;
            private List<VideoBean> list;

            public String getCount() {
                return count;
            }

            /**
             * The new empty list is stored in the field, so items added to the returned list
             * persist. For example, getList().add(v) on a fresh holder leaves a list of size 1
             * while count remains null.
             */
            public List<VideoBean> getList() {
                if (list == null)
                    list = new ArrayList<>();
                return list;
            }

            public void setCount(String count) {
                this.count = count;
            }

            /**
             * Passing null clears the field, and the next getList call replaces it with a new
             * empty list.
             */
            public void setList(List<VideoBean> list) {
                this.list = list;
            }
        }

        public static class NewsVideoBean implements Serializable {
            private String count;
            private List<VideoBean> list;

            public String getCount() {
                return count;
            }

            public List<VideoBean> getList() {
                if (list == null)
                    list = new ArrayList<>();
                return list;
            }

            public void setCount(String count) {
                this.count = count;
            }

            public void setList(List<VideoBean> list) {
                this.list = list;
            }
        }

        public static class PicBean implements Serializable {
            private String count;
            private List<ImageBean> list;

            public String getCount() {
                return count;
            }

            /**
             * Uses the same lazy creation as the video holders, but typed to ImageBean.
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
    }

    /**
     * Declared at the top level of FilmVideo so that the AdvanceVideoBean and NewsVideoBean lists
     * can share it. Every field, including time and videoid, is a String with no parsing.
     */
    public static class VideoBean implements Serializable {
        private String soonUrl;
        private String thumb;
        private String time;
        private String title;
        private String videoid;

        public String getSoonUrl() {
            return soonUrl;
        }

        public String getThumb() {
            return thumb;
        }

        public String getTime() {
            return time;
        }

        public String getTitle() {
            return title;
        }

        public String getVideoid() {
            return videoid;
        }

        public void setSoonUrl(String soonUrl) {
            this.soonUrl = soonUrl;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setVideoid(String videoid) {
            this.videoid = videoid;
        }
    }
}
