package com.ixnevex.learningChinese;

/**
 * The Class R.
 */
public final class R {
    
    /**
     * The Class attr.
     */
    public static final class attr {
    }
    
    /**
     * The Class drawable.
     */
    public static final class drawable {
        
        public static final int bg_category = 0x7f020000;
        public static final int bg_term = 0x7f020001;
        public static final int bg_term_click = 0x7f020002;
        public static final int bg_translate = 0x7f020003;
        public static final int bg_translate_click = 0x7f020004;
        
        public static final int drinking = 0x7f020005;
        
        public static final int driving = 0x7f020006;
        
        public static final int eating = 0x7f020007;
        
        public static final int flight = 0x7f020008;
        
        public static final int general = 0x7f020009;
        
        public static final int hotel = 0x7f02000a;
        
        /** The icon. */
        public static final int icon = 0x7f02000b;
        
        /** The icon_info. */
        public static final int icon_info = 0x7f02000c;
        
        public static final int search = 0x7f02000d;
        public static final int selector_term_color = 0x7f02000e;
        public static final int selector_translate_color = 0x7f02000f;
        public static final int selector_translate_pinyin_color = 0x7f020010;
        public static final int tag = 0x7f020011;
        public static final int tag_blank = 0x7f020012;
        public static final int title = 0x7f020013;
        
        public static final int toilet = 0x7f020014;
        
        public static final int transport = 0x7f020015;
    }
    
    /**
     * The Class id.
     */
    public static final class id {
        
        public static final int adView = 0x7f0b0002;
        public static final int btn_addfavourite = 0x7f0b001c;
        
        /** The btn_favourite. */
        public static final int btn_favourite = 0x7f0b0004;
        
        /** The btn_favourite_main. */
        public static final int btn_favourite_main = 0x7f0b000e;
        
        /** The btn_info. */
        public static final int btn_info = 0x7f0b0003;
        
        public static final int category_name = 0x7f0b000c;
        
        /** The category_title. */
        public static final int category_title = 0x7f0b0017;
        
        /** The category_view. */
        public static final int category_view = 0x7f0b000a;
        
        /** The category_view_inner. */
        public static final int category_view_inner = 0x7f0b000b;
        
        /** The footer_menu. */
        public static final int footer_menu = 0x7f0b0011;
        
        /** The goback. */
        public static final int goback = 0x7f0b0007;
        
        /** The goforward. */
        public static final int goforward = 0x7f0b0009;
        
        /** The input_security. */
        public static final int input_security = 0x7f0b0016;
        
        /** The item_icon. */
        public static final int item_icon = 0x7f0b0014;
        
        /** The item_text. */
        public static final int item_text = 0x7f0b0015;
        
        /** The menu. */
        public static final int menu = 0x7f0b0013;
        public static final int menu_header = 0x7f0b0012;
        public static final int name_info = 0x7f0b0005;
        public static final int pinyin = 0x7f0b0001;
        
        /** The reload. */
        public static final int reload = 0x7f0b0008;
        
        /** The scroll_view. */
        public static final int scroll_view = 0x7f0b000f;
        public static final int search_keyword = 0x7f0b000d;
        
        /** The term_click. */
        public static final int term_click = 0x7f0b001a;
        
        /** The term_container. */
        public static final int term_container = 0x7f0b0019;
        
        /** The term_content. */
        public static final int term_content = 0x7f0b0010;
        public static final int term_english = 0x7f0b001b;
        public static final int term_learn = 0x7f0b001d;
        public static final int term_list = 0x7f0b0018;
        public static final int web_content = 0x7f0b0006;
        public static final int word = 0x7f0b0000;
    }
    
    /**
     * The Class layout.
     */
    public static final class layout {
        
        public static final int chinese_word = 0x7f030000;
        
        public static final int footer = 0x7f030001;
        
        public static final int header = 0x7f030002;
        
        public static final int info = 0x7f030003;
        
        public static final int info_menu = 0x7f030004;
        
        /** The main. */
        public static final int main = 0x7f030005;
        
        public static final int main_interface = 0x7f030006;
        
        public static final int menu_scenario = 0x7f030007;
        
        /** The scenario. */
        public static final int scenario = 0x7f030008;
        public static final int security_dialog = 0x7f030009;
        public static final int selector_search = 0x7f03000a;
        public static final int selector_term = 0x7f03000b;
        public static final int selector_translate = 0x7f03000c;
        public static final int term_list = 0x7f03000d;
        public static final int term_list_item = 0x7f03000e;
        public static final int term_list_item2 = 0x7f03000f;
    }
    
