/*
 * Caches the single image view of a row, found once by id when the holder is built.
 */
package com.dravotra.sft.fresh;

import android.view.View;
import android.widget.ImageView;

public class ImageHolder {
    public ImageView image;
    public ImageHolder(View v){
        image = (ImageView) v.findViewById(R.id.topics_item_detail_img);
    }
}
