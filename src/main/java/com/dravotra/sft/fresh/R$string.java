/*
 * Maps names to Android string resource IDs: every member is a public static final int whose value
 * the resource tables built with the app must also hold for the same name. Nothing here computes
 * or stores state at run time, so the class only supplies numbers for calls such as
 * Context.getString(int) or Resources.getString(int, Object...). Because each field is a constant
 * variable initialised with a literal, javac copies the value into every class that reads it, and
 * such a read does not initialise this class. A changed value therefore reaches only callers that
 * are recompiled, and a value with no matching resource entry makes the lookup throw
 * Resources.NotFoundException.
 */
package com.dravotra.sft.fresh;

/**
 * Final, with no methods and no static initialiser, so the fields are its whole content. The `$`
 * is a legal character in a Java identifier, so the class is named and referenced in source as
 * R$string, not through any nested class. Fields are grouped loosely by prefix, but their
 * declaration order does not follow their numeric order, so you cannot infer one field's value
 * from the line before it. Look up the exact value when you check for clashes.
 */
public final class R$string {
	
	/**
	 * Every value here follows the packed Android resource-ID layout: the top byte is the package,
	 * the next byte is the resource type, and the low 16 bits are the entry index. Worked example
	 * for cancel, 0x7f090040: id >>> 24 gives 0x7f (127), (id >> 16) & 0xff gives 0x09, and id &
	 * 0xffff gives 0x0040, which is entry 64. The constants from cancel to ensure take entries
	 * 0x40 through 0x47 in an unbroken run, one per line.
	 */
	public static final int cancel = 0x7f090040;
	public static final int cancel_install_alipay = 0x7f090041;
	public static final int cancel_install_msp = 0x7f090042;
	public static final int confirm_title = 0x7f090043;
	public static final int content_description_icon = 0x7f090044;
	public static final int download = 0x7f090045;
	public static final int download_fail = 0x7f090046;
	public static final int ensure = 0x7f090047;
	/**
	 * The install_ constants and processing leave the 0x40-range run above and take 0x25c, 0x25d
	 * and 0x25e, while the cancel_install_ pair just above sits at 0x41 and 0x42. Names that read
	 * as a pair can lie far apart in the ID space. Keep each value equal to its own resource
	 * entry, not to a neighbour's value plus one.
	 */
	public static final int install_alipay = 0x7f09025c;
	public static final int install_msp = 0x7f09025d;
	public static final int processing = 0x7f09025e;
	/**
	 * redo and refresh are 0x267 and 0x268, next to each other but well away from the other short
	 * names at the top. The pull_to_refresh_ entries declared below fill 0x25f to 0x266, the gap
	 * between processing and redo.
	 */
	public static final int redo = 0x7f090267;
	public static final int refresh = 0x7f090268;
	
	/**
	 * These eight constants run 0x25f to 0x266 with no gap: the four from_bottom labels take 0x25f
	 * to 0x262 and the four plain labels take 0x263 to 0x266. Worked example: 0x025f is 2*256 +
	 * 95, which is entry 607. Both sets use the same pull, pull_up, refreshing and release
	 * suffixes, so code that picks a set by direction must choose the whole set, or it mixes
	 * labels from both.
	 */
	public static final int pull_to_refresh_from_bottom_pull_label = 0x7f09025f;
	public static final int pull_to_refresh_from_bottom_pull_up_label = 0x7f090260;
	public static final int pull_to_refresh_from_bottom_refreshing_label = 0x7f090261;
	public static final int pull_to_refresh_from_bottom_release_label = 0x7f090262;
	public static final int pull_to_refresh_pull_label = 0x7f090263;
	public static final int pull_to_refresh_pull_up_label = 0x7f090264;
	public static final int pull_to_refresh_refreshing_label = 0x7f090265;
	public static final int pull_to_refresh_release_label = 0x7f090266;
	
	/**
	 * The constants starting with UM hold the lowest entries in this class. From UMAppUpdate at
	 * 0x0000 to UMUpdateTitle at 0x000c they advance by one per line, except UMUpdateCheck. Entry
	 * 0x0000 is a normal index here: a value of 0x7f090000 is a real ID, not an unset marker.
	 */
	public static final int UMAppUpdate = 0x7f090000;
	public static final int UMBreak_Network = 0x7f090001;
	public static final int UMDialog_InstallAPK = 0x7f090002;
	public static final int UMGprsCondition = 0x7f090003;
	public static final int UMIgnore = 0x7f090004;
	public static final int UMNewVersion = 0x7f090005;
	public static final int UMNotNow = 0x7f090006;
	public static final int UMTargetSize = 0x7f090007;
	public static final int UMToast_IsUpdating = 0x7f090008;
	/**
	 * UMUpdateCheck breaks the run around it: it is 0x3f, the slot just before cancel at 0x40 and
	 * just after the last *_fb_* entry at 0x3e, while its neighbours on either side are 0x08 and
	 * 0x09.
	 */
	public static final int UMUpdateCheck = 0x7f09003f;
	public static final int UMUpdateContent = 0x7f090009;
	public static final int UMUpdateNow = 0x7f09000a;
	public static final int UMUpdateSize = 0x7f09000b;
	public static final int UMUpdateTitle = 0x7f09000c;
	
	/**
	 * Takes 0x48, the next entry after ensure at 0x47 and just before the about group that starts
	 * at 0x49.
	 */
	public static final int fresh_0_yuangou_tips=0x7f090048;
	
	/**
	 * The about constants take 0x49 through 0x53 in declaration order, eleven consecutive entries.
	 * Adding a name to this block in source does not by itself give it a free number: 0x54 already
	 * belongs to the first account feature constant below.
	 */
	public static final int fresh_about_app_copyright_cn = 0x7f090049;
	public static final int fresh_about_app_copyright_en = 0x7f09004a;
	public static final int fresh_about_app_desc = 0x7f09004b;
	public static final int fresh_about_app_email_business = 0x7f09004c;
	public static final int fresh_about_app_license = 0x7f09004d;
	public static final int fresh_about_app_name = 0x7f09004e;
	public static final int fresh_about_app_qq_business = 0x7f09004f;
	public static final int fresh_about_app_qq_group = 0x7f090050;
	public static final int fresh_about_app_version = 0x7f090051;
	public static final int fresh_about_phone = 0x7f090052;
	public static final int fresh_about_phone_ui = 0x7f090053;
	
	/**
	 * The account constants take 0x54 through 0x5e, one per line and in declaration order. The
	 * last one, fresh_account_verified_user, is 0x5e, so the next entry, 0x5f, is fresh_app_name
	 * in the group below.
	 */
	public static final int fresh_account_feature_list_adr=0x7f090054;
	public static final int fresh_account_feature_list_apps=0x7f090055;
	public static final int fresh_account_feature_list_coupon=0x7f090056;
	public static final int fresh_account_feature_list_favor_article=0x7f090057;
	public static final int fresh_account_feature_list_favor_product=0x7f090058;
	public static final int fresh_account_feature_list_money=0x7f090059;
	public static final int fresh_account_feature_list_order=0x7f09005a;
	public static final int fresh_account_feature_list_privacy=0x7f09005b;
	public static final int fresh_account_feature_list_profile=0x7f09005c;
	public static final int fresh_account_feature_list_tel=0x7f09005d;
	public static final int fresh_account_verified_user=0x7f09005e;
	
