/*
 * Shows PrivateMsg entries as chat rows. The body goes in the title view when the sender's member
 * id equals the user id passed to the constructor, and in the subtitle view otherwise. The avatar
 * loads from the member's avatar URL unless the member is missing or the value is empty or
 * "default". In those cases the default avatar icon is set.
 */
package com.dravotra.sft.fresh.view.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dravotra.sft.fresh.ChooseItemViewHolder;
import com.dravotra.sft.fresh.R;
import com.dravotra.sft.fresh.model.PrivateMsg;
import com.dravotra.sft.fresh.utils.StringUtils;
import com.dravotra.sft.fresh.utils.image.DisplayOptionsFactory;
import com.dravotra.sft.fresh.utils.image.ImageDisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class ChatAdapter extends BaseAdapter {
	private static final String logTag =  ChatAdapter.class.getSimpleName();

	private List messages = new ArrayList();
	private Context context;
	private String userId;

	public ChatAdapter(Context context, List messages, String id) {
		this.context = context;
		this.messages = messages;
		this.userId = id;
	}

	@Override
	public int getCount() {
		return messages == null ? 0 : messages.size();
	}

	@Override
	public Object getItem(int position) {
		return messages.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE); 
		
		final PrivateMsg msg = (PrivateMsg)this.messages.get(position);
		
		// convertView is ignored and the row is inflated with no parent, so every bind builds a
		// new view and holder and no visibility carries over from another position.
		View row = inflater.inflate(R.layout.msg_log_item, null);
	   
		ChooseItemViewHolder pivh = new ChooseItemViewHolder(row);
		
		if(msg.getMember() != null && ! StringUtils.isEmpty(msg.getMember().getAvatar()) && ! "default".equals(msg.getMember().getAvatar())){
			ImageDisplayUtils.display(pivh.iconImage, msg.getMember().getAvatar(), DisplayOptionsFactory.avatarOptions(R.drawable.icon_avatar_default));
		}
		
		else {
			pivh.iconImage.setImageResource(R.drawable.icon_avatar_default);
		}
		
		DisplayMetrics dm =  context.getResources().getDisplayMetrics();
		
		float px = dm.density;
		
		
		// A message without a member is shown as another's; a member must have a non-null id, or this comparison throws.
		if(msg.getMember() == null || ! msg.getMember().getId().equals(userId)){
			// Only one of the two text views stays visible per row: the subtitle for other
			// senders, the title for the user's own messages.
			pivh.titleText.setVisibility(View.GONE);
			pivh.subtitleText.setText(msg.getBody());
		}
		else {
			pivh.subtitleText.setVisibility(View.GONE);
			pivh.titleText.setText(msg.getBody());
		}
		
		// Only the last message hides both dividers; because rows are freshly inflated, every
		// other row keeps the layout's own divider visibility.
		if(position == messages.size() - 1){
			pivh.topDivider.setVisibility(View.GONE);
			pivh.bottomDivider.setVisibility(View.GONE);
		}
		
		
        return row;
	}

}
