/*
 * Single-method callback that hands one boolean result to its listener.
 */
package com.dravotra.sft.fresh.callback;

public interface BooleanCallback {

	public void onResult(boolean result);

}
