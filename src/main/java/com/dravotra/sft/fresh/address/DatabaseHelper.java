/*
 * Keeps one process-wide helper for the SQLite database. getInstance creates it lazily from the
 * application context, and the first open of the file runs onCreate to make the cache and
 * private_msg tables.
 */
package com.dravotra.sft.fresh.address;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's own database: the FreshCache rows (cache) and the private messages (private_msg).
 */
public class DatabaseHelper extends SQLiteOpenHelper {

	private static final String DATABASE_NAME = "fresh.db";

	private static final int DATABASE_VERSION = 1;

	/**
	 * Held for the life of the process. Because it is built from the application context, it keeps
	 * no Activity alive.
	 */
	private static DatabaseHelper instance;

	private DatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	/**
	 * The method is synchronized so two threads making their first call cannot build two helpers
	 * over the same file.
	 */
	public static synchronized DatabaseHelper getInstance(Context context) {
		if (instance == null) {
			instance = new DatabaseHelper(context.getApplicationContext());
		}
		return instance;
	}

	/**
	 * Both statements use "if not exists", so running them against tables that already exist
	 * changes nothing.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		// FreshCache inserts positionally: keyname, keyvalue (Base64 JSON), update_time (millis).
		db.execSQL("create table if not exists `cache` (`keyname` text primary key, `keyvalue` text, `update_time` text)");
		// PrivateMsgDao replaces rows by id, and reads unread ones with opened=0.
		db.execSQL("create table if not exists private_msg (id integer primary key, body text, created_at text,"
				+ " receiver_id integer, opened integer default 0, member_id integer, member_nickname text,"
				+ " member_avatar text, member_gender integer)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
