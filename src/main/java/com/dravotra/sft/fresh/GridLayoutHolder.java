/*
 * Sets the grid layout as the activity's content and keeps its grid and the two texts of its
 * bottom bar in public fields, so callers can skip repeated lookups.
 */
package com.dravotra.sft.fresh;

import android.app.Activity;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class GridLayoutHolder {

    public GridView gridView;

    public LinearLayout bottomBar;
    public TextView leftText;
    public TextView rightText;


    /**
     * setContentView replaces the activity's content, so it runs before the lookups, which search
     * only the current view tree.
     */
    public GridLayoutHolder(Activity activity) {
        activity.setContentView(R.layout.fragment_grid);

        gridView = (GridView) activity.findViewById(R.id.friend_grid_view);

        bottomBar = (LinearLayout) activity.findViewById(R.id.bottom_container);
        leftText = (TextView) activity.findViewById(R.id.left_text);
        rightText = (TextView) activity.findViewById(R.id.right_text);
    }
}