    /**
     * The Class anim.
     */
    public static final class anim {
        
        /** The translate_hide. */
        public static final int translate_hide = 0x7f040000;
        
        /** The translate_show. */
        public static final int translate_show = 0x7f040001;
    }
    
    /**
     * The Class array.
     */
    public static final class array {
        public static final int array_scenarios = 0x7f090000;
        public static final int array_scenarios_filename = 0x7f090002;
        public static final int array_scenarios_paid = 0x7f090001;
    }
    
    /**
     * The Class raw.
     */
    public static final class raw {
        
        public static final int acc_acc_0 = 0x7f060000;

		public static final int acc_acc_1 = 0x7f060001;

		public static final int acc_acc_10 = 0x7f060002;

		public static final int acc_acc_11 = 0x7f060003;

		public static final int acc_acc_12 = 0x7f060004;

		public static final int acc_acc_13 = 0x7f060005;

		public static final int acc_acc_14 = 0x7f060006;

		public static final int acc_acc_15 = 0x7f060007;

		public static final int acc_acc_16 = 0x7f060008;

		public static final int acc_acc_17 = 0x7f060009;

		public static final int acc_acc_18 = 0x7f06000a;

		public static final int acc_acc_19 = 0x7f06000b;

		public static final int acc_acc_2 = 0x7f06000c;

		public static final int acc_acc_20 = 0x7f06000d;

		public static final int acc_acc_21 = 0x7f06000e;

		public static final int acc_acc_22 = 0x7f06000f;

		public static final int acc_acc_23 = 0x7f060010;

		public static final int acc_acc_24 = 0x7f060011;

		public static final int acc_acc_25 = 0x7f060012;

		public static final int acc_acc_26 = 0x7f060013;

		public static final int acc_acc_27 = 0x7f060014;

		public static final int acc_acc_28 = 0x7f060015;

		public static final int acc_acc_3 = 0x7f060016;

		public static final int acc_acc_4 = 0x7f060017;

		public static final int acc_acc_5 = 0x7f060018;

		public static final int acc_acc_6 = 0x7f060019;

		public static final int acc_acc_7 = 0x7f06001a;

		public static final int acc_acc_8 = 0x7f06001b;

		public static final int acc_acc_9 = 0x7f06001c;

		public static final int acc_ess_0 = 0x7f06001d;

		public static final int acc_ess_1 = 0x7f06001e;

		public static final int acc_ess_10 = 0x7f06001f;

		public static final int acc_ess_11 = 0x7f060020;

		public static final int acc_ess_2 = 0x7f060021;

		public static final int acc_ess_3 = 0x7f060022;

		public static final int acc_ess_4 = 0x7f060023;

		public static final int acc_ess_5 = 0x7f060024;

		public static final int acc_ess_6 = 0x7f060025;

		public static final int acc_ess_7 = 0x7f060026;

		public static final int acc_ess_8 = 0x7f060027;

		public static final int acc_ess_9 = 0x7f060028;

		public static final int bas_ani_0 = 0x7f060029;

		public static final int bas_ani_1 = 0x7f06002a;

		public static final int bas_ani_2 = 0x7f06002b;

		public static final int bas_ani_3 = 0x7f06002c;

		public static final int bas_ani_4 = 0x7f06002d;

		public static final int bas_ani_5 = 0x7f06002e;

		public static final int bas_ani_6 = 0x7f06002f;

		public static final int bas_ani_7 = 0x7f060030;

		public static final int bas_ani_8 = 0x7f060031;

		public static final int bas_ani_9 = 0x7f060032;

		public static final int bas_bas_0 = 0x7f060033;

		public static final int bas_bas_1 = 0x7f060034;

		public static final int bas_bas_10 = 0x7f060035;

		public static final int bas_bas_11 = 0x7f060036;

		public static final int bas_bas_12 = 0x7f060037;

		public static final int bas_bas_13 = 0x7f060038;

		public static final int bas_bas_14 = 0x7f060039;

		public static final int bas_bas_15 = 0x7f06003a;

		public static final int bas_bas_16 = 0x7f06003b;

		public static final int bas_bas_17 = 0x7f06003c;

		public static final int bas_bas_18 = 0x7f06003d;

		public static final int bas_bas_19 = 0x7f06003e;

