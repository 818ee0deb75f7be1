/*
 * Maps one row of the tb_search_record table through ORMLite annotations: a generated id, a
 * required keyword and two long columns, search_times and search_time.
 */
package com.m1905.baike.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "tb_search_record")
public class RecordSearch {

    /**
     * With generatedId, ORMLite sets this field from the database on create, so new rows need not
     * set it.
     */
    @DatabaseField(generatedId = true)
    private int id;

    /**
     * canBeNull=false makes the column NOT NULL, so creating a row with a null keyword fails.
     */
    @DatabaseField(columnName = "keyword", canBeNull = false)
    private String keyword;

    @DatabaseField(columnName = "search_times")
    private long searchTimes;

    @DatabaseField(columnName = "search_time")
    private long searchTime;


    public int getId() {
        return id;
    }

    public String getKeyword() {
        return keyword;
    }

    public long getSearchTime() {
        return searchTime;
    }

    public long getSearchTimes() {
        return searchTimes;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setSearchTime(long searchTime) {
        this.searchTime = searchTime;
    }

    public void setSearchTimes(long searchTimes) {
        this.searchTimes = searchTimes;
    }
}
