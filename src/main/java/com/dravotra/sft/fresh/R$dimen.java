/*
 * Names the dimension resources by int ID in the 0x7f06 range, 93 entries from 0x0000 to 0x005c.
 * The listing goes by name while the IDs run in a different order: the fresh_ and setting_ entries
 * come first, then two horizontal margins, the circle indicator sizes and the umeng_fb_ sizes. A
 * field yields a size only when resolved through Resources, for example getDimensionPixelSize,
 * which converts the stored unit to pixels for the current display.
 */
package com.dravotra.sft.fresh;

public final class R$dimen {
        /**
         * activity_horizontal_margin is first by name but holds 0x0052, near the end of the range,
         * so adjacent fields do not imply adjacent IDs.
         */
        public static final int activity_horizontal_margin=0x7f060052;
        /**
         * The two default_circle_indicator_ sizes take 0x0054 and 0x0055, right after
         * fresh_activity_horizontal_margin at 0x0053, which is listed below them.
         */
        public static final int default_circle_indicator_radius=0x7f060054;
        public static final int default_circle_indicator_stroke_width=0x7f060055;
        public static final int fresh_activity_horizontal_margin=0x7f060053;
        /**
         * fresh_activity_vertical_margin is entry 0x0000, the lowest dimension index, although
         * four fields are listed above it.
         */
        public static final int fresh_activity_vertical_margin=0x7f060000;
        public static final int fresh_bottom_edittex_margin_bottom=0x7f060001;
        public static final int fresh_bottom_edittex_margin_left=0x7f060002;
        public static final int fresh_bottom_edittex_margin_top=0x7f060003;
        /**
         * Worked example: fresh_bottom_tab_height is 0x7f060004, which splits into package byte
         * 0x7f, type byte 0x06 and entry 4; from 0x0000 the entries rise by one per line until
         * setting_section_text_di at 0x0051.
         */
        public static final int fresh_bottom_tab_height=0x7f060004;
        public static final int fresh_category_tag_img_width=0x7f060005;
        public static final int fresh_commu_text_size=0x7f060006;
        public static final int fresh_community_text_size_11=0x7f060007;
        public static final int fresh_divider_width=0x7f060008;
        public static final int fresh_dlg_radius=0x7f060009;
        public static final int fresh_join_group_btn_width=0x7f06000a;
        public static final int fresh_mall_line=0x7f06000b;
        public static final int fresh_mall_spacing=0x7f06000c;
        public static final int fresh_mall_subject_height=0x7f06000d;
        public static final int fresh_mall_subject_padding_bottom=0x7f06000e;
        public static final int fresh_mall_subject_padding_top=0x7f06000f;
        public static final int fresh_menu_list_height=0x7f060010;
        public static final int fresh_menu_list_icon_width=0x7f060011;
        public static final int fresh_menu_list_text_size=0x7f060012;
        public static final int fresh_menu_list_width=0x7f060013;
        public static final int fresh_navibar_btn_margin=0x7f060014;
        public static final int fresh_navibar_btn_padding=0x7f060015;
        public static final int fresh_navibar_btn_text_size=0x7f060016;
        public static final int fresh_navibar_height=0x7f060017;
        public static final int fresh_navibar_left_btn_width=0x7f060018;
        public static final int fresh_navibar_right_btn_width=0x7f060019;
        public static final int fresh_navibar_title_text_size=0x7f06001a;
        public static final int fresh_padding_large=0x7f06001b;
        public static final int fresh_padding_medium=0x7f06001c;
        public static final int fresh_padding_medium2=0x7f06001d;
        public static final int fresh_padding_min=0x7f06001e;
        public static final int fresh_padding_small=0x7f06001f;
        public static final int fresh_private_msg_chat_avatar_diameter=0x7f060020;
        public static final int fresh_private_msg_chat_bottom_padding=0x7f060021;
        public static final int fresh_private_msg_chat_left_padding=0x7f060022;
        public static final int fresh_private_msg_chat_right_padding=0x7f060023;
        public static final int fresh_private_msg_chat_top_padding=0x7f060024;
        public static final int fresh_product_detail_button_text_di=0x7f060025;
        public static final int fresh_product_detail_group_text_di=0x7f060026;
        public static final int fresh_product_detail_item_text_di=0x7f060027;
        public static final int fresh_product_detail_seller_equal_half=0x7f060028;
        public static final int fresh_product_detail_seller_text_di=0x7f060029;
        public static final int fresh_product_detail_space=0x7f06002a;
        public static final int fresh_product_detail_space_half=0x7f06002b;
        public static final int fresh_product_photo_height=0x7f06002c;
        public static final int fresh_product_photo_width=0x7f06002d;
        public static final int fresh_ratingbar_height=0x7f06002e;
        public static final int fresh_search_word_height=0x7f06002f;
        public static final int fresh_search_word_padding=0x7f060030;
        public static final int fresh_seprator_line_height=0x7f060031;
        public static final int fresh_sliding_tab_height=0x7f060032;
        public static final int fresh_small_btn_height=0x7f060033;
        public static final int fresh_small_btn_padding=0x7f060034;
        public static final int fresh_small_btn_text_size=0x7f060035;
        public static final int fresh_small_btn_width=0x7f060036;
        public static final int fresh_small_ratingbar_height=0x7f060037;
        public static final int fresh_tab_height=0x7f060038;
        public static final int fresh_tab_strip_height=0x7f060039;
        /**
         * fresh_text_size_10 to _14 (0x003a to 0x003e) and fresh_textsize_10 to _22 (0x003f to
         * 0x0046) are separate sets of IDs; each field's value is its ID, not the number in its
         * name, and the sizes themselves live in the resources.
         */
        public static final int fresh_text_size_10=0x7f06003a;
        public static final int fresh_text_size_11=0x7f06003b;
        public static final int fresh_text_size_12=0x7f06003c;
        public static final int fresh_text_size_13=0x7f06003d;
        public static final int fresh_text_size_14=0x7f06003e;
        public static final int fresh_textsize_10=0x7f06003f;
        public static final int fresh_textsize_12=0x7f060040;
        public static final int fresh_textsize_14=0x7f060041;
        public static final int fresh_textsize_15=0x7f060042;
        public static final int fresh_textsize_16=0x7f060043;
        public static final int fresh_textsize_17=0x7f060044;
        public static final int fresh_textsize_18=0x7f060045;
        /**
         * Name order puts fresh_textsize_22 at 0x0046 ahead of fresh_textsize_8 at 0x0047 and
         * fresh_textsize_9 at 0x0048, because names compare character by character.
         */
        public static final int fresh_textsize_22=0x7f060046;
        public static final int fresh_textsize_8=0x7f060047;
        public static final int fresh_textsize_9=0x7f060048;
        public static final int fresh_textsize_medium=0x7f060049;
        public static final int fresh_textsize_normal=0x7f06004a;
        public static final int fresh_toolbar_height=0x7f06004b;
        public static final int fresh_topic_avatar_width=0x7f06004c;
        public static final int fresh_topic_status_area_height=0x7f06004d;
        public static final int notification_large_icon_height=0x7f06004e;
        public static final int notification_large_icon_width=0x7f06004f;
        /**
         * setting_cell_text_di and setting_section_text_di, 0x0050 and 0x0051, end the first run
         * of IDs; every field listed after them jumps to 0x0056.
         */
        public static final int setting_cell_text_di=0x7f060050;
        public static final int setting_section_text_di=0x7f060051;
        /**
         * The seven umeng_fb_ sizes hold 0x0056 to 0x005c, the top of the range; the last is 92 in
         * decimal, giving 93 entries counted from zero.
         */
        public static final int umeng_fb_item_content_size=0x7f060056;
        public static final int umeng_fb_item_height=0x7f060057;
        public static final int umeng_fb_item_line_height=0x7f060058;
        public static final int umeng_fb_item_time_size=0x7f060059;
        public static final int umeng_fb_normal_size=0x7f06005a;
        public static final int umeng_fb_record_btn_text_size=0x7f06005b;
        public static final int umeng_fb_spinner_padding_left=0x7f06005c;
    }
