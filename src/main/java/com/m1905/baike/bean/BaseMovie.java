/*
 * Holds one movie or video entry as a flat set of text fields plus several groups of int codes.
 * Its getters and setters only read or replace a single field. Every field is a String, so values
 * that look numeric or time-like, such as duration, score, price or freetime, stay as text and any
 * parsing is left to callers. Implementing Serializable lets a whole instance be written and
 * restored with standard Java serialization.
 */
package com.m1905.baike.bean;

import java.io.Serializable;

public class BaseMovie implements Serializable {

    /**
     * The int constants fall into separate groups whose values overlap: 1 is TAG_FREE_LIMIT,
     * TGA_SELL_TYPE_VOD and VIDEO_TYPE_OTHER at once. A code therefore only has meaning once the
     * caller knows which group it is being compared against.
     */
    public static final int TAG_FREE_LIMIT = 1;
    public static final int TGA_PRE_SELL   = 2;
    /**
     * The sell-type codes run 0, 1, 2, and 0 is TGA_SELL_TYPE_ALL, so a zero read from an unset
     * int source lands on this code rather than on "no value".
     */
    public static final int TGA_SELL_TYPE_ALL   = 0;
    public static final int TGA_SELL_TYPE_VOD   = 1;
    public static final int TGA_SELL_TYPE_MONTH   = 2;
    /**
     * The video-type codes are not contiguous (1, 2, 7, 14), so they can't serve as array indexes
     * or be walked as a range.
     */
    public static final int VIDEO_TYPE_OTHER=1;
    public static final int VIDEO_TYPE_VOD=2;
    public static final int VIDEO_TYPE_MICO_FILM=14;
    public static final int VIDEO_TYPE_VIP=7;

    /**
     * No field is trimmed, checked or given a default, so each getter returns null until its
     * setter has been called, and returns exactly the text that was set.
     */
    private String actor;
    private String area;
    private String bmonth;
    private String bucket;
    private String clime;
    private String description;
    private String director;
    private String downloadfile;
    private String duration;
    private String filmid;
    private String flackthumb;
    /**
     * free_lefttime and freetime are independent strings; nothing here derives one from the other
     * or keeps them consistent.
     */
    private String free_lefttime;
    private String freetime;
    private String fruntime;
    private String id;
    private String img;
    private String istrailervideo;
    private String mdbid;
    private String movieid;
    private String mtype;
    private String mtype_no;
    private String prevueurl;
    private String price;
    private String score;

    private String shareurl;
    private String soonUrl;
    private String starring;
    private String time;
    private String title;
    private String type;
    private String url;
    private String vipid;
    private String years;

    /**
     * Each getter hands back the stored reference directly, so two instances given the same String
     * share it; Strings are immutable, so this cannot leak changes.
     */
    public String getActor() {
        return actor;
    }

    public String getArea() {
        return area;
    }

    public String getBmonth() {
        return bmonth;
    }

    public String getBucket() {
        return bucket;
    }

    public String getClime() {
        return clime;
    }

    public String getDescription() {
        return description;
    }

    public String getDirector() {
        return director;
    }

    public String getDownloadfile() {
        return downloadfile;
    }

    public String getDuration() {
        return duration;
    }

    public String getFlackthumb() {
        return flackthumb;
    }

    public String getFree_lefttime() {
        return free_lefttime;
    }

    public String getFreetime() {
        return freetime;
    }

    public String getFruntime() {
        return fruntime;
    }

    public String getImg() {
        return img;
    }

    public String getIstrailervideo() {
        return istrailervideo;
    }

    public String getMdbid() {
        return mdbid;
    }

    public String getMtype() {
        return mtype;
    }

    public String getMtype_no() {
        return mtype_no;
    }

    public String getPrevueurl() {
        return prevueurl;
    }

    public String getShareurl() {
        return shareurl;
    }

    public String getSoonUrl() {
        return soonUrl;
    }

    public String getStarring() {
        return starring;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getYears() {
        return years;
    }

    public void setActor(String actor) {
        this.actor = actor;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setBmonth(String bmonth) {
        this.bmonth = bmonth;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public void setClime(String clime) {
        this.clime = clime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDirector(String director) {
        this.director = director;
    }

    public void setDownloadfile(String downloadfile) {
        this.downloadfile = downloadfile;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setFilmid(String filmid) {
        this.filmid = filmid;
    }

    public void setFlackthumb(String flackthumb) {
        this.flackthumb = flackthumb;
    }

    public void setFree_lefttime(String free_lefttime) {
        this.free_lefttime = free_lefttime;
    }

    public void setFreetime(String freetime) {
        this.freetime = freetime;
    }

    public void setFruntime(String fruntime) {
        this.fruntime = fruntime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setIstrailervideo(String istrailervideo) {
        this.istrailervideo = istrailervideo;
    }

    public void setMdbid(String mdbid) {
        this.mdbid = mdbid;
    }

    public void setMovieid(String movieid) {
        this.movieid = movieid;
    }

    public void setMtype(String mtype) {
        this.mtype = mtype;
    }

    public void setMtype_no(String mtype_no) {
        this.mtype_no = mtype_no;
    }

    public void setPrevueurl(String prevueurl) {
        this.prevueurl = prevueurl;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setShareurl(String shareurl) {
        this.shareurl = shareurl;
    }

    public void setSoonUrl(String soonUrl) {
        this.soonUrl = soonUrl;
    }

    public void setStarring(String starring) {
        this.starring = starring;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVipid(String vipid) {
        this.vipid = vipid;
    }

    public void setYears(String years) {
        this.years = years;
    }

    /**
     * cross_img is declared below its accessors, which Java allows; field order has no effect on
     * behaviour or on what serialization stores.
     */
    public String getCross_img() {
        return cross_img;
    }

    /**
     * Like every setter here, this accepts null or an empty string and overwrites any earlier
     * value without keeping it.
     */
    public void setCross_img(String cross_img) {
        this.cross_img = cross_img;
    }

    private String cross_img;



}
