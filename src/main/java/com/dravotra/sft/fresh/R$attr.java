/*
 * Gives each custom XML attribute an int ID in the 0x7f01 range, 47 entries indexed 0x0000 to
 * 0x002e with no gaps. Fields are listed by name, uppercase first, while the indices follow a
 * different order, so a field's position says nothing about its value.
 */
package com.dravotra.sft.fresh;

public final class R$attr {
        /**
         * SwipeBackLayoutStyle holds 0x0000, so it comes first both by ID and by name, since
         * uppercase letters sort ahead of lowercase ones.
         */
        public static final int SwipeBackLayoutStyle=0x7f010000;
        /**
         * aspect is index 0x0008, between fresh_strokeWidth at 0x0007 and pstsIndicatorColor at
         * 0x0009, so IDs of different prefixes interleave.
         */
        public static final int aspect=0x7f010008;
        public static final int border_color=0x7f01002e;
        public static final int border_thickness=0x7f01002d;
        public static final int edge_flag=0x7f010029;
        public static final int edge_size=0x7f010028;
        public static final int fresh_centered=0x7f010001;
        public static final int fresh_fillColor=0x7f010002;
        public static final int fresh_pageColor=0x7f010003;
        public static final int fresh_radius=0x7f010004;
        public static final int fresh_snap=0x7f010005;
        public static final int fresh_strokeColor=0x7f010006;
        public static final int fresh_strokeWidth=0x7f010007;
        public static final int pstsDividerColor=0x7f01000c;
        public static final int pstsDividerPadding=0x7f01000f;
        public static final int pstsIndicatorColor=0x7f010009;
        public static final int pstsIndicatorHeight=0x7f01000d;
        public static final int pstsScrollOffset=0x7f010011;
        public static final int pstsShouldExpand=0x7f010013;
        public static final int pstsTabBackground=0x7f010012;
        public static final int pstsTabPaddingLeftRight=0x7f010010;
        public static final int pstsTabSelectedTextColor=0x7f01000a;
        public static final int pstsTextAllCaps=0x7f010014;
        public static final int pstsUnderlineColor=0x7f01000b;
        public static final int pstsUnderlineHeight=0x7f01000e;
        /**
         * The ptr entries span 0x0015 to 0x0027 but not in listing order:
         * ptrRefreshableViewBackground has the lowest index, 0x0015, and ptrDrawableBottom the
         * highest, 0x0027.
         */
        public static final int ptrAdapterViewBackground=0x7f010025;
        public static final int ptrAnimationStyle=0x7f010021;
        public static final int ptrDrawable=0x7f01001b;
        public static final int ptrDrawableBottom=0x7f010027;
        public static final int ptrDrawableEnd=0x7f01001d;
        public static final int ptrDrawableStart=0x7f01001c;
        public static final int ptrDrawableTop=0x7f010026;
        public static final int ptrHeaderBackground=0x7f010016;
        public static final int ptrHeaderSubTextColor=0x7f010018;
        public static final int ptrHeaderTextAppearance=0x7f01001f;
        public static final int ptrHeaderTextColor=0x7f010017;
        public static final int ptrListViewExtrasEnabled=0x7f010023;
        public static final int ptrMode=0x7f010019;
        public static final int ptrOverScroll=0x7f01001e;
        public static final int ptrRefreshableViewBackground=0x7f010015;
        public static final int ptrRotateDrawableWhilePulling=0x7f010024;
        public static final int ptrScrollingWhileRefreshingEnabled=0x7f010022;
        public static final int ptrShowIndicator=0x7f01001a;
        public static final int ptrSubHeaderTextAppearance=0x7f010020;
        /**
         * The last index, 0x002e, belongs to border_color near the top of the list, not to the
         * shadow_ entries that close it.
         */
        public static final int shadow_bottom=0x7f01002c;
        public static final int shadow_left=0x7f01002a;
        public static final int shadow_right=0x7f01002b;
    }
