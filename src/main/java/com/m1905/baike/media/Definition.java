/*
 * Video quality levels, each with a numeric id and a display title.
 */
package com.m1905.baike.media;

import java.io.Serializable;

public enum Definition implements Serializable {

    SD(1, "标清"),

    HD(2, "高清"),

    FHD(3, "超清"),

    UHD(4, "超高清");

    /**
     * This overloads the built-in valueOf(String) by parameter type. Ids 1 to 4 map to SD through
     * UHD, and any other id, such as 0, falls back to HD.
     */
    public static Definition valueOf(int id) {
        switch (id) {
            case 1:
                return SD;
            case 2:
                return HD;
            case 3:
                return FHD;
            case 4:
                return UHD;
        }
        return HD;
    }

    private final int id;
    private final String title;

    Definition(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