	/**
	 * This block gathers names used across several screens, but its values are scattered:
	 * fresh_app_name is 0x5f, fresh_call jumps to 0x6a, fresh_comment to 0x87, and the
	 * fresh_tab_item_name_ constants sit at 0x206 through 0x20d. Searching by value is the
	 * reliable way to find which name owns a given entry.
	 */
	public static final int fresh_app_name=0x7f09005f;
	public static final int fresh_call=0x7f09006a;
	public static final int fresh_cancel=0x7f09006b;
	public static final int fresh_comment=0x7f090087;
	public static final int fresh_done=0x7f0900fb;
	public static final int fresh_edit=0x7f0900fc;
	public static final int fresh_exit=0x7f0900fd;
	public static final int fresh_get_data_failure=0x7f090101;
	public static final int fresh_no=0x7f090157;
	public static final int fresh_ok=0x7f090158;
	public static final int fresh_select=0x7f0901ea;
	public static final int fresh_send=0x7f0901eb;
	public static final int fresh_tab_item_name_account=0x7f090206;
	public static final int fresh_tab_item_name_article=0x7f090207;
	public static final int fresh_tab_item_name_cart=0x7f090208;
	public static final int fresh_tab_item_name_category=0x7f090209;
	public static final int fresh_tab_item_name_community=0x7f09020a;
	public static final int fresh_tab_item_name_contents=0x7f09020b;
	public static final int fresh_tab_item_name_mall=0x7f09020c;
	public static final int fresh_tab_item_name_papashuo=0x7f09020d;
	public static final int fresh_title_activity_about=0x7f090214;
	public static final int fresh_toast_exit_twice_click=0x7f090246;
	public static final int fresh_update_app=0x7f09024f;
	
	/**
	 * The two area constants fill 0x60 and 0x61, between fresh_app_name at 0x5f and the area
	 * selection constants that begin at 0x62.
	 */
	public static final int fresh_area_delivery=0x7f090060;
	public static final int fresh_area_remittance=0x7f090061;
	
