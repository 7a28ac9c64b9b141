package app.update;

public class UpdateChecker extends BaseChecker {

    private static final String TAG = UpdateChecker.class.getName();

    /**
     * 同步调用，直接返回结果
     */
    public UpdateResult.Status getStatus(UpdateRequest updateRequest) {
        UpdateResult result = (UpdateResult) fetchResult(updateRequest, UpdateResult.class);
        // A null result from fetchResult is reported as FAIL, so callers get that status instead
        // of a null.
        return result == null ? UpdateResult.Status.FAIL : result.status;
    }

    /**
     * 异步调用，结果由回调返回
     */
    public void checkUpdate(UpdateRequest updateRequest, Callback callback) {
        try {
            // The task gets this checker, the request and the callback; the empty Integer array
            // passes no arguments to execute.
            new CheckTask(this, updateRequest, callback).execute(new Integer[0]);
        } catch (Exception e) {
            Logger.error(TAG, "", e);
            // If starting the task throws, a non-null callback still receives FAIL; with a null
            // callback the failure is only logged.
            if (callback != null) {
                callback.onResult(UpdateResult.Status.FAIL);
            }
        }
    }

}
