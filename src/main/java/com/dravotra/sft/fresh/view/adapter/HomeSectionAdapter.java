/*
 * Renders each home section as one row with a title, a large lead tile and five smaller tiles,
 * sized from the screen width read once when the adapter is built. The lead tile gets a
 * HomeSectionClickListener that can open tag lists, products or articles. The smaller tiles go
 * through bindSection and HomeProductClickListener, which reacts only to products. Both listeners
 * reach back into the package-visible context and activity fields to start screens.
 */
package com.dravotra.sft.fresh.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravotra.sft.fresh.MultiFieldHolder;
import com.dravotra.sft.fresh.R;
import com.dravotra.sft.fresh.model.HomeSection;
import com.dravotra.sft.fresh.model.HomeSection.Section;
import com.dravotra.sft.fresh.utils.image.DisplayOptionsFactory;
import com.dravotra.sft.fresh.utils.image.ImageDisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeSectionAdapter extends BaseAdapter {
    final static String TAG = HomeSectionAdapter.class.getSimpleName();
    private List sections = new ArrayList();
    Context context;
    Activity activity;
    private int screenWidth;

    public HomeSectionAdapter(Context context, List sections) {
        this.context = context;
        this.sections = sections;
        // The context has to be an Activity: the cast fails otherwise, and the click listeners
        // launch screens through this activity's parent.
        this.activity = (Activity)context;
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        this.screenWidth = dm.widthPixels;
    }

    /**
     * Fills a tile only when the list holds a Section at index i. Otherwise the tile is cleared.
     */
    private void bindSection(List sections, int i, ImageView image1, TextView text1) {
        // Removing the listener in the else branch keeps a recycled row from opening the previous
        // row's section when it has fewer entries.
        if(i < sections.size()) {
            final Section section = (Section)sections.get(i);
            text1.setText(section.getTitle());
            ImageDisplayUtils.display(image1, section.getImage(), DisplayOptionsFactory.memoryAndDiskRgb565Options(0));
            image1.setOnClickListener(new HomeProductClickListener(this, section));
        } else {
            text1.setText("");
            image1.setImageDrawable(null);
            image1.setOnClickListener(null);
        }
    }

    /**
     * Replaces the list by reference and calls notifyDataSetChanged so the list redraws at once.
     */
    public void setSections(List sections) {
        this.sections = sections;
        this.notifyDataSetChanged();
    }

    public int getCount() {
        return sections != null ? sections.size() : 0;
    }

    public Object getItem(int i) {
        return sections.get(i);
    }

    public long getItemId(int i) {
        return i;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        MultiFieldHolder holder = null;
        if(convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.home_category, parent, false);
            holder = new MultiFieldHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (MultiFieldHolder)convertView.getTag();
        }

        final HomeSection homeSection = (HomeSection)getItem(position);
        List sections = homeSection.getSections();
        holder.text1.setText(homeSection.getName());
        // Index 0 is the lead tile, so every HomeSection needs at least one entry; an empty list
        // throws here.
        final Section section = (Section)sections.get(0);
        ImageDisplayUtils.display(holder.image1, section.getImage(), DisplayOptionsFactory.memoryAndDiskRgb565Options(0));
        holder.image1.setOnClickListener(new HomeSectionClickListener(this, section));

        // Indices 1 to 5 fill image2, image3, image6, image5 and image4 in that order, so the tile
        // views do not follow index order.
        bindSection(sections, 1, holder.image2, holder.text2);
        bindSection(sections, 2, holder.image3, holder.text3);
        bindSection(sections, 3, holder.image6, holder.text6);
        bindSection(sections, 4, holder.image5, holder.text5);
        bindSection(sections, 5, holder.image4, holder.text4);
        if(this.screenWidth > 0) {
            // Three tiles fit across the screen; the upper panel holds two rows of them
            float padding = context.getResources().getDimension(R.dimen.form_padding_side);
            // Example: a screen width of 1080 and a padding of 16 give itemSize (1080 - 32) / 3 =
            // 349 after truncation, so panel3 is 16 + 698 = 714 pixels tall and panel4 is 349.
            int itemSize = (int)((this.screenWidth - 2*padding)/3);
            int panelHeight = (int)(padding + 2*itemSize);
            holder.panel3.setLayoutParams(new LinearLayout.LayoutParams(this.screenWidth, panelHeight));
            holder.panel3.invalidate();

            holder.panel4.setLayoutParams(new LinearLayout.LayoutParams(this.screenWidth, itemSize));
            holder.panel4.invalidate();
        }
        return convertView;
    }
}
