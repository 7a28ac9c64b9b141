/*
 * Sets a single-image layout as the activity's content and keeps its root container and image view
 * for callers to fill.
 */
package com.dravotra.sft.fresh;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class SimpleImageHolder {

    public RelativeLayout container;

    public ImageView image;

    public SimpleImageHolder(Activity activity) {
        activity.setContentView(R.layout.fragment_image);

        container = (RelativeLayout) activity.findViewById(R.id.image_root);

        image = (ImageView) activity.findViewById(R.id.image);
    }
}
