/*
 * Serializable bundle of share content: title, text, title link, target link and image link.
 * bulid() returns an empty instance and each setter returns this, so all fields can be filled in
 * one chain. Any field left unset stays null.
 */
package com.m1905.baike.media;

import java.io.Serializable;

public class ShareInfo implements Serializable{

    private String title;
    private String text;
    private String titleUrl;
    private String url;
    private String imgUrl;

    /**
     * Returns a fresh instance with every field null, as the start of a setter chain.
     */
    public static ShareInfo bulid() {
        return new ShareInfo();
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleUrl() {
        return titleUrl;
    }

    public String getUrl() {
        return url;
    }
    public ShareInfo setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
        return this;
    }

    public ShareInfo setText(String text) {
        this.text = text;
        return this;
    }

    public ShareInfo setTitle(String title) {
        this.title = title;
        return this;
    }

    public ShareInfo setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
        return this;
    }

    public ShareInfo setUrl(String url) {
        this.url = url;
        return this;
    }


}
