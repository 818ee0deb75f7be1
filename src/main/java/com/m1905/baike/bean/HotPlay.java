/*
 * Holds one playable item: an id, a duration, a HotMediaPlayer reference and a list of PlayItem
 * entries. When those fields are null, getId returns "" and getmPlayUrls returns a fresh, unstored
 * empty list, so neither getter ever returns null.
 */
package com.m1905.baike.bean;

import com.m1905.baike.media.HotMediaPlayer;
import com.m1905.baike.media.PlayItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HotPlay implements Serializable {
    public HotPlay() {
    }

    private String id;
    private int duration;

    public int getDuration() {
        return duration;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public HotMediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    /**
     * Anything added to the fallback list is not kept; store items with setmPlayUrls.
     */
    public List<PlayItem> getmPlayUrls() {
        return mPlayUrls == null ? new ArrayList<PlayItem>() : mPlayUrls;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMediaPlayer(HotMediaPlayer mediaPlayer) {
        this.mediaPlayer = mediaPlayer;
    }

    public void setmPlayUrls(List<PlayItem> mPlayUrls) {
        this.mPlayUrls = mPlayUrls;
    }

    private HotMediaPlayer mediaPlayer;
    private List<PlayItem> mPlayUrls;
}