		public static final int bas_bas_2 = 0x7f06003f;

		public static final int bas_bas_20 = 0x7f060040;

		public static final int bas_bas_21 = 0x7f060041;

		public static final int bas_bas_3 = 0x7f060042;

		public static final int bas_bas_4 = 0x7f060043;

		public static final int bas_bas_5 = 0x7f060044;

		public static final int bas_bas_6 = 0x7f060045;

		public static final int bas_bas_7 = 0x7f060046;

		public static final int bas_bas_8 = 0x7f060047;

		public static final int bas_bas_9 = 0x7f060048;

		public static final int bas_bod_0 = 0x7f060049;

		public static final int bas_bod_1 = 0x7f06004a;

		public static final int bas_bod_2 = 0x7f06004b;

		public static final int bas_bod_3 = 0x7f06004c;

		public static final int bas_bod_4 = 0x7f06004d;

		public static final int bas_bod_5 = 0x7f06004e;

		public static final int bas_bod_6 = 0x7f06004f;

		public static final int bas_bod_7 = 0x7f060050;

		public static final int bas_bod_8 = 0x7f060051;

		public static final int bas_col_0 = 0x7f060052;

		public static final int bas_col_1 = 0x7f060053;

		public static final int bas_col_10 = 0x7f060054;

		public static final int bas_col_11 = 0x7f060055;

		public static final int bas_col_2 = 0x7f060056;

		public static final int bas_col_3 = 0x7f060057;

		public static final int bas_col_4 = 0x7f060058;

		public static final int bas_col_5 = 0x7f060059;

		public static final int bas_col_6 = 0x7f06005a;

		public static final int bas_col_7 = 0x7f06005b;

		public static final int bas_col_8 = 0x7f06005c;

		public static final int bas_col_9 = 0x7f06005d;

		public static final int bas_dev_0 = 0x7f06005e;

		public static final int bas_dev_1 = 0x7f06005f;

		public static final int bas_dev_2 = 0x7f060060;

		public static final int bas_dev_3 = 0x7f060061;

		public static final int bas_dev_4 = 0x7f060062;

		public static final int bas_dev_5 = 0x7f060063;

		public static final int bas_dev_6 = 0x7f060064;

		public static final int bas_dev_7 = 0x7f060065;

		public static final int bas_dev_8 = 0x7f060066;

		public static final int bas_dir_0 = 0x7f060067;

		public static final int bas_dir_1 = 0x7f060068;

		public static final int bas_dir_2 = 0x7f060069;

		public static final int bas_dir_3 = 0x7f06006a;

		public static final int bas_fee_0 = 0x7f06006b;

		public static final int bas_fee_1 = 0x7f06006c;

		public static final int bas_fee_10 = 0x7f06006d;

		public static final int bas_fee_11 = 0x7f06006e;

		public static final int bas_fee_12 = 0x7f06006f;

		public static final int bas_fee_2 = 0x7f060070;

		public static final int bas_fee_3 = 0x7f060071;

		public static final int bas_fee_4 = 0x7f060072;

		public static final int bas_fee_5 = 0x7f060073;

		public static final int bas_fee_6 = 0x7f060074;

		public static final int bas_fee_7 = 0x7f060075;

		public static final int bas_fee_8 = 0x7f060076;

		public static final int bas_fee_9 = 0x7f060077;

		public static final int bas_gre_0 = 0x7f060078;

		public static final int bas_gre_1 = 0x7f060079;

		public static final int bas_gre_10 = 0x7f06007a;

		public static final int bas_gre_11 = 0x7f06007b;

		public static final int bas_gre_12 = 0x7f06007c;

		public static final int bas_gre_13 = 0x7f06007d;

		public static final int bas_gre_14 = 0x7f06007e;

		public static final int bas_gre_15 = 0x7f06007f;

		public static final int bas_gre_2 = 0x7f060080;

		public static final int bas_gre_3 = 0x7f060081;

		public static final int bas_gre_4 = 0x7f060082;

		public static final int bas_gre_5 = 0x7f060083;

		public static final int bas_gre_6 = 0x7f060084;

		public static final int bas_gre_7 = 0x7f060085;

		public static final int bas_gre_8 = 0x7f060086;

		public static final int bas_gre_9 = 0x7f060087;

		public static final int bas_som_0 = 0x7f060088;

		public static final int bas_som_1 = 0x7f060089;

		public static final int bas_som_10 = 0x7f06008a;

