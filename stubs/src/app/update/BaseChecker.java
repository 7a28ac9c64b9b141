package app.update;

/**
 * Stand-in for the update SDK's checker base (app.update), which no registry serves: sends an
 * UpdateRequest to the update server and builds the answer.
 */
public class BaseChecker extends u.upd.i {

	protected Object fetchResult(UpdateRequest request, Class type) {
		return a("app.update").a(request, type);
	}
}
