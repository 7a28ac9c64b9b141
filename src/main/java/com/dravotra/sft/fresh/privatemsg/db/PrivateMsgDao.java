/*
 * Reads and writes private messages in the private_msg SQLite table, where each row holds the
 * message fields plus a flattened copy of its member's id, gender, nickname and avatar. Read
 * methods rebuild PrivateMsg and Member objects from cursor rows and write methods flatten them
 * back into ContentValues, so column names must match on both sides. Each database method fetches
 * a database, runs its statement and closes it in finally. Insert, update and conversation delete
 * serialize on the class lock; the reads and clearAllMsgs do not. Exceptions are logged and turned
 * into null, false or a plain return.
 */
package com.dravotra.sft.fresh.privatemsg.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dravotra.sft.fresh.model.Member;
import com.dravotra.sft.fresh.model.PrivateMsg;
import com.dravotra.sft.fresh.address.DatabaseHelper;
import com.dravotra.sft.fresh.utils.DatabaseManager;
import com.dravotra.sft.fresh.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class PrivateMsgDao {

	private static final String TAG = PrivateMsgDao.class.getSimpleName();

	/**
	 * Lazily created single instance; it keeps whichever application context the first getInstance
	 * call supplied.
	 */
	private static PrivateMsgDao sInstance;
	private Context appContext;

	private PrivateMsgDao(Context context) {
		appContext = context.getApplicationContext();
	}

	/**
	 * Creates the instance on the first call only; later calls return it unchanged and their
	 * context argument is not used.
	 */
	public static PrivateMsgDao getInstance(Context context) {
		if (sInstance == null) {
			sInstance = new PrivateMsgDao(context.getApplicationContext());
		}
		return sInstance;
	}

	/**
	 * 私信会话列表（每个会员一条）
	 */
	public List getPrivateMsgList(Context context, int pageIndex, int pageSize, String orderBy, boolean reverse, String currentMemberId) {
		// Takes the caller's context rather than the stored one, and runs without the class lock
		// used by the write methods.
		SQLiteDatabase db = DatabaseManager.getInstance(context).getReadableDatabase();
		String sql = null;
		try {
			// The subquery orders messages oldest first, then the outer query groups by member_id
			// so each member yields one row. orderBy is spliced into the SQL text; reverse=true
			// gives ASC, false gives DESC. Paging is zero-based: pageIndex 2 with pageSize 20
			// gives limit 20 offset 40, i.e. rows 41 to 60.
			sql = "select * from (select * from private_msg where member_id <>?" + " order by created_at ASC"
					+ ")" + " as pm group by pm.member_id" + " order by " + orderBy + " " + (reverse ? "ASC" : "DESC") + " limit " + pageSize + " offset "
					+ (pageIndex * pageSize);
			Logger.info(TAG, "getPrivateMsgList :: sql=" + sql);
			List list = new ArrayList();
			// currentMemberId is the only bound parameter and excludes rows whose member is the
			// current member; String.valueOf turns a null id into the text "null".
			Cursor cursor = db.rawQuery(sql, new String[] { String.valueOf(currentMemberId) });
			while (cursor.moveToNext()) {
				PrivateMsg msg = new PrivateMsg();
				Member member = new Member();
				member.setId(cursor.getString(cursor.getColumnIndex("member_id")));
				// Gender is written as a Boolean, stored as 1 or 0; only 1 reads back as true.
				member.setGender(cursor.getInt(cursor.getColumnIndex("member_gender")) == 1);
				member.setNickname(cursor.getString(cursor.getColumnIndex("member_nickname")));
				member.setAvatar(cursor.getString(cursor.getColumnIndex("member_avatar")));
				msg.setMember(member);
				msg.setId(cursor.getString(cursor.getColumnIndex("id")));
				msg.setBody(cursor.getString(cursor.getColumnIndex("body")));
				msg.setReceiver_id(cursor.getString(cursor.getColumnIndex("receiver_id")));
				msg.setCreated_at(cursor.getString(cursor.getColumnIndex("created_at")));
				msg.setOpened(cursor.getInt(cursor.getColumnIndex("opened")) == 1);
				list.add(msg);
			}
			cursor.close();
			return list;
		} catch (Exception e) {
			Logger.info(TAG, " Exception :: " + e.getMessage());
			e.printStackTrace();
			// Any exception yields null rather than an empty list, so callers must handle null
			// separately from "no conversations".
			return null;
		} finally {
			// The database is closed whether the query succeeded or failed.
			if (db != null) {
				db.close();
			}
		}
	}

	/**
	 * 好友聊天列表
	 */
	public List getMsgChatList(Context context, int pageIndex, int pageSize, String orderBy, boolean reverse, String receiverId) {
		SQLiteDatabase db = DatabaseManager.getInstance(context).getReadableDatabase();
		String sql = null;
		try {
			// Matches rows where receiverId is either the receiver or the row's member, covering
			// both directions of one conversation; ordering and paging work as in
			// getPrivateMsgList.
			sql = "select * from private_msg where receiver_id=?" + " or member_id =?" + " order by "
					+ orderBy + " " + (reverse ? "ASC" : "DESC") + " limit " + pageSize + " offset " + (pageIndex * pageSize);
			Logger.info(TAG, "getMsgChatList :: sql=" + sql);
			List list = new ArrayList();
			// The same id is bound to both placeholders.
			Cursor cursor = db.rawQuery(sql, new String[] { String.valueOf(receiverId), String.valueOf(receiverId) });
			while (cursor.moveToNext()) {
				PrivateMsg msg = new PrivateMsg();
				Member member = new Member();
				member.setId(cursor.getString(cursor.getColumnIndex("member_id")));
				member.setGender(cursor.getInt(cursor.getColumnIndex("member_gender")) == 1);
				member.setNickname(cursor.getString(cursor.getColumnIndex("member_nickname")));
				member.setAvatar(cursor.getString(cursor.getColumnIndex("member_avatar")));
				msg.setMember(member);
				msg.setId(cursor.getString(cursor.getColumnIndex("id")));
				msg.setBody(cursor.getString(cursor.getColumnIndex("body")));
				msg.setReceiver_id(cursor.getString(cursor.getColumnIndex("receiver_id")));
				msg.setCreated_at(cursor.getString(cursor.getColumnIndex("created_at")));
				list.add(msg);
			}
			cursor.close();
			return list;
		} catch (Exception e) {
			Logger.error(TAG, " Exception :: " + e.getMessage());
			e.printStackTrace();
			return null;
		} finally {
			if (db != null) {
				db.close();
			}
		}
	}

	/**
	 * 未读信息ID列表
	 */
	public List getUnreadMsgIds(String memberId) {
		// Uses the stored application context instead of a caller-supplied one.
		SQLiteDatabase db = DatabaseManager.getInstance(appContext).getReadableDatabase();
		String sql = null;
		try {
			List list = new ArrayList();
			// Collects only message ids, as strings, for rows still at opened=0 whose member is
			// memberId; an empty list means nothing is unread.
			sql = "select * from private_msg where opened=0 and member_id=?";
			Logger.info(TAG, "getMsgChatList :: sql=" + sql);
			Cursor cursor = db.rawQuery(sql, new String[] { String.valueOf(memberId) });
			while (cursor.moveToNext()) {
				list.add(cursor.getString(cursor.getColumnIndex("id")));
			}
			cursor.close();
			return list;
		} catch (Exception e) {
			Logger.info(TAG, " Exception :: " + e.getMessage());
			e.printStackTrace();
			return null;
		} finally {
			if (db != null) {
				db.close();
			}
		}
	}

	/**
	 * 插入一条信息
	 */
	public boolean insertMsg(PrivateMsg msg) {
		// Writers lock on PrivateMsgDao.class, so within this process these write methods run one
		// at a time.
		synchronized (PrivateMsgDao.class) {
			SQLiteDatabase db = DatabaseManager.getInstance(appContext).getWritableDatabase();
			try {
				ContentValues cv = new ContentValues();
				cv.put("id", msg.getId());
				cv.put("body", msg.getBody());
				cv.put("created_at", msg.getCreated_at());
				cv.put("receiver_id", msg.getReceiver_id());
				Member member = msg.getMember();
				cv.put("member_avatar", member.getAvatar());
				cv.put("member_id", member.getId());
				cv.put("member_nickname", member.getNickname());
				// Stored as a Boolean, which SQLite keeps as 1 or 0 and the read methods map back
				// with == 1.
				cv.put("member_gender", member.isGender());
				db.insert("private_msg", null, cv);
				return true;
			} catch (Exception e) {
				Logger.error(TAG, "" + e.getMessage());
				e.printStackTrace();
				return false;
			} finally {
				if (db != null) {
					db.close();
				}
			}
		}

	}

	/**
	 * 插入多条信息（已存在则替换）
	 */
	public boolean insertMsgs(List listMsg) {
		synchronized (PrivateMsgDao.class) {
			SQLiteDatabase db = DatabaseManager.getInstance(appContext).getWritableDatabase();
			try {
				// All rows go into one transaction, which commits only because
				// setTransactionSuccessful is called before endTransaction.
				db.beginTransaction();
				for (Object object : listMsg) {
					// Each element must be a PrivateMsg with a non-null member; otherwise the cast
					// or getter throws and the method returns false.
					PrivateMsg msg = (PrivateMsg) object;
					ContentValues cv = new ContentValues();
					cv.put("id", msg.getId());
					cv.put("body", msg.getBody());
					cv.put("created_at", msg.getCreated_at());
					cv.put("receiver_id", msg.getReceiver_id());
					// Unlike insertMsg and updateMsg, this path also writes each message's opened
					// flag.
					cv.put("opened", msg.isOpened());
					Member member = msg.getMember();
					cv.put("member_avatar", member.getAvatar());
					cv.put("member_id", member.getId());
					cv.put("member_nickname", member.getNickname());
					cv.put("member_gender", member.isGender());
					// replace deletes any row conflicting on a unique constraint and inserts the
					// new one, so a message already stored under such a key is overwritten instead
					// of rejected.
					db.replace("private_msg", null, cv);
				}
				db.setTransactionSuccessful();
				db.endTransaction();
				return true;
			} catch (Exception e) {
				Logger.error(TAG, "" + e.getMessage());
				e.printStackTrace();
				return false;
			} finally {
				if (db != null) {
					db.close();
				}
			}
		}

	}

	/**
	 * 更新信息
	 */
	public boolean updateMsg(PrivateMsg msg) {
		synchronized (PrivateMsgDao.class) {
			SQLiteDatabase db = DatabaseManager.getInstance(appContext).getWritableDatabase();
			try {
				ContentValues cv = new ContentValues();
				cv.put("id", msg.getId());
				cv.put("body", msg.getBody());
				cv.put("created_at", msg.getCreated_at());
				cv.put("receiver_id", msg.getReceiver_id());
				Member member = msg.getMember();
				cv.put("member_avatar", member.getAvatar());
				cv.put("member_id", member.getId());
				cv.put("member_nickname", member.getNickname());
				cv.put("member_gender", member.isGender());
				// Matches by id and rewrites only the columns put above; opened is not among them,
				// so its stored value stays as it was.
				db.update("private_msg", cv, "id=?", new String[] { String.valueOf(msg.getId()) });
				return true;
			} catch (Exception e) {
				Logger.error(TAG, "" + e.getMessage());
				e.printStackTrace();
				return false;
			} finally {
				if (db != null) {
					db.close();
				}
			}
		}
	}

	/**
	 * 删除消息（两位会员之间的全部往来信息）
	 */
	public void deletePrivateMsgs(List msgs) {
		synchronized (PrivateMsgDao.class) {
			SQLiteDatabase db = DatabaseManager.getInstance(appContext).getWritableDatabase();
			try {
				db.beginTransaction();
				for (Object object : msgs) {
					PrivateMsg msg = (PrivateMsg) object;
					// Each message only supplies a pair of members: for a message between A and B,
					// every row from A to B and from B to A is removed, so one message per
					// conversation is enough and repeated pairs just find nothing left.
					String member1 = msg.getReceiver_id();
					String member2 = msg.getMember().getId();
					String sql = "delete from private_msg where (member_id=? and receiver_id=?) or ("
							+ "member_id=? and receiver_id=?);";
					Logger.debug(TAG, "deletePrivateMsgs :: sql=" + sql);
					// Bound in order member1, member2 for the first direction, then member2,
					// member1 for the reverse.
					db.execSQL(sql, new Object[] { String.valueOf(member1), String.valueOf(member2), String.valueOf(member2), String.valueOf(member1) });
				}
				db.setTransactionSuccessful();
				db.endTransaction();
			} catch (Exception e) {
				Logger.error(TAG, "" + e.getMessage());
				e.printStackTrace();
			} finally {
				if (db != null) {
					db.close();
				}
			}
		}
	}

	/**
	 * 删除所有的信息
	 */
	public void clearAllMsgs(Context context) {
		// Obtains the database through DatabaseHelper rather than DatabaseManager, and deletes
		// every row with no lock or transaction.
		SQLiteDatabase db = DatabaseHelper.getInstance(context).getWritableDatabase();
		String sql = null;
		try {
			sql = "delete from private_msg";
			db.execSQL(sql);
		} catch (Exception e) {
			Logger.info(TAG, " Exception :: " + e.getMessage());
			e.printStackTrace();
			// Returning here still runs finally, so the database is closed on failure too.
			return;
		} finally {
			if (db != null) {
				db.close();
			}
		}
	}
}
