/*
 * Defines the callback that RequestSender's deliver calls, and the ResultType it sets on each
 * response. resultTypeOf picks the ResultType from the Volley error.
 */
package com.dravotra.sft.fresh.http.volley;

/**
 * Receives the parsed reply of a request sent through RequestSender, on the main thread.
 */
public interface VoListener {

	/**
	 * How a request ended. resName names the string resource that describes it to the user.
	 */
	enum ResultType {
		SUCCESS("fresh_state_success"), NO_NETWORK("fresh_state_no_network"), TIME_OUT("fresh_state_time_out"),
		SERVER_ERROR("fresh_state_server_error"), CLIENT_ERROR("fresh_state_client_error"),
		UNKNOWN_ERROR("fresh_state_unknown_error");

		/**
		 * A resource name, to be looked up by name among the app's string resources.
		 */
		public final String resName;

		ResultType(String resName) {
			this.resName = resName;
		}
	}

	void onRequestFinished(BaseResponse response);
}
