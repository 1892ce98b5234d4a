/*
 * Holds named int constants, all public static final, so other code reads them through the class
 * without creating an instance. Most are compile-time constants, which javac copies into every
 * class that uses them, so a changed value reaches those classes only after they are recompiled.
 * Four are blank finals that the static block assigns instead: reading one of them loads and
 * initializes this class at run time, and none of the four can serve as a switch case label.
 */
package com.calnenix.bangwosong;

public final class StringRes {
	/**
	 * The UM-prefixed names take the run 2131099667 to 2131099679, apart from UMUpdateCheck.
	 */
	public static final int UMAppUpdate=2131099667;
	public static final int UMBreak_Network=2131099668;
	public static final int UMDialog_InstallAPK=2131099669;
	public static final int UMGprsCondition=2131099670;
	public static final int UMIgnore=2131099671;
	public static final int UMNewVersion=2131099672;
	public static final int UMNotNow=2131099673;
	public static final int UMTargetSize=2131099674;
	public static final int UMToast_IsUpdating=2131099675;
	/**
	 * Out of step with its UM neighbours: 2131099695 follows the umeng_common run, which ends at
	 * 2131099694, not the UM run ending at 2131099679.
	 */
	public static final int UMUpdateCheck=2131099695;
	public static final int UMUpdateContent=2131099676;
	public static final int UMUpdateNow=2131099677;
	public static final int UMUpdateSize=2131099678;
	public static final int UMUpdateTitle=2131099679;
	/**
	 * Most abc names use 2131099648 to 2131099660; the four with values 2131099696 to 2131099699
	 * continue on from UMUpdateCheck instead.
	 */
	public static final int abc_action_bar_home_description=2131099648;
	public static final int abc_action_bar_home_description_format=2131099696;
	public static final int abc_action_bar_home_subtitle_description_format=2131099697;
	public static final int abc_action_bar_up_description=2131099649;
	public static final int abc_action_menu_overflow_description=2131099650;
	public static final int abc_action_mode_done=2131099651;
	public static final int abc_activity_chooser_view_see_all=2131099652;
	public static final int abc_activitychooserview_choose_application=2131099653;
	public static final int abc_search_hint=2131099698;
	public static final int abc_searchview_description_clear=2131099654;
	public static final int abc_searchview_description_query=2131099655;
	public static final int abc_searchview_description_search=2131099656;
	public static final int abc_searchview_description_submit=2131099657;
	public static final int abc_searchview_description_voice=2131099658;
	public static final int abc_shareactionprovider_share_with=2131099659;
	public static final int abc_shareactionprovider_share_with_application=2131099660;
	public static final int abc_toolbar_collapse_description=2131099699;
	/**
	 * The names sorted from add_order to waite_calculate_earning, other than the pull_to_refresh
	 * and umeng_common ones, rise with name order from 2131099700 to 2131099784, skipping some
	 * values such as 2131099706 between calculated_earning and completed_order.
	 */
	public static final int add_order=2131099700;
	public static final int all_distance=2131099701;
	/**
	 * Declared without a value; the static block assigns 2131099702, which fits between
	 * all_distance (2131099701) and book_food (2131099703). As a blank final it is not a
	 * compile-time constant, so readers fetch it at run time.
	 */
	public static final int app_name;
	public static final int book_food=2131099703;
	public static final int calculated=2131099704;
	public static final int calculated_earning=2131099705;
	public static final int completed_order=2131099707;
	public static final int daily=2131099709;
	public static final int deliver_distance=2131099710;
	public static final int deliver_normal=2131099711;
	public static final int detail_earning=2131099713;
	public static final int dishes=2131099715;
	public static final int editpassword=2131099717;
	public static final int editphone=2131099718;
	public static final int exit_toast=2131099720;
	public static final int expense_sauce=2131099721;
	/**
	 * Set to 2131099722 in the static block, between expense_sauce at 2131099721 and forgot at
	 * 2131099723.
	 */
	public static final int failed_to_load_data;
	public static final int forgot=2131099723;
	public static final int get=2131099725;
	public static final int get_distance=2131099726;
	public static final int give=2131099727;
	public static final int loading=2131099728;
	/**
	 * Set to 2131099729 in the static block, between loading (2131099728) and market (2131099730).
	 */
	public static final int login;
	public static final int market=2131099730;
	public static final int mine=2131099731;
	public static final int month=2131099733;
	public static final int month_count=2131099734;
	/**
	 * Set to 2131099735 in the static block, between month_count (2131099734) and no_expense_sauce
	 * (2131099736).
	 */
	public static final int no_data;
	public static final int no_expense_sauce=2131099736;
	public static final int no_relish=2131099737;
	public static final int not_calculate=2131099739;
	public static final int order=2131099740;
	public static final int order_detail=2131099741;
	public static final int order_list=2131099742;
	public static final int order_number=2131099743;
	public static final int order_price=2131099744;
	public static final int order_sender=2131099745;
	public static final int order_time=2131099746;
	public static final int phone_number=2131099748;
	/**
	 * The pull_to_refresh values do not follow name order: the plain labels take 2131099661 to
	 * 2131099663, the from_bottom labels 2131099664 to 2131099666, and push_label alone takes
	 * 2131099680.
	 */
	public static final int pull_to_refresh_from_bottom_pull_label=2131099664;
	public static final int pull_to_refresh_from_bottom_refreshing_label=2131099665;
	public static final int pull_to_refresh_from_bottom_release_label=2131099666;
	public static final int pull_to_refresh_pull_label=2131099661;
	public static final int pull_to_refresh_push_label=2131099680;
	public static final int pull_to_refresh_refreshing_label=2131099662;
	public static final int pull_to_refresh_release_label=2131099663;
	public static final int receive_message=2131099751;
	public static final int receive_order=2131099752;
	public static final int receive_order_hint=2131099753;
	public static final int receiver=2131099754;
	public static final int refuse_order=2131099755;
	public static final int refuse_order_hint=2131099756;
	public static final int refused_order=2131099757;
	public static final int register=2131099758;
	public static final int reload=2131099759;
	public static final int remark=2131099760;
	public static final int restaurant=2131099762;
	public static final int sauce_fee=2131099765;
	public static final int sauce_man=2131099766;
	public static final int selled=2131099768;
	public static final int send=2131099769;
	public static final int send_place=2131099770;
	public static final int shop_car=2131099771;
	public static final int shop_hour=2131099772;
	public static final int show_order_number=2131099773;
	public static final int store=2131099776;
	public static final int store_version=2131099777;
	public static final int tb_munion_tip_download_prefix=2131099779;
	public static final int total=2131099780;
	public static final int total_earning=2131099781;
	/**
	 * The umeng_common names run from 2131099681 to 2131099694, except umeng_common_icon.
	 */
	public static final int umeng_common_action_cancel=2131099681;
	public static final int umeng_common_action_continue=2131099682;
	public static final int umeng_common_action_info_exist=2131099683;
	public static final int umeng_common_action_pause=2131099684;
	public static final int umeng_common_download_failed=2131099685;
	public static final int umeng_common_download_finish=2131099686;
	public static final int umeng_common_download_notification_prefix=2131099687;
	/**
	 * At 2131099782 this value sits among the values above 2131099700, not in the umeng_common
	 * run.
	 */
	public static final int umeng_common_icon=2131099782;
	public static final int umeng_common_info_interrupt=2131099688;
	public static final int umeng_common_network_break_alert=2131099689;
	public static final int umeng_common_patch_finish=2131099690;
	public static final int umeng_common_pause_notification_prefix=2131099691;
	public static final int umeng_common_silent_download_finish=2131099692;
	public static final int umeng_common_start_download_notification=2131099693;
	public static final int umeng_common_start_patch_notification=2131099694;
	public static final int urgent=2131099783;
	public static final int waite_calculate_earning=2131099784;

	static {
		// Runs once when the class is initialized; each blank final above must be assigned exactly
		// once here, or the class does not compile.
		app_name=2131099702;
		failed_to_load_data=2131099722;
		login=2131099729;
		no_data=2131099735;
	}
}
