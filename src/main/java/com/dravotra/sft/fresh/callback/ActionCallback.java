/*
 * Single-method callback carrying no data, only notice that something occurred.
 */
package com.dravotra.sft.fresh.callback;

public interface ActionCallback {

	public void onAction();

}
