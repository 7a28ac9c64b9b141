package app.update;

/**
 * Stand-in for the update SDK's check callback, which no registry serves.
 */
public interface Callback {

	void onResult(UpdateResult.Status status);
}
