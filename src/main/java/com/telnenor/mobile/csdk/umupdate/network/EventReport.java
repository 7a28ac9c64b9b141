/*
 * Wraps a params map as a report: c() returns the map as a JSON body, d() builds a URL on the
 * first report endpoint from the params, and send() passes this object to a new Uploader.
 * getFilteredPayload builds the same URL but leaves out the date, action_type, time and ts keys.
 */
package com.telnenor.mobile.csdk.umupdate.network;

import com.telnenor.mobile.csdk.umupdate.util.Codec;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

import app.update.e;
import app.update.h;

public class EventReport extends h {
	private static final String TAG = EventReport.class.getName();

	public Map params;

	public EventReport(Map params) {
		this.params = params;
	}

	public void send(){
		new Uploader().a(this, (e) null);
	}

	@Override
	public String b() {
		return c;
	}

	@Override
	public JSONObject c() {
		return new JSONObject(params);
	}

	@Override
	public String d() {
		return Codec.buildUrl(Endpoints.REPORT_URLS[0], params).toString();
	}
	
	// builds the report URL without the date and time entries
	public String getFilteredPayload() {
		Map newParams = new HashMap<>();
		for (String k : (Set<String>) params.keySet()) {
			if (!k.equals("date") && !k.equals("action_type") && !k.equals("time") && !k.equals("ts")) {
				newParams.put(k, params.get(k));
			}
		}
		return Codec.buildUrl(Endpoints.REPORT_URLS[0], newParams);
	}
}
