package com.dravotra.sft.fresh;

/**
 * Holds no views or state, so every instance behaves the same.
 */
public class EmptyViewHolder {
}
