/*
 * Wraps an array without copying it and gives WheelView the item count and each item's text by
 * index.
 */
package com.dravotra.sft.view.widget.wheel;

/**
 * The items of a WheelView, shown as their text.
 */
public class ArrayWheelAdapter<T> {

    private final T[] items;

    public ArrayWheelAdapter(final T[] items) {
        this.items = items;
    }

    int getItemsCount() {
        return this.items.length;
    }

    String getItem(final int index) {
        // String.valueOf turns a null item into the text null.
        return String.valueOf(this.items[index]);
    }
}
