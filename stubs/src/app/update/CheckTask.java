package app.update;

import android.os.AsyncTask;

/**
 * Stand-in for the update SDK's background check, which no registry serves: asks the checker off
 * the main thread and hands the status to the callback on it.
 */
public class CheckTask extends AsyncTask<Integer, Void, UpdateResult.Status> {

	private final UpdateChecker checker;

	private final UpdateRequest request;

	private final Callback callback;

	public CheckTask(UpdateChecker checker, UpdateRequest request, Callback callback) {
		this.checker = checker;
		this.request = request;
		this.callback = callback;
	}

	@Override
	protected UpdateResult.Status doInBackground(Integer... params) {
		return checker.getStatus(request);
	}

	@Override
	protected void onPostExecute(UpdateResult.Status status) {
		if (callback != null) {
			callback.onResult(status);
		}
	}
}
