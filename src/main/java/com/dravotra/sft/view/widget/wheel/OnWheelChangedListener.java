/*
 * The one callback WheelView makes after its current index moves.
 */
package com.dravotra.sft.view.widget.wheel;

/**
 * Told when a WheelView's current item changes, from code or by a drag.
 */
public interface OnWheelChangedListener {

    /**
     * oldValue and newValue are item indexes and always differ.
     */
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
