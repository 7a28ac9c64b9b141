package me.imid.swipebacklayout.lib.app;

import android.app.Activity;

/**
 * Stand-in for the SwipeBackLayout library's activity base, which no registry serves: a plain
 * Activity, so screens finish through their back button instead of a swipe.
 */
public class SwipeBackActivity extends Activity {
}
