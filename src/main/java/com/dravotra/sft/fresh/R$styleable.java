/*
 * Groups attribute ids into int arrays, one per view or layout name, plus int constants giving
 * each attribute's position in its array. Code that reads attributes with
 * Context.obtainStyledAttributes passes one of these arrays and then reads the returned TypedArray
 * at those positions, so an index is only meaningful with the array it is named after. Each array
 * is in ascending value order, and the index constants follow array position, not the name order
 * in which they are listed.
 */
package com.dravotra.sft.fresh;

public final class R$styleable {
    /**
     * The two smallest ids lead the array; the constants name index 0 android_orientation and
     * index 1 android_background, and the seven fresh_ attributes fill indices 2 to 8.
     */
    public static final int[] CirclePageIndicator = { 16842948, 16842964, 2130771969, 2130771970, 2130771971, 2130771972, 2130771973, 2130771974, 2130771975 };
    public static final int CirclePageIndicator_android_background = 1;
    public static final int CirclePageIndicator_android_orientation = 0;
    public static final int CirclePageIndicator_fresh_centered = 2;
    public static final int CirclePageIndicator_fresh_fillColor = 3;
    public static final int CirclePageIndicator_fresh_pageColor = 4;
    /**
     * Worked lookup: fresh_radius is 5, and CirclePageIndicator[5] is 2130771972.
     */
    public static final int CirclePageIndicator_fresh_radius = 5;
    public static final int CirclePageIndicator_fresh_snap = 6;
    public static final int CirclePageIndicator_fresh_strokeColor = 7;
    public static final int CirclePageIndicator_fresh_strokeWidth = 8;
    /**
     * A one-entry array; aspect is its only index, 0.
     */
    public static final int[] LockPatternView = { 2130771976 };
    public static final int LockPatternView_aspect = 0;
    /**
     * Twelve entries, and the twelve index constants use 0 through 11 once each, e.g.
     * pstsIndicatorColor at 0 is 2130771977 and pstsTextAllCaps at 11 is 2130771988.
     */
    public static final int[] PagerSlidingTabStrip = { 2130771977, 2130771978, 2130771979, 2130771980, 2130771981, 2130771982, 2130771983, 2130771984, 2130771985, 2130771986, 2130771987, 2130771988 };
    public static final int PagerSlidingTabStrip_pstsDividerColor = 3;
    public static final int PagerSlidingTabStrip_pstsDividerPadding = 6;
    public static final int PagerSlidingTabStrip_pstsIndicatorColor = 0;
    public static final int PagerSlidingTabStrip_pstsIndicatorHeight = 4;
    public static final int PagerSlidingTabStrip_pstsScrollOffset = 8;
    public static final int PagerSlidingTabStrip_pstsShouldExpand = 10;
    public static final int PagerSlidingTabStrip_pstsTabBackground = 9;
    public static final int PagerSlidingTabStrip_pstsTabPaddingLeftRight = 7;
    public static final int PagerSlidingTabStrip_pstsTabSelectedTextColor = 1;
    public static final int PagerSlidingTabStrip_pstsTextAllCaps = 11;
    public static final int PagerSlidingTabStrip_pstsUnderlineColor = 2;
    public static final int PagerSlidingTabStrip_pstsUnderlineHeight = 5;
    /**
     * Nineteen entries, indexed 0 to 18 with each index used once; ptrMode is 4, so it reads
     * PullToRefresh[4], which is 2130771993.
     */
    public static final int[] PullToRefresh = { 2130771989, 2130771990, 2130771991, 2130771992, 2130771993, 2130771994, 2130771995, 2130771996, 2130771997, 2130771998, 2130771999, 2130772000, 2130772001, 2130772002, 2130772003, 2130772004, 2130772005, 2130772006, 2130772007 };
    public static final int PullToRefresh_ptrAdapterViewBackground = 16;
    public static final int PullToRefresh_ptrAnimationStyle = 12;
    public static final int PullToRefresh_ptrDrawable = 6;
    public static final int PullToRefresh_ptrDrawableBottom = 18;
    public static final int PullToRefresh_ptrDrawableEnd = 8;
    public static final int PullToRefresh_ptrDrawableStart = 7;
    public static final int PullToRefresh_ptrDrawableTop = 17;
    public static final int PullToRefresh_ptrHeaderBackground = 1;
    public static final int PullToRefresh_ptrHeaderSubTextColor = 3;
    public static final int PullToRefresh_ptrHeaderTextAppearance = 10;
    public static final int PullToRefresh_ptrHeaderTextColor = 2;
    public static final int PullToRefresh_ptrListViewExtrasEnabled = 14;
    public static final int PullToRefresh_ptrMode = 4;
    public static final int PullToRefresh_ptrOverScroll = 9;
    public static final int PullToRefresh_ptrRefreshableViewBackground = 0;
    public static final int PullToRefresh_ptrRotateDrawableWhilePulling = 15;
    public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled = 13;
    public static final int PullToRefresh_ptrShowIndicator = 5;
    public static final int PullToRefresh_ptrSubHeaderTextAppearance = 11;
    /**
     * Five entries; edge_size is 0 and edge_flag 1, then the three shadow_ indices take 2 to 4.
     */
    public static final int[] SwipeBackLayout = { 2130772008, 2130772009, 2130772010, 2130772011, 2130772012 };
    public static final int SwipeBackLayout_edge_flag = 1;
    public static final int SwipeBackLayout_edge_size = 0;
    public static final int SwipeBackLayout_shadow_bottom = 4;
    public static final int SwipeBackLayout_shadow_left = 2;
    public static final int SwipeBackLayout_shadow_right = 3;
    /**
     * The app-defined ids continue across arrays without repeats, from 2130771969 in
     * CirclePageIndicator to 2130772014 here, so each such id belongs to exactly one array.
     */
    public static final int[] rounded_imageview = { 2130772013, 2130772014 };
    /**
     * border_thickness reads index 0 (2130772013) and border_color index 1 (2130772014).
     */
    public static final int rounded_imageview_border_color = 1;
    public static final int rounded_imageview_border_thickness = 0;
}
