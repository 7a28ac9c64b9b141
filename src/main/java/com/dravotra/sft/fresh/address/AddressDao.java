/*
 * Reads address rows from a local SQLite file through one shared instance. Each query opens the
 * database, reads matching rows into Address objects, then closes the cursor and database. If the
 * file is missing, openDatabase first asks AppConfig to copy it into place. getInstance must run
 * before any query, because openDatabase reads the context it stores. Each query returns an empty
 * list when no rows match and null when any step throws.
 */
package com.dravotra.sft.fresh.address;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dravotra.sft.fresh.model.Address;
import com.dravotra.sft.fresh.utils.AppConfig;
import com.dravotra.sft.fresh.utils.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AddressDao {
	private static final String TAG = AddressDao.class.getSimpleName();
	/**
	 * Every getInstance call replaces this with the application context, so the shared instance
	 * always uses the most recent caller's context.
	 */
	private static Context appContext;
	private static AddressDao instance = null;

	private AddressDao() {

	}

	/**
	 * Creates the instance only on the first call, but updates appContext on every call.
	 */
	public static AddressDao getInstance(Context context) {
		AddressDao.appContext = context.getApplicationContext();
		if (instance == null) {
			instance = new AddressDao();
		}
		return instance;
	}

	/**
	 * Returns null when the file is still absent after the copy attempt, or when opening throws.
	 * Each call gives a new handle that the caller closes.
	 */
	private synchronized SQLiteDatabase openDatabase() {
		SQLiteDatabase database = null;
		try {
			String sAddressDbFilePath = appContext.getDatabasePath("address4.db").getPath();
			File file = new File(sAddressDbFilePath);
			if (!file.exists()) {
				// Copy the bundled database into place, then check again
				AppConfig.getInstance().copyAddressDatabase(appContext);
				if (!file.exists()) {
					return null;
				}
			}
			database = SQLiteDatabase.openDatabase(sAddressDbFilePath, null,
					SQLiteDatabase.OPEN_READWRITE);
		} catch (Exception e) {
			Logger.error(TAG, "" + e.getMessage());
		}
		return database;
	}

	public synchronized List queryProvinces() {
		List provinces = null;
		try {
			provinces = new ArrayList();
			SQLiteDatabase database = openDatabase();
			String sSql = "select * from address where parent_id = '3583' and type = 2";
			Logger.debug(TAG, sSql);
			// If openDatabase returned null, this call throws, and the catch block turns the
			// result into null.
			Cursor c = database.rawQuery(sSql, null);
			while (c.moveToNext()) {
				Address address = new Address();
				address.setId(c.getString(c.getColumnIndex("id")));
				address.setName(c.getString(c.getColumnIndex("name")));
				address.setParentId(c.getString(c.getColumnIndex("parent_id")));
				address.setType(c.getInt(c.getColumnIndex("type")));
				Logger.info(TAG, "Address:" + address);
				provinces.add(address);
			}
			c.close();
			database.close();
		} catch (Exception e) {
			Logger.error(TAG, "queryProvince:" + e.getMessage());
			e.printStackTrace();
			provinces = null;
		}
		return provinces;
	}

	/**
	 * Binds parentId as a query argument and matches type 3 rows. String.valueOf turns a null
	 * parentId into the text "null", so that case matches rows with that literal parent_id.
	 */
	public synchronized List queryCities(String parentId) {
		List cities = null;
		try {
			cities = new ArrayList();
			SQLiteDatabase database = openDatabase();
			String sSql = "select * from address where parent_id = ? and type = 3";
			Logger.debug(TAG, sSql);
			Cursor c = database.rawQuery(sSql,
					new String[] { String.valueOf(parentId) });
			while (c.moveToNext()) {
				Address address = new Address();
				address.setId(c.getString(c.getColumnIndex("id")));
				address.setName(c.getString(c.getColumnIndex("name")));
				address.setParentId(c.getString(c.getColumnIndex("parent_id")));
				address.setType(c.getInt(c.getColumnIndex("type")));
				cities.add(address);
			}
			c.close();
			database.close();
		} catch (Exception e) {
			Logger.error(TAG, "" + e.getMessage());
			cities = null;
		}
		return cities;
	}

	/**
	 * Works the same way as queryCities, but matches type 4 rows.
	 */
	public synchronized List queryCounties(String parentId) {
		List counties = null;
		try {
			counties = new ArrayList();
			SQLiteDatabase database = openDatabase();
			String sSql = "select * from address where parent_id = ? and type = 4";
			Logger.debug(TAG, sSql);
			Cursor c = database.rawQuery(sSql,
					new String[] { String.valueOf(parentId) });
			while (c.moveToNext()) {
				Address address = new Address();
				address.setId(c.getString(c.getColumnIndex("id")));
				address.setName(c.getString(c.getColumnIndex("name")));
				address.setParentId(c.getString(c.getColumnIndex("parent_id")));
				address.setType(c.getInt(c.getColumnIndex("type")));
				counties.add(address);
			}
			c.close();
			database.close();
		} catch (Exception e) {
			Logger.error(TAG, "" + e.getMessage());
			// A null result marks a failure, so callers can tell it apart from an empty list,
			// which means no rows matched.
			counties = null;
		}
		return counties;
	}

}
