/*
 * Maps 210 layout resource names to int ids, one public static final field each, so code can refer
 * to a layout by field name. Fields appear in ASCII order of their names, and the values climb by
 * exactly one per field from 2130903040 to 2130903249, so no two fields share a value. Each field
 * is a compile-time constant, so Java copies its number into every class that reads it, and a
 * changed value reaches those classes only when they are recompiled. Nothing here runs or holds
 * state, so there is no call order to keep.
 */
package com.dravotra.sft.fresh;

public final class R$layout {
    /**
     * Lowest value in the table; subtracting 2130903040 from any field's value gives its
     * zero-based place in the list, e.g. alipay_title at 2130903041 is place 1.
     */
    public static final int alipay = 2130903040;
    public static final int alipay_title = 2130903041;
    /**
     * app_download_notification follows alipay_title because 'l' sorts before 'p' in the second
     * letter; the ordering is by raw character code throughout, not by word.
     */
    public static final int app_download_notification = 2130903042;
    public static final int dialog_alert = 2130903043;
    /**
     * The fresh_activity_ names take the 65 values from 2130903044 to 2130903108, each one above
     * the last, ending at fresh_activity_view_photo.
     */
    public static final int fresh_activity_advlist = 2130903044;
    public static final int fresh_activity_article = 2130903045;
    public static final int fresh_activity_articles = 2130903046;
    /**
     * Each field is public static final int with a literal value, so it can serve as a case label
     * in a switch over layout ids.
     */
    public static final int fresh_activity_bind = 2130903047;
    public static final int fresh_activity_buy_coins = 2130903048;
    public static final int fresh_activity_call = 2130903049;
    /**
     * Underscore is character 95 and lower-case letters start at 97, so commu_share sorts ahead of
     * commuity_setting, which sorts ahead of community_home because 'i' comes before 'n'.
     */
    public static final int fresh_activity_commu_share = 2130903050;
    public static final int fresh_activity_commuity_setting = 2130903051;
    public static final int fresh_activity_community_home = 2130903052;
    public static final int fresh_activity_comunity_my_notes = 2130903053;
    public static final int fresh_activity_comunity_my_secret = 2130903054;
    public static final int fresh_activity_coupons = 2130903055;
    public static final int fresh_activity_delivery_address = 2130903056;
    public static final int fresh_activity_express_info = 2130903057;
    public static final int fresh_activity_favorite = 2130903058;
    public static final int fresh_activity_gold_money = 2130903059;
    public static final int fresh_activity_groups_all = 2130903060;
    public static final int fresh_activity_image_all = 2130903061;
    public static final int fresh_activity_image_select = 2130903062;
    public static final int fresh_activity_license = 2130903063;
    public static final int fresh_activity_lock = 2130903064;
    /**
     * Worked place check: fresh_activity_main is 2130903065, which is 2130903040 plus 25, and it
     * is indeed the 26th field from the top.
     */
    public static final int fresh_activity_main = 2130903065;
    public static final int fresh_activity_menu_list = 2130903066;
    public static final int fresh_activity_my_topics = 2130903067;
    public static final int fresh_activity_order_area = 2130903068;
    public static final int fresh_activity_order_create = 2130903069;
    /**
     * order_dialog precedes order_evaluate and then orders: 'd' comes before 'e', and underscore
     * (95) ahead of 's' (115) puts every order_ name before orders.
     */
    public static final int fresh_activity_order_detail = 2130903070;
    public static final int fresh_activity_order_dialog = 2130903071;
    public static final int fresh_activity_order_evaluate = 2130903072;
    public static final int fresh_activity_orders = 2130903073;
    public static final int fresh_activity_papashuo_detail = 2130903074;
    public static final int fresh_activity_papatalk_create = 2130903075;
    public static final int fresh_activity_pay_help = 2130903076;
    public static final int fresh_activity_pay_order = 2130903077;
    public static final int fresh_activity_pm_chat = 2130903078;
    public static final int fresh_activity_private_msg = 2130903079;
    public static final int fresh_activity_product_detail = 2130903080;
    public static final int fresh_activity_products_filter = 2130903081;
    public static final int fresh_activity_products_with_cate = 2130903082;
    public static final int fresh_activity_products_with_category_and_filter = 2130903083;
    public static final int fresh_activity_report = 2130903084;
    /**
     * rong_conversation precedes rong_conversation_list because a name that is a prefix of another
     * sorts first; their values differ by one, 2130903085 and 2130903086.
     */
    public static final int fresh_activity_rong_conversation = 2130903085;
    public static final int fresh_activity_rong_conversation_list = 2130903086;
    public static final int fresh_activity_search = 2130903087;
    public static final int fresh_activity_select_node = 2130903088;
    public static final int fresh_activity_select_sku = 2130903089;
    public static final int fresh_activity_setting = 2130903090;
    public static final int fresh_activity_splash = 2130903091;
    public static final int fresh_activity_tab_account = 2130903092;
    public static final int fresh_activity_tab_cart = 2130903093;
    public static final int fresh_activity_tab_community = 2130903094;
    public static final int fresh_activity_tab_contents = 2130903095;
    public static final int fresh_activity_tab_mall = 2130903096;
    public static final int fresh_activity_tab_papashuo = 2130903097;
    public static final int fresh_activity_tab_product_category = 2130903098;
    public static final int fresh_activity_topic_create = 2130903099;
    public static final int fresh_activity_topic_detail = 2130903100;
    /**
     * usecoupon precedes user_avatar since 'c' sorts before 'r' after the shared 'use'.
     */
    public static final int fresh_activity_usecoupon = 2130903101;
    public static final int fresh_activity_user_avatar = 2130903102;
    public static final int fresh_activity_user_detail = 2130903103;
    public static final int fresh_activity_user_login = 2130903104;
    public static final int fresh_activity_user_misssion = 2130903105;
    public static final int fresh_activity_user_registe = 2130903106;
    public static final int fresh_activity_video_play = 2130903107;
    public static final int fresh_activity_view_photo = 2130903108;
    /**
     * fresh_empty_view lands between the activity and item groups purely by name order ('a' before
     * 'e' before 'i'); it belongs to neither prefix run.
     */
    public static final int fresh_empty_view = 2130903109;
    /**
     * The fresh_item_ names take the 97 values from 2130903110 to 2130903206, ending at
     * fresh_item_xmpp_chat_out.
     */
    public static final int fresh_item_account_feature_item = 2130903110;
    public static final int fresh_item_account_featurelist_header = 2130903111;
    public static final int fresh_item_address = 2130903112;
    public static final int fresh_item_advlist = 2130903113;
    public static final int fresh_item_buy_coins = 2130903114;
    public static final int fresh_item_cart_full = 2130903115;
    public static final int fresh_item_cart_weixin = 2130903116;
    public static final int fresh_item_category_list_tab = 2130903117;
    public static final int fresh_item_commu_frag_checking = 2130903118;
    public static final int fresh_item_commu_frag_filter = 2130903119;
    public static final int fresh_item_commu_frag_followed = 2130903120;
    public static final int fresh_item_commu_frag_group = 2130903121;
    public static final int fresh_item_commu_frag_mine = 2130903122;
    public static final int fresh_item_commu_frag_reply_me = 2130903123;
    public static final int fresh_item_commu_menu = 2130903124;
    public static final int fresh_item_commu_menu_item = 2130903125;
    public static final int fresh_item_commu_report_item = 2130903126;
    public static final int fresh_item_confirm_dialog = 2130903127;
    public static final int fresh_item_coupon = 2130903128;
    public static final int fresh_item_expand_groups = 2130903129;
    public static final int fresh_item_expressinfo = 2130903130;
    public static final int fresh_item_favorite_article = 2130903131;
    public static final int fresh_item_favorite_article_item = 2130903132;
    public static final int fresh_item_favorite_content = 2130903133;
    public static final int fresh_item_favorite_product = 2130903134;
    /**
     * The three favorite_product names run product, product_griditem, product_listitem with
     * consecutive values 2130903134 to 2130903136.
     */
    public static final int fresh_item_favorite_product_griditem = 2130903135;
    public static final int fresh_item_favorite_product_listitem = 2130903136;
    public static final int fresh_item_filter_list = 2130903137;
    public static final int fresh_item_filter_list_item = 2130903138;
    public static final int fresh_item_footer = 2130903139;
    public static final int fresh_item_gold_money = 2130903140;
    public static final int fresh_item_grid_avatar = 2130903141;
    public static final int fresh_item_grid_category = 2130903142;
    public static final int fresh_item_group = 2130903143;
    public static final int fresh_item_group_grid = 2130903144;
    public static final int fresh_item_img_upload = 2130903145;
    public static final int fresh_item_install_floatview = 2130903146;
    public static final int fresh_item_list_refresh_header = 2130903147;
    public static final int fresh_item_mall_banner = 2130903148;
    public static final int fresh_item_mall_banner_item = 2130903149;
    public static final int fresh_item_mall_brand = 2130903150;
    public static final int fresh_item_mall_brand_item = 2130903151;
    public static final int fresh_item_mall_category = 2130903152;
    public static final int fresh_item_mall_category_item = 2130903153;
    public static final int fresh_item_mall_menu = 2130903154;
    public static final int fresh_item_mall_menu_item = 2130903155;
    public static final int fresh_item_mall_section = 2130903156;
    public static final int fresh_item_mall_section_item = 2130903157;
    public static final int fresh_item_menu = 2130903158;
    public static final int fresh_item_menu_list = 2130903159;
    /**
     * fresh_item_notification_progress here and fresh_notification_progress further down are
     * separate fields with different values (2130903160 and 2130903210); picking the wrong one
     * compiles but refers to a different layout.
     */
    public static final int fresh_item_notification_progress = 2130903160;
    public static final int fresh_item_order_detail_product_item = 2130903161;
    public static final int fresh_item_orders = 2130903162;
    public static final int fresh_item_papashuo = 2130903163;
    public static final int fresh_item_papashuo_detail_header = 2130903164;
    public static final int fresh_item_papashuo_detail_info_item = 2130903165;
    public static final int fresh_item_papashuo_detail_product_item = 2130903166;
    public static final int fresh_item_papashuo_item = 2130903167;
    public static final int fresh_item_pay_help = 2130903168;
    public static final int fresh_item_paylog = 2130903169;
    public static final int fresh_item_private_msg_chat = 2130903170;
    public static final int fresh_item_private_msg_filter = 2130903171;
    public static final int fresh_item_private_msg_item = 2130903172;
    public static final int fresh_item_product_cart = 2130903173;
    public static final int fresh_item_product_detail_tab_basic = 2130903174;
    public static final int fresh_item_product_detail_tab_detail = 2130903175;
    public static final int fresh_item_product_detail_tab_recored = 2130903176;
    public static final int fresh_item_product_order_create = 2130903177;
    public static final int fresh_item_product_recommend = 2130903178;
    public static final int fresh_item_product_recored = 2130903179;
    /**
     * product_sku sorts before products_filter_item_group because underscore (95) is lower than
     * 's' (115), so the singular and plural product names are ordered by that rule rather than
     * grouped by meaning.
     */
    public static final int fresh_item_product_sku = 2130903180;
    public static final int fresh_item_products_filter_item_group = 2130903181;
    public static final int fresh_item_products_listitem = 2130903182;
    /**
     * A name that is a prefix of another sorts first: listitem, then listitem2, then
     * listitem2_item.
     */
    public static final int fresh_item_products_listitem2 = 2130903183;
    public static final int fresh_item_products_listitem2_item = 2130903184;
    /**
     * Digits sort below underscore, so search2 and search3 come before search_word.
     */
    public static final int fresh_item_search2 = 2130903185;
    public static final int fresh_item_search3 = 2130903186;
    public static final int fresh_item_search_word = 2130903187;
    public static final int fresh_item_setting_cell = 2130903188;
    /**
     * setting_cell comes first, then its _bottom, _center and _top variants in letter order, with
     * values 2130903188 to 2130903191.
     */
    public static final int fresh_item_setting_cell_bottom = 2130903189;
    public static final int fresh_item_setting_cell_center = 2130903190;
    public static final int fresh_item_setting_cell_top = 2130903191;
    public static final int fresh_item_tab_frag_article = 2130903192;
    public static final int fresh_item_tab_frag_wq_gridview = 2130903193;
    public static final int fresh_item_tab_frag_wq_listitem = 2130903194;
    public static final int fresh_item_tab_view = 2130903195;
    public static final int fresh_item_topic_detail = 2130903196;
    public static final int fresh_item_topic_detail_child = 2130903197;
    public static final int fresh_item_topic_detail_collapse = 2130903198;
    public static final int fresh_item_topic_detail_group = 2130903199;
    public static final int fresh_item_topic_detail_operation = 2130903200;
    public static final int fresh_item_topic_img = 2130903201;
    public static final int fresh_item_topic_mine_reply = 2130903202;
    /**
     * fresh_item_topics follows every fresh_item_topic_ name because underscore sorts ahead of
     * 's'.
     */
    public static final int fresh_item_topics = 2130903203;
    public static final int fresh_item_video_volumn = 2130903204;
    public static final int fresh_item_xmpp_chat_in = 2130903205;
    public static final int fresh_item_xmpp_chat_out = 2130903206;
    /**
     * The remaining fresh_ names, fresh_navibar through fresh_widget_gridview_item, take
     * 2130903207 to 2130903226.
     */
    public static final int fresh_navibar = 2130903207;
    public static final int fresh_no_data = 2130903208;
    public static final int fresh_no_net = 2130903209;
    public static final int fresh_notification_progress = 2130903210;
    public static final int fresh_pull_down_head = 2130903211;
    public static final int fresh_pull_to_refresh_header_horizontal = 2130903212;
    public static final int fresh_pull_to_refresh_header_vertical = 2130903213;
    /**
     * fresh_pulldown follows fresh_pull_to_refresh_header_vertical because after 'pull' the
     * underscore (95) sorts before 'd' (100).
     */
    public static final int fresh_pulldown = 2130903214;
    public static final int fresh_pulldown_expandable_listview = 2130903215;
    public static final int fresh_pulldown_footer = 2130903216;
    public static final int fresh_pulldown_listview = 2130903217;
    public static final int fresh_tab_category_navibar = 2130903218;
    public static final int fresh_titlebar_express_info = 2130903219;
    public static final int fresh_titlebar_order_detail = 2130903220;
    public static final int fresh_titlebar_papatalk_create = 2130903221;
    public static final int fresh_titlebar_pay_order = 2130903222;
    public static final int fresh_titlebar_products_with_cate = 2130903223;
    public static final int fresh_titlebar_search = 2130903224;
    public static final int fresh_titlebar_tabwq = 2130903225;
    public static final int fresh_widget_gridview_item = 2130903226;
    /**
     * Names without the fresh_ prefix resume here and keep the same name order and one-step values
     * as the rest of the class.
     */
    public static final int increment_popup_dialog = 2130903227;
    /**
     * notification and notification_inc are adjacent, with values 2130903228 and 2130903229, and
     * are distinct from app_download_notification and from both notification_progress fields.
     */
    public static final int notification = 2130903228;
    public static final int notification_inc = 2130903229;
    /**
     * swipeback_layout is a layout id; the SwipeBackLayout fields in R$style and R$styleable are
     * separate fields in other classes with unrelated values, such as 2131165191 for the style.
     */
    public static final int swipeback_layout = 2130903230;
    /**
     * The tb_ names sit between swipeback_layout and the umeng_ names because 's' comes before
     * 't', which comes before 'u'.
     */
    public static final int tb_munion_aditem = 2130903231;
    public static final int tb_munion_adview = 2130903232;
    /**
     * The 17 umeng_ names take the top values 2130903233 to 2130903249.
     */
    public static final int umeng_common_download_notification = 2130903233;
    public static final int umeng_fb_activity_conversation = 2130903234;
    public static final int umeng_fb_activity_help = 2130903235;
    public static final int umeng_fb_audio_dialog = 2130903236;
    public static final int umeng_fb_contact = 2130903237;
    public static final int umeng_fb_contact_spinner = 2130903238;
    public static final int umeng_fb_fragment = 2130903239;
    public static final int umeng_fb_fragment_question = 2130903240;
    public static final int umeng_fb_image_dialog = 2130903241;
    public static final int umeng_fb_input_contact = 2130903242;
    public static final int umeng_fb_input_conversation = 2130903243;
    public static final int umeng_fb_input_conversation_audio = 2130903244;
    public static final int umeng_fb_reply_item_audio = 2130903245;
    public static final int umeng_fb_reply_item_image = 2130903246;
    public static final int umeng_fb_reply_item_text = 2130903247;
    public static final int umeng_fb_welcome_item = 2130903248;
    /**
     * Highest value, 2130903040 plus 209, which confirms 210 fields with no gaps or repeats.
     */
    public static final int umeng_update_dialog = 2130903249;
}
