/*
 * Maps array resource names to int IDs in the 0x7f08 range, twenty entries numbered 0x0000 to
 * 0x0013.
 */
package com.dravotra.sft.fresh;

public final class R$array {
        /**
         * Listing order follows the names, not the IDs: the fresh_ entries start at 0x0003 because
         * the three umeng_fb_ entries below hold 0x0000 to 0x0002.
         */
        public static final int fresh_account_feature_contents=0x7f080003;
        public static final int fresh_bank_data=0x7f080004;
        public static final int fresh_bank_data_agriculture=0x7f080005;
        public static final int fresh_bank_data_merchant=0x7f080006;
        public static final int fresh_commu_categorys=0x7f080007;
        public static final int fresh_commu_item_report_reasons=0x7f080008;
        public static final int fresh_commu_menu_contents=0x7f080009;
        public static final int fresh_commu_menu_icons=0x7f08000a;
        public static final int fresh_commu_my_notes_tabs=0x7f08000b;
        public static final int fresh_commu_my_secret_tabs=0x7f08000c;
        public static final int fresh_favo_tabs=0x7f08000d;
        public static final int fresh_gold_moneys=0x7f08000e;
        public static final int fresh_info_gender=0x7f08000f;
        public static final int fresh_papashuo_tabs=0x7f080010;
        public static final int fresh_setting_cell=0x7f080011;
        public static final int fresh_topics_nav_titles=0x7f080012;
        public static final int fresh_user_avatars=0x7f080013;
        /**
         * An ID only names an array; its items come from resolving it through Resources, for
         * instance getStringArray.
         */
        public static final int umeng_fb_contact_key_array=0x7f080000;
        public static final int umeng_fb_contact_type_array=0x7f080001;
        public static final int umeng_fb_tabs_title=0x7f080002;
    }
