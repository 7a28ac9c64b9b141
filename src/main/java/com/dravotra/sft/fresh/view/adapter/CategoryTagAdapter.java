/*
 * Supplies rows for a list of category tags, each inflated from the category layout and showing
 * the tag's title and, when it has one, its image. The list lives in one field that setCategories
 * replaces outright, and getView reads rows from it through getItem, reusing a recycled row's
 * ImageLabelRowHolder instead of looking up its views again.
 */
package com.dravotra.sft.fresh.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dravotra.sft.fresh.ImageLabelRowHolder;
import com.dravotra.sft.fresh.R;
import com.dravotra.sft.fresh.model.CategoryTag;
import com.dravotra.sft.fresh.utils.StringUtils;
import com.dravotra.sft.fresh.utils.image.DisplayOptionsFactory;
import com.dravotra.sft.fresh.utils.image.ImageDisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class CategoryTagAdapter extends BaseAdapter {

    private List<CategoryTag> categories = new ArrayList<CategoryTag>();

    private Context context;

    public CategoryTagAdapter(Context context) {
        this.context = context;
    }

    /**
     * Swaps in the list by reference without calling notifyDataSetChanged, so the caller has to
     * refresh the list view; a null list makes getCount report zero.
     */
    public void setCategories(List<CategoryTag> categories) {
        this.categories = categories;
    }

    @Override
    public int getCount() {
        return categories == null? 0 : categories.size();
    }

    @Override
    public Object getItem(int i) {
        return categories.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ImageLabelRowHolder holder = null;
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.category, null);
            holder = new ImageLabelRowHolder(view);
            view.setTag(holder);
        } else {
            holder = (ImageLabelRowHolder) view.getTag();
        }

        CategoryTag category = (CategoryTag)getItem(i);

        holder.text.setText(category.getTitle());
        // The image is loaded only for a non-empty URL, through the memory-and-disk display
        // options.
        if(!StringUtils.isEmpty(category.getImage())) {
            ImageDisplayUtils.display(holder.image, category.getImage(), DisplayOptionsFactory.memoryAndDiskOptions(0));
        }
        return view;
    }
}
