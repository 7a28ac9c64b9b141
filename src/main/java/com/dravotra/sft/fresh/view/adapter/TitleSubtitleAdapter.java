/*
 * Builds settings-style rows from a list of title strings. Each row shows a title, and two
 * particular titles also get a subtitle. A row is recognised by comparing its title with string
 * resources, so callers must pass those exact strings for the extra text to show. Each row view is
 * inflated once and reused through its tagged holder.
 */
package com.dravotra.sft.fresh.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dravotra.sft.fresh.R;
import com.dravotra.sft.fresh.TextAndImageViewHolder;
import com.dravotra.sft.fresh.utils.ChannelUtils;
import com.dravotra.sft.fresh.utils.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

public class TitleSubtitleAdapter extends BaseAdapter {

	private static final String TAG = TitleSubtitleAdapter.class
			.getSimpleName();

	private List titles = new ArrayList();

	private List subtitles = new ArrayList();

	private Context context;

	public TitleSubtitleAdapter(Context context, List titles, List subtitles) {
		this.context = context;
		this.titles = titles;
		this.subtitles = subtitles;
	}

	@Override
	public int getCount() {
		return titles == null ? 0 : titles.size();
	}

	@Override
	public Object getItem(int position) {
		return titles.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextAndImageViewHolder holder = null;
		if (convertView == null) {
			convertView = ((LayoutInflater) context
					.getSystemService(context.LAYOUT_INFLATER_SERVICE))
					.inflate(R.layout.row_title_subtitle, null);
			holder = new TextAndImageViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (TextAndImageViewHolder) convertView.getTag();
		}
		// Each entry in titles is cast to CharSequence, so the list must hold Strings or other
		// CharSequences.
		holder.titleText.setText((CharSequence) titles.get(position));
		// Both optional lines are hidden first, so a recycled row that showed a subtitle before
		// does not keep it under a title that has none.
		holder.subtitleText.setVisibility(View.GONE);
		holder.detailText.setVisibility(View.GONE);
		if (context.getString(R.string.title_version_update).equals(
				titles.get(position))) {
			// The version-update row shows the version name from DeviceUtils inside a bracketed
			// label.
			holder.subtitleText.setVisibility(View.VISIBLE);
			holder.subtitleText
					.setText("(当前版本:" + DeviceUtils.getVersionName(context) + ")");
		} else if (context.getString(R.string.title_switch_about).equals(
				titles.get(position)) && ChannelUtils.hasChannelSwitchResource(context)) {
			// Reached only when the row is the about-switch title and ChannelUtils reports a
			// channel switch resource. The text fills the about_channel format with the channel
			// metadata value.
			holder.subtitleText.setVisibility(View.VISIBLE);
			holder.subtitleText.setText(context.getString(R.string.about_channel, DeviceUtils.getMetaData(context, "UMENG_CHANNEL")));
		}
		return convertView;
	}
}
