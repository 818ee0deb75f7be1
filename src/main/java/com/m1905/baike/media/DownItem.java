package com.m1905.baike.media;

import java.io.Serializable;

/**
 * Pairs a Definition with a URL. Instances come from build(), and the setters return this so that
 * calls can be chained.
 */
public class DownItem implements Serializable {

    private Definition definition;
    private String urlString;

    private DownItem() {

    }

    public static DownItem build() {
        return new DownItem();
    }

    public Definition getDefinition() {
        return definition;
    }

    /**
     * Returns null when no definition is set. Otherwise every case, including UHD through default,
     * gives the definition's title, for example "高清" for HD.
     */
    public String getName() {
        if (definition == null) {
            return null;
        }
        String string = "";
        switch (definition) {
            case SD:
            case HD:
            case FHD:
            default:
                string += definition.getTitle();
                break;
        }
        return string;
    }

    public String getUrlString() {
        return urlString;
    }

    public DownItem setDefinition(Definition definition) {
        this.definition = definition;
        return this;
    }

    public DownItem setUrlString(String url) {
        this.urlString = url;
        return this;
    }
}