		public static final int bas_som_11 = 0x7f06008b;

		public static final int bas_som_12 = 0x7f06008c;

		public static final int bas_som_13 = 0x7f06008d;

		public static final int bas_som_14 = 0x7f06008e;

		public static final int bas_som_15 = 0x7f06008f;

		public static final int bas_som_16 = 0x7f060090;

		public static final int bas_som_17 = 0x7f060091;

		public static final int bas_som_18 = 0x7f060092;

		public static final int bas_som_19 = 0x7f060093;

		public static final int bas_som_2 = 0x7f060094;

		public static final int bas_som_20 = 0x7f060095;

		public static final int bas_som_21 = 0x7f060096;

		public static final int bas_som_3 = 0x7f060097;

		public static final int bas_som_4 = 0x7f060098;

		public static final int bas_som_5 = 0x7f060099;

		public static final int bas_som_6 = 0x7f06009a;

		public static final int bas_som_7 = 0x7f06009b;

		public static final int bas_som_8 = 0x7f06009c;

		public static final int bas_som_9 = 0x7f06009d;

		public static final int bas_tim_0 = 0x7f06009e;

		public static final int bas_tim_1 = 0x7f06009f;

		public static final int bas_tim_2 = 0x7f0600a0;

		public static final int bas_tim_3 = 0x7f0600a1;

		public static final int bas_tim_4 = 0x7f0600a2;

		public static final int bas_tim_5 = 0x7f0600a3;

		public static final int bas_tim_6 = 0x7f0600a4;

		public static final int bas_wea_0 = 0x7f0600a5;

		public static final int bas_wea_1 = 0x7f0600a6;

		public static final int bas_wea_2 = 0x7f0600a7;

		public static final int bas_wea_3 = 0x7f0600a8;

		public static final int bas_wea_4 = 0x7f0600a9;

		public static final int bas_wea_5 = 0x7f0600aa;

		public static final int bas_wea_6 = 0x7f0600ab;

		public static final int dri_dri_0 = 0x7f0600ac;

		public static final int dri_dri_1 = 0x7f0600ad;

		public static final int dri_dri_2 = 0x7f0600ae;

		public static final int dri_dri_3 = 0x7f0600af;

		public static final int dri_dri_4 = 0x7f0600b0;

		public static final int dri_ess_0 = 0x7f0600b1;

		public static final int dri_ess_1 = 0x7f0600b2;

		public static final int dri_ess_2 = 0x7f0600b3;

		public static final int dri_ess_3 = 0x7f0600b4;

		public static final int dri_ess_4 = 0x7f0600b5;

		public static final int dri_ess_5 = 0x7f0600b6;

		public static final int dri_ess_6 = 0x7f0600b7;

		public static final int dri_ess_7 = 0x7f0600b8;

		public static final int dri_ess_8 = 0x7f0600b9;

		public static final int dri_maj_0 = 0x7f0600ba;

		public static final int dri_maj_1 = 0x7f0600bb;

		public static final int dri_maj_2 = 0x7f0600bc;

		public static final int dri_maj_3 = 0x7f0600bd;

		public static final int dri_maj_4 = 0x7f0600be;

		public static final int dri_maj_5 = 0x7f0600bf;

		public static final int dri_maj_6 = 0x7f0600c0;

		public static final int dri_maj_7 = 0x7f0600c1;

		public static final int dri_maj_8 = 0x7f0600c2;

		public static final int dri_maj_9 = 0x7f0600c3;

		public static final int drv_drv_0 = 0x7f0600c4;

		public static final int drv_drv_1 = 0x7f0600c5;

		public static final int drv_drv_10 = 0x7f0600c6;

		public static final int drv_drv_11 = 0x7f0600c7;

		public static final int drv_drv_2 = 0x7f0600c8;

		public static final int drv_drv_3 = 0x7f0600c9;

		public static final int drv_drv_4 = 0x7f0600ca;

		public static final int drv_drv_5 = 0x7f0600cb;

		public static final int drv_drv_6 = 0x7f0600cc;

		public static final int drv_drv_7 = 0x7f0600cd;

		public static final int drv_drv_8 = 0x7f0600ce;

		public static final int drv_drv_9 = 0x7f0600cf;

		public static final int drv_ess_0 = 0x7f0600d0;

		public static final int drv_ess_1 = 0x7f0600d1;

		public static final int drv_ess_10 = 0x7f0600d2;

		public static final int drv_ess_11 = 0x7f0600d3;

