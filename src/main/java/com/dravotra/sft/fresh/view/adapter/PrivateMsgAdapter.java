/*
 * Lists private messages with avatar, nickname, body, relative time and an arrow for unopened
 * messages, and shows a checkbox area on each row in selection mode. The checked state lives in
 * each PrivateMsg. CheckedChangeListener writes it back and redraws, CheckRowClickListener lets a
 * tap on the area toggle the box, and getView restores the state on every bind. setSelectionMode
 * takes effect only after a redraw.
 */
package com.dravotra.sft.fresh.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dravotra.sft.fresh.CheckableItemViewHolder;
import com.dravotra.sft.fresh.R;
import com.dravotra.sft.fresh.model.Member;
import com.dravotra.sft.fresh.model.PrivateMsg;
import com.dravotra.sft.fresh.utils.Logger;
import com.dravotra.sft.fresh.utils.StringUtils;
import com.dravotra.sft.fresh.utils.TimeUtils;
import com.dravotra.sft.fresh.utils.image.DisplayOptionsFactory;
import com.dravotra.sft.fresh.utils.image.ImageDisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class PrivateMsgAdapter extends BaseAdapter{
	private static final String logTag =  PrivateMsgAdapter.class.getSimpleName();

    private Context context;
    
    /**
     * Package-visible so CheckedChangeListener can reach the message at its bound position.
     */
    List items = new ArrayList();
    
    private boolean selectionMode = false;
    
    public PrivateMsgAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    public List getItems() {
		return items;
	}

	public void setItems(List items) {
        this.items = items;
        notifyDataSetChanged();
    }
    
    /**
     * Does not redraw; call notifyDataSetChanged after it so rows show or hide the checkbox area.
     */
    public void setSelectionMode(boolean selectionMode) {
		this.selectionMode = selectionMode;
	}

	@Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Logger.info(logTag, "getView :: position = " + position + " convertView = " + convertView + " parent = " + parent);
		CheckableItemViewHolder civh = null;
		
		if(convertView == null){
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE); 
			convertView = inflater.inflate(R.layout.private_msg_item, parent, false);
			civh = new CheckableItemViewHolder(convertView); 
			convertView.setTag(civh);	
		}
		else {
			civh = (CheckableItemViewHolder)convertView.getTag();
		}
		
		final PrivateMsg msg = (PrivateMsg)items.get(position);
		
		Logger.info(logTag, "getView  :: msg = " + msg);
		
		// The arrow shows only for unopened messages; both states are set because views are
		// recycled.
		if(msg.isOpened()){
			civh.arrowImage.setVisibility(View.INVISIBLE);
		}
		else {
			civh.arrowImage.setVisibility(View.VISIBLE);
		}
		
		civh.timeText.setText(msg.getBody());
		final Member member = ((PrivateMsg)items.get(position)).getMember();
		
		// Falls back to the default avatar when the member is missing or the avatar is empty or
		// "default".
		if(member != null && ! StringUtils.isEmpty(member.getAvatar()) && ! "default".equals(member.getAvatar())){
			ImageDisplayUtils.display(civh.avatarImage, member.getAvatar(), DisplayOptionsFactory.avatarOptions(R.drawable.icon_avatar_default));
        }
		else {
			civh.avatarImage.setImageResource(R.drawable.icon_avatar_default);
		}
		
		String nick = null;
		if(member != null && ! StringUtils.isEmpty(member.getNickname())){
			nick = member.getNickname();
		}
		else {
			nick = context.getString(R.string.fresh_anonymous);
		}
		
		// A missing member or empty nickname uses fresh_anonymous; the colon is appended either
		// way.
		civh.nameText.setText(nick + " :");
		civh.priceText.setText(TimeUtils.formatTimeline(context, msg.getCreated_at()));
		
		// Clearing the listener first keeps setChecked from firing the previous position's
		// listener, which would write this row's state into another message.
		civh.checkBox.setOnCheckedChangeListener(null);
		civh.checkBox.setChecked(msg.isChecked());
		
		if(selectionMode){
			civh.infoLayout.setVisibility(View.VISIBLE);
			
			//a click on the row toggles the checkbox
			civh.infoLayout.setOnClickListener(new CheckRowClickListener(this, civh));
			
			// Bound to this position so a toggle updates that message; outside selection mode the
			// checkbox keeps the null listener set above.
			civh.checkBox.setOnCheckedChangeListener(new  CheckedChangeListener(this, position));
		}
		
		else {
			civh.infoLayout.setVisibility(View.GONE);
		}

		return convertView;
	}

}
