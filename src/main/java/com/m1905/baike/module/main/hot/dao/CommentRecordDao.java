/*
 * Keeps a local table of RecordComment rows through an ORMLite Dao and expires them two hours
 * after they were saved. save stamps each row with the current time in seconds. The three query
 * methods return rows newest first, and while walking the result they delete from the table, and
 * drop from the list, any row older than 7200 seconds. getCount goes through queryAll, so counting
 * also purges old rows. SQL errors are caught and become an empty list, 0 or false.
 */
package com.m1905.baike.module.main.hot.dao;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.m1905.baike.bean.RecordComment;
import com.m1905.baike.db.DatabaseHelper;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class CommentRecordDao {
	private Context context;
	/**
	 * Dao keyed by Integer, obtained in the constructor from DatabaseHelper and used by every
	 * method below.
	 */
	private Dao<RecordComment, Integer> operator;

	public CommentRecordDao(Context context) {
		this.context = context;
		try {
			operator = DatabaseHelper.getHelper(
					context).getDao(RecordComment.class);
		} catch (SQLException e) {
		}
	}

	/*
	 * 根据评论ID获取评论人次
	 */
	public int getCommentNum(String content_id) {
		List<RecordComment> findForumMessage = null;
		try {
			// Counts every stored row whose content_id matches, without the two-hour expiry that
			// the query methods apply; if the query fails the count is 0.
			findForumMessage = operator.queryForEq("content_id", content_id);
		} catch (Exception e) {
		}
		return findForumMessage != null ? findForumMessage.size() : 0;
	}

	public long getCount() {
		// Delegates to queryAll, so expired rows are deleted as a side effect of counting.
		return queryAll().size();
	}

	public List<RecordComment> queryAll() {
		List<RecordComment> list = null;
		try {
			// Passing false sorts comment_time descending, so the newest comment comes first.
			list = operator.query(operator.queryBuilder()
					.orderBy("comment_time", false).distinct().prepare());
		} catch (SQLException e) {
		}
		if (list == null) {
			list = new ArrayList<RecordComment>();
		} else {
			long current = System.currentTimeMillis() / 1000;
			for (int i = 0; i < list.size(); i++) {
				long create_time = list.get(i).getCommentTime();
				// comment_time is in seconds (see save), so 7200 is two hours; a row saved at 1000
				// is dropped once current reaches 8201.
				if (current - create_time > 7200) {
					remove(create_time);
					list.remove(i);
					// After the removal the next element has shifted into index i, so stepping
					// back makes the loop check it instead of skipping it.
					i--;
				}
			}
		}
		return list;

	}

	/*
	 * 根据MovieId获取此部影片的所有缓存评论
	 */
	public List<RecordComment> queryByMovieid(String movieid) {
		List<RecordComment> list = null;
		try {
			// Same newest-first query and purge as queryAll, limited to rows whose movieid
			// matches.
			list = operator.query(operator.queryBuilder()
					.orderBy("comment_time", false).distinct().where()
					.eq("movieid", movieid).prepare());
		} catch (SQLException e) {
		}
		if (list == null) {
			list = new ArrayList<RecordComment>();
		} else {
			long current = System.currentTimeMillis() / 1000;
			for (int i = 0; i < list.size(); i++) {
				long create_time = list.get(i).getCommentTime();
				if (current - create_time > 7200) {
					remove(create_time);
					list.remove(i);
					i--;
				}
			}
		}
		return list;

	}

	/*
	 * 根据UserId获取该用户的所有缓存评论
	 */
	public List<RecordComment> queryByUserid(String userid) {
		List<RecordComment> list = null;
		try {
			// Limited to rows whose user_code equals userid.
			list = operator.query(operator.queryBuilder()
					.orderBy("comment_time", false).distinct().where()
					.eq("user_code", userid).prepare());
		} catch (SQLException e) {
		}
		if (list == null) {
			list = new ArrayList<RecordComment>();
		} else {
			long current = System.currentTimeMillis() / 1000;
			for (int i = 0; i < list.size(); i++) {
				long create_time = list.get(i).getCommentTime();
				if (current - create_time > 7200) {
					remove(create_time);
					list.remove(i);
					i--;
				}
			}
		}
		return list;

	}

	/*
	 * 删除数据
	 */
	public boolean remove(long time) {
		int count = 0;
		try {
			// Looks up every row with exactly this comment_time and deletes that collection;
			// returns true only if at least one row was deleted, false if none matched or the call
			// threw.
			count = operator.delete(operator.queryForEq("comment_time", time));
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return count > 0 ? true : false;
	}

	public boolean removeAll() {
		int count = 0;
		try {
			// Loads all rows and deletes them as one collection; false when the table was already
			// empty or the call failed.
			count = operator.delete(operator.queryForAll());
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return count > 0 ? true : false;
	}

	public boolean save(String content_id, String user_code,
			String comment_content, String userIcon, String userName,
			String movieid, String type, String title) {
		int count = 0;
		// Null, empty or whitespace-only content is not stored and yields false.
		if (comment_content != null && comment_content.trim().length() > 0) {
			RecordComment data = new RecordComment();
			data.setContentId(content_id);
			data.setUserCode(user_code);
			data.setCommentContent(comment_content);
			data.setUserIcon(userIcon);
			data.setUserName(userName);
			data.setMovieid(movieid);
			data.setType(type);
			data.setTitle(title);
			// Seconds since the epoch; the query methods compare this against the current seconds
			// to expire rows after 7200.
			data.setCommentTime((System.currentTimeMillis() / 1000));
			try {
				count = operator.create(data);
			} catch (SQLException e) {
			}
		}
		return count > 0 ? true : false;
	}
}