	public static final int fresh_area_select_city=0x7f090062;
	public static final int fresh_area_select_districta=0x7f090063;
	public static final int fresh_area_select_province=0x7f090064;
	/**
	 * The fresh_cart_ constants start at 0x6c, directly after fresh_call at 0x6a and fresh_cancel
	 * at 0x6b. They run one per line to fresh_cart_suretodelete at 0x86. After that,
	 * fresh_coupon_and jumps to 0xe1, because the entries in between belong to the community
	 * constants declared further down.
	 */
	public static final int fresh_cart_balance=0x7f09006c;
	public static final int fresh_cart_cash=0x7f09006d;
	public static final int fresh_cart_collect=0x7f09006e;
	public static final int fresh_cart_copy_success=0x7f09006f;
	public static final int fresh_cart_coupon_can_use=0x7f090070;
	public static final int fresh_cart_coupon_expire=0x7f090071;
	public static final int fresh_cart_coupon_saved=0x7f090072;
	public static final int fresh_cart_coupon_un_use=0x7f090073;
	public static final int fresh_cart_coupon_un_use_prefix=0x7f090074;
	public static final int fresh_cart_coupon_use=0x7f090075;
	public static final int fresh_cart_coupon_used=0x7f090076;
	public static final int fresh_cart_delete=0x7f090077;
	public static final int fresh_cart_full=0x7f090078;
	public static final int fresh_cart_no_any=0x7f090079;
	public static final int fresh_cart_no_product=0x7f09007a;
	public static final int fresh_cart_no_zero=0x7f09007b;
	public static final int fresh_cart_payment=0x7f09007c;
	public static final int fresh_cart_product_off_shelf=0x7f09007d;
	public static final int fresh_cart_product_sku_label=0x7f09007e;
	public static final int fresh_cart_product_sku_text=0x7f09007f;
	public static final int fresh_cart_product_tag=0x7f090080;
	public static final int fresh_cart_product_title=0x7f090081;
	public static final int fresh_cart_product_volumne=0x7f090082;
	public static final int fresh_cart_settlement=0x7f090083;
	public static final int fresh_cart_shipping=0x7f090084;
	public static final int fresh_cart_shipping_preferential=0x7f090085;
	public static final int fresh_cart_suretodelete=0x7f090086;
	/**
	 * The fresh_coupon_ constants run from 0xe1 to 0xf8 without a break. fresh_delete (0xf9) and
	 * fresh_delivery (0xfa) follow them directly, and the next slot, 0xfb, is fresh_done in the
	 * shared block above.
	 */
	public static final int fresh_coupon_and=0x7f0900e1;
	public static final int fresh_coupon_collect_label=0x7f0900e2;
	public static final int fresh_coupon_collect_text=0x7f0900e3;
	public static final int fresh_coupon_dlg_cancel=0x7f0900e4;
	public static final int fresh_coupon_dlg_cash=0x7f0900e5;
	public static final int fresh_coupon_dlg_more=0x7f0900e6;
	public static final int fresh_coupon_dlg_msg=0x7f0900e7;
	public static final int fresh_coupon_dlg_msg_threshold=0x7f0900e8;
	public static final int fresh_coupon_dlg_title=0x7f0900e9;
	public static final int fresh_coupon_dlg_use=0x7f0900ea;
	public static final int fresh_coupon_dlg_view=0x7f0900eb;
	public static final int fresh_coupon_dlg_view_coupons=0x7f0900ec;
	public static final int fresh_coupon_effective_label=0x7f0900ed;
	public static final int fresh_coupon_effective_text=0x7f0900ee;
	public static final int fresh_coupon_effective_text_line=0x7f0900ef;
	public static final int fresh_coupon_expired_notification_msg=0x7f0900f0;
	public static final int fresh_coupon_expired_notification_title=0x7f0900f1;
	public static final int fresh_coupon_money_label=0x7f0900f2;
	public static final int fresh_coupon_money_text=0x7f0900f3;
	public static final int fresh_coupon_net_error=0x7f0900f4;
	public static final int fresh_coupon_not_have=0x7f0900f5;
	public static final int fresh_coupon_ok_text=0x7f0900f6;
	public static final int fresh_coupon_title_label=0x7f0900f7;
	public static final int fresh_coupon_title_text=0x7f0900f8;
	public static final int fresh_delete=0x7f0900f9;
	public static final int fresh_delivery=0x7f0900fa;
	/**
	 * For the seven numbered constants here, the suffix n maps to entry 0x101 + n. Worked example:
	 * fresh_gold_money_1 is 0x102 (258) and fresh_gold_money_7 is 0x108 (264). This relation holds
	 * only for the values written here, so any code that builds these IDs by arithmetic must be
	 * rechecked whenever the values change.
	 */
	public static final int fresh_gold_money_1=0x7f090102;
	public static final int fresh_gold_money_2=0x7f090103;
	public static final int fresh_gold_money_3=0x7f090104;
	public static final int fresh_gold_money_4=0x7f090105;
	public static final int fresh_gold_money_5=0x7f090106;
	public static final int fresh_gold_money_6=0x7f090107;
	public static final int fresh_gold_money_7=0x7f090108;
	/**
	 * The fresh_order_ constants take 48 consecutive entries, from 0x159 (345) to 0x188 (392).
	 * Worked check: the last line in the run is 0x159 + 47 = 0x188. Inserting a new order string
	 * between two of them in the resources would shift every later entry, so every value below it
	 * in this run would have to change with it.
	 */
	public static final int fresh_order_amount_label=0x7f090159;
	public static final int fresh_order_amount_text=0x7f09015a;
	public static final int fresh_order_btn_comment=0x7f09015b;
	public static final int fresh_order_cancle=0x7f09015c;
	public static final int fresh_order_cancle_dialog_content=0x7f09015d;
	public static final int fresh_order_cancle_failed=0x7f09015e;
	public static final int fresh_order_cannot_change_hint=0x7f09015f;
	public static final int fresh_order_check_express=0x7f090160;
	public static final int fresh_order_comfirm_tips=0x7f090161;
	public static final int fresh_order_comment_commit=0x7f090162;
	public static final int fresh_order_comment_hint=0x7f090163;
	public static final int fresh_order_comment_write=0x7f090164;
	public static final int fresh_order_commented=0x7f090165;
	public static final int fresh_order_contact_number=0x7f090166;
	public static final int fresh_order_create_info=0x7f090167;
	public static final int fresh_order_create_label_total=0x7f090168;
	public static final int fresh_order_create_label_total2=0x7f090169;
	public static final int fresh_order_create_success=0x7f09016a;
	public static final int fresh_order_createtime_label=0x7f09016b;
	public static final int fresh_order_createtime_text=0x7f09016c;
	public static final int fresh_order_customer_address=0x7f09016d;
	public static final int fresh_order_customer_name=0x7f09016e;
	public static final int fresh_order_delete=0x7f09016f;
	public static final int fresh_order_delete_dialog_content=0x7f090170;
	public static final int fresh_order_delete_failed=0x7f090171;
	public static final int fresh_order_delete_successful=0x7f090172;
	public static final int fresh_order_dialog_address=0x7f090173;
	public static final int fresh_order_dialog_btn=0x7f090174;
	public static final int fresh_order_dialog_noaddress=0x7f090175;
	public static final int fresh_order_dialog_title=0x7f090176;
	public static final int fresh_order_express_label=0x7f090177;
	public static final int fresh_order_express_service=0x7f090178;
	public static final int fresh_order_id_label=0x7f090179;
	public static final int fresh_order_id_text=0x7f09017a;
	public static final int fresh_order_no_express=0x7f09017b;
	public static final int fresh_order_pay_type_cash_on_delivery=0x7f09017c;
	public static final int fresh_order_pay_type_remittance=0x7f09017d;
	public static final int fresh_order_pay_type_zxzf=0x7f09017e;
	public static final int fresh_order_payment_methods_label=0x7f09017f;
	public static final int fresh_order_payment_methods_text=0x7f090180;
	public static final int fresh_order_payment_zxzf_btn_goonpay=0x7f090181;
	public static final int fresh_order_payment_zxzf_btn_gotopay=0x7f090182;
	public static final int fresh_order_payment_zxzf_state_none=0x7f090183;
	public static final int fresh_order_payment_zxzf_state_paied=0x7f090184;
	public static final int fresh_order_payment_zxzf_state_paying=0x7f090185;
	public static final int fresh_order_product_quality=0x7f090186;
	public static final int fresh_order_state_label=0x7f090187;
	public static final int fresh_order_state_text=0x7f090188;
	/**
	 * The two papashuo tab constants are 0x189 and 0x18a, continuing straight on from
	 * fresh_order_state_text at 0x188.
	 */
	public static final int fresh_papashuo_tabs_evaluation=0x7f090189;
	public static final int fresh_papashuo_tabs_shareshopping=0x7f09018a;
	/**
	 * The pay_log constants fill 0x18b through 0x18e, and fresh_pay_tips completes the run at
	 * 0x18f. The next entry, 0x190, opens the product group declared further down, while the lines
	 * just below jump to 0x1e9 and 0x21c and above.
	 */
	public static final int fresh_pay_log_paystatus_success=0x7f09018b;
	public static final int fresh_pay_log_paystatus_tobesure=0x7f09018c;
	public static final int fresh_pay_log_paytype_alipay_quick=0x7f09018d;
	public static final int fresh_pay_log_paytype_alipay_wap=0x7f09018e;
	public static final int fresh_pay_tips=0x7f09018f;
	public static final int fresh_search_hit_text=0x7f0901e9;
	/**
	 * These title constants are declared among the order and cart strings, but numerically they
	 * belong to the title run at 0x214 to 0x245. Their values interleave with the title constants
	 * declared near the end of the class: for example, 0x22d to 0x22f here are followed by 0x230
	 * at fresh_title_activity_papa_new_detail further down.
	 */
	public static final int fresh_title_activity_cart_full=0x7f09021c;
	public static final int fresh_title_activity_order_create_activity=0x7f09022d;
	public static final int fresh_title_activity_order_detail=0x7f09022e;
	public static final int fresh_title_activity_orders=0x7f09022f;
	public static final int fresh_title_activity_pay_help=0x7f090233;
	public static final int fresh_title_activity_pay_order=0x7f090234;
	
	/**
	 * The setting section constants are 0x1ec to 0x1f0, and the update result constants are 0x1f2
	 * to 0x1f5. Slot 0x1f1 in between belongs to fresh_setting_update_fail, which is declared on
	 * its own a few lines down. Treat all six update and section names as one numeric block when
	 * checking for clashes.
	 */
	public static final int fresh_setting_section_app_about=0x7f0901ec;
	public static final int fresh_setting_section_app_cache=0x7f0901ed;
	public static final int fresh_setting_section_channel_info=0x7f0901ee;
	public static final int fresh_setting_section_check_version=0x7f0901ef;
	public static final int fresh_setting_section_feedback=0x7f0901f0;
	public static final int fresh_setting_update_no_update=0x7f0901f2;
	public static final int fresh_setting_update_no_wifi=0x7f0901f3;
	public static final int fresh_setting_update_success=0x7f0901f4;
	public static final int fresh_setting_update_timeout=0x7f0901f5;
	public static final int fresh_title_activity_setting=0x7f09023b;
	
	/**
	 * The cache clear constants take 0x65 through 0x69. They fit exactly between
	 * fresh_area_select_province at 0x64 and fresh_call at 0x6a, so this block is full and has no
	 * spare entry for another name.
	 */
	public static final int fresh_cache_clear_cancle=0x7f090065;
	public static final int fresh_cache_clear_confirm=0x7f090066;
	public static final int fresh_cache_clear_msg=0x7f090067;
	public static final int fresh_cache_clear_success=0x7f090068;
	public static final int fresh_cache_clear_title=0x7f090069;
	
