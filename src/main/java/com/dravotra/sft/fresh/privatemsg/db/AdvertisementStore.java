package com.dravotra.sft.fresh.privatemsg.db;

import android.content.Context;

import com.dravotra.sft.fresh.model.AppAdvertisement;
import com.dravotra.sft.fresh.utils.FreshCache;

import java.util.List;

/**
 * The ad slots the server last sent (AdConfigResponse), kept in FreshCache.
 */
public class AdvertisementStore {

	private static final String KEY = "ADVERTISEMENTS";

	private final Context context;

	private AdvertisementStore(Context context) {
		this.context = context.getApplicationContext();
	}

	public static AdvertisementStore getInstance(Context context) {
		return new AdvertisementStore(context);
	}

	public void saveAll(List ads) {
		FreshCache.saveFreshObjectList(context, KEY, ads);
	}

	/**
	 * The stored ads, or null before any was saved.
	 */
	public List getAll() {
		return FreshCache.getFreshObjects(context, KEY, AppAdvertisement.class);
	}
}
