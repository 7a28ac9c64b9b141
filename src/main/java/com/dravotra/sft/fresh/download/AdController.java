/*
 * Binds stored app ads to list-row image views. On every call, showAdView reads all ads again from
 * AdvertisementStore. It loads the chosen ad's icon with memory-and-disk caching and attaches a
 * listener. A tap on that listener has AdDispatcher download the APK and then opens the installer
 * through InstallCallback.
 */
package com.dravotra.sft.fresh.download;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.dravotra.sft.fresh.model.AppAdvertisement;
import com.dravotra.sft.fresh.privatemsg.db.AdvertisementStore;
import com.dravotra.sft.fresh.utils.image.DisplayOptionsFactory;
import com.dravotra.sft.fresh.utils.image.ImageDisplayUtils;

import java.util.List;

/**
 * Fills the ad slots of list rows: row position i shows the i-th stored ad (AdvertisementStore),
 * whose tap downloads and installs it; rows past the stored ads show none.
 */
public class AdController {

	private final Context context;

	private AdController(Context context) {
		this.context = context.getApplicationContext();
	}

	/**
	 * Each call returns a new controller. It holds only the application context, so instances
	 * share no state.
	 */
	public static AdController getInstance(Context context) {
		return new AdController(context);
	}

	public void showAdView(int position, ImageView adView) {
		List ads = AdvertisementStore.getInstance(context).getAll();
		// Rows past the end of the list, or any row when there is no list, hide the view and drop
		// its listener. This stops a recycled row view from keeping an earlier ad's click.
		if (ads == null || position >= ads.size()) {
			adView.setVisibility(View.GONE);
			adView.setOnClickListener(null);
			return;
		}
		AppAdvertisement adv = (AppAdvertisement) ads.get(position);
		adView.setVisibility(View.VISIBLE);
		ImageDisplayUtils.display(adView, adv.getIcon(), DisplayOptionsFactory.memoryAndDiskOptions(0));
		adView.setOnClickListener(new AdClickListener(adv));
	}

	private class AdClickListener implements View.OnClickListener {

		private final AppAdvertisement adv;

		AdClickListener(AppAdvertisement adv) {
			this.adv = adv;
		}

		@Override
		public void onClick(View v) {
			// A new InstallCallback is made for each tap, so every download ends by opening the
			// installer for its own file.
			AdDispatcher.getInstance(context).download(new InstallCallback(context), adv);
		}
	}
}