	/**
	 * Declared apart from the other setting update constants, but its value 0x1f1 is the entry
	 * between fresh_setting_section_feedback (0x1f0) and fresh_setting_update_no_update (0x1f2).
	 */
	public static final int fresh_setting_update_fail=0x7f0901f1;
	
	/**
	 * The community constants are not in numeric order. fresh_commu_item_num (0xb2) comes before
	 * fresh_commu_item_body (0xa6), and the follow and unfollow results jump between 0xa2, 0xa3,
	 * 0xdd and 0xe0. A swapped pair of values here would still compile but would show the wrong
	 * text, so compare each value with its resource name, not with its position.
	 */
	public static final int fresh_commu_detail_failure = 0x7f09009f;
	public static final int fresh_commu_detail_success = 0x7f0900a1;
	public static final int fresh_commu_item_num = 0x7f0900b2;
	public static final int fresh_commu_item_num_add = 0x7f0900b3;
	public static final int fresh_commu_item_body = 0x7f0900a6;
	public static final int fresh_commu_item_already_commented = 0x7f0900a4;
	public static final int fresh_commu_item_reply = 0x7f0900b6;
	public static final int fresh_commu_list_notes = 0x7f0900c2;
	public static final int fresh_commu_list_secret = 0x7f0900c3;
	public static final int fresh_commu_list_setting = 0x7f0900c4;
	public static final int fresh_commu_mine_notes_content = 0x7f0900c7;
	public static final int fresh_commu_mine_notes_content_empty = 0x7f0900c8;
	public static final int fresh_commu_mine_notes_delete_failure = 0x7f0900c9;
	public static final int fresh_commu_mine_notes_delete_success = 0x7f0900ca;
	public static final int fresh_commu_mine_notes_garbage = 0x7f0900cb;
	public static final int fresh_commu_mine_notes_hint = 0x7f0900cc;
	public static final int fresh_commu_mine_notes_publish = 0x7f0900cd;
	public static final int fresh_commu_mine_notes_receive = 0x7f0900ce;
	public static final int fresh_commu_mine_notes_send_failure = 0x7f0900cf;
	public static final int fresh_commu_mine_reply_to_reply = 0x7f0900d0;
	public static final int fresh_commu_mine_reply_to_topic = 0x7f0900d1;
	public static final int fresh_commu_mine_reply_to_which = 0x7f0900d2;
	public static final int fresh_commu_mine_secr_followed = 0x7f0900d3;
	public static final int fresh_commu_mine_secr_mine = 0x7f0900d4;
	public static final int fresh_commu_mine_secr_reply = 0x7f0900d5;
	public static final int fresh_commu_setting_notes = 0x7f0900d9;
	public static final int fresh_commu_setting_reply = 0x7f0900da;
	public static final int fresh_commu_follow_success = 0x7f0900a3;
	public static final int fresh_commu_unfollow_success = 0x7f0900e0;
	public static final int fresh_commu_follow_failure = 0x7f0900a2;
	public static final int fresh_commu_unfollow_failure = 0x7f0900dd;
	public static final int fresh_commu_item_delete = 0x7f0900a9;
	
	/**
	 * Each value here fills a hole left by the block above. The detail constants take 0x9c, 0x9e
	 * and 0xa0, the time constants take 0xa8, 0xaa, 0xab and 0xaf, and the mult results take 0xc5
	 * to 0xd7.
	 */
	public static final int fresh_commu_detail_item_reply = 0x7f0900a0;
	public static final int fresh_commu_detail_collapse = 0x7f09009c;
	public static final int fresh_commu_detail_expand = 0x7f09009e;
	public static final int fresh_commu_topic_floor_num = 0x7f0900db;
	public static final int fresh_commu_item_reject = 0x7f0900b5;
	public static final int fresh_commu_item_not_approved = 0x7f0900b1;
	public static final int fresh_commu_item_landlord = 0x7f0900ac;
	public static final int fresh_commu_item_anonymous = 0x7f0900a5;
	public static final int fresh_commu_item_days = 0x7f0900a8;
	public static final int fresh_commu_item_hours = 0x7f0900aa;
	public static final int fresh_commu_item_minutes = 0x7f0900af;
	public static final int fresh_commu_item_just = 0x7f0900ab;
	public static final int fresh_commu_mine_mult_success = 0x7f0900c6;
	public static final int fresh_commu_mine_mult_failure = 0x7f0900c5;
	public static final int fresh_commu_new_mult_success = 0x7f0900d7;
	public static final int fresh_commu_new_mult_failure = 0x7f0900d6;
	/**
	 * The three detail constants are 0x9b, 0x9a and 0x9d. Their declaration order differs from
	 * their numeric order, and together with collapse (0x9c) and expand (0x9e) above they form a
	 * block of consecutive entries.
	 */
	public static final int fresh_commu_detail_body_null = 0x7f09009b;
	public static final int fresh_commu_detail_asc_order = 0x7f09009a;
	public static final int fresh_commu_detail_desc_order = 0x7f09009d;
	
	/**
	 * The category constants are 0x88, 0x8a and 0x8b, and fresh_commu_category_checking a few
	 * lines down supplies the missing 0x89. The two unfollow mult results take 0xde and 0xdf,
	 * between the unfollow failure (0xdd) and success (0xe0) values above.
	 */
	public static final int fresh_commu_category_best = 0x7f090088;
	public static final int fresh_commu_category_hot = 0x7f09008a;
	public static final int fresh_commu_category_new = 0x7f09008b;
	public static final int fresh_commu_item_checking = 0x7f0900a7;
	public static final int fresh_commu_unfollow_mult_success = 0x7f0900df;
	public static final int fresh_commu_unfollow_mult_failure = 0x7f0900de;
	public static final int fresh_commu_category_checking = 0x7f090089;
	
	/**
	 * The create_topic constants occupy 0x8e to 0x99 but skip 0x92 and 0x98. Those two go to
	 * fresh_commu_create_topic_failure_emoji and fresh_commu_create_topic_register, declared
	 * singly further down. The location_unknown constant here is 0x95, separate from the
	 * item-level one at 0x8c.
	 */
	public static final int fresh_commu_create_item_location_unknown = 0x7f09008c;
	public static final int fresh_commu_create_topic_address = 0x7f09008e;
	public static final int fresh_commu_create_topic_body_length = 0x7f09008f;
	public static final int fresh_commu_create_topic_content_hint = 0x7f090090;
	public static final int fresh_commu_create_topic_failure = 0x7f090091;
	public static final int fresh_commu_create_topic_location = 0x7f090093;
	public static final int fresh_commu_create_topic_location_getting = 0x7f090094;
	public static final int fresh_commu_create_topic_location_unknown = 0x7f090095;
	public static final int fresh_commu_create_topic_no_permission = 0x7f090096;
	public static final int fresh_commu_create_topic_null = 0x7f090097;
	public static final int fresh_commu_create_topic_success = 0x7f090099;
	
