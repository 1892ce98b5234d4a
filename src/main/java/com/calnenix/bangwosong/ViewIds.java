/*
 * Gives names to 305 int values between 2131558400 and 2131558826, one per view name, so code can
 * look a view up by name rather than by raw number. Like the layout constants, these fields are
 * static, final and never reassigned, so they share no changing state and can be read in any
 * order. Unlike the layout list, the names here are not in value order. For example, action_bar is
 * 2131558492 while the next name down, action_bar_activity_content, is 2131558400. Neither a
 * field's position in the list nor its neighbouring names tell its number.
 */
package com.calnenix.bangwosong;

/**
 * A final class holding only static constants, so it cannot be subclassed. Java still gives it an
 * implicit public constructor, but an instance would hold no fields of its own. Every field is a
 * constant variable, so readers compiled against it keep the number they saw at compile time.
 */
public final class ViewIds {
  public static final int action_bar = 2131558492;
  public static final int action_bar_activity_content = 2131558400;
  public static final int action_bar_container = 2131558491;
  public static final int action_bar_root = 2131558487;
  public static final int action_bar_spinner = 2131558401;
  public static final int action_bar_subtitle = 2131558464;
  public static final int action_bar_title = 2131558463;
  public static final int action_context_bar = 2131558493;
  public static final int action_menu_divider = 2131558402;
  public static final int action_menu_presenter = 2131558403;
  public static final int action_mode_bar = 2131558489;
  public static final int action_mode_bar_stub = 2131558488;
  public static final int action_mode_close_button = 2131558465;
  public static final int actionbarLayoutId = 2131558682;
  public static final int activityHeaderView = 2131558507;
  public static final int activity_chooser_view_content = 2131558466;
  public static final int ad_image = 2131558693;
  public static final int alertTitle = 2131558476;
  /**
   * The short unprefixed names sit in tight numeric blocks that the alphabetical listing scatters.
   * always 2131558441, collapseActionView 442, ifRoom 443, never 444 and withText 445 are five
   * consecutive values. beginning 438, end 439 and middle 440 form another run of three.
   */
  public static final int always = 2131558441;
  public static final int beginning = 2131558438;
  public static final int both = 2131558446;
  /**
   * The keypad constants are not in digit order by value. btnNum1 through btnNum9 run from
   * 2131558757 to 2131558765, so for n from 1 to 9 the value is 2131558756 + n. btnNum0, however,
   * is 2131558767, between btnDelete at 2131558766 and btnComplete at 2131558768. Applying the
   * same formula to 0 yields 2131558756, which is tvFavour's value, so digits map to fields only
   * name by name.
   */
  public static final int btnComplete = 2131558768;
  public static final int btnDelete = 2131558766;
  public static final int btnNum0 = 2131558767;
  public static final int btnNum1 = 2131558757;
  public static final int btnNum2 = 2131558758;
  public static final int btnNum3 = 2131558759;
  public static final int btnNum4 = 2131558760;
  public static final int btnNum5 = 2131558761;
  public static final int btnNum6 = 2131558762;
  public static final int btnNum7 = 2131558763;
  public static final int btnNum8 = 2131558764;
  public static final int btnNum9 = 2131558765;
  public static final int buttonPanel = 2131558482;
  /**
   * The three cellLine values are not evenly spaced: 2131558529, 2131558531 and 2131558534.
   * ivPhone 530, ivPW 532 and etPW 533 sit between them in value, so the gaps are 2 and then 3.
   */
  public static final int cellLine1 = 2131558529;
  public static final int cellLine2 = 2131558531;
  public static final int cellLine3 = 2131558534;
  public static final int checkbox = 2131558484;
  public static final int collapseActionView = 2131558442;
  public static final int contentPanel = 2131558477;
  public static final int custom = 2131558481;
  public static final int customPanel = 2131558480;
  public static final int decor_content_parent = 2131558490;
  public static final int default_activity_button = 2131558469;
  public static final int dialog = 2131558455;
  public static final int disableHome = 2131558431;
  public static final int disabled = 2131558447;
  public static final int dropdown = 2131558456;
  public static final int edit_query = 2131558494;
  public static final int end = 2131558439;
  public static final int etPW = 2131558533;
  public static final int etPassword = 2131558520;
  public static final int etPhone = 2131558517;
  public static final int etVerify = 2131558518;
  public static final int expand_activities_button = 2131558467;
  public static final int expanded_menu = 2131558483;
  public static final int fixedViewPager = 2131558556;
  public static final int flContentLayout = 2131558508;
  public static final int fl_inner = 2131558688;
  public static final int flip = 2131558453;
  public static final int fragment_base_loading = 2131558643;
  public static final int fvIntroduce = 2131558523;
  public static final int gridview = 2131558410;
  public static final int home = 2131558411;
  public static final int homeAsUp = 2131558432;
  public static final int icon = 2131558471;
  public static final int ifRoom = 2131558443;
  public static final int image = 2131558468;
  public static final int imgRichpushBtnBack = 2131558683;
  public static final int imgView = 2131558684;
  public static final int ivAvatar = 2131558751;
  public static final int ivFavour = 2131558755;
  public static final int ivFragmentLoading = 2131558644;
  public static final int ivFragmentNoData = 2131558639;
  public static final int ivHeader = 2131558659;
  public static final int ivHeaderLeft = 2131558715;
  public static final int ivHeaderRight = 2131558723;
  public static final int ivHeaderTitleArea = 2131558721;
  public static final int ivIntro = 2131558732;
  public static final int ivLogo = 2131558527;
  public static final int ivNoDataImage = 2131558511;
  public static final int ivPW = 2131558532;
  public static final int ivPhone = 2131558530;
  public static final int ivRunnerStatus = 2131558825;
  public static final int ivScan = 2131558611;
  public static final int ivSplash = 2131558557;
  public static final int ivStatus = 2131558798;
  public static final int ivTitle = 2131558522;
  public static final int ivWaitOrderStatus = 2131558816;
  public static final int layoutHeaderTitle = 2131558719;
  public static final int layoutLayerContextView = 2131558637;
  public static final int lRemark = 2131558802;
  public static final int listMode = 2131558428;
  public static final int list_item = 2131558470;
  public static final int llBottom = 2131558589;
  public static final int llCenter = 2131558526;
  public static final int llChargeGarish = 2131558772;
  public static final int llCode = 2131558612;
  public static final int llData = 2131558619;
  public static final int llDistance = 2131558814;
  public static final int llFreeGarnish = 2131558579;
  public static final int llHeader = 2131558795;
  public static final int llPlace = 2131558812;
  public static final int llPrice = 2131558769;
  public static final int llRefundEndTime = 2131558623;
  public static final int llRefundStartTime = 2131558621;
  public static final int llRemark = 2131558774;
  public static final int llRunner = 2131558818;
  public static final int llRunnerName = 2131558630;
  public static final int llRunnerPhone = 2131558632;
  public static final int llSauceMan = 2131558809;
  public static final int loading = 2131558697;
  public static final int lvIncome = 2131558646;
  public static final int lvRefund = 2131558626;
  public static final int manualOnly = 2131558448;
  public static final int mIndecator = 2131558524;
  public static final int middle = 2131558440;
  public static final int multiply = 2131558458;
  public static final int never = 2131558444;
  public static final int none = 2131558433;
  public static final int normal = 2131558429;
  public static final int parentPanel = 2131558473;
  public static final int pbLoading = 2131558513;
  public static final int plvRefund = 2131558636;
  public static final int progress_circular = 2131558413;
  public static final int progress_frame = 2131558695;
  public static final int progress_horizontal = 2131558414;
  public static final int promoter_frame = 2131558694;
  /**
   * both 2131558446, disabled 447, manualOnly 448, pullDownFromTop 449, pullFromEnd 450,
   * pullFromStart 451 and pullUpFromBottom 452 form seven consecutive values. flip 453 and rotate
   * 454 follow them directly.
   */
  public static final int pullDownFromTop = 2131558449;
  public static final int pullFromEnd = 2131558450;
  public static final int pullFromStart = 2131558451;
  public static final int pullUpFromBottom = 2131558452;
  public static final int pull_to_refresh_image = 2131558689;
  public static final int pull_to_refresh_progress = 2131558690;
  public static final int pull_to_refresh_sub_text = 2131558692;
  public static final int pull_to_refresh_text = 2131558691;
  public static final int radio = 2131558486;
  public static final int relHeaderLeft = 2131558714;
  public static final int relHeaderRight = 2131558722;
  public static final int rlFragmentLoading = 2131558642;
  public static final int rlFragmentNoData = 2131558638;
  public static final int rlLoading = 2131558512;
  public static final int rlNoDataLayout = 2131558509;
  public static final int rlReceiver = 2131558775;
  public static final int rotate = 2131558454;
  public static final int screen = 2131558459;
  /**
   * scrollView and scrollview differ only in the case of one letter, yet they are separate fields
   * with different values, 2131558478 and 2131558418. Java identifiers are case-sensitive, so a
   * wrong letter silently picks the other number rather than failing to compile.
   */
  public static final int scrollView = 2131558478;
  public static final int scrollview = 2131558418;
  public static final int search_badge = 2131558496;
  public static final int search_bar = 2131558495;
  public static final int search_button = 2131558497;
  public static final int search_close_btn = 2131558502;
  public static final int search_edit_frame = 2131558498;
  public static final int search_go_btn = 2131558504;
  public static final int search_mag_icon = 2131558499;
  public static final int search_plate = 2131558500;
  public static final int search_src_text = 2131558501;
  public static final int search_voice_btn = 2131558505;
  public static final int select_dialog_listview = 2131558506;
  public static final int shortcut = 2131558485;
  public static final int showCustom = 2131558434;
  public static final int showHome = 2131558435;
  public static final int showTitle = 2131558436;
  public static final int split_action_bar = 2131558421;
  /**
   * multiply 2131558458, screen 459, src_atop 460, src_in 461 and src_over 462 are five
   * consecutive values. wrap_content at 457 sits just below them.
   */
  public static final int src_atop = 2131558460;
  public static final int src_in = 2131558461;
  public static final int src_over = 2131558462;
  public static final int status_msg = 2131558696;
  public static final int submit_area = 2131558503;
  public static final int tabIndicator = 2131558555;
  public static final int tabMode = 2131558430;
  public static final int textSpacerNoButtons = 2131558479;
  public static final int title = 2131558472;
  public static final int title_template = 2131558475;
  public static final int topPanel = 2131558474;
  public static final int tvAddOrder = 2131558784;
  public static final int tvAdvice = 2131558635;
  public static final int tvApplyRefund = 2131558797;
  /**
   * The month fields are scattered alphabetically but run consecutively by value in calendar
   * order, from tvJanuary 2131558541 to tvDecember 2131558552. Month m from 1 to 12 therefore
   * equals 2131558540 + m. Setting m to 0 would land on tvYearToNext at 2131558540, with tvYear
   * 539 and tvYearToBefore 538 just below.
   */
  public static final int tvApril = 2131558544;
  public static final int tvAugust = 2131558548;
  public static final int tvCalculated = 2131558554;
  public static final int tvChargeGarish = 2131558773;
  /**
   * tvCode1 to tvCode6 hold 2131558613 to 2131558618, so tvCodeN equals 2131558612 + N. One step
   * outside that range hits other fields: N = 0 gives llCode's value and N = 7 gives llData's.
   */
  public static final int tvCode1 = 2131558613;
  public static final int tvCode2 = 2131558614;
  public static final int tvCode3 = 2131558615;
  public static final int tvCode4 = 2131558616;
  public static final int tvCode5 = 2131558617;
  public static final int tvCode6 = 2131558618;
  public static final int tvComment = 2131558808;
  public static final int tvCount = 2131558770;
  public static final int tvDecember = 2131558552;
  public static final int tvDeliver = 2131558753;
  public static final int tvDelivery = 2131558785;
  public static final int tvDistance = 2131558813;
  public static final int tvDistanceIs = 2131558820;
  public static final int tvEarning = 2131558754;
  public static final int tvFavour = 2131558756;
  public static final int tvFebruary = 2131558542;
  public static final int tvFoodNum = 2131558796;
  public static final int tvForgotPassword = 2131558537;
  public static final int tvFragmentLoading = 2131558645;
  public static final int tvFragmentNoData = 2131558640;
  public static final int tvFragmentNoDataReload = 2131558641;
  public static final int tvFreeGarnish = 2131558771;
  public static final int tvGetVerify = 2131558519;
  public static final int tvGo = 2131558525;
  /**
   * The header fields form one block of eleven consecutive values, from relHeaderLeft 2131558714
   * to tvNumber 2131558724. By name, though, they are spread across the iv, layout, rel and tv
   * runs of this list. For example, tvHeaderLeft here is 717 while ivHeaderLeft, far above, is
   * 715.
   */
  public static final int tvHeaderLeft = 2131558717;
  public static final int tvHeaderRight = 2131558718;
  public static final int tvHeaderTitle = 2131558720;
  public static final int tvIncome = 2131558739;
  public static final int tvJanuary = 2131558541;
  public static final int tvJuly = 2131558547;
  public static final int tvJune = 2131558546;
  public static final int tvLeftNumber = 2131558716;
  public static final int tvLoading = 2131558514;
  public static final int tvLogin = 2131558535;
  public static final int tvMarch = 2131558543;
  public static final int tvMay = 2131558545;
  public static final int tvName = 2131558577;
  public static final int tvNoData = 2131558510;
  public static final int tvNotCalculate = 2131558553;
  public static final int tvNovember = 2131558551;
  public static final int tvNumber = 2131558724;
  public static final int tvOctober = 2131558550;
  public static final int tvOrderItemName = 2131558799;
  public static final int tvOrderNum = 2131558738;
  public static final int tvOrderNumber = 2131558625;
  public static final int tvOrderPrice = 2131558789;
  public static final int tvOrderTime = 2131558788;
  public static final int tvPerson = 2131558776;
  public static final int tvPhone = 2131558733;
  public static final int tvPlace = 2131558779;
  public static final int tvPrice = 2131558578;
  public static final int tvProductMoney = 2131558800;
  public static final int tvProductNum = 2131558801;
  public static final int tvReceiver = 2131558777;
  public static final int tvReceiverPhone = 2131558778;
  public static final int tvRefundEndTime = 2131558624;
  /**
   * Callers must use this exact spelling, since Java matches identifiers character for character.
   * Its value 2131558622 lies between llRefundStartTime 621 and llRefundEndTime 623, with
   * tvRefundEndTime at 624.
   */
  public static final int tvRefundStrartTime = 2131558622;
  public static final int tvRefuse = 2131558817;
  public static final int tvRegister = 2131558536;
  public static final int tvRemark = 2131558634;
  public static final int tvRequest = 2131558521;
  public static final int tvRichpushTitle = 2131558685;
  public static final int tvRunnerDistance = 2131558821;
  public static final int tvRunnerGetOrder = 2131558823;
  public static final int tvRunnerName = 2131558631;
  public static final int tvRunnerPhone = 2131558633;
  public static final int tvRunnerSauceFee = 2131558819;
  public static final int tvRunnerStatus = 2131558826;
  public static final int tvRunnerTotal = 2131558822;
  public static final int tvSeptember = 2131558549;
  public static final int tvSpellFail = 2131558787;
  public static final int tvStoreAddress = 2131558629;
  public static final int tvStoreName = 2131558627;
  public static final int tvStorePhone = 2131558628;
  public static final int tvStorePlace = 2131558815;
  public static final int tvTime = 2131558561;
  public static final int tvTitle = 2131558620;
  public static final int tvTransportPrice = 2131558790;
  public static final int tvType = 2131558528;
  public static final int tvUrgent = 2131558783;
  public static final int tvUserSauceMan = 2131558810;
  public static final int tvUserTotal = 2131558811;
  public static final int tvWaiteStore = 2131558824;
  public static final int tvYear = 2131558539;
  public static final int tvYearToBefore = 2131558538;
  public static final int tvYearToNext = 2131558540;
  public static final int umeng_common_icon_view = 2131558698;
  public static final int umeng_common_notification = 2131558702;
  public static final int umeng_common_notification_controller = 2131558699;
  public static final int umeng_common_progress_bar = 2131558705;
  public static final int umeng_common_progress_text = 2131558704;
  public static final int umeng_common_rich_notification_cancel = 2131558701;
  public static final int umeng_common_rich_notification_continue = 2131558700;
  public static final int umeng_common_title = 2131558703;
  public static final int umeng_update_content = 2131558709;
  public static final int umeng_update_frame = 2131558706;
  public static final int umeng_update_id_cancel = 2131558712;
  public static final int umeng_update_id_check = 2131558710;
  public static final int umeng_update_id_close = 2131558708;
  public static final int umeng_update_id_ignore = 2131558713;
  public static final int umeng_update_id_ok = 2131558711;
  public static final int umeng_update_wifi_indicator = 2131558707;
  public static final int up = 2131558422;
  public static final int useLogo = 2131558437;
  /**
   * The seven view_advertise_ fields hold the consecutive values 2131558725 to 2131558731. By
   * value their order is viewPager, maskBarLayout, descriptionTV, indecatorView,
   * loadingController, progressBar, tipsTV, which differs from the alphabetical order in which
   * they are listed here.
   */
  public static final int view_advertise_descriptionTV = 2131558727;
  public static final int view_advertise_indecatorView = 2131558728;
  public static final int view_advertise_loadingController = 2131558729;
  public static final int view_advertise_maskBarLayout = 2131558726;
  public static final int view_advertise_progressBar = 2131558730;
  public static final int view_advertise_tipsTV = 2131558731;
  public static final int view_advertise_viewPager = 2131558725;
  public static final int viewBlank = 2131558780;
  public static final int viewGet = 2131558791;
  public static final int viewGive = 2131558792;
  /**
   * viewPicker at 2131558515 is one below viewIncome at 2131558516, even though it is listed after
   * it. etPhone 517 and etVerify 518 continue that run upward.
   */
  public static final int viewIncome = 2131558516;
  public static final int viewPicker = 2131558515;
  public static final int viewPlace = 2131558793;
  public static final int viewRunnerDetail = 2131558794;
  public static final int vSpellFail = 2131558786;
  /**
   * webview 2131558423 and wvWebView 2131558598 are separate fields with unrelated values. A
   * lookup written against one never reaches the other.
   */
  public static final int webview = 2131558423;
  public static final int withText = 2131558445;
  public static final int wrap_content = 2131558457;
  /**
   * The largest value in the class, tvRunnerStatus at 2131558826, is 15924821 below
   * Integer.MAX_VALUE of 2147483647. Every field here is therefore a positive int, and no value is
   * near overflow.
   */
  public static final int wvWebView = 2131558598;
}
