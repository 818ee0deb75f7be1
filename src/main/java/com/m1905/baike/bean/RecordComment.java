/*
 * ORMLite entity for the local comment table. DatabaseHelper creates this table and drops it
 * together with the search records. The database assigns the id on insert. The other columns are
 * written through setters before saving and read back through getters, except userCode, which has
 * only a setter.
 */
package com.m1905.baike.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A comment the user submitted, kept locally until the server lists it. commentTime is in seconds.
 */
@DatabaseTable(tableName = "tb_comment_record")
public class RecordComment {

    /**
     * Leave this at 0 when creating a row. ORMLite writes the auto-increment value back into it
     * after the insert.
     */
    @DatabaseField(generatedId = true)
    private int id;

    /**
     * Column names differ from field names in several places, so raw queries against the table
     * must use the column names, such as content_id.
     */
    @DatabaseField(columnName = "content_id")
    private String contentId;

    @DatabaseField(columnName = "user_code")
    private String userCode;

    @DatabaseField(columnName = "comment_content")
    private String commentContent;

    @DatabaseField(columnName = "user_icon")
    private String userIcon;

    @DatabaseField(columnName = "user_name")
    private String userName;

    @DatabaseField(columnName = "movieid")
    private String movieid;

    @DatabaseField(columnName = "type")
    private String type;

    @DatabaseField(columnName = "title")
    private String title;

    /**
     * Seconds, not milliseconds. Divide a millisecond clock value by 1000 before setCommentTime,
     * e.g. 1500 ms is stored as 1.
     */
    @DatabaseField(columnName = "comment_time")
    private long commentTime;

    public String getCommentContent() {
        return commentContent;
    }

    public long getCommentTime() {
        return commentTime;
    }

    public String getContentId() {
        return contentId;
    }

    public String getMovieid() {
        return movieid;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public String getUserName() {
        return userName;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public void setCommentTime(long commentTime) {
        this.commentTime = commentTime;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setMovieid(String movieid) {
        this.movieid = movieid;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * userCode can be written to user_code but has no getter in this class.
     */
    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