	/**
	 * The report constants take 0xb7 through 0xbe. The declaration order (porn 0xbc, ad 0xb8,
	 * violence 0xbe, politics 0xbb, contact 0xb9, other 0xba, success 0xbd) is not numeric. Any
	 * code that maps a choice index to one of these by arithmetic would get a different constant
	 * than one that follows this listing.
	 */
	public static final int fresh_commu_item_report = 0x7f0900b7;
	public static final int fresh_commu_item_report_porn = 0x7f0900bc;
	public static final int fresh_commu_item_report_ad = 0x7f0900b8;
	public static final int fresh_commu_item_report_violence = 0x7f0900be;
	public static final int fresh_commu_item_report_politics = 0x7f0900bb;
	public static final int fresh_commu_item_report_contact = 0x7f0900b9;
	public static final int fresh_commu_item_report_other = 0x7f0900ba;
	public static final int fresh_commu_item_report_success = 0x7f0900bd;
	
	/**
	 * The like and unlike constants are 0xad, 0xbf, 0xae and 0xc0. The from_group constant at 0xdc
	 * sits between the topic floor constant (0xdb) and the unfollow failure constant (0xdd)
	 * declared above.
	 */
	public static final int fresh_commu_topic_from_group = 0x7f0900dc;
	public static final int fresh_commu_item_like = 0x7f0900ad;
	public static final int fresh_commu_item_unlike = 0x7f0900bf;
	public static final int fresh_commu_item_like_failure = 0x7f0900ae;
	public static final int fresh_commu_item_unlike_failure = 0x7f0900c0;
	
	/**
	 * Value 0x8d fills the entry between fresh_commu_create_item_location_unknown (0x8c) and
	 * fresh_commu_create_topic_address (0x8e).
	 */
	public static final int fresh_commu_create_private_msg_hint = 0x7f09008d;
	
	/**
	 * Value 0xd8 lies between fresh_commu_new_mult_success (0xd7) and fresh_commu_setting_notes
	 * (0xd9), both declared earlier in the community blocks.
	 */
	public static final int fresh_commu_pm_lessof_coin = 0x7f0900d8;
	
	/**
	 * Value 0x98 completes the create_topic run, sitting between the create_topic_null (0x97) and
	 * create_topic_success (0x99) constants.
	 */
	public static final int fresh_commu_create_topic_register = 0x7f090098;
	
	/**
	 * Value 0x92 sits between fresh_commu_create_topic_failure (0x91) and
	 * fresh_commu_create_topic_location (0x93), so the two failure constants are adjacent entries.
	 */
	public static final int fresh_commu_create_topic_failure_emoji = 0x7f090092;
	
	/**
	 * The three favourite pager constants are 0xfe to 0x100. They close the gap between fresh_done
	 * at 0xfb to fresh_exit at 0xfd and fresh_get_data_failure at 0x101.
	 */
	public static final int fresh_fav_pager_item_article = 0x7f0900fe;
	public static final int fresh_fav_pager_item_content = 0x7f0900ff;
	public static final int fresh_fav_pager_item_product = 0x7f090100;
	
	/**
	 * The home constants run without a break from 0x109 (265) to 0x117 (279). They start directly
	 * after fresh_gold_money_7 at 0x108.
	 */
	public static final int fresh_home_cat_all = 0x7f090109;
	public static final int fresh_home_cat_cj = 0x7f09010a;
	public static final int fresh_home_cat_daliy = 0x7f09010b;
	public static final int fresh_home_cat_fan = 0x7f09010c;
	public static final int fresh_home_cat_gaochao = 0x7f09010d;
	public static final int fresh_home_cat_men = 0x7f09010e;
	public static final int fresh_home_cat_more = 0x7f09010f;
	public static final int fresh_home_cat_mq = 0x7f090110;
	public static final int fresh_home_cat_women = 0x7f090111;
	public static final int fresh_home_pager_item_hot = 0x7f090112;
	public static final int fresh_home_pager_item_latest = 0x7f090113;
	public static final int fresh_home_pager_item_type = 0x7f090114;
	public static final int fresh_home_products_tag_hot = 0x7f090115;
	public static final int fresh_home_products_tag_latest = 0x7f090116;
	public static final int fresh_home_products_tag_type = 0x7f090117;
	
	/**
	 * The fresh_info_ constants take 0x118 through 0x13b in declaration order, one per line. This
	 * is the longest run in the class whose source order and numeric order agree.
	 */
	public static final int fresh_info_bind_success=0x7f090118;
	public static final int fresh_info_btn_bind=0x7f090119;
	public static final int fresh_info_btn_resend=0x7f09011a;
	public static final int fresh_info_btn_save=0x7f09011b;
	public static final int fresh_info_btn_send=0x7f09011c;
	public static final int fresh_info_captcha_failure=0x7f09011d;
	public static final int fresh_info_captcha_hint=0x7f09011e;
	public static final int fresh_info_captcha_label=0x7f09011f;
	public static final int fresh_info_captcha_not_null=0x7f090120;
	public static final int fresh_info_captcha_not_right=0x7f090121;
	public static final int fresh_info_captcha_prompt=0x7f090122;
	public static final int fresh_info_captcha_success=0x7f090123;
	public static final int fresh_info_captcha_time=0x7f090124;
	public static final int fresh_info_coin=0x7f090125;
	public static final int fresh_info_gender_cancel=0x7f090126;
	public static final int fresh_info_gender_female=0x7f090127;
	public static final int fresh_info_gender_label=0x7f090128;
	public static final int fresh_info_gender_male=0x7f090129;
	public static final int fresh_info_gender_secret=0x7f09012a;
	public static final int fresh_info_gender_title=0x7f09012b;
	public static final int fresh_info_login=0x7f09012c;
	public static final int fresh_info_nick_hint=0x7f09012d;
	public static final int fresh_info_nick_label=0x7f09012e;
	public static final int fresh_info_nick_text=0x7f09012f;
	public static final int fresh_info_number=0x7f090130;
	public static final int fresh_info_phone_hint=0x7f090131;
	public static final int fresh_info_phone_label=0x7f090132;
	public static final int fresh_info_phone_not_null=0x7f090133;
	public static final int fresh_info_phone_not_right=0x7f090134;
	public static final int fresh_info_phone_text=0x7f090135;
	public static final int fresh_info_score=0x7f090136;
	public static final int fresh_info_update_failure=0x7f090137;
	public static final int fresh_info_update_success=0x7f090138;
	public static final int fresh_info_user=0x7f090139;
	public static final int fresh_info_validate_hint=0x7f09013a;
	public static final int fresh_info_welcome=0x7f09013b;
	
	/**
	 * The list footer constants are 0x13c to 0x141 and carry on from fresh_info_welcome at 0x13b.
	 */
	public static final int fresh_listview_footer_load_done = 0x7f09013c;
	public static final int fresh_listview_footer_load_more = 0x7f09013d;
	public static final int fresh_listview_footer_loading = 0x7f09013e;
	public static final int fresh_listview_footer_refresh_done = 0x7f09013f;
	public static final int fresh_listview_footer_refreshing = 0x7f090140;
	public static final int fresh_listview_footer_to_refresh = 0x7f090141;
	
