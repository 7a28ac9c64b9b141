package com.dravotra.sft.fresh.privatemsg.db;

import android.content.Context;

import com.dravotra.sft.fresh.model.AdTactic;
import com.dravotra.sft.fresh.utils.FreshCache;

import java.util.List;

/**
 * The ad tactics the server last sent, kept in FreshCache, looked up by the event they fire on.
 */
public class TacticStore {

	private static final String KEY = "AD_TACTICS";

	private static TacticStore instance;

	private final Context context;

	private TacticStore(Context context) {
		this.context = context.getApplicationContext();
	}

	public static synchronized TacticStore getInstance(Context context) {
		if (instance == null) {
			instance = new TacticStore(context);
		}
		return instance;
	}

	public void saveAll(List tactics) {
		FreshCache.saveFreshObjectList(context, KEY, tactics);
	}

	/**
	 * The first tactic whose action is eventId, or null.
	 */
	public AdTactic getTactic(String eventId) {
		List tactics = FreshCache.getFreshObjects(context, KEY, AdTactic.class);
		if (tactics != null) {
			for (Object o : tactics) {
				if (eventId.equals(((AdTactic) o).getAction())) {
					return (AdTactic) o;
				}
			}
		}
		return null;
	}
}
