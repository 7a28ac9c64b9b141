/*
 * Supplies icon-and-title cells for a list of Group objects, inflating the icon layout only for
 * new cells and caching an IconTextHolder in each view's tag. getGroup casts by position and backs
 * both getItem and getView, so the list must contain only Group instances.
 */
package com.dravotra.sft.fresh.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dravotra.sft.fresh.IconTextHolder;
import com.dravotra.sft.fresh.R;
import com.dravotra.sft.fresh.model.Group;
import com.dravotra.sft.fresh.utils.image.DisplayOptionsFactory;
import com.dravotra.sft.fresh.utils.image.ImageDisplayUtils;

import java.util.List;

public class GroupIconAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List groups;

    public GroupIconAdapter(Context context, List groups) {
        this.groups = groups;
        this.context = context;
        // The inflater is fetched once here and reused for every new cell.
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Only swaps the reference; the visible cells change after the caller calls
     * notifyDataSetChanged.
     */
    public void setGroups(List groups) {
        this.groups = groups;
    }

    public Group getGroup(int position) {
        return (Group)groups.get(position);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid shows nothing instead of failing.
        return groups == null ? 0 : groups.size();
    }

    @Override
    public Object getItem(int position) {
        return getGroup(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        IconTextHolder viewHolder = null;

        if (null == convertView) {
            convertView = inflater.inflate(R.layout.layout_icon_text_view, null);
            viewHolder = new IconTextHolder(convertView);

            convertView.setTag(viewHolder);
        } else
            viewHolder = (IconTextHolder) convertView.getTag();

        Group group = getGroup(position);
        // The image is reloaded on every bind because a recycled cell still shows the previous
        // group's icon.
        ImageDisplayUtils.display(viewHolder.icon, group.getIcon(), DisplayOptionsFactory.memoryAndDiskOptions(0));
        viewHolder.text.setText(group.getTitle());

        return convertView;
    }

}
