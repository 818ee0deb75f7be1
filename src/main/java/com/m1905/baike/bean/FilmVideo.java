package com.m1905.baike.bean;

/**
 * Adds a single data object to what Result already holds.
 */
public class FilmVideo extends Result{
    private FilmVideo$DataBean data;


    public FilmVideo$DataBean getData() {
        return data;
    }

    public void setData(FilmVideo$DataBean data) {
        this.data = data;
    }

}
