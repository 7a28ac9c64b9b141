/*
 * Holds integer resource IDs for the animation resources, one public static final int per entry,
 * which code reads by field name wherever an animation is loaded. Each value packs 0x7f in the top
 * byte, 0x04 in the next byte as the type shared by every entry here, and the entry index in the
 * low 16 bits. The 37 indices run from 0x0000 to 0x0024 with no gaps.
 */
package com.dravotra.sft.fresh;

/**
 * Every field is a constant expression, so Java copies its value into each class that reads it; a
 * changed ID reaches such a class only when that class is compiled again.
 */
public final class R$anim {
        public static final int fresh_alpha_in=0x7f040000;
        public static final int fresh_alpha_out=0x7f040001;
        public static final int fresh_anim_controller_left_in=0x7f040002;
        public static final int fresh_anim_controller_right_in=0x7f040003;
        public static final int fresh_anim_likes=0x7f040004;
        public static final int fresh_anim_unlikes=0x7f040005;
        public static final int fresh_bottom_in=0x7f040006;
        public static final int fresh_bottom_out=0x7f040007;
        public static final int fresh_float_image_flush=0x7f040008;
        public static final int fresh_gesture_left_in=0x7f040009;
        public static final int fresh_gesture_right_in=0x7f04000a;
        public static final int fresh_hold=0x7f04000b;
        public static final int fresh_loading_fish_left_down=0x7f04000c;
        public static final int fresh_loading_fish_left_up=0x7f04000d;
        public static final int fresh_loading_fish_right_down=0x7f04000e;
        public static final int fresh_loading_fish_right_up=0x7f04000f;
        public static final int fresh_loading_left2right=0x7f040010;
        public static final int fresh_loading_right2left=0x7f040011;
        public static final int fresh_option_entry_from_bottom=0x7f040012;
        public static final int fresh_option_entry_from_top=0x7f040013;
        public static final int fresh_option_leave_from_bottom=0x7f040014;
        public static final int fresh_option_leave_from_top=0x7f040015;
        public static final int fresh_right_in=0x7f040016;
        public static final int fresh_right_out=0x7f040017;
        public static final int fresh_rotate=0x7f040018;
        public static final int fresh_scale_alpha_in=0x7f040019;
        public static final int fresh_scale_alpha_out=0x7f04001a;
        public static final int fresh_scale_from_0=0x7f04001b;
        public static final int fresh_show_alpha=0x7f04001c;
        public static final int fresh_top_out=0x7f04001d;
        public static final int slide_in_from_bottom=0x7f04001e;
        public static final int slide_in_from_top=0x7f04001f;
        public static final int slide_out_to_bottom=0x7f040020;
        public static final int slide_out_to_top=0x7f040021;
        /**
         * Worked example: 0x7f040022 splits into 0x7f, type 0x04 and entry 0x0022, which is 34,
         * the third-to-last index of this class.
         */
        public static final int umeng_fb_audio_play_anim=0x7f040022;
        public static final int umeng_fb_dialog_enter_anim=0x7f040023;
        public static final int umeng_fb_dialog_exit_anim=0x7f040024;
    }
