/*
 * Callback reporting an operator name and float cost, optionally with message.
 */
package com.dravotra.sft.fresh.callback;

public interface ProgressCallback {

	public void onProgress(String operator, float cost);

	public void onProgressWithMessage(String operator, float cost, String message);

}
