/*
 * Keeps one ActivityController per tab id and remembers which tab is showing, so every
 * LocalActivityManager call from the tab group reaches only activities this shadow built.
 * startActivity is the entry point: it builds or resumes a tab and pauses the one that was
 * showing. The dispatch methods forward the group's own lifecycle either to the current tab or to
 * all tabs.
 */
package com.dravotra.sft.fresh;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.view.Window;
import android.widget.TabHost;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowViewGroup;
import org.robolectric.util.ReflectionHelpers;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Lets MainActivity's tabs run under Robolectric as on a phone. Robolectric's own TabHost shadow
 * only records the tabs, so this one (with nothing of its own) puts the real TabHost back; and
 * since Robolectric cannot launch an embedded activity through ActivityThread, the group's
 * LocalActivityManager builds each tab's activity with an ActivityController instead: created,
 * started and resumed, with the group as its parent, its window's view shown in the tab content.
 * Registered in robolectric.properties.
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {

	/**
	 * An empty shadow for TabSpec, so the real TabSpec code runs beside the real TabHost.
	 */
	@Implements(TabHost.TabSpec.class)
	public static class RealTabSpec {
	}

	@Implements(LocalActivityManager.class)
	public static class TabActivities {

		@RealObject
		LocalActivityManager manager;

		/**
		 * Controllers are kept by tab id. A LinkedHashMap makes stop and destroy reach the tabs in
		 * the order they were first opened.
		 */
		private final Map<String, ActivityController<? extends Activity>> tabs = new LinkedHashMap<>();

		/**
		 * Holds the id last passed to startActivity, and stays null until the first one.
		 */
		private String current;

		@Implementation
		protected Window startActivity(String id, Intent intent) throws ClassNotFoundException {
			ActivityController<? extends Activity> tab = tabs.get(id);
			if (tab == null) {
				// The class comes from the intent's component, so every tab intent must name an
				// explicit Activity class; asSubclass throws otherwise.
				Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
				tab = Robolectric.buildActivity(type, intent);
				// The tab's parent becomes the group activity held in the real manager's mParent
				// field, so getParent() in the tab returns the group.
				shadowOf(tab.get()).setParent(ReflectionHelpers.<Activity>getField(manager, "mParent"));
				tabs.put(id, tab);
				// Only the first start of an id creates the activity; postCreate(null) means it
				// has no saved state.
				tab.create().start().postCreate(null).resume();
			} else if (!id.equals(current)) {
				// Going back to a tab shown before resumes it rather than building it again.
				// Starting the current tab again changes nothing.
				tab.resume();
			}
			if (current != null && !id.equals(current)) {
				// The tab being left is paused after the new one resumes. Neither is stopped, so a
				// hidden tab keeps its views.
				tabs.get(current).pause();
			}
			current = id;
			// The tab's window is returned so the TabHost can put its view into the tab content.
			return tab.get().getWindow();
		}

		@Implementation
		protected Activity getActivity(String id) {
			ActivityController<? extends Activity> tab = tabs.get(id);
			return tab == null ? null : tab.get();
		}

		@Implementation
		protected Activity getCurrentActivity() {
			return getActivity(current);
		}

		@Implementation
		protected String getCurrentId() {
			return current;
		}

		@Implementation
		protected void dispatchResume() {
			// Before any tab has been started, current is null and there is nothing to resume.
			if (current != null) {
				tabs.get(current).resume();
			}
		}

		@Implementation
		protected void dispatchPause(boolean finishing) {
			if (current != null) {
				tabs.get(current).pause();
			}
		}

		@Implementation
		protected void dispatchStop() {
			for (ActivityController<? extends Activity> tab : tabs.values()) {
				tab.stop();
			}
		}

		@Implementation
		protected void dispatchDestroy(boolean finishing) {
			for (ActivityController<? extends Activity> tab : tabs.values()) {
				tab.destroy();
			}
			// Clearing the map means a later startActivity with the same id builds a new activity
			// instead of reusing a destroyed one.
			tabs.clear();
		}
	}
}
