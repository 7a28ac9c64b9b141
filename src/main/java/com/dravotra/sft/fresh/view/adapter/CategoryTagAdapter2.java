/*
 * Grid adapter for category tags that shows either a folded set of cells or all tags. The cell at
 * position collapsedCount - 1 is drawn as a toggle with the expand or fold label and icon; every
 * other cell shows a tag's title and image. setTags and setExpanded only change state, so the
 * caller must refresh the grid afterward.
 */
package com.dravotra.sft.fresh.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dravotra.sft.fresh.ImageTextHolder2;
import com.dravotra.sft.fresh.R;
import com.dravotra.sft.fresh.model.CategoryTag;
import com.dravotra.sft.fresh.utils.Logger;
import com.dravotra.sft.fresh.utils.StringUtils;
import com.dravotra.sft.fresh.utils.image.DisplayOptionsFactory;
import com.dravotra.sft.fresh.utils.image.ImageDisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class CategoryTagAdapter2 extends BaseAdapter {

	private Context context;
    /**
     * Number of cells in the folded state, counting the toggle cell.
     */
    private int collapsedCount;
	private List tags = new ArrayList();
    private boolean expanded = false;

    private static final String TAG = CategoryTagAdapter2.class.getSimpleName();

    public CategoryTagAdapter2(Context context, int collapsedCount) {
        this.context = context;
        this.collapsedCount = collapsedCount;
    }

    public int getCollapsedCount() {
        return collapsedCount;
    }

    public void setTags(List tags) {
        this.tags = tags;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public boolean isExpanded() {
        return expanded;
    }

    @Override
	public int getCount() {
		// With 10 tags and collapsedCount 8, folded gives 8 cells and expanded gives 11, the extra
		// one being the toggle; with 5 tags all 5 show and nothing is added.
		return tags == null ? 0
				: (tags.size() < collapsedCount ? tags.size()
						: (expanded ? tags.size() + 1 : collapsedCount));
	}

	@Override
	public Object getItem(int position) {
		// Positions after the toggle shift back by one: with 10 tags expanded, positions 0 to 6
		// are tags 0 to 6, 7 is the toggle, and 8 to 10 are tags 7 to 9.
		return position < collapsedCount ? tags.get(position) : tags
				.get(position - 1);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Logger.info(TAG, "getView :: position = " + position + " showSum = " + collapsedCount);

		ImageTextHolder2 holder;
		// Every row comes from the same layout, so a recycled view's tag is taken to be an
		// ImageTextHolder2 without a check.
		if (convertView == null) {
			convertView = ((LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
					.inflate(R.layout.image_text_2, null);
			holder = new ImageTextHolder2(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ImageTextHolder2) convertView.getTag();
		}
		
		if (position == collapsedCount - 1) {
            // the last collapsed cell toggles between expanding and folding
            holder.text.setText(expanded ? "收起" : "更多");
            holder.image.setImageResource(expanded ? R.drawable.ic_fold_up : R.drawable.ic_more);
		} else {
			CategoryTag item = (CategoryTag) getItem(position);

            Logger.info(TAG, "getView :: tag = " + item);

            holder.text.setText(item.getTitle());
			// The image load is skipped when the tag has no image URL.
			if (!StringUtils.isEmpty(item.getImage())) {
				ImageDisplayUtils.display(holder.image, item.getImage(),
						DisplayOptionsFactory.memoryAndDiskOptions(0));
			}
		}
		
		return convertView;
	}
}