		public static final int drv_ess_12 = 0x7f0600d4;

		public static final int drv_ess_13 = 0x7f0600d5;

		public static final int drv_ess_14 = 0x7f0600d6;

		public static final int drv_ess_15 = 0x7f0600d7;

		public static final int drv_ess_16 = 0x7f0600d8;

		public static final int drv_ess_17 = 0x7f0600d9;

		public static final int drv_ess_2 = 0x7f0600da;

		public static final int drv_ess_3 = 0x7f0600db;

		public static final int drv_ess_4 = 0x7f0600dc;

		public static final int drv_ess_5 = 0x7f0600dd;

		public static final int drv_ess_6 = 0x7f0600de;

		public static final int drv_ess_7 = 0x7f0600df;

		public static final int drv_ess_8 = 0x7f0600e0;

		public static final int drv_ess_9 = 0x7f0600e1;

		public static final int drv_maj_0 = 0x7f0600e2;

		public static final int drv_maj_1 = 0x7f0600e3;

		public static final int drv_maj_10 = 0x7f0600e4;

		public static final int drv_maj_11 = 0x7f0600e5;

		public static final int drv_maj_12 = 0x7f0600e6;

		public static final int drv_maj_13 = 0x7f0600e7;

		public static final int drv_maj_14 = 0x7f0600e8;

		public static final int drv_maj_15 = 0x7f0600e9;

		public static final int drv_maj_16 = 0x7f0600ea;

		public static final int drv_maj_17 = 0x7f0600eb;

		public static final int drv_maj_18 = 0x7f0600ec;

		public static final int drv_maj_19 = 0x7f0600ed;

		public static final int drv_maj_2 = 0x7f0600ee;

		public static final int drv_maj_20 = 0x7f0600ef;

		public static final int drv_maj_21 = 0x7f0600f0;

		public static final int drv_maj_22 = 0x7f0600f1;

		public static final int drv_maj_23 = 0x7f0600f2;

		public static final int drv_maj_24 = 0x7f0600f3;

		public static final int drv_maj_25 = 0x7f0600f4;

		public static final int drv_maj_26 = 0x7f0600f5;

		public static final int drv_maj_27 = 0x7f0600f6;

		public static final int drv_maj_28 = 0x7f0600f7;

		public static final int drv_maj_29 = 0x7f0600f8;

		public static final int drv_maj_3 = 0x7f0600f9;

		public static final int drv_maj_30 = 0x7f0600fa;

		public static final int drv_maj_31 = 0x7f0600fb;

		public static final int drv_maj_32 = 0x7f0600fc;

		public static final int drv_maj_33 = 0x7f0600fd;

		public static final int drv_maj_34 = 0x7f0600fe;

		public static final int drv_maj_35 = 0x7f0600ff;

		public static final int drv_maj_36 = 0x7f060100;

		public static final int drv_maj_37 = 0x7f060101;

		public static final int drv_maj_38 = 0x7f060102;

		public static final int drv_maj_39 = 0x7f060103;

		public static final int drv_maj_4 = 0x7f060104;

		public static final int drv_maj_40 = 0x7f060105;

		public static final int drv_maj_41 = 0x7f060106;

		public static final int drv_maj_42 = 0x7f060107;

		public static final int drv_maj_43 = 0x7f060108;

		public static final int drv_maj_44 = 0x7f060109;

		public static final int drv_maj_45 = 0x7f06010a;

		public static final int drv_maj_46 = 0x7f06010b;

		public static final int drv_maj_47 = 0x7f06010c;

		public static final int drv_maj_48 = 0x7f06010d;

		public static final int drv_maj_49 = 0x7f06010e;

		public static final int drv_maj_5 = 0x7f06010f;

		public static final int drv_maj_50 = 0x7f060110;

		public static final int drv_maj_6 = 0x7f060111;

		public static final int drv_maj_7 = 0x7f060112;

		public static final int drv_maj_8 = 0x7f060113;

		public static final int drv_maj_9 = 0x7f060114;

		public static final int eat_dis_0 = 0x7f060115;

		public static final int eat_dis_1 = 0x7f060116;

		public static final int eat_dis_10 = 0x7f060117;

		public static final int eat_dis_11 = 0x7f060118;

		public static final int eat_dis_12 = 0x7f060119;

		public static final int eat_dis_13 = 0x7f06011a;

		public static final int eat_dis_14 = 0x7f06011b;

