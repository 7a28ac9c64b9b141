/*
 * Single-method callback that delivers one String value to its listener.
 */
package com.dravotra.sft.fresh.callback;

public interface StringCallback {

	public void onValue(String value);

}
