/*
 * Single-method callback passing one float value to its listener.
 */
package com.dravotra.sft.fresh.callback;

public interface FloatCallback {

	public void onFloat(float value);

}