	/**
	 * The lock, lockscreen and misssion constants, plus fresh_navi_shouqu, take 0x142 to 0x156.
	 * fresh_no and fresh_ok from the shared block then fill 0x157 and 0x158, just before the order
	 * run starts at 0x159.
	 */
	public static final int fresh_lock_action_change_pwd = 0x7f090142;
	public static final int fresh_lock_action_check_pwd = 0x7f090143;
	public static final int fresh_lock_action_set_pwd = 0x7f090144;
	public static final int fresh_lock_hint_check = 0x7f090145;
	public static final int fresh_lock_hint_clear_pwd = 0x7f090146;
	public static final int fresh_lock_hint_confirm = 0x7f090147;
	public static final int fresh_lock_hint_failed = 0x7f090148;
	public static final int fresh_lock_hint_success = 0x7f090149;
	public static final int fresh_lock_hint_success_check = 0x7f09014a;
	public static final int fresh_lock_label_cancel = 0x7f09014b;
	public static final int fresh_lock_label_forget_pwd = 0x7f09014c;
	public static final int fresh_lock_label_ok = 0x7f09014d;
	public static final int fresh_lock_label_please_add_lock = 0x7f09014e;
	public static final int fresh_lockscreen_access_pattern_cell_added = 0x7f09014f;
	public static final int fresh_lockscreen_access_pattern_cleared = 0x7f090150;
	public static final int fresh_lockscreen_access_pattern_detected = 0x7f090151;
	public static final int fresh_lockscreen_access_pattern_start = 0x7f090152;
	public static final int fresh_misssion_btn_text = 0x7f090153;
	public static final int fresh_misssion_content = 0x7f090154;
	public static final int fresh_misssion_title = 0x7f090155;
	public static final int fresh_navi_shouqu = 0x7f090156;
	
	/**
	 * The product constants start at 0x190 but are not all contiguous in this block. 0x1b1 is
	 * skipped here and given to fresh_product_detail_more further down, and after
	 * fresh_product_genuine_text at 0x1b9 the next value is 0x1c6. The entries from 0x1ba to 0x1c5
	 * belong to the product label group declared later.
	 */
	public static final int fresh_product_add_product_cart = 0x7f090190;
	public static final int fresh_product_add_product_msg = 0x7f090191;
	public static final int fresh_product_add_product_title = 0x7f090192;
	public static final int fresh_product_add_product_view = 0x7f090193;
	public static final int fresh_product_brand = 0x7f090194;
	public static final int fresh_product_category = 0x7f090195;
	public static final int fresh_product_classified = 0x7f090196;
	public static final int fresh_product_classified_all = 0x7f090197;
	public static final int fresh_product_detail_article_right = 0x7f090198;
	public static final int fresh_product_detail_article_title = 0x7f090199;
	public static final int fresh_product_detail_buy = 0x7f09019a;
	public static final int fresh_product_detail_cart_success = 0x7f09019b;
	public static final int fresh_product_detail_comment_content = 0x7f09019c;
	public static final int fresh_product_detail_comment_time = 0x7f09019d;
	public static final int fresh_product_detail_comment_user = 0x7f09019e;
	public static final int fresh_product_detail_content_buy_num = 0x7f09019f;
	public static final int fresh_product_detail_content_desc = 0x7f0901a0;
	public static final int fresh_product_detail_content_pay_label = 0x7f0901a1;
	public static final int fresh_product_detail_content_pay_text = 0x7f0901a2;
	public static final int fresh_product_detail_content_price_label = 0x7f0901a3;
	public static final int fresh_product_detail_content_price_number = 0x7f0901a4;
	public static final int fresh_product_detail_content_price_unit = 0x7f0901a5;
	public static final int fresh_product_detail_content_price_unit_en = 0x7f0901a6;
	public static final int fresh_product_detail_content_sku = 0x7f0901a7;
	public static final int fresh_product_detail_content_volume = 0x7f0901a8;
	public static final int fresh_product_detail_content_volume_unit = 0x7f0901a9;
	public static final int fresh_product_detail_coupon_time_label = 0x7f0901aa;
	public static final int fresh_product_detail_coupon_time_label_to = 0x7f0901ab;
	public static final int fresh_product_detail_favorite = 0x7f0901ac;
	public static final int fresh_product_detail_favorited = 0x7f0901ad;
	public static final int fresh_product_detail_group_expand = 0x7f0901ae;
	public static final int fresh_product_detail_group_title = 0x7f0901af;
	public static final int fresh_product_detail_loading = 0x7f0901b0;
	public static final int fresh_product_detail_select_sku = 0x7f0901b2;
	public static final int fresh_product_detail_seller_shop = 0x7f0901b3;
	public static final int fresh_product_detail_tab_buy = 0x7f0901b4;
	public static final int fresh_product_detail_tab_cart = 0x7f0901b5;
	public static final int fresh_product_detail_tab_chat = 0x7f0901b6;
	public static final int fresh_product_detail_tab_cs = 0x7f0901b7;
	public static final int fresh_product_detail_tab_favorite = 0x7f0901b8;
	public static final int fresh_product_genuine_text = 0x7f0901b9;
	public static final int fresh_product_privacy_text = 0x7f0901c6;
	public static final int fresh_product_purchase_comment_content = 0x7f0901c7;
	public static final int fresh_product_purchase_comment_label = 0x7f0901c8;
	public static final int fresh_product_purchase_comment_nothing_me = 0x7f0901c9;
	public static final int fresh_product_purchase_comment_nothing_other = 0x7f0901ca;
	public static final int fresh_product_purchase_comment_question = 0x7f0901cb;
	public static final int fresh_product_purchase_comment_title_me = 0x7f0901cc;
	public static final int fresh_product_purchase_comment_title_other = 0x7f0901cd;
	public static final int fresh_product_purchase_date_format = 0x7f0901ce;
	public static final int fresh_product_purchase_days = 0x7f0901cf;
	public static final int fresh_product_purchase_error = 0x7f0901d0;
	public static final int fresh_product_purchase_hours = 0x7f0901d1;
	public static final int fresh_product_purchase_info = 0x7f0901d2;
	public static final int fresh_product_purchase_me = 0x7f0901d3;
	public static final int fresh_product_purchase_minutes = 0x7f0901d4;
	public static final int fresh_product_purchase_no_any = 0x7f0901d5;
	public static final int fresh_product_purchase_question_title = 0x7f0901d6;
	public static final int fresh_product_purchase_seconds = 0x7f0901d7;
	public static final int fresh_product_safety_text = 0x7f0901d8;
	public static final int fresh_product_sku_already_select_label = 0x7f0901d9;
	public static final int fresh_product_sku_no_avaliable_select_label = 0x7f0901da;
	public static final int fresh_product_toast_0yg_only = 0x7f0901db;
	public static final int fresh_product_toast_0yg_only_one = 0x7f0901dc;
	public static final int fresh_product_your_choice_end = 0x7f0901dd;
	public static final int fresh_product_your_choice_start = 0x7f0901de;
	public static final int fresh_products_filter_brand = 0x7f0901df;
	public static final int fresh_products_filter_category = 0x7f0901e0;
	public static final int fresh_products_filter_price = 0x7f0901e1;
	public static final int fresh_products_footer_page_label = 0x7f0901e2;
	public static final int fresh_products_footer_total_label = 0x7f0901e3;
	public static final int fresh_refresh_list_header_last_update = 0x7f0901e4;
	public static final int fresh_refresh_list_header_pull_down = 0x7f0901e5;
	public static final int fresh_refresh_list_pull = 0x7f0901e6;
	public static final int fresh_refresh_list_refreshing = 0x7f0901e7;
	public static final int fresh_refresh_list_release = 0x7f0901e8;
	/**
	 * The state constants run from 0x1f7 to 0x205 (503 to 517). The slot just before them, 0x1f6,
	 * is fresh_share_hint_no_wx in the label group below. The slot just after, 0x206, opens the
	 * tab item names.
	 */
	public static final int fresh_state_client_error = 0x7f0901f7;
	public static final int fresh_state_connect_exception = 0x7f0901f8;
	public static final int fresh_state_connect_loading = 0x7f0901f9;
	public static final int fresh_state_connect_to_load = 0x7f0901fa;
	public static final int fresh_state_no_data = 0x7f0901fb;
	public static final int fresh_state_no_favo = 0x7f0901fc;
	public static final int fresh_state_no_network = 0x7f0901fd;
	public static final int fresh_state_no_order = 0x7f0901fe;
	public static final int fresh_state_request_error = 0x7f0901ff;
	public static final int fresh_state_request_time_out = 0x7f090200;
	public static final int fresh_state_server_error = 0x7f090201;
	public static final int fresh_state_server_exception = 0x7f090202;
	public static final int fresh_state_success = 0x7f090203;
	public static final int fresh_state_time_out = 0x7f090204;
	public static final int fresh_state_unknown_error = 0x7f090205;
	/**
	 * The sales number and lable constants take 0x20e through 0x213. That places them right after
	 * the last tab item name (0x20d) and before fresh_title_activity_about at 0x214.
	 */
	public static final int fresh_text_item2_sales_number = 0x7f09020e;
	public static final int fresh_text_item_sales_number = 0x7f09020f;
	public static final int fresh_text_lable_all = 0x7f090210;
	public static final int fresh_text_lable_new = 0x7f090211;
	public static final int fresh_text_lable_prices = 0x7f090212;
	public static final int fresh_text_lable_sales = 0x7f090213;
	/**
	 * These titles are 0x22c and 0x235 to 0x23a. The run 0x235 to 0x239 is interrupted by the
	 * titles declared elsewhere, so each value has to be checked against the full title list, not
	 * only this block.
	 */
	public static final int fresh_title_activity_lock = 0x7f09022c;
	public static final int fresh_title_activity_product_detail = 0x7f090235;
	public static final int fresh_title_activity_products = 0x7f090236;
	public static final int fresh_title_activity_search = 0x7f090239;
	public static final int fresh_title_activity_select_sku = 0x7f09023a;
	
