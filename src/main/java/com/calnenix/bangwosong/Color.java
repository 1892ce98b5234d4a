/*
 * Declares int constants, one per name, each a public static final int whose hex value begins with
 * 0x7f0c. So every identifier here shares its top 16 bits, and they differ only in the low 16. The
 * class holds nothing but these fields and no method reads them, so any lookup of what an
 * identifier refers to happens in callers. Declaration order follows the names, not the values,
 * and several number ranges have holes.
 */
package com.calnenix.bangwosong;

/**
 * Each field is a constant variable set from a literal, so Java copies the number into every class
 * that reads it when that class is built. Editing a value here leaves already-built callers
 * holding the old number until they are rebuilt too.
 */
public final class Color {
    /**
     * Names ending in _dark and _light are declared side by side and take neighbouring values.
     * This pair is 0x7f0c00a6 and 0x7f0c00a7, and the pairs below use 0x00a8/0x00a9 and
     * 0x00aa/0x00ab the same way.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 0x7f0c00a6;
    public static final int abc_background_cache_hint_selector_material_light = 0x7f0c00a7;
    /**
     * Value order differs from declaration order: this entry's low part is 0x0003, although the
     * two constants before it use 0x00a6 and 0x00a7.
     */
    public static final int abc_input_method_navigation_guard = 0x7f0c0003;
    public static final int abc_primary_text_disable_only_material_dark = 0x7f0c00a8;
    public static final int abc_primary_text_disable_only_material_light = 0x7f0c00a9;
    public static final int abc_primary_text_material_dark = 0x7f0c00aa;
    public static final int abc_primary_text_material_light = 0x7f0c00ab;
    public static final int abc_search_url_text = 0x7f0c00ac;
    public static final int abc_search_url_text_normal = 0x7f0c0004;
    public static final int abc_search_url_text_pressed = 0x7f0c0005;
    public static final int abc_search_url_text_selected = 0x7f0c0006;
    public static final int abc_secondary_text_material_dark = 0x7f0c00ad;
    public static final int abc_secondary_text_material_light = 0x7f0c00ae;
    public static final int accent_material_dark = 0x7f0c0007;
    public static final int accent_material_light = 0x7f0c0008;
    /**
     * No constant here uses low part 0x0009, since accent_material_light stops at 0x0008 and this
     * one starts at 0x000a.
     */
    public static final int all_line_dark_color = 0x7f0c000a;
    public static final int all_line_red = 0x7f0c000b;
    public static final int background_floating_material_dark = 0x7f0c000c;
    public static final int background_floating_material_light = 0x7f0c000d;
    public static final int background_material_dark = 0x7f0c000e;
    public static final int background_material_light = 0x7f0c000f;
    /**
     * As a decimal int, the way a log or debugger prints it, 0x7f0c0010 is 2131492880, that is
     * 0x7f0c0000 (2131492864) plus 16.
     */
    public static final int bg_all_layout = 0x7f0c0010;
    public static final int bg_barking_record = 0x7f0c0011;
    public static final int bg_header = 0x7f0c0012;
    public static final int black = 0x7f0c0013;
    public static final int blue = 0x7f0c0014;
    public static final int bright_foreground_disabled_material_dark = 0x7f0c0015;
    public static final int bright_foreground_disabled_material_light = 0x7f0c0016;
    public static final int bright_foreground_inverse_material_dark = 0x7f0c0017;
    public static final int bright_foreground_inverse_material_light = 0x7f0c0018;
    public static final int bright_foreground_material_dark = 0x7f0c0019;
    public static final int bright_foreground_material_light = 0x7f0c001a;
    public static final int btn_normal = 0x7f0c001b;
    public static final int btn_press = 0x7f0c001c;
    public static final int btn_press_top_right = 0x7f0c001d;
    public static final int btn_red = 0x7f0c001e;
    public static final int btn_selected_red = 0x7f0c001f;
    public static final int btn_time_line = 0x7f0c0020;
    public static final int button_material_dark = 0x7f0c0021;
    public static final int button_material_light = 0x7f0c0022;
    public static final int cell_divider = 0x7f0c0023;
    public static final int cell_divider_dark = 0x7f0c0024;
    public static final int common_blue_color = 0x7f0c0025;
    public static final int common_blue_edge_line = 0x7f0c0026;
    public static final int common_comment_finish = 0x7f0c0027;
    public static final int common_line_color = 0x7f0c0028;
    public static final int common_login_bg_color = 0x7f0c0029;
    public static final int common_main_bg_color = 0x7f0c002a;
    public static final int common_main_bg_deep_color = 0x7f0c002b;
    public static final int common_orange_color = 0x7f0c002c;
    public static final int common_orange_edge_line = 0x7f0c002d;
    public static final int common_splash_text_color = 0x7f0c002e;
    public static final int common_text_deep_gray_color = 0x7f0c002f;
    public static final int common_text_shallow_gray_color = 0x7f0c0030;
    public static final int common_urgent_red = 0x7f0c0031;
    /**
     * The run skips low part 0x0032: common_urgent_red above is 0x0031 and this constant is
     * 0x0033.
     */
    public static final int dim_foreground_disabled_material_dark = 0x7f0c0033;
    public static final int dim_foreground_disabled_material_light = 0x7f0c0034;
    public static final int dim_foreground_material_dark = 0x7f0c0035;
    public static final int dim_foreground_material_light = 0x7f0c0036;
    public static final int dish_name_background = 0x7f0c0037;
    /**
     * gray and the gray_ entries through gray_search_bg take the unbroken run 0x0039 to 0x0048,
     * one step per line. So each value is 0x0039 plus the entry's position in the run; gray_f9, at
     * position 14, is 0x0047.
     */
    public static final int gray = 0x7f0c0039;
    public static final int gray_55 = 0x7f0c003a;
    public static final int gray_66 = 0x7f0c003b;
    public static final int gray_77 = 0x7f0c003c;
    public static final int gray_88 = 0x7f0c003d;
    public static final int gray_99 = 0x7f0c003e;
    public static final int gray_a0 = 0x7f0c003f;
    public static final int gray_aa = 0x7f0c0040;
    public static final int gray_bb = 0x7f0c0041;
    public static final int gray_cc = 0x7f0c0042;
    public static final int gray_dd = 0x7f0c0043;
    public static final int gray_e6 = 0x7f0c0044;
    public static final int gray_ea = 0x7f0c0045;
    public static final int gray_f0 = 0x7f0c0046;
    public static final int gray_f9 = 0x7f0c0047;
    public static final int gray_search_bg = 0x7f0c0048;
    /**
     * Low parts 0x0049 through 0x004b belong to no constant here, and this entry resumes at
     * 0x004c.
     */
    public static final int highlighted_text_material_dark = 0x7f0c004c;
    public static final int highlighted_text_material_light = 0x7f0c004d;
    public static final int hint_foreground_material_dark = 0x7f0c004f;
    public static final int hint_foreground_material_light = 0x7f0c0050;
    public static final int link_text_material_dark = 0x7f0c0051;
    public static final int link_text_material_light = 0x7f0c0052;
    public static final int list_cell_divider = 0x7f0c0053;
    public static final int loading_back = 0x7f0c0054;
    public static final int main_blue = 0x7f0c0056;
    public static final int main_green = 0x7f0c0058;
    public static final int main_red = 0x7f0c0059;
    public static final int main_translucent = 0x7f0c005a;
    public static final int main_yellow = 0x7f0c005b;
    public static final int material_blue_grey_800 = 0x7f0c005c;
    public static final int material_blue_grey_900 = 0x7f0c005d;
    public static final int material_blue_grey_950 = 0x7f0c005e;
    public static final int material_deep_teal_200 = 0x7f0c005f;
    public static final int material_deep_teal_500 = 0x7f0c0060;
    public static final int orange = 0x7f0c0062;
    public static final int orange_light = 0x7f0c0063;
    public static final int primary_dark_material_dark = 0x7f0c0066;
    public static final int primary_dark_material_light = 0x7f0c0067;
    public static final int primary_material_dark = 0x7f0c0068;
    public static final int primary_material_light = 0x7f0c0069;
    public static final int primary_text_default_material_dark = 0x7f0c006a;
    public static final int primary_text_default_material_light = 0x7f0c006b;
    public static final int primary_text_disabled_material_dark = 0x7f0c006c;
    public static final int primary_text_disabled_material_light = 0x7f0c006d;
    public static final int red = 0x7f0c006e;
    public static final int replay_content = 0x7f0c006f;
    /**
     * After replay_content at 0x006f the values jump to 0x0075, so 0x0070 to 0x0074 belong to no
     * constant in this class.
     */
    public static final int ripple_material_dark = 0x7f0c0075;
    public static final int ripple_material_light = 0x7f0c0076;
    public static final int secondary_text_default_material_dark = 0x7f0c007d;
    public static final int secondary_text_default_material_light = 0x7f0c007e;
    public static final int secondary_text_disabled_material_dark = 0x7f0c007f;
    public static final int secondary_text_disabled_material_light = 0x7f0c0080;
    public static final int share_gridview_background = 0x7f0c0081;
    public static final int sms_line_color = 0x7f0c0084;
    public static final int sms_text_red = 0x7f0c0085;
    /**
     * The switch_thumb_ names do not form one run. The disabled pair is 0x0088/0x0089, the plain
     * pair 0x00af/0x00b0 and the normal pair 0x008a/0x008b, so the plain pair continues the high
     * run that starts at 0x00a6.
     */
    public static final int switch_thumb_disabled_material_dark = 0x7f0c0088;
    public static final int switch_thumb_disabled_material_light = 0x7f0c0089;
    public static final int switch_thumb_material_dark = 0x7f0c00af;
    public static final int switch_thumb_material_light = 0x7f0c00b0;
    public static final int switch_thumb_normal_material_dark = 0x7f0c008a;
    public static final int switch_thumb_normal_material_light = 0x7f0c008b;
    public static final int tab_gray = 0x7f0c008c;
    public static final int tab_indicator_select_rect = 0x7f0c008d;
    public static final int tab_indicator_unselect_rect = 0x7f0c008e;
    public static final int tb_munion_item_force = 0x7f0c008f;
    public static final int text_color = 0x7f0c0090;
    public static final int text_color_black = 0x7f0c0091;
    public static final int text_color_dark = 0x7f0c0092;
    public static final int text_color_gray = 0x7f0c0093;
    public static final int text_color_orange = 0x7f0c0094;
    public static final int text_color_red = 0x7f0c0095;
    public static final int text_color_shallow = 0x7f0c0097;
    /**
     * text_red at 0x009b follows text_color_shallow at 0x0097, leaving 0x0098 to 0x009a unused
     * here; 0x0096 is absent as well.
     */
    public static final int text_red = 0x7f0c009b;
    public static final int timer_background = 0x7f0c009c;
    public static final int transparent = 0x7f0c009d;
    public static final int transparent_black = 0x7f0c009e;
    public static final int transparent_black_food = 0x7f0c009f;
    public static final int transparent_gray = 0x7f0c00a0;
    public static final int view_item_hightligit_bg = 0x7f0c00a1;
    /**
     * white, the last declaration, is 0x00a5, directly below the first constant's 0x00a6. With the
     * entries up to 0x00b0 it completes a run with no gaps, and no value in the class is higher
     * than 0x00b0.
     */
    public static final int white = 0x7f0c00a5;
}
