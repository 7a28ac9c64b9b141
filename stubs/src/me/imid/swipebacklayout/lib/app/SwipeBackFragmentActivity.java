package me.imid.swipebacklayout.lib.app;

import android.support.v4.app.FragmentActivity;

/**
 * Stand-in for the SwipeBackLayout library's fragment activity base, which no registry serves: a
 * plain FragmentActivity, so screens finish through their back button instead of a swipe.
 */
public class SwipeBackFragmentActivity extends FragmentActivity {
}