	/**
	 * These titles cover most of 0x215 to 0x245 but skip values declared in other blocks: 0x21c,
	 * 0x22c to 0x22f, 0x233 to 0x236, 0x239 and 0x23a, and 0x23b. Reusing one of those values here
	 * would make two names resolve to the same string.
	 */
	public static final int fresh_title_activity_advisory = 0x7f090215;
	public static final int fresh_title_activity_advisory_msgs = 0x7f090216;
	public static final int fresh_title_activity_article = 0x7f090217;
	public static final int fresh_title_activity_articles = 0x7f090218;
	public static final int fresh_title_activity_batch_delete = 0x7f090219;
	public static final int fresh_title_activity_bind = 0x7f09021a;
	public static final int fresh_title_activity_call = 0x7f09021b;
	public static final int fresh_title_activity_commuity_setting = 0x7f09021d;
	public static final int fresh_title_activity_community_mynotes = 0x7f09021e;
	public static final int fresh_title_activity_community_mysecret = 0x7f09021f;
	public static final int fresh_title_activity_content_detail = 0x7f090220;
	public static final int fresh_title_activity_content_list = 0x7f090221;
	public static final int fresh_title_activity_content_share = 0x7f090222;
	public static final int fresh_title_activity_coupons = 0x7f090223;
	public static final int fresh_title_activity_create_pm = 0x7f090224;
	public static final int fresh_title_activity_create_topic = 0x7f090225;
	public static final int fresh_title_activity_delivery_address = 0x7f090226;
	public static final int fresh_title_activity_express_info = 0x7f090227;
	public static final int fresh_title_activity_favorite = 0x7f090228;
	public static final int fresh_title_activity_gold_money = 0x7f090229;
	public static final int fresh_title_activity_license = 0x7f09022a;
	public static final int fresh_title_activity_license2 = 0x7f09022b;
	public static final int fresh_title_activity_papa_new_detail = 0x7f090230;
	public static final int fresh_title_activity_papa_recommend_detial = 0x7f090231;
	public static final int fresh_title_activity_papa_shaidan = 0x7f090232;
	public static final int fresh_title_activity_products_filter = 0x7f090237;
	public static final int fresh_title_activity_report = 0x7f090238;
	public static final int fresh_title_activity_splash = 0x7f09023c;
	public static final int fresh_title_activity_tab_share_order = 0x7f09023d;
	public static final int fresh_title_activity_topic = 0x7f09023e;
	public static final int fresh_title_activity_topic_detail = 0x7f09023f;
	public static final int fresh_title_activity_user_detail = 0x7f090240;
	public static final int fresh_title_activity_user_login = 0x7f090241;
	public static final int fresh_title_activity_user_registe = 0x7f090242;
	public static final int fresh_title_activity_view_full_photo = 0x7f090243;
	public static final int fresh_title_activity_wqedit_profile = 0x7f090244;
	public static final int fresh_title_activity_xmpp_chat = 0x7f090245;
	
	/**
	 * The label constants fill 0x1ba to 0x1c5, the gap left in the product block above, in an
	 * order unrelated to their values. fresh_product_is_null (0x1ba) is declared near the end of
	 * the group although it holds the lowest value.
	 */
	public static final int fresh_product_label_price = 0x7f0901be;
	public static final int fresh_product_label_price_less = 0x7f0901bf;
	public static final int fresh_product_label_price_more = 0x7f0901c0;
	public static final int fresh_product_label_new = 0x7f0901bd;
	public static final int fresh_product_label_hot = 0x7f0901bc;
	public static final int fresh_product_label_saleout = 0x7f0901c1;
	public static final int fresh_product_price_range = 0x7f0901c5;
	public static final int fresh_product_label_0yg = 0x7f0901bb;
	public static final int fresh_product_is_null = 0x7f0901ba;
	public static final int fresh_product_detail_more = 0x7f0901b1;
	/**
	 * Value 0x1f6 is the entry just before fresh_state_client_error (0x1f7), even though the state
	 * constants are declared far above.
	 */
	public static final int fresh_share_hint_no_wx = 0x7f0901f6;
	public static final int fresh_product_pager_item_basic = 0x7f0901c2;
	public static final int fresh_product_pager_item_picmsg = 0x7f0901c3;
	public static final int fresh_product_pager_item_record = 0x7f0901c4;
	
