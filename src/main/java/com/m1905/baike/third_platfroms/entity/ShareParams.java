/*
 * Mutable bean for one piece of content to share: a type code plus title, title link, text, image
 * URL, the sit field and a site URL. Every field has a plain getter and setter, and nothing is
 * checked or defaulted. Unset Strings stay null, and shareType starts at 0, which is none of the
 * listed types.
 */
package com.m1905.baike.third_platfroms.entity;

/**
 * 分享内容
 */
public class ShareParams {
    //分享类型：1 文本，2 图片，3 网页
    private int shareType;
    private String title;
    private String titleUrl;
    private String text;
    private String imageUrl;
    private String sit;
    private String siteUrl;

    public int getShareType() {
        return shareType;
    }

    /**
     * Accepts any int; values other than 1, 2 and 3 are not rejected here.
     */
    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitleUrl() {
        return titleUrl;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getSit() {
        return sit;
    }

    public void setSit(String sit) {
        this.sit = sit;
    }

    public String getSiteUrl() {
        return siteUrl;
    }

    public void setSiteUrl(String siteUrl) {
        this.siteUrl = siteUrl;
    }
}