		public static final int eat_dis_15 = 0x7f06011c;

		public static final int eat_dis_16 = 0x7f06011d;

		public static final int eat_dis_17 = 0x7f06011e;

		public static final int eat_dis_18 = 0x7f06011f;

		public static final int eat_dis_19 = 0x7f060120;

		public static final int eat_dis_2 = 0x7f060121;

		public static final int eat_dis_20 = 0x7f060122;

		public static final int eat_dis_21 = 0x7f060123;

		public static final int eat_dis_22 = 0x7f060124;

		public static final int eat_dis_23 = 0x7f060125;

		public static final int eat_dis_3 = 0x7f060126;

		public static final int eat_dis_4 = 0x7f060127;

		public static final int eat_dis_5 = 0x7f060128;

		public static final int eat_dis_6 = 0x7f060129;

		public static final int eat_dis_7 = 0x7f06012a;

		public static final int eat_dis_8 = 0x7f06012b;

		public static final int eat_dis_9 = 0x7f06012c;

		public static final int eat_eat_0 = 0x7f06012d;

		public static final int eat_eat_1 = 0x7f06012e;

		public static final int eat_eat_10 = 0x7f06012f;

		public static final int eat_eat_11 = 0x7f060130;

		public static final int eat_eat_12 = 0x7f060131;

		public static final int eat_eat_13 = 0x7f060132;

		public static final int eat_eat_14 = 0x7f060133;

		public static final int eat_eat_15 = 0x7f060134;

		public static final int eat_eat_16 = 0x7f060135;

		public static final int eat_eat_17 = 0x7f060136;

		public static final int eat_eat_18 = 0x7f060137;

		public static final int eat_eat_19 = 0x7f060138;

		public static final int eat_eat_2 = 0x7f060139;

		public static final int eat_eat_20 = 0x7f06013a;

		public static final int eat_eat_3 = 0x7f06013b;

		public static final int eat_eat_4 = 0x7f06013c;

		public static final int eat_eat_5 = 0x7f06013d;

		public static final int eat_eat_6 = 0x7f06013e;

		public static final int eat_eat_7 = 0x7f06013f;

		public static final int eat_eat_8 = 0x7f060140;

		public static final int eat_eat_9 = 0x7f060141;

		public static final int eat_ess_0 = 0x7f060142;

		public static final int eat_ess_1 = 0x7f060143;

		public static final int eat_ess_10 = 0x7f060144;

		public static final int eat_ess_11 = 0x7f060145;

		public static final int eat_ess_12 = 0x7f060146;

		public static final int eat_ess_13 = 0x7f060147;

		public static final int eat_ess_14 = 0x7f060148;

		public static final int eat_ess_15 = 0x7f060149;

		public static final int eat_ess_16 = 0x7f06014a;

		public static final int eat_ess_17 = 0x7f06014b;

		public static final int eat_ess_18 = 0x7f06014c;

		public static final int eat_ess_2 = 0x7f06014d;

		public static final int eat_ess_3 = 0x7f06014e;

		public static final int eat_ess_4 = 0x7f06014f;

		public static final int eat_ess_5 = 0x7f060150;

		public static final int eat_ess_6 = 0x7f060151;

		public static final int eat_ess_7 = 0x7f060152;

		public static final int eat_ess_8 = 0x7f060153;

		public static final int eat_ess_9 = 0x7f060154;

		public static final int eat_foo_0 = 0x7f060155;

		public static final int eat_foo_1 = 0x7f060156;

		public static final int eat_foo_10 = 0x7f060157;

		public static final int eat_foo_11 = 0x7f060158;

		public static final int eat_foo_12 = 0x7f060159;

		public static final int eat_foo_13 = 0x7f06015a;

		public static final int eat_foo_14 = 0x7f06015b;

		public static final int eat_foo_15 = 0x7f06015c;

		public static final int eat_foo_16 = 0x7f06015d;

		public static final int eat_foo_17 = 0x7f06015e;

		public static final int eat_foo_18 = 0x7f06015f;

		public static final int eat_foo_19 = 0x7f060160;

		public static final int eat_foo_2 = 0x7f060161;

		public static final int eat_foo_20 = 0x7f060162;

		public static final int eat_foo_21 = 0x7f060163;

		public static final int eat_foo_22 = 0x7f060164;

		public static final int eat_foo_23 = 0x7f060165;

		public static final int eat_foo_3 = 0x7f060166;

