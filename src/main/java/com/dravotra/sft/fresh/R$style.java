/*
 * Maps 20 style and theme names to int ids, each a compile-time int constant.
 */
package com.dravotra.sft.fresh;

public final class R$style {
    public static final int AlertDialog = 2131165186;
    public static final int AnimationActivity = 2131165187;
    /**
     * Fields are listed by name with upper-case names first, but the values do not follow that
     * order: AppBaseTheme holds the lowest, 2131165184, and fresh_app_base_theme the next,
     * 2131165185, before AlertDialog at 2131165186.
     */
    public static final int AppBaseTheme = 2131165184;
    public static final int AppTheme = 2131165188;
    public static final int Dialog = 2131165189;
    public static final int PopUpAnimationActivity = 2131165190;
    /**
     * This style id is separate from the SwipeBackLayout attribute array in R$styleable, which
     * shares the name.
     */
    public static final int SwipeBackLayout = 2131165191;
    public static final int Theme_Custom = 2131165192;
    public static final int Theme_Popup = 2131165193;
    public static final int fresh_app_base_theme = 2131165185;
    public static final int fresh_app_theme = 2131165194;
    public static final int fresh_custom_dialog = 2131165195;
    public static final int fresh_dialog_theme = 2131165196;
    public static final int fresh_half_transparent_theme = 2131165197;
    public static final int fresh_network_error_sytle = 2131165198;
    public static final int fresh_rating_bar = 2131165199;
    public static final int fresh_rating_bar_small = 2131165200;
    public static final int fresh_transparent_theme = 2131165201;
    public static final int umeng_fb_image_dialog_anim = 2131165202;
    public static final int umeng_fb_speech_dialog_style = 2131165203;
}
