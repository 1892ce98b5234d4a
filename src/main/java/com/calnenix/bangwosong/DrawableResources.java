/*
 * Maps drawable names to fixed int identifiers, one public static final field per drawable, so
 * that other code can refer to an image, shape or selector by name and pass the number on. Every
 * value shares the upper half 0x7f02 and differs only in the low 16 bits, which rise in the same
 * order as the fields are declared, with some numbers skipped. Most fields are constants given
 * inline. Nine are blank finals filled in by the static block at the end. Reading any of those
 * nine is an ordinary static field access, which causes this class to be initialized on first use.
 */
package com.calnenix.bangwosong;

/**
 * Declared final, so it cannot be subclassed; all of its state is static, and nothing here uses an
 * instance.
 */
public final class DrawableResources {
    /**
     * Inline values like this one are compile-time constants: javac copies the number into every
     * class that reads the field, so changing it here only reaches callers once they are
     * recompiled too. They are also legal as switch case labels.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f020000;
    public static final int abc_btn_borderless_material = 0x7f020001;
    public static final int abc_btn_check_material = 0x7f020002;
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f020003;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f020004;
    public static final int abc_btn_default_mtrl_shape = 0x7f020005;
    public static final int abc_btn_radio_material = 0x7f020006;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f020007;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f020008;
    public static final int abc_btn_rating_star_off_mtrl_alpha = 0x7f020009;
    public static final int abc_btn_rating_star_on_mtrl_alpha = 0x7f02000a;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f02000b;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f02000c;
    public static final int abc_cab_background_internal_bg = 0x7f02000d;
    public static final int abc_cab_background_top_material = 0x7f02000e;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f02000f;
    public static final int abc_dialog_material_background_dark = 0x7f020010;
    public static final int abc_dialog_material_background_light = 0x7f020011;
    public static final int abc_edit_text_material = 0x7f020012;
    public static final int abc_ic_ab_back_mtrl_am_alpha = 0x7f020013;
    public static final int abc_ic_clear_mtrl_alpha = 0x7f020014;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f020015;
    public static final int abc_ic_go_search_api_mtrl_alpha = 0x7f020016;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f020017;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f020018;
    public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 0x7f020019;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f02001a;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f02001b;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f02001c;
    public static final int abc_ic_search_api_mtrl_alpha = 0x7f02001d;
    public static final int abc_ic_voice_search_api_mtrl_alpha = 0x7f02001e;
    public static final int abc_item_background_holo_dark = 0x7f02001f;
    public static final int abc_item_background_holo_light = 0x7f020020;
    public static final int abc_list_divider_mtrl_alpha = 0x7f020021;
    public static final int abc_list_focused_holo = 0x7f020022;
    public static final int abc_list_longpressed_holo = 0x7f020023;
    public static final int abc_list_pressed_holo_dark = 0x7f020024;
    public static final int abc_list_pressed_holo_light = 0x7f020025;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f020026;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f020027;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f020028;
    public static final int abc_list_selector_disabled_holo_light = 0x7f020029;
    public static final int abc_list_selector_holo_dark = 0x7f02002a;
    public static final int abc_list_selector_holo_light = 0x7f02002b;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f02002c;
    public static final int abc_popup_background_mtrl_mult = 0x7f02002d;
    public static final int abc_ratingbar_full_material = 0x7f02002e;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f02002f;
    public static final int abc_spinner_textfield_background_material = 0x7f020030;
    public static final int abc_switch_thumb_material = 0x7f020031;
    public static final int abc_switch_track_mtrl_alpha = 0x7f020032;
    public static final int abc_tab_indicator_material = 0x7f020033;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f020034;
    public static final int abc_text_cursor_mtrl_alpha = 0x7f020035;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f020036;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f020037;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f020038;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f020039;
    public static final int abc_textfield_search_material = 0x7f02003a;
    /**
     * The low half is not contiguous: anim_loading is 0x003b and bg_details_2x is 0x003d, and no
     * field holds 0x003c. An ID therefore cannot be worked out by counting fields from the first
     * one; always read the named field.
     */
    public static final int anim_loading = 0x7f02003b;
    public static final int bg_details_2x = 0x7f02003d;
    public static final int bg_guide = 0x7f02003e;
    public static final int bg_orange_shallow = 0x7f02003f;
    public static final int bg_refunding_2x = 0x7f020040;
    public static final int bg_refusefinish = 0x7f020041;
    public static final int bg_sawtooth = 0x7f020042;
    public static final int bg_selection = 0x7f020043;
    public static final int bg_splash = 0x7f020044;
    /**
     * Another skipped number: bg_splash is 0x0044 and big is 0x0046, so 0x0045 belongs to no field
     * here.
     */
    public static final int big = 0x7f020046;
    public static final int btn_keyboard_selector = 0x7f020047;
    public static final int btn_selector = 0x7f020048;
    public static final int default_ptr_flip = 0x7f020049;
    public static final int default_ptr_rotate = 0x7f02004a;
    public static final int fail = 0x7f02004b;
    /**
     * Blank final with no initializer; its value, 0x7f020052, is set in the static block below. It
     * falls between fail (0x004b) and ic_btn_call (0x0053), so numeric order is kept. Because it
     * is not a compile-time constant, it cannot appear as a case label in a switch; comparisons
     * against it need if/else instead.
     */
    public static final int ic_back;
    public static final int ic_btn_call = 0x7f020053;
    public static final int ic_launcher = 0x7f020055;
    public static final int ic_list_choose_2x = 0x7f020057;
    /**
     * This and the next three fields are blank finals as well. The static block gives them 0x0058
     * through 0x005b, which continues straight on from ic_list_choose_2x (0x0057) and ends just
     * before ic_list_qu_2x (0x005c).
     */
    public static final int ic_list_convey_2x;
    public static final int ic_list_finish_2x;
    public static final int ic_list_ing_2x;
    public static final int ic_list_order;
    public static final int ic_list_qu_2x = 0x7f02005c;
    public static final int ic_list_refuse = 0x7f02005d;
    public static final int ic_list_refuse_2x = 0x7f02005e;
    public static final int ic_list_song_2x = 0x7f02005f;
    public static final int ic_list_star1_2x = 0x7f020060;
    public static final int ic_list_star2_2x = 0x7f020061;
    /**
     * The ic_listmenu_ values step by two (0x0063, 0x0065, 0x0067, 0x0069, 0x006b), so the
     * odd-numbered gaps between them name nothing in this class.
     */
    public static final int ic_listmenu_assess_2x = 0x7f020063;
    public static final int ic_listmenu_date_2x = 0x7f020065;
    public static final int ic_listmenu_money_2x = 0x7f020067;
    public static final int ic_listmenu_month_2x = 0x7f020069;
    public static final int ic_listmenu_more_2x = 0x7f02006b;
    public static final int ic_listmenu_more_blue = 0x7f02006c;
    public static final int ic_loading = 0x7f02006d;
    public static final int ic_login_password = 0x7f02006e;
    public static final int ic_login_phone = 0x7f02006f;
    public static final int ic_nav_back = 0x7f020070;
    public static final int ic_nav_close = 0x7f020071;
    public static final int ic_nav_mdrop = 0x7f020072;
    /**
     * ic_position is 0x0076; the two blank finals after it take 0x0077 and 0x0078 in the static
     * block, so the run stays unbroken up to ic_richpush_actionbar_back at 0x0079.
     */
    public static final int ic_position = 0x7f020076;
    public static final int ic_refunded;
    public static final int ic_refunding;
    public static final int ic_richpush_actionbar_back = 0x7f020079;
    public static final int ic_richpush_actionbar_divider = 0x7f02007a;
    public static final int ic_star1 = 0x7f02007c;
    public static final int ic_star1_big = 0x7f02007d;
    public static final int ic_star2 = 0x7f02007e;
    public static final int ic_star2_big = 0x7f02007f;
    /**
     * The ic_tab_ values also skip numbers unevenly: 0x0081, 0x0083, 0x0085, 0x0087, then 0x0088
     * and 0x0089 with no gap, then 0x008b and 0x008d.
     */
    public static final int ic_tab_assess_2x = 0x7f020081;
    public static final int ic_tab_assess_h_2x = 0x7f020083;
    public static final int ic_tab_foods_2x = 0x7f020085;
    public static final int ic_tab_foods_h_2x = 0x7f020087;
    public static final int ic_tab_psn_2x = 0x7f020088;
    public static final int ic_tab_psn_h_2x = 0x7f020089;
    public static final int ic_tab_resterence_2x = 0x7f02008b;
    public static final int ic_tab_resterent_h_2x = 0x7f02008d;
    /**
     * Blank final set to 0x008e in the static block, between ic_tab_resterent_h_2x (0x008d) and
     * img_city (0x008f).
     */
    public static final int ic_user_head;
    public static final int img_city = 0x7f02008f;
    public static final int img_less_store = 0x7f020090;
    public static final int img_multi_store = 0x7f020091;
    public static final int img_noneassess = 0x7f020092;
    public static final int img_noneassess_2x = 0x7f020093;
    public static final int img_qr_code = 0x7f020094;
    public static final int indicator_arrow = 0x7f020095;
    public static final int indicator_bg_bottom = 0x7f020096;
    public static final int indicator_bg_top = 0x7f020097;
    public static final int keep = 0x7f020098;
    public static final int logo = 0x7f020099;
    public static final int ratingstar_big = 0x7f02009a;
    public static final int ratingstar_normal = 0x7f02009b;
    public static final int richpush_btn_selector = 0x7f02009c;
    public static final int root_rating_bar = 0x7f02009d;
    public static final int shape_ad_info_bg = 0x7f02009e;
    public static final int shape_add_order = 0x7f02009f;
    public static final int shape_add_order_sl = 0x7f0200a0;
    public static final int shape_all_edit_bg = 0x7f0200a1;
    public static final int shape_btn_add_order_normal = 0x7f0200a2;
    public static final int shape_btn_add_order_selected = 0x7f0200a3;
    public static final int shape_btn_gray_normal = 0x7f0200a4;
    public static final int shape_btn_gray_selected = 0x7f0200a5;
    public static final int shape_btn_login_normal = 0x7f0200a6;
    public static final int shape_btn_login_selected = 0x7f0200a7;
    public static final int shape_btn_no_bg = 0x7f0200a8;
    public static final int shape_btn_no_line = 0x7f0200a9;
    public static final int shape_btn_pay = 0x7f0200aa;
    public static final int shape_btn_yellow_normal = 0x7f0200ab;
    public static final int shape_btn_yellow_selected = 0x7f0200ac;
    public static final int shape_dotted_line = 0x7f0200ad;
    public static final int shape_layout_bg_no_line_normal = 0x7f0200ae;
    public static final int shape_layout_bg_no_line_selected = 0x7f0200af;
    public static final int shape_layout_bg_normal = 0x7f0200b0;
    public static final int shape_layout_bg_select = 0x7f0200b1;
    public static final int shape_login_btn_orange = 0x7f0200b2;
    public static final int shape_login_line = 0x7f0200b3;
    public static final int shape_order_type = 0x7f0200b4;
    public static final int shape_order_type_nomal = 0x7f0200b5;
    public static final int shape_point_red = 0x7f0200b6;
    public static final int shape_push_count = 0x7f0200b7;
    public static final int shape_refund = 0x7f0200b8;
    public static final int shape_refund_yellow = 0x7f0200b9;
    public static final int shape_round_yellow_bg = 0x7f0200ba;
    /**
     * shape_round_yellow_bg is 0x00ba and this is 0x00bd, so two numbers are skipped here; adding
     * a field does not mean taking the next free slot.
     */
    public static final int shape_urgent = 0x7f0200bd;
    public static final int sl_btn_add_order_status = 0x7f0200be;
    public static final int sl_btn_blue_radius = 0x7f0200bf;
    public static final int sl_btn_gray = 0x7f0200c0;
    public static final int sl_btn_login = 0x7f0200c1;
    public static final int sl_btn_order_type = 0x7f0200c2;
    public static final int sl_btn_yellow = 0x7f0200c3;
    public static final int sl_item_bg = 0x7f0200c5;
    public static final int sl_layout_bg = 0x7f0200c6;
    public static final int sl_layout_bg_no_line = 0x7f0200c7;
    public static final int sl_month = 0x7f0200c8;
    public static final int sl_month_text_color = 0x7f0200c9;
    public static final int sl_tab_item_txt = 0x7f0200ce;
    /**
     * Blank final set to 0x00d0 in the static block; small_logo, just below, holds 0x00d1.
     */
    public static final int small;
    public static final int small_logo = 0x7f0200d1;
    public static final int tb_munion_icon = 0x7f0200d3;
    public static final int tb_munion_item_selector = 0x7f0200d4;
    public static final int test_ad = 0x7f0200d5;
    public static final int test_star_activity = 0x7f0200da;
    public static final int test_star_normal = 0x7f0200db;
    public static final int text_splash = 0x7f0200dc;
    /**
     * The fields from here to the end of the list run without gaps from 0x00de to 0x00f5, and
     * 0x7f0200f5 is the highest value anywhere in this class.
     */
    public static final int umeng_common_gradient_green = 0x7f0200de;
    public static final int umeng_common_gradient_orange = 0x7f0200df;
    public static final int umeng_common_gradient_red = 0x7f0200e0;
    public static final int umeng_update_btn_check_off_focused_holo_light = 0x7f0200e1;
    public static final int umeng_update_btn_check_off_holo_light = 0x7f0200e2;
    public static final int umeng_update_btn_check_off_pressed_holo_light = 0x7f0200e3;
    public static final int umeng_update_btn_check_on_focused_holo_light = 0x7f0200e4;
    public static final int umeng_update_btn_check_on_holo_light = 0x7f0200e5;
    public static final int umeng_update_btn_check_on_pressed_holo_light = 0x7f0200e6;
    public static final int umeng_update_button_cancel_bg_focused = 0x7f0200e7;
    public static final int umeng_update_button_cancel_bg_normal = 0x7f0200e8;
    public static final int umeng_update_button_cancel_bg_selector = 0x7f0200e9;
    public static final int umeng_update_button_cancel_bg_tap = 0x7f0200ea;
    public static final int umeng_update_button_check_selector = 0x7f0200eb;
    public static final int umeng_update_button_close_bg_selector = 0x7f0200ec;
    public static final int umeng_update_button_ok_bg_focused = 0x7f0200ed;
    public static final int umeng_update_button_ok_bg_normal = 0x7f0200ee;
    public static final int umeng_update_button_ok_bg_selector = 0x7f0200ef;
    public static final int umeng_update_button_ok_bg_tap = 0x7f0200f0;
    public static final int umeng_update_close_bg_normal = 0x7f0200f1;
    public static final int umeng_update_close_bg_tap = 0x7f0200f2;
    public static final int umeng_update_dialog_bg = 0x7f0200f3;
    public static final int umeng_update_title_bg = 0x7f0200f4;
    public static final int umeng_update_wifi_disable = 0x7f0200f5;

    // Assigned here rather than inline, so these are not compile-time constants
    static {
        // Runs once, when the class is first initialized, before any of these nine fields can be
        // read. Java requires each blank static final to be assigned exactly once in a static
        // initializer, so dropping or repeating an assignment here is a compile error.
        ic_back = 0x7f020052;
        ic_list_convey_2x = 0x7f020058;
        ic_list_finish_2x = 0x7f020059;
        ic_list_ing_2x = 0x7f02005a;
        // ic_list_order gets 0x005b, the last of the four ic_list_ blank finals, leaving
        // ic_list_qu_2x (0x005c) as the next value in order.
        ic_list_order = 0x7f02005b;
        ic_refunded = 0x7f020077;
        ic_refunding = 0x7f020078;
        ic_user_head = 0x7f02008e;
        // The last of the nine assignments. Every number given here fills the gap left for it
        // among the inline values, so the class as a whole keeps the ascending order described
        // above.
        small = 0x7f0200d0;
    }
}