		public static final int eat_foo_4 = 0x7f060167;

		public static final int eat_foo_5 = 0x7f060168;

		public static final int eat_foo_6 = 0x7f060169;

		public static final int eat_foo_7 = 0x7f06016a;

		public static final int eat_foo_8 = 0x7f06016b;

		public static final int eat_foo_9 = 0x7f06016c;

		public static final int eat_maj_0 = 0x7f06016d;

		public static final int eat_maj_1 = 0x7f06016e;

		public static final int eat_maj_10 = 0x7f06016f;

		public static final int eat_maj_11 = 0x7f060170;

		public static final int eat_maj_12 = 0x7f060171;

		public static final int eat_maj_2 = 0x7f060172;

		public static final int eat_maj_3 = 0x7f060173;

		public static final int eat_maj_4 = 0x7f060174;

		public static final int eat_maj_5 = 0x7f060175;

		public static final int eat_maj_6 = 0x7f060176;

		public static final int eat_maj_7 = 0x7f060177;

		public static final int eat_maj_8 = 0x7f060178;

		public static final int eat_maj_9 = 0x7f060179;

		public static final int fli_ata_0 = 0x7f06017a;

		public static final int fli_ata_1 = 0x7f06017b;

		public static final int fli_ata_10 = 0x7f06017c;

		public static final int fli_ata_2 = 0x7f06017d;

		public static final int fli_ata_3 = 0x7f06017e;

		public static final int fli_ata_4 = 0x7f06017f;

		public static final int fli_ata_5 = 0x7f060180;

		public static final int fli_ata_6 = 0x7f060181;

		public static final int fli_ata_7 = 0x7f060182;

		public static final int fli_ata_8 = 0x7f060183;

		public static final int fli_ata_9 = 0x7f060184;

		public static final int fli_ess_0 = 0x7f060185;

		public static final int fli_ess_1 = 0x7f060186;

		public static final int fli_ess_2 = 0x7f060187;

		public static final int fli_ess_3 = 0x7f060188;

		public static final int fli_ess_4 = 0x7f060189;

		public static final int fli_ess_5 = 0x7f06018a;

		public static final int fli_ess_6 = 0x7f06018b;

		public static final int fli_ess_7 = 0x7f06018c;

		public static final int fli_fli_0 = 0x7f06018d;

		public static final int fli_fli_1 = 0x7f06018e;

		public static final int fli_fli_10 = 0x7f06018f;

		public static final int fli_fli_11 = 0x7f060190;

		public static final int fli_fli_12 = 0x7f060191;

		public static final int fli_fli_13 = 0x7f060192;

		public static final int fli_fli_14 = 0x7f060193;

		public static final int fli_fli_15 = 0x7f060194;

		public static final int fli_fli_16 = 0x7f060195;

		public static final int fli_fli_17 = 0x7f060196;

		public static final int fli_fli_18 = 0x7f060197;

		public static final int fli_fli_19 = 0x7f060198;

		public static final int fli_fli_2 = 0x7f060199;

		public static final int fli_fli_20 = 0x7f06019a;

		public static final int fli_fli_21 = 0x7f06019b;

		public static final int fli_fli_3 = 0x7f06019c;

		public static final int fli_fli_4 = 0x7f06019d;

		public static final int fli_fli_5 = 0x7f06019e;

		public static final int fli_fli_6 = 0x7f06019f;

		public static final int fli_fli_7 = 0x7f0601a0;

		public static final int fli_fli_8 = 0x7f0601a1;

		public static final int fli_fli_9 = 0x7f0601a2;

		public static final int fli_onp_0 = 0x7f0601a3;

		public static final int fli_onp_1 = 0x7f0601a4;

		public static final int fli_onp_10 = 0x7f0601a5;

		public static final int fli_onp_11 = 0x7f0601a6;

		public static final int fli_onp_2 = 0x7f0601a7;

		public static final int fli_onp_3 = 0x7f0601a8;

		public static final int fli_onp_4 = 0x7f0601a9;

		public static final int fli_onp_5 = 0x7f0601aa;

		public static final int fli_onp_6 = 0x7f0601ab;

		public static final int fli_onp_7 = 0x7f0601ac;

		public static final int fli_onp_8 = 0x7f0601ad;

		public static final int fli_onp_9 = 0x7f0601ae;

		public static final int toi_ess_0 = 0x7f0601af;

		public static final int toi_ess_1 = 0x7f0601b0;

