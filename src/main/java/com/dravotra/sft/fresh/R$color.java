/*
 * Lists the color resources as int IDs in the 0x7f0b range, 148 entries numbered 0x0000 to 0x0093
 * in the order they appear. Each field is only a key: the ARGB value sits in the resource and
 * comes out through Resources, for example getColor. A field passed straight to a method that
 * expects a color would paint with the bits of the ID itself. Several names come in pairs or
 * triples ending _n, _p or _d, listed side by side with consecutive IDs.
 */
package com.dravotra.sft.fresh;

/**
 * Being static final ints set by constant expressions, the fields are inlined into every class
 * that reads them; editing a value here without rebuilding those classes leaves them with the old
 * ID.
 */
public final class R$color {
        /**
         * Names starting with uppercase letters come first and take 0x0000 to 0x0003, ahead of
         * every lowercase name, matching character-code order.
         */
        public static final int TextColorBlack=0x7f0b0000;
        public static final int TextColorGray=0x7f0b0001;
        public static final int TextColorWhite=0x7f0b0002;
        public static final int ToastBgColor=0x7f0b0003;
        /**
         * bgColor at 0x0004 begins the lowercase names; from here on each line adds one, so an
         * index is the field's position counted from zero.
         */
        public static final int bgColor=0x7f0b0004;
        public static final int btnColor=0x7f0b0005;
        /**
         * The three default_circle_indicator_ colors take 0x0006 to 0x0008; the same prefix
         * appears in other resource types with their own indices, and the type byte keeps the full
         * IDs distinct, such as 0x7f0b0006 here against 0x7f0a001f for the flag.
         */
        public static final int default_circle_indicator_fill_color=0x7f0b0006;
        public static final int default_circle_indicator_page_color=0x7f0b0007;
        public static final int default_circle_indicator_stroke_color=0x7f0b0008;
        public static final int dialog_tiltle_blue=0x7f0b0009;
        /**
         * Worked example: downLoadBackFocus is 0x7f0b000a, which splits into 0x7f, type byte 0x0b
         * and entry 0x000a, that is 10, matching its place as the eleventh field.
         */
        public static final int downLoadBackFocus=0x7f0b000a;
        public static final int downLoadBackNomal=0x7f0b000b;
        public static final int downLoadBackPressed=0x7f0b000c;
        public static final int downLoadTextNomal=0x7f0b000d;
        public static final int downLoadTextPressed=0x7f0b000e;
        /**
         * The fresh_ prefix covers the largest block, 0x000f through 0x0087, which is 121 entries.
         */
        public static final int fresh_about_text_color=0x7f0b000f;
        public static final int fresh_area_blue=0x7f0b0010;
        public static final int fresh_area_red=0x7f0b0011;
        public static final int fresh_background_tab_h_line=0x7f0b0012;
        public static final int fresh_background_tab_pressed=0x7f0b0013;
        public static final int fresh_background_tab_text_n=0x7f0b0014;
        public static final int fresh_background_tab_text_p=0x7f0b0015;
        public static final int fresh_background_tab_v_line=0x7f0b0016;
        /**
         * fresh_bg_color at 0x0017 and fresh_color_bg at 0x001d are different entries with
         * different IDs, so swapping one for the other loads a different resource.
         */
        public static final int fresh_bg_color=0x7f0b0017;
        public static final int fresh_cart_plus_minus_bg=0x7f0b0018;
        public static final int fresh_cart_plus_minus_text=0x7f0b0019;
        public static final int fresh_chat_bg=0x7f0b001a;
        public static final int fresh_color_address_bg=0x7f0b001b;
        public static final int fresh_color_address_text_color=0x7f0b001c;
        public static final int fresh_color_bg=0x7f0b001d;
        public static final int fresh_color_black=0x7f0b001e;
        public static final int fresh_color_black_light=0x7f0b001f;
        public static final int fresh_color_blue=0x7f0b0020;
        public static final int fresh_color_blue_btn_nm=0x7f0b0021;
        public static final int fresh_color_blue_btn_press=0x7f0b0022;
        public static final int fresh_color_border=0x7f0b0023;
        public static final int fresh_color_bottom_tab_text=0x7f0b0024;
        /**
         * fresh_color_btn_addcart_d, _n and _p hold 0x0025 to 0x0027, and
         * fresh_color_btn_buynow_d, _n and _p hold 0x002a to 0x002c, with the suffixes sorting d
         * before n before p.
         */
        public static final int fresh_color_btn_addcart_d=0x7f0b0025;
        public static final int fresh_color_btn_addcart_n=0x7f0b0026;
        public static final int fresh_color_btn_addcart_p=0x7f0b0027;
        public static final int fresh_color_btn_blue_n=0x7f0b0028;
        public static final int fresh_color_btn_blue_p=0x7f0b0029;
        public static final int fresh_color_btn_buynow_d=0x7f0b002a;
        public static final int fresh_color_btn_buynow_n=0x7f0b002b;
        public static final int fresh_color_btn_buynow_p=0x7f0b002c;
        public static final int fresh_color_cart_btn_p=0x7f0b002d;
        public static final int fresh_color_commu_border=0x7f0b002e;
        public static final int fresh_color_commu_btn_n=0x7f0b002f;
        public static final int fresh_color_commu_btn_p=0x7f0b0030;
        public static final int fresh_color_commu_icon_text=0x7f0b0031;
        public static final int fresh_color_commu_inner=0x7f0b0032;
        public static final int fresh_color_commu_level=0x7f0b0033;
        public static final int fresh_color_commu_line=0x7f0b0034;
        public static final int fresh_color_commu_menu_p=0x7f0b0035;
        public static final int fresh_color_commu_nick_list=0x7f0b0036;
        public static final int fresh_color_commu_text=0x7f0b0037;
        public static final int fresh_color_commu_time=0x7f0b0038;
        public static final int fresh_color_commu_user=0x7f0b0039;
        public static final int fresh_color_dark_gray=0x7f0b003a;
        public static final int fresh_color_green=0x7f0b003b;
        public static final int fresh_color_green_d=0x7f0b003c;
        public static final int fresh_color_green_p=0x7f0b003d;
        public static final int fresh_color_light_card_bg=0x7f0b003e;
        public static final int fresh_color_light_gray=0x7f0b003f;
        public static final int fresh_color_light_line=0x7f0b0040;
        public static final int fresh_color_light_line2=0x7f0b0041;
        public static final int fresh_color_light_line3=0x7f0b0042;
        /**
         * fresh_color_line, 0x0043, comes after fresh_color_light_line3 because "light" sorts
         * ahead of "line"; neighbouring names can belong to unrelated resources.
         */
        public static final int fresh_color_line=0x7f0b0043;
        public static final int fresh_color_navi_bg=0x7f0b0044;
        public static final int fresh_color_navi_bg_p=0x7f0b0045;
        public static final int fresh_color_navi_text_bg=0x7f0b0046;
        public static final int fresh_color_navi_text_bg_p=0x7f0b0047;
        public static final int fresh_color_navi_text_gray_bg=0x7f0b0048;
        public static final int fresh_color_navi_text_gray_bg_p=0x7f0b0049;
        public static final int fresh_color_navibar_bg=0x7f0b004a;
        public static final int fresh_color_operation_text_sum=0x7f0b004b;
        public static final int fresh_color_orange=0x7f0b004c;
        public static final int fresh_color_orange_n=0x7f0b004d;
        public static final int fresh_color_orange_p=0x7f0b004e;
        public static final int fresh_color_red_btn_disabled=0x7f0b004f;
        public static final int fresh_color_red_btn_nm=0x7f0b0050;
        public static final int fresh_color_red_btn_press=0x7f0b0051;
        public static final int fresh_color_red_nm=0x7f0b0052;
        public static final int fresh_color_red_press=0x7f0b0053;
        public static final int fresh_color_report_line=0x7f0b0054;
        public static final int fresh_color_report_n=0x7f0b0055;
        public static final int fresh_color_report_p=0x7f0b0056;
        public static final int fresh_color_section_press_bg=0x7f0b0057;
        public static final int fresh_color_send_text_bg_n=0x7f0b0058;
        public static final int fresh_color_send_text_bg_p=0x7f0b0059;
        public static final int fresh_color_sliding_tab_indicator=0x7f0b005a;
        public static final int fresh_color_tab_color=0x7f0b005b;
        public static final int fresh_color_tab_sum_bg=0x7f0b005c;
        public static final int fresh_color_text_color=0x7f0b005d;
        public static final int fresh_color_text_dark=0x7f0b005e;
        public static final int fresh_color_text_darker=0x7f0b005f;
        public static final int fresh_color_text_gray=0x7f0b0060;
        public static final int fresh_color_text_gray_p=0x7f0b0061;
        public static final int fresh_color_text_light_dark=0x7f0b0062;
        public static final int fresh_color_text_light_gray=0x7f0b0063;
        public static final int fresh_color_thumbed=0x7f0b0064;
        public static final int fresh_color_weibo_blue=0x7f0b0065;
        /**
         * fresh_color_white is 0x7f0b0066: type byte 0x0b and entry 0x66, which is 102, so it is
         * field 102 counting from zero at TextColorBlack.
         */
        public static final int fresh_color_white=0x7f0b0066;
        /**
         * The four coupon background colors take 0x0067 to 0x006a; the digits 1 to 4 are part of
         * their names and do not index anything in this class.
         */
        public static final int fresh_coupon_bg_color_1=0x7f0b0067;
        public static final int fresh_coupon_bg_color_2=0x7f0b0068;
        public static final int fresh_coupon_bg_color_3=0x7f0b0069;
        public static final int fresh_coupon_bg_color_4=0x7f0b006a;
        public static final int fresh_divider_line=0x7f0b006b;
        public static final int fresh_edit_text_color=0x7f0b006c;
        public static final int fresh_face_grid_background=0x7f0b006d;
        public static final int fresh_gray=0x7f0b006e;
        public static final int fresh_mission_bg=0x7f0b006f;
        public static final int fresh_navibar_title_color=0x7f0b0070;
        public static final int fresh_pay_log_paystatus_tobesure=0x7f0b0071;
        public static final int fresh_product_detail_gray_color=0x7f0b0072;
        public static final int fresh_product_detail_group_color=0x7f0b0073;
        public static final int fresh_product_detail_item_text_color=0x7f0b0074;
        public static final int fresh_product_detail_line_color=0x7f0b0075;
        public static final int fresh_product_detail_num_color=0x7f0b0076;
        public static final int fresh_product_label_bg_color=0x7f0b0077;
        public static final int fresh_product_more_content_color=0x7f0b0078;
        public static final int fresh_product_tag_color=0x7f0b0079;
        public static final int fresh_setting_cell_color=0x7f0b007a;
        public static final int fresh_setting_cell_text_color=0x7f0b007b;
        public static final int fresh_setting_section_color=0x7f0b007c;
        public static final int fresh_setting_section_text_color=0x7f0b007d;
        public static final int fresh_topic_operation_area_bg_n=0x7f0b007e;
        public static final int fresh_topic_operation_area_bg_p=0x7f0b007f;
        /**
         * Like every field here, fresh_transparent is an ID, 0x7f0b0080; the color it names is
         * stored in the resource.
         */
        public static final int fresh_transparent=0x7f0b0080;
        public static final int fresh_user_item_n=0x7f0b0081;
        public static final int fresh_user_item_p=0x7f0b0082;
        public static final int fresh_user_list_n=0x7f0b0083;
        public static final int fresh_user_list_p=0x7f0b0084;
        public static final int fresh_user_privacy_line=0x7f0b0085;
        public static final int fresh_user_registe_n=0x7f0b0086;
        public static final int fresh_user_registe_p=0x7f0b0087;
        /**
         * After the fresh_ block, secondbtntextColor at 0x0088 and the entries after it continue
         * in plain name order.
         */
        public static final int secondbtntextColor=0x7f0b0088;
        public static final int tb_munion_item_force=0x7f0b0089;
        public static final int textColorforCheckBox=0x7f0b008a;
        public static final int textColorforItemTitle=0x7f0b008b;
        /**
         * The eight umeng_fb_ colors close the class at 0x008c to 0x0093; 0x0093, or 147, is the
         * highest color index, giving 148 entries from zero.
         */
        public static final int umeng_fb_audo_dialog_bg=0x7f0b008c;
        public static final int umeng_fb_background=0x7f0b008d;
        public static final int umeng_fb_gray=0x7f0b008e;
        public static final int umeng_fb_lightblue=0x7f0b008f;
        public static final int umeng_fb_line=0x7f0b0090;
        public static final int umeng_fb_secondary_text_light=0x7f0b0091;
        public static final int umeng_fb_tab_bg_pressed=0x7f0b0092;
        public static final int umeng_fb_white=0x7f0b0093;
    }
