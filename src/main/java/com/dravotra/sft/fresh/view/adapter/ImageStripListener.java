/*
 * Callbacks the image strip adapter invokes when an image index or the add cell is tapped.
 */
package com.dravotra.sft.fresh.view.adapter;

public interface ImageStripListener {
    void onItemClicked(int position);

    void onAddClicked();
}
