/*
 * Gives names to 65 int values between 2130903040 and 2130903125, one per layout name, so other
 * code can refer to a layout by name instead of by raw number. The class keeps no changing state:
 * every member is set once at class initialization and never reassigned, so the order in which
 * callers read them never matters. Names are listed alphabetically and the values rise along with
 * them, though not without gaps.
 */
package com.calnenix.bangwosong;

/**
 * Being final with only static fields, the class cannot be subclassed. It still gets Java's
 * implicit public no-argument constructor, so an instance can be created, but that instance
 * carries no data of its own.
 */
public final class LayoutIds {
  /**
   * Every field here is a compile-time constant, so javac copies its number into each class that
   * reads it. Changing a value without recompiling those readers leaves them holding the old
   * number. The same property lets these fields serve as switch case labels.
   */
  public static final int abc_action_bar_title_item = 2130903040;
  public static final int abc_action_bar_up_container = 2130903041;
  public static final int abc_action_bar_view_list_nav_layout = 2130903042;
  public static final int abc_action_menu_item_layout = 2130903043;
  public static final int abc_action_menu_layout = 2130903044;
  public static final int abc_action_mode_bar = 2130903045;
  public static final int abc_action_mode_close_item_material = 2130903046;
  public static final int abc_activity_chooser_view = 2130903047;
  public static final int abc_activity_chooser_view_list_item = 2130903048;
  public static final int abc_alert_dialog_material = 2130903049;
  public static final int abc_dialog_title_material = 2130903050;
  public static final int abc_expanded_menu_layout = 2130903051;
  public static final int abc_list_menu_item_checkbox = 2130903052;
  public static final int abc_list_menu_item_icon = 2130903053;
  public static final int abc_list_menu_item_layout = 2130903054;
  public static final int abc_list_menu_item_radio = 2130903055;
  public static final int abc_popup_menu_item_layout = 2130903056;
  public static final int abc_screen_content_include = 2130903057;
  public static final int abc_screen_simple = 2130903058;
  public static final int abc_screen_simple_overlay_action_mode = 2130903059;
  public static final int abc_screen_toolbar = 2130903060;
  public static final int abc_search_dropdown_item_icons_2line = 2130903061;
  public static final int abc_search_view = 2130903062;
  public static final int abc_select_dialog_material = 2130903063;
  public static final int abc_simple_dropdown_hint = 2130903064;
  public static final int activity_base = 2130903065;
  public static final int activity_base_daily = 2130903066;
  public static final int activity_base_forget_pw = 2130903067;
  public static final int activity_base_guide = 2130903068;
  public static final int activity_base_login = 2130903069;
  public static final int activity_base_month = 2130903070;
  public static final int activity_base_my_earning = 2130903071;
  public static final int activity_base_splash = 2130903072;
  /**
   * Values skip here from 2130903072 to 2130903077, and again at 3078 to 3079, 3085 to 3088, 3090
   * to 3091, 3105, 3107 to 3112, 3119 and 3121. That is 21 numbers in all, which is why the
   * 86-number span from 2130903040 to 2130903125 holds only 65 constants. A layout's number
   * therefore cannot be computed from its position in this list.
   */
  public static final int activity_html = 2130903077;
  public static final int activity_pick_up = 2130903080;
  public static final int activity_refund_detail = 2130903081;
  public static final int activity_refund_list = 2130903082;
  public static final int fragment_base = 2130903083;
  public static final int fragment_calculate = 2130903084;
  public static final int jpush_richpush_actionbar_layout = 2130903089;
  public static final int pull_to_refresh_header_horizontal = 2130903092;
  public static final int pull_to_refresh_header_vertical = 2130903093;
  public static final int select_dialog_item_material = 2130903094;
  public static final int select_dialog_multichoice_material = 2130903095;
  public static final int select_dialog_singlechoice_material = 2130903096;
  public static final int support_simple_spinner_dropdown_item = 2130903097;
  public static final int tb_munion_aditem = 2130903098;
  public static final int tb_munion_adview = 2130903099;
  public static final int umeng_common_download_notification = 2130903100;
  public static final int umeng_update_dialog = 2130903101;
  public static final int view_activity_header = 2130903102;
  public static final int view_advertise = 2130903103;
  public static final int view_base_guide = 2130903104;
  public static final int view_date_income = 2130903106;
  public static final int view_earning = 2130903113;
  public static final int view_earning_header = 2130903114;
  public static final int view_favour = 2130903115;
  public static final int view_keyboard = 2130903116;
  public static final int view_order_detail = 2130903117;
  public static final int view_order_detail_footer = 2130903118;
  public static final int view_order_detail_header_top = 2130903120;
  public static final int view_refund = 2130903122;
  public static final int view_runner_detail = 2130903123;
  public static final int view_runner_distance = 2130903124;
  public static final int view_runner_order_item = 2130903125;
}
