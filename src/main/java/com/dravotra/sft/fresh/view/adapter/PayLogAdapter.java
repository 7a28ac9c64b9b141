/*
 * Shows PayLog entries in recycled marquee rows with notify time, total fee and pay type. A footer
 * reads fresh_income_label in green when isButt is true and fresh_expenditure_label in red
 * otherwise. The holder is kept in each view's tag.
 */
package com.dravotra.sft.fresh.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dravotra.sft.fresh.MarqueeItemViewHolder;
import com.dravotra.sft.fresh.R;
import com.dravotra.sft.fresh.model.PayLog;

import java.util.List;

public class PayLogAdapter extends BaseAdapter {

	private Context context;
	private List logs;
	
	public PayLogAdapter(Context context, List logs) {
		this.context = context;
		this.logs = logs;
	}
	
	@Override
	public int getCount() {
		return logs == null ? 0 : logs.size();
	}

	@Override
	public Object getItem(int position) {
		return logs.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MarqueeItemViewHolder holder = null;

		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.paylog_marquee_item, null);
			holder = new MarqueeItemViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (MarqueeItemViewHolder) convertView.getTag();
		}
		
		PayLog log = (PayLog) this.logs.get(position);
		
		holder.secondaryMarquee.setText(log.getNotify_time());

		// Concatenating with an empty string turns the fee into text, so setText never reads a
		// number as a resource id.
		holder.countText.setText(""+ log.getTotal_fee());
		holder.primaryMarquee.setText(log.getPay_type_res_id());
		
		holder.footerMarquee.setText(log.isButt() ? R.string.fresh_income_label : R.string.fresh_expenditure_label);
		holder.footerMarquee.setTextColor(log.isButt() ? context.getResources().getColor(R.color.green) : context.getResources().getColor(R.color.Red));
		// rootLayout is hidden only on the last row, e.g. with 5 logs position 4 is GONE and 0 to
		// 3 are VISIBLE; setting both states resets recycled views.
		holder.rootLayout.setVisibility(position == getCount() - 1 ?  View.GONE : View.VISIBLE);

		return convertView;
	}


}
