/*
 * ORMLite open helper for the local database file, at a single schema version. The first open
 * creates the search record and comment record tables. Any version change drops both and creates
 * them again, so all stored rows are lost. getHelper returns one shared instance bound to the
 * application context.
 */
package com.m1905.baike.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.m1905.baike.bean.RecordComment;
import com.m1905.baike.bean.RecordSearch;

import java.sql.SQLException;

/**
 * 本地数据库：搜索记录和未审核的评论
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

    private static final String DATABASE_NAME = "baike.db";
    /**
     * Raising this makes SQLite call onUpgrade on the next open, which wipes both tables.
     */
    private static final int DATABASE_VERSION = 1;
    private static DatabaseHelper instance;
    private Context context;

    private DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    /**
     * 每个应用实例共用一个
     */
    public static synchronized DatabaseHelper getHelper(Context context) {
        // A new helper is built only when none exists or the cached one holds a different
        // application context. Passing an Activity still reuses the instance, because its
        // application context is what gets compared.
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new DatabaseHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            TableUtils.createTable(connectionSource, RecordSearch.class);
            TableUtils.createTable(connectionSource, RecordComment.class);
        } catch (SQLException e) {
            // A failure to create a table is rethrown unchecked, so opening the database fails
            // rather than going on without the tables.
            throw new RuntimeException(e);
        }
    }

    /**
     * 升级时删表重建
     */
    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            // true ignores errors such as a missing table, so the upgrade goes on to recreate both
            // tables.
            TableUtils.dropTable(connectionSource, RecordSearch.class, true);
            TableUtils.dropTable(connectionSource, RecordComment.class, true);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
        onCreate(database, connectionSource);
    }
}
