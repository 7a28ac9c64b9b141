/*
 * Shows Address items as rows in list_item. Each row's title is the address name. Only addresses
 * of type 4 show a tag, which reads fresh_delivery_addr or fresh_rec_addr with a matching
 * background, chosen by isDelivery. Views are recycled through a TitleSubtitleHolder stored in the
 * view tag.
 */
package com.dravotra.sft.fresh.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dravotra.sft.fresh.R;
import com.dravotra.sft.fresh.TitleSubtitleHolder;
import com.dravotra.sft.fresh.model.Address;
import com.dravotra.sft.fresh.utils.Logger;

import java.util.List;

public class ListItemAdapter extends BaseAdapter {

	private static final String logTag =  ListItemAdapter.class.getSimpleName();
	
	private List items;
    private Context context;

    public ListItemAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Swaps the list without notifying observers, so the caller must call notifyDataSetChanged for
     * the list to redraw.
     */
    public void setItems(List items) {
		this.items = items;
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
		Logger.debug(logTag, "getView");
		 TitleSubtitleHolder svh = null;
		 
	        if(convertView == null)
	        {
	            LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE); 
	            convertView = vi.inflate(R.layout.list_item, null);
	            svh = new TitleSubtitleHolder(convertView);
	            convertView.setTag(svh);
	        }
	        else
	        {
	            svh = (TitleSubtitleHolder) convertView.getTag();
	        }
	        
	        Address addr = (Address)getItem(position);
	        svh.titleText.setText(addr.getName());
	       
	        
	        // Only a type equal to 4 shows the tag; all other types hide it.
	        if(addr.getType() == 4){
	        	svh.subtitleText.setVisibility(View.VISIBLE);
	        	if(addr.isDelivery()){
	        		// Background and text are both set in each branch so a recycled view never
	        		// keeps the other branch's style.
	        		svh.subtitleText.setBackgroundResource(R.color.rounded_rect);
	        		svh.subtitleText.setText(context.getText(R.string.fresh_delivery_addr));
	        	}
	        	else {
	        		svh.subtitleText.setBackgroundResource(R.color.rounded_rect_fill);
	        		svh.subtitleText.setText(context.getText(R.string.fresh_rec_addr));
	        	}
	        		
	        }
	        else {
	        	// INVISIBLE rather than GONE keeps the tag's space, so titles line up whether or
	        	// not a tag shows.
	        	svh.subtitleText.setVisibility(View.INVISIBLE);
	        }
		return convertView;
	}

}
