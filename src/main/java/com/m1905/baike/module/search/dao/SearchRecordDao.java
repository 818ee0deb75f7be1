/*
 * Stores the history of search keywords in a local ORMLite table of RecordSearch rows, holding for
 * each keyword the time of its last search and a running count. save either updates the row found
 * for a keyword or creates one, while the query methods read rows newest first and break ties by
 * the higher count. Every method catches SQLException itself: reads fall back to an empty list or
 * null, and writes report false. All calls go through the DAO obtained once in the constructor.
 */
package com.m1905.baike.module.search.dao;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.m1905.baike.bean.RecordSearch;
import com.m1905.baike.db.DatabaseHelper;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class SearchRecordDao {

	private Context context;
	/**
	 * DAO for RecordSearch keyed by Integer; it stays null if the lookup in the constructor threw,
	 * and every method below dereferences it.
	 */
	private Dao<RecordSearch, Integer> operator;

	public SearchRecordDao(Context context) {
		this.context = context;
		try {
			operator = DatabaseHelper.getHelper(context).getDao(RecordSearch.class);
		} catch (SQLException ignored) {
		}
	}

	/**
	 * Used by save to choose between update and create: true when at least one row has this exact
	 * keyword, whatever the ordering.
	 */
	private boolean exists(String keyword) throws SQLException {
		return operator.queryForFirst(operator.queryBuilder()
			.orderBy("search_time", false)
			.orderBy("search_times", false)
			.distinct()
			.where().eq("keyword", keyword)
			.prepare()) != null;
	}

	/**
	 * Counts by loading every row through queryAll and taking the list size, so a failed query
	 * counts as 0.
	 */
	public long getCount() {
		return queryAll().size();
	}

	/**
	 * Rows come back with the newest search_time first, then the larger search_times; a failure or
	 * null result yields a new empty list instead of null.
	 */
	public List<RecordSearch> queryAll() {
		List<RecordSearch> searchRecords = null;
		try {
			searchRecords = operator.query(operator.queryBuilder()
				.orderBy("search_time", false)
				.orderBy("search_times", false)
				.distinct()
				.prepare());
		} catch (SQLException ignored) {
		}
		return searchRecords == null ? new ArrayList<RecordSearch>() : searchRecords;
	}

	/**
	 * Returns the first row with this keyword under the same ordering, or null when there is none
	 * or the query fails.
	 */
	public RecordSearch queryByKeyword(String keyword) {
		RecordSearch searchRecord = null;
		try {
			searchRecord = operator.queryForFirst(operator.queryBuilder()
				.orderBy("search_time", false)
				.orderBy("search_times", false)
				.distinct()
				.where().eq("keyword", keyword)
				.prepare());
		} catch (SQLException ignored) {
		}
		return searchRecord;
	}

	/**
	 * Same ordering as queryAll but capped at top rows, so queryTop(10) gives the ten most
	 * recently searched keywords.
	 */
	public List<RecordSearch> queryTop(long top) {
		List<RecordSearch> searchRecords = null;
		try {
			searchRecords = operator.query(operator.queryBuilder()
				.orderBy("search_time", false)
				.orderBy("search_times", false)
				.distinct()
				.limit(top)
				.prepare());
		} catch (SQLException ignored) {
		}
		return searchRecords == null ? new ArrayList<RecordSearch>() : searchRecords;
	}

	/**
	 * Loads the rows with this keyword and deletes them as a batch; true only if at least one row
	 * went, false on no match or on an SQLException, which is printed.
	 */
	public boolean remove(String keyword) {
		int affected = 0;
		try {
			affected = operator.delete(operator.queryForEq("keyword", keyword));
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return affected > 0;
	}

	/**
	 * Deletes every row loaded by queryForAll; an empty table or an SQLException gives false.
	 */
	public boolean removeAll() {
		int affected = 0;
		try {
			affected = operator.delete(operator.queryForAll());
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return affected > 0;
	}

	/**
	 * Null, empty or whitespace-only input returns false without touching the table; the lookup
	 * and the stored keyword use the untrimmed text, so " a" and "a" are separate rows.
	 */
	public boolean save(final String keyword) {
		int affected = 0;
		if (keyword == null || keyword.trim().length() <= 0) {
			return affected > 0;
		}
		RecordSearch record = queryByKeyword(keyword);
		if (record == null) {
			record = new RecordSearch();
			record.setKeyword(keyword);
		}

		// Time is kept in whole seconds, so 1234567 ms is stored as 1234.
		record.setSearchTime(System.currentTimeMillis() / 1000);
		// Each save adds one to the count; a new record starts from RecordSearch's default value.
		record.setSearchTimes(record.getSearchTimes() + 1L);
		{
			try {
				// A second query picks update or create, so a keyword already in the table has its
				// row rewritten rather than duplicated.
				if (exists(keyword)) {
					affected = operator.update(record);
				} else {
					affected = operator.create(record);
				}
			} catch (SQLException ignored) {
			}
		}
		return affected > 0;
	}
}