	/**
	 * Value 0x269 comes directly after refresh (0x268) and before the icon and questions constants
	 * further down, which take 0x26a to 0x26c.
	 */
	public static final int tb_munion_tip_download_prefix = 0x7f090269;
	
	/**
	 * The topic constants are 0x247 to 0x24e. 0x247 is fresh_topic_has_already_commented, declared
	 * last, and it comes directly after fresh_toast_exit_twice_click at 0x246.
	 */
	public static final int fresh_topic_user_gender_female = 0x7f090248;
	public static final int fresh_topic_user_gender_male = 0x7f090249;
	public static final int fresh_topic_user_nickname_default = 0x7f09024a;
	public static final int fresh_topics_nav_title_all = 0x7f09024b;
	public static final int fresh_topics_nav_title_hot = 0x7f09024c;
	public static final int fresh_topics_nav_title_mine = 0x7f09024d;
	public static final int fresh_topics_nav_title_new = 0x7f09024e;
	public static final int fresh_topic_has_already_commented = 0x7f090247;
	
	/**
	 * The three item constants are 0xb0, 0xb4 and 0xc1. They fill the last holes in the community
	 * ranges between 0xaf and 0xc2 that the earlier blocks leave open.
	 */
	public static final int fresh_commu_item_nickname = 0x7f0900b0;
	public static final int fresh_commu_item_province = 0x7f0900b4;
	public static final int fresh_commu_item_vip = 0x7f0900c1;
	
	/**
	 * The user registration constants take 0x250 to 0x25a, in a declaration order that does not
	 * follow their values: for example, fresh_user_registe_tips (0x257) comes first.
	 * fresh_update_app at 0x24f directly precedes the run.
	 */
	public static final int fresh_user_registe_tips = 0x7f090257;
	public static final int fresh_user_confirm_registe = 0x7f090250;
	public static final int fresh_user_registe_avatar_hint = 0x7f090253;
	public static final int fresh_user_registe_gender_hint = 0x7f090254;
	public static final int fresh_user_registe_hints = 0x7f090255;
	public static final int fresh_user_registe_toolong_hints = 0x7f090258;
	public static final int fresh_user_registe_success = 0x7f090256;
	public static final int fresh_user_update_hints = 0x7f090259;
	public static final int fresh_user_upload_img = 0x7f09025a;
	public static final int fresh_user_no_regis_hints = 0x7f090252;
	public static final int fresh_user_no_gender_hint = 0x7f090251;
	
	/**
	 * Value 0x25b links the user registration run (ending 0x25a) to the install_ constants at
	 * 0x25c, making 0x24f to 0x268 an unbroken stretch.
	 */
	public static final int fresh_yes=0x7f09025b;
	
	/**
	 * The *_common_* constants take 0x0d to 0x1a, right after UMUpdateTitle at 0x0c and before the
	 * *_fb_* constants at 0x1b. They appear in source order except for one constant.
	 */
	public static final int umeng_common_action_cancel=0x7f09000d;
	public static final int umeng_common_action_continue=0x7f09000e;
	public static final int umeng_common_action_info_exist=0x7f09000f;
	public static final int umeng_common_action_pause=0x7f090010;
	public static final int umeng_common_download_failed=0x7f090011;
	public static final int umeng_common_download_finish=0x7f090012;
	public static final int umeng_common_download_notification_prefix=0x7f090013;
	/**
	 * This value, 0x26a, is far from its block and sits after the constant at 0x269 and before the
	 * two *_fb_questions_* entries at 0x26b and 0x26c.
	 */
	public static final int umeng_common_icon=0x7f09026a;
	public static final int umeng_common_info_interrupt=0x7f090014;
	public static final int umeng_common_network_break_alert=0x7f090015;
	public static final int umeng_common_patch_finish=0x7f090016;
	public static final int umeng_common_pause_notification_prefix=0x7f090017;
	public static final int umeng_common_silent_download_finish=0x7f090018;
	public static final int umeng_common_start_download_notification=0x7f090019;
	public static final int umeng_common_start_patch_notification=0x7f09001a;
	/**
	 * The *_fb_* constants run from 0x1b to 0x3e, except for the two questions constants. Together
	 * with the earlier groups they fill every entry from 0x00 up to UMUpdateCheck at 0x3f.
	 */
	public static final int umeng_fb_back=0x7f09001b;
	public static final int umeng_fb_change_contact_title=0x7f09001c;
	public static final int umeng_fb_contact_email=0x7f09001d;
	public static final int umeng_fb_contact_info=0x7f09001e;
	public static final int umeng_fb_contact_info_hint=0x7f09001f;
	public static final int umeng_fb_contact_key_email=0x7f090020;
	public static final int umeng_fb_contact_key_other=0x7f090021;
	public static final int umeng_fb_contact_key_phone=0x7f090022;
	public static final int umeng_fb_contact_key_qq=0x7f090023;
	public static final int umeng_fb_contact_other=0x7f090024;
	public static final int umeng_fb_contact_phone=0x7f090025;
	public static final int umeng_fb_contact_qq=0x7f090026;
	public static final int umeng_fb_contact_save=0x7f090027;
	public static final int umeng_fb_count_down=0x7f090028;
	public static final int umeng_fb_feedback=0x7f090029;
	public static final int umeng_fb_no_record_permission=0x7f09002a;
	public static final int umeng_fb_notification_content_formatter_multiple_msg=0x7f09002b;
	public static final int umeng_fb_notification_content_formatter_single_msg=0x7f09002c;
	public static final int umeng_fb_notification_ticker_text=0x7f09002d;
	public static final int umeng_fb_please_select_picture=0x7f09002e;
	public static final int umeng_fb_press_speech=0x7f09002f;
	/**
	 * These two are 0x26b and 0x26c, the highest entries declared in the class. Worked example:
	 * 0x026c is 2*256 + 108, which is entry 620. Neither value is next to the surrounding *_fb_*
	 * constants.
	 */
	public static final int umeng_fb_questions_anwser=0x7f09026b;
	public static final int umeng_fb_questions_question=0x7f09026c;
	public static final int umeng_fb_record_fail=0x7f090030;
	public static final int umeng_fb_record_time_short=0x7f090031;
	public static final int umeng_fb_release_cancel=0x7f090032;
	public static final int umeng_fb_release_send=0x7f090033;
	public static final int umeng_fb_reply_content_default=0x7f090034;
	public static final int umeng_fb_send=0x7f090035;
	public static final int umeng_fb_send_fail=0x7f090036;
	public static final int umeng_fb_sending=0x7f090037;
	public static final int umeng_fb_slide_up_cancel=0x7f090038;
	/**
	 * The four time constants are 0x39 to 0x3c and keep the *_fb_* run unbroken.
	 * umeng_fb_write_contact_title at 0x3e is the final entry of that run.
	 */
	public static final int umeng_fb_time_minutes_ago=0x7f090039;
	public static final int umeng_fb_time_pre_year_format=0x7f09003a;
	public static final int umeng_fb_time_right_now=0x7f09003b;
	public static final int umeng_fb_time_this_year_format=0x7f09003c;
	public static final int umeng_fb_title=0x7f09003d;
	public static final int umeng_fb_write_contact_title=0x7f09003e;

}
