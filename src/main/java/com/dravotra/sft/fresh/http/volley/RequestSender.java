/*
 * Adapts the app's ApiRequest objects to Volley. send copies method, url, params, headers, body,
 * cache key and tag onto a FreshRequest and queues it. Both the success and the error listener go
 * through deliver. deliver instantiates the request's response class, fills it from the raw reply
 * (which may be missing after an error), sets the tag and the ResultType, parses the body and
 * passes the result to the listener, if there is one.
 */
package com.dravotra.sft.fresh.http.volley;

import android.content.Context;

import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.dravotra.sft.fresh.utils.Logger;

/**
 * Sends an ApiRequest through the shared Volley queue and hands its parsed reply, or the parsed
 * error reply, to the listener.
 */
public class RequestSender {

	private static final String TAG = RequestSender.class.getSimpleName();

	public static void send(Context context, final ApiRequest request, final VoListener listener) {
		// This raw listener casts every result to NetworkResponse, so FreshRequest must hand the
		// raw reply through unchanged.
		Response.Listener okListener = new Response.Listener() {
			@Override
			public void onResponse(Object response) {
				deliver(request, (NetworkResponse) response, VoListener.ResultType.SUCCESS, listener);
			}
		};
		Response.ErrorListener errorListener = new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				Logger.warn(TAG, "onErrorResponse :: " + request.getUrl() + " " + error);
				// error.networkResponse may be null, for example when no connection was made. In
				// that case deliver sets no body.
				deliver(request, error.networkResponse, resultTypeOf(error), listener);
			}
		};
		// FreshRequest.getUrl adds the GET query, so the plain url is given here.
		FreshRequest freshRequest = new FreshRequest(request.getMethod(), request.getUrl(), okListener, errorListener);
		freshRequest.setParams(request.getParams());
		freshRequest.setHeaders(request.getHeaders());
		// A request builds and signs its body in getCacheKey, so it is built once, for both uses.
		String cacheKey = request.getCacheKey();
		if (request.getMethod() != Request.Method.GET) {
			// The body is the request's signed JSON, unless the request names its own type (a form).
			freshRequest.setBody(cacheKey);
			Object type = request.getHeaders().get("Content-Type");
			freshRequest.setBodyContentType(type != null ? type.toString() : "application/json; charset=utf-8");
		}
		freshRequest.setCacheKey(cacheKey);
		// The request itself decides whether Volley may answer it from the cache.
		freshRequest.setShouldCache(request.isCacheable());
		freshRequest.setTag(request.getTag());
		// The request runs on Volley's own threads. Volley calls the listeners back on the main
		// thread.
		RequestQueueHolder.getRequestQueue().add(freshRequest);
	}

	/**
	 * Empties the whole shared Volley cache, for every request and not just one url.
	 */
	public static void clearCache() {
		RequestQueueHolder.getRequestQueue().getCache().clear();
	}

	/**
	 * For example, a 404 reply gives CLIENT_ERROR and a 502 gives SERVER_ERROR. An error that
	 * carries no reply and is neither a connection error nor a timeout gives UNKNOWN_ERROR.
	 */
	static VoListener.ResultType resultTypeOf(VolleyError error) {
		if (error instanceof NoConnectionError) {
			return VoListener.ResultType.NO_NETWORK;
		} else if (error instanceof TimeoutError) {
			return VoListener.ResultType.TIME_OUT;
		} else if (error.networkResponse != null) {
			// Volley reports every non-2xx status as a ServerError; the status tells them apart.
			return error.networkResponse.statusCode >= 500 ? VoListener.ResultType.SERVER_ERROR
					: VoListener.ResultType.CLIENT_ERROR;
		}
		return VoListener.ResultType.UNKNOWN_ERROR;
	}

	private static void deliver(ApiRequest request, NetworkResponse networkResponse, VoListener.ResultType type,
			VoListener listener) {
		BaseResponse response;
		try {
			// The response class needs a public no-argument constructor. Without one, deliver
			// returns here and the listener is never called.
			response = (BaseResponse) request.getResponseClass().newInstance();
		} catch (Exception e) {
			Logger.error(TAG, "deliver :: " + e);
			return;
		}
		// This call also happens with null when the error carried no reply.
		response.updateFromNetwork(networkResponse);
		if (networkResponse != null) {
			response.setBody(networkResponse.data);
		}
		response.setTag(request.getTag());
		response.setResultType(type);
		// A parse failure is only logged. The response still reaches the listener with whatever
		// fields were set before the failure.
		try {
			response.parseResponseBody();
		} catch (Exception e) {
			Logger.warn(TAG, "parseResponseBody :: " + e);
		}
		if (listener != null) {
			listener.onRequestFinished(response);
		}
	}
}