		public static final int toi_ess_10 = 0x7f0601b1;

		public static final int toi_ess_2 = 0x7f0601b2;

		public static final int toi_ess_3 = 0x7f0601b3;

		public static final int toi_ess_4 = 0x7f0601b4;

		public static final int toi_ess_5 = 0x7f0601b5;

		public static final int toi_ess_6 = 0x7f0601b6;

		public static final int toi_ess_7 = 0x7f0601b7;

		public static final int toi_ess_8 = 0x7f0601b8;

		public static final int toi_ess_9 = 0x7f0601b9;

		public static final int toi_toi_0 = 0x7f0601ba;

		public static final int toi_toi_1 = 0x7f0601bb;

		public static final int toi_toi_2 = 0x7f0601bc;

		public static final int toi_toi_3 = 0x7f0601bd;

		public static final int toi_toi_4 = 0x7f0601be;

		public static final int toi_toi_5 = 0x7f0601bf;

		public static final int toi_toi_6 = 0x7f0601c0;

		public static final int tra_bus_0 = 0x7f0601c1;

		public static final int tra_bus_1 = 0x7f0601c2;

		public static final int tra_bus_2 = 0x7f0601c3;

		public static final int tra_bus_3 = 0x7f0601c4;

		public static final int tra_ess_0 = 0x7f0601c5;

		public static final int tra_ess_1 = 0x7f0601c6;

		public static final int tra_ess_10 = 0x7f0601c7;

		public static final int tra_ess_11 = 0x7f0601c8;

		public static final int tra_ess_12 = 0x7f0601c9;

		public static final int tra_ess_13 = 0x7f0601ca;

		public static final int tra_ess_14 = 0x7f0601cb;

		public static final int tra_ess_15 = 0x7f0601cc;

		public static final int tra_ess_16 = 0x7f0601cd;

		public static final int tra_ess_2 = 0x7f0601ce;

		public static final int tra_ess_3 = 0x7f0601cf;

		public static final int tra_ess_4 = 0x7f0601d0;

		public static final int tra_ess_5 = 0x7f0601d1;

		public static final int tra_ess_6 = 0x7f0601d2;

		public static final int tra_ess_7 = 0x7f0601d3;

		public static final int tra_ess_8 = 0x7f0601d4;

		public static final int tra_ess_9 = 0x7f0601d5;

		public static final int tra_shi_0 = 0x7f0601d6;

		public static final int tra_shi_1 = 0x7f0601d7;

		public static final int tra_tax_0 = 0x7f0601d8;

		public static final int tra_tax_1 = 0x7f0601d9;

		public static final int tra_tax_2 = 0x7f0601da;

		public static final int tra_tax_3 = 0x7f0601db;

		public static final int tra_tax_4 = 0x7f0601dc;

		public static final int tra_tax_5 = 0x7f0601dd;

		public static final int tra_tax_6 = 0x7f0601de;

		public static final int tra_tra_0 = 0x7f0601df;

		public static final int tra_tra_1 = 0x7f0601e0;

		public static final int tra_tra_10 = 0x7f0601e1;

		public static final int tra_tra_2 = 0x7f0601e2;

		public static final int tra_tra_3 = 0x7f0601e3;

		public static final int tra_tra_4 = 0x7f0601e4;

		public static final int tra_tra_5 = 0x7f0601e5;

		public static final int tra_tra_6 = 0x7f0601e6;

		public static final int tra_tra_7 = 0x7f0601e7;

		public static final int tra_tra_8 = 0x7f0601e8;

		public static final int tra_tra_9 = 0x7f0601e9;
    }
    
    /**
     * The Class xml.
     */
    public static final class xml {
        
        /** The data. */
        public static final int data = 0x7f050000;
    }
    
    /**
     * The Class string.
     */
    public static final class string {
        
        /** The app_name. */
        public static final int app_name = 0x7f080001;
        
        /** The hello. */
        public static final int hello = 0x7f080000;
        public static final int admob_id = 0x7f080002;
        public static final int public_key = 0x7f080003;
        public static final int search_hint = 0x7f080004;
        public static final int security_code = 0x7f080005;
    }
    
    /**
     * The Class style.
     */
    public static final class style {
        public static final int list_style = 0x7f0a0000;
    }
    
    /**
     * The Class color.
     */
    public static final class color {
        public static final int term_fontcolor = 0x7f070000;
        public static final int term_clicked_fontcolor = 0x7f070001;
    	
    }
}
