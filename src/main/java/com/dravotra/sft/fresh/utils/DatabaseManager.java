/*
 * Keeps one process-wide pair of SQLite handles taken from DatabaseHelper, created on the first
 * getInstance call and reopened by the getters whenever a cached handle has been closed.
 */
package com.dravotra.sft.fresh.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.dravotra.sft.fresh.address.DatabaseHelper;

public class DatabaseManager {
	/**
	 * volatile lets the outer null test in getInstance see a fully built object, which
	 * double-checked locking needs.
	 */
	private volatile static DatabaseManager instance;
	private DatabaseHelper dbHelper;
	private SQLiteDatabase writableDb;
	private SQLiteDatabase readableDb;
	
	private DatabaseManager(Context context) {
		dbHelper = DatabaseHelper.getInstance(context);
		writableDb = dbHelper.getWritableDatabase();
		readableDb = dbHelper.getReadableDatabase();
	}
	
	/**
	 * Only the first call's context is used; later contexts are ignored.
	 */
	public static DatabaseManager getInstance(Context context) {
		if(instance == null) {
			synchronized (DatabaseManager.class) {
				if(instance == null) {
					instance = new DatabaseManager(context);
				}
			}
		}
		return instance;
	}
	
	public SQLiteDatabase getWritableDatabase() {
		if(!writableDb.isOpen()) {
			writableDb = dbHelper.getWritableDatabase();
		}
		return writableDb;
	}
	
	public SQLiteDatabase getReadableDatabase() {
		if(!readableDb.isOpen()) {
			readableDb = dbHelper.getReadableDatabase();
		}
		return readableDb;
	}

}
