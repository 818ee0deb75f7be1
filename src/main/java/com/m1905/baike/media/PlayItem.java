/*
 * Serializable holder for one playable entry's title, remote URL and local path, created by
 * build() and filled through setters that return this so they can be chained.
 */
package com.m1905.baike.media;

import java.io.Serializable;

public class PlayItem implements Serializable {

    private String title;

    private String urlString;

    private String localPath;

    public static PlayItem build() {

        return new PlayItem();
    }

    public String getLocalPath() {
        return localPath;
    }

    public String getTitle() {
        return title;
    }

    public String getUrlString() {
        return urlString;
    }

    /**
     * Stores nothing and returns this, so it can sit inside a setter chain.
     */
    public PlayItem setDefinition() {

        return this;
    }

    public PlayItem setLocalPath(String localPath) {
        this.localPath = localPath;
        return this;
    }

    /**
     * Returns void, so it must end a chain rather than sit inside one.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public PlayItem setUrlString(String urlString) {
        this.urlString = urlString;
        return this;
    }

}
