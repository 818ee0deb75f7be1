package com.m1905.baike.bean;

import java.io.Serializable;

/**
 * Detail response of a film; data is handed to the view as it is.
 */
public class FilmDetail extends Result {
    private Detail data;

    public Detail getData() {
        return data;
    }

    public static class Detail implements Serializable {
    }
}
