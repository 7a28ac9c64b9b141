/*
 * Keeps one process-wide Volley RequestQueue; getRequestQueue throws IllegalStateException until
 * initialize has run, and a later initialize call replaces the queue.
 */
package com.dravotra.sft.fresh.http.volley;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class RequestQueueHolder {

	private static RequestQueue requestQueue;

	public static RequestQueue getRequestQueue() {
		if (requestQueue == null) {
			throw new IllegalStateException("Not initialized");
		}
		return requestQueue;
	}

	public static void initialize(Context context) {
		requestQueue = Volley.newRequestQueue(context);
	}

}
