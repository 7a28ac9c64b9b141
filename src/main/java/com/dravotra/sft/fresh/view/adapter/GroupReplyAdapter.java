/*
 * Lists the replies in a group, each with the author's avatar and name, the reply body, what it
 * answered and, optionally, a delete control. When setShowDeleteButtons is on, a row's right icon
 * opens a hidden confirmation row through ReplyShowDeleteListener. That row's two controls either
 * hide it again or call deleteReply, which records the id in FreshCache, removes matching replies
 * from the list and redraws. All the listeners hold this adapter and use its context or methods
 * when clicked.
 */
package com.dravotra.sft.fresh.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Toast;

import com.dravotra.sft.fresh.ProductDetailHolder;
import com.dravotra.sft.fresh.R;
import com.dravotra.sft.fresh.model.GroupReply;
import com.dravotra.sft.fresh.utils.FreshCache;
import com.dravotra.sft.fresh.utils.Logger;
import com.dravotra.sft.fresh.utils.StringUtils;
import com.dravotra.sft.fresh.utils.image.DisplayOptionsFactory;
import com.dravotra.sft.fresh.utils.image.ImageDisplayUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GroupReplyAdapter extends BaseAdapter {

	private static final String TAG = GroupReplyAdapter.class.getSimpleName();
	Context context;
	private List replies = new ArrayList();
	/**
	 * Read on each getView, so a change takes effect only when rows are next bound;
	 * setShowDeleteButtons does not redraw.
	 */
	private boolean showDeleteButtons = false;

	public GroupReplyAdapter(Context context, List replies) {
		this.context = context;
		this.replies = replies;
	}
	
	/**
	 * Shows the confirmation row and binds its controls: label hides the row, caption deletes the
	 * reply.
	 */
	final void showDeleteOverlay(ProductDetailHolder holder, final GroupReply groupReply) {
		holder.row2.setVisibility(View.VISIBLE);
		holder.label.setOnClickListener(new HideDeleteClickListener(this, holder));
		holder.caption.setOnClickListener(new ConfirmDeleteClickListener(this, groupReply, holder));
	}
	
	/**
	 * Does nothing for null. Every reply with the same id is removed, not only the first. The
	 * removal works on the list this adapter holds, so a list handed in by a caller changes too.
	 */
	void deleteReply(final GroupReply groupReply) {
		if (groupReply != null) {
			// The key is built from the id, so each deleted reply gets its own cache entry.
			String cacheKey = "MARK_DELETE_REPLY_" + groupReply.getId();
			FreshCache.saveCache(context, cacheKey, groupReply.getId());
			Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
			List temp = getReplies();
			for (Iterator iterator = temp.iterator(); iterator.hasNext();) {
				GroupReply reply = (GroupReply) iterator.next();
				if (reply.getId() == groupReply.getId()) {
					iterator.remove();
				}
			}
			
			setReplies(temp);
			notifyDataSetChanged();
		}
	}

	public List getReplies() {
		return replies;
	}

	public void setReplies(List replies) {
		this.replies = replies;
	}

	public void setShowDeleteButtons(boolean mShowDeleteButtons) {
		showDeleteButtons = mShowDeleteButtons;
	}

	@Override
	public int getCount() {
		return replies == null ? 0 : replies.size();
	}

	@Override
	public Object getItem(int position) {
		return replies.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Logger.info(TAG, "getView :: position = " + position + " convertView = " + convertView + " parent = " + parent);
		ProductDetailHolder holder = null;
		if (convertView == null) {
			LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = vi.inflate(R.layout.list_item_group_reply, null);
			holder = new ProductDetailHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ProductDetailHolder) convertView.getTag();
		}
		GroupReply reply = (GroupReply) replies.get(position);

		Logger.debug(TAG, "getView :: groupReply = " + reply);

		holder.actionText.setText(reply.getBody());
		// An avatar that is empty or equal to default counts as none, and the built-in portrait is
		// shown instead.
		if (reply.getMember() != null && !StringUtils.isEmpty(reply.getMember().getAvatar())
				&& !"default".equals(reply.getMember().getAvatar())) {
			ImageDisplayUtils.display(holder.icon, reply.getMember().getAvatar(),
					DisplayOptionsFactory.memoryAndDiskOptions(R.drawable.default_portrait));
		} else {
			holder.icon.setImageResource(R.drawable.default_portrait);
		}
		
		// Tapping the avatar starts a private message to the reply's author.
		holder.icon.setOnClickListener(new ReplyPmClickListener(this, reply));

		// The name is chosen in this order: the member's nickname, then the reply's own nickname,
		// then a default string resource.
		String title = (reply.getMember() != null && !StringUtils.isEmpty(reply.getMember().getNickname())) ? reply
				.getMember().getNickname() : (!StringUtils.isEmpty(reply.getNickname()) ? reply.getNickname() : context
				.getString(R.string.default_reply_name));
		holder.title.setText(title);
		
		String prefix = "";
		// Topic and Reply get a formatted prefix; any other type leaves the prefix empty.
		if (reply.getReplyable_type().equals("Topic")) {
			prefix = context.getString(R.string.reply_format, context.getString(R.string.topic_title));
		} else if (reply.getReplyable_type().equals("Reply")) {
			prefix = context.getString(R.string.reply_format, context.getString(R.string.reply_comment_title));
		}
		
		holder.text2.setText(prefix + reply.getReplyable_body());

		Logger.debug(TAG, "getView :: position = " + position + " checked = " + reply.isChecked());
		// Hidden on every bind because rows are recycled, and a row may still show the
		// confirmation left from an earlier reply.
		holder.row2.setVisibility(View.GONE);
		if (showDeleteButtons) {
			holder.rightIcon.setVisibility(View.VISIBLE);
			holder.rightIcon.setOnClickListener(new ReplyShowDeleteListener(this, holder, reply));
		} else {
			holder.rightIcon.setVisibility(View.GONE);
		}

		return convertView;
	}
}
