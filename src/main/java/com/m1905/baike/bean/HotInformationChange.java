package com.m1905.baike.bean;

/**
 * Detail of one news article from the switchable source; data has the HotInformation shape.
 */
public class HotInformationChange extends Result {
    private HotInformation.DataEntity data;

    public HotInformation.DataEntity getData() {
        return data;
    }
}
