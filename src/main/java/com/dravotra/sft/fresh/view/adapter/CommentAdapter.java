/*
 * Supplies list rows that show trade ratings. Each list entry is cast to Trade, and its location
 * and creation time fill a formatted header. Its attached Comment, when it carries usable scores,
 * fills the rating bars and review text. Rows are recycled through a RatingViewHolder stored as
 * the view tag. setComments replaces the whole list and asks the list to redraw.
 */
package com.dravotra.sft.fresh.view.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dravotra.sft.fresh.R;
import com.dravotra.sft.fresh.RatingViewHolder;
import com.dravotra.sft.fresh.model.Comment;
import com.dravotra.sft.fresh.model.Product;
import com.dravotra.sft.fresh.model.Trade;
import com.dravotra.sft.fresh.utils.Logger;
import com.dravotra.sft.fresh.utils.StringUtils;
import com.dravotra.sft.fresh.utils.TimeUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@SuppressLint("SimpleDateFormat")
public class CommentAdapter extends BaseAdapter {

	private static final String TAG = CommentAdapter.class.getSimpleName();
	private Context context;
	/**
	 * Entries must be Trade objects, because getView casts them; a null list gives zero rows in
	 * getCount.
	 */
	private List comments = new ArrayList();
	private Product product;

	public CommentAdapter() {

	}

	public CommentAdapter(Context context, List comments, Product product) {
		this.context = context;
		this.comments = comments;
		this.product = product;

	}

	/**
	 * The given list is kept as is, not copied, so later changes to it show up on the next redraw.
	 */
	public void setComments(List items) {
		this.comments = items;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return comments == null ? 0 : comments.size();
	}

	@Override
	public Object getItem(int position) {
		return comments.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RatingViewHolder holder = null;
		if (convertView == null) {
			LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = vi.inflate(R.layout.list_item_rating, null);
			holder = new RatingViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (RatingViewHolder) convertView.getTag();
		}

		Trade trade = (Trade) comments.get(position);

		Comment comment = trade.getComment();

		String template = context.getString(R.string.from_city);

		// The pattern ends in a literal +08:00 suffix, so only timestamps written with exactly
		// that offset text fit it.
		Date parse = TimeUtils.parseDate(trade.getCreated_at(), "yyyy-MM-dd'T'HH:mm:ss'+'08:00");

		// The first format argument joins province, city and district, skipping each one that is
		// empty, and uses a fixed fallback string when the province is empty; for example,
		// province A, no city and district C give AC.
		template = String.format(template, (StringUtils.isEmpty(trade.getProvince()) ? "中国" : trade.getProvince())
				+ (StringUtils.isEmpty(trade.getCity()) ? "" : trade.getCity())
				+ (StringUtils.isEmpty(trade.getDistrict()) ? "" : trade.getDistrict()), "啪友",
				TimeUtils.formatRelativeTime(parse));
		holder.priceText.setText(Html.fromHtml(template));

		holder.labelText.setText(Html.fromHtml(template));
		holder.titleText.setText("啪友");
		holder.subtitleText.setText(TimeUtils.formatRelativeTimeWithClock(parse));
		Logger.info(TAG, "getView :: comment = " + comment);
		// Ratings show only for a comment whose two scores are both zero or more. Otherwise the
		// layout is hidden, which also clears whatever a recycled row showed before.
		if (comment != null && comment.getProduct_quality_score() >= 0 && comment.getExpress_score() >= 0) {
			holder.ratingLayout.setVisibility(View.VISIBLE);
			holder.commentBar.setRating(comment.getExpress_score());
			holder.scoreBar.setRating(comment.getProduct_quality_score());
			holder.reviewCountText.setText(comment.getContent() == null ? "" : comment.getContent());
		} else {
			holder.ratingLayout.setVisibility(View.GONE);
		}

		return convertView;
	}

	@Override
	public boolean isEnabled(int position) {
		return false;// we do not want users see a highlighted pressed list
						// item.
	}
}
