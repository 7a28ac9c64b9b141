/*
 * Supplies group rows with a title, description, icon and dividers. In edit mode each row also
 * shows a follow or an unfollow button, chosen by whether AppConfig already contains the group id.
 * Taps on those buttons go through GroupFollowClickListener or GroupUnfollowClickListener, which
 * read the package-visible listener field and report the group id. The owner switches modes with
 * setEditMode and swaps data with setGroups.
 */
package com.dravotra.sft.fresh.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dravotra.sft.fresh.R;
import com.dravotra.sft.fresh.ThumbnailHolder;
import com.dravotra.sft.fresh.model.Group;
import com.dravotra.sft.fresh.utils.AppConfig;
import com.dravotra.sft.fresh.utils.Logger;
import com.dravotra.sft.fresh.utils.ResourceHelper;
import com.dravotra.sft.fresh.utils.image.DisplayOptionsFactory;
import com.dravotra.sft.fresh.utils.image.ImageDisplayUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.List;

public class GroupListAdapter extends BaseAdapter {

    private static final String TAG = GroupListAdapter.class.getSimpleName();

    private Context context;
    private LayoutInflater inflater;
    private List groups;

    /**
     * Package-visible so the click listener classes can read it when a button is tapped; when
     * null, those taps are ignored.
     */
    GroupActionListener listener;

    public GroupListAdapter(Context context, List groups, GroupActionListener listener) {
        this.context = context;
        this.groups = groups;
        this.listener = listener;
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setGroups(List groups) {
        this.groups = groups;
    }

    /**
     * Read on each getView, so a change shows only after the rows are bound again.
     */
    boolean editMode = false;
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    @Override
    public int getCount() {
        return groups == null ? 0 : groups.size();
    }

    @Override
    public Object getItem(int position) {
        return groups.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Logger.info(TAG, "getView :: position = " + position);

        ThumbnailHolder viewHolder = null;
        if (null == convertView) {
            convertView = inflater.inflate(R.layout.layout_thumbnail_title_description_view, null);
            viewHolder = new ThumbnailHolder(convertView);

            convertView.setTag(viewHolder);
        } else
            viewHolder = (ThumbnailHolder) convertView.getTag();

        Group group = (Group) groups.get(position);

        viewHolder.text1.setText(group.getTitle());
        viewHolder.text2.setText(group.getDescription());

        // A group without an icon URL gets one of five bundled drawables, picked by position.
        if (group.getIcon() != null) {
            DisplayImageOptions options = DisplayOptionsFactory.memoryAndDiskRgb565Options(0);
            ImageDisplayUtils.display(viewHolder.image1, group.getIcon(), options);
        }
        else {
            // The name cycles with the position: row 7 gives 7 % 5 = 2, so the drawable is
            // "fresh_img_group_2".
            viewHolder.image1.setImageResource(ResourceHelper.getInstance(context).getDrawableId("fresh_img_group_" + position % 5));
        }

        // Only the first row shows the top divider, and every row shows the bottom one. Both
        // branches set both dividers so that recycled rows keep no stale state.
        if (position == 0) {
            viewHolder.divider1.setVisibility(View.VISIBLE);
            viewHolder.divider2.setVisibility(View.VISIBLE);
        }
        else {
            viewHolder.divider1.setVisibility(View.GONE);
            viewHolder.divider2.setVisibility(View.VISIBLE);
        }

        if (editMode) {
            // A group not yet in AppConfig shows image2, whose tap reports onFollow; a group
            // already contained shows image3, whose tap reports onUnfollow.
            if (!AppConfig.getInstance().containsGroup(context, group.getId())) {
                viewHolder.image2.setVisibility(View.VISIBLE);
                viewHolder.image3.setVisibility(View.GONE);
            }
            else {
                viewHolder.image3.setVisibility(View.VISIBLE);
                viewHolder.image2.setVisibility(View.GONE);
            }

            // Both listeners are bound again for every row because the holder may have served
            // another group before.
            viewHolder.image3.setOnClickListener(new GroupUnfollowClickListener(this, group));
            viewHolder.image2.setOnClickListener(new GroupFollowClickListener(this, group));
        }
        else {
            // Outside edit mode both buttons are hidden.
            viewHolder.image2.setVisibility(View.GONE);
            viewHolder.image3.setVisibility(View.GONE);
        }

        return convertView;
    }

}
