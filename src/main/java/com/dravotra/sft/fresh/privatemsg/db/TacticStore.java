package com.dravotra.sft.fresh.privatemsg.db;

import android.content.Context;

import com.dravotra.sft.fresh.model.AdTactic;
import com.dravotra.sft.fresh.model.AppAdvertisement;
import com.dravotra.sft.fresh.utils.FreshCache;

import java.util.List;

/**
 * The ad tactics the server last sent and the ads they name, kept in FreshCache; a tactic is
 * looked up by the event it fires on.
 */
public class TacticStore {

	private static final String KEY = "AD_TACTICS";

	private static final String ADVERTISEMENTS_KEY = "AD_TACTIC_ADVERTISEMENTS";

	private final Context context;

	private TacticStore(Context context) {
		this.context = context.getApplicationContext();
	}

	public static TacticStore getInstance(Context context) {
		return new TacticStore(context);
	}

	public void saveAll(List tactics) {
		FreshCache.saveFreshObjectList(context, KEY, tactics);
	}

	/**
	 * The ads the tactics name by id.
	 */
	public void saveAdvertisements(List advertisements) {
		FreshCache.saveFreshObjectList(context, ADVERTISEMENTS_KEY, advertisements);
	}

	/**
	 * The stored ad with this id, or null.
	 */
	public AppAdvertisement getAdvertisement(int id) {
		List advertisements = FreshCache.getFreshObjects(context, ADVERTISEMENTS_KEY, AppAdvertisement.class);
		if (advertisements != null) {
			for (Object o : advertisements) {
				if (((AppAdvertisement) o).getId() == id) {
					return (AppAdvertisement) o;
				}
			}
		}
		return null;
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
