/*
 * Holds a flat table of named int identifiers as static final fields of a class that cannot be
 * instantiated, so other code reads them only as R$id.name. Most fields get a literal at their
 * declaration, which makes them constant variables: they can be switch case labels, and Java
 * copies their values into the code that reads them. The other fields are declared blank and get
 * their values once, in the static block near the end, so they are ordinary static fields read at
 * run time after R$id is initialized. Across both kinds the values climb as the list goes down,
 * with some numbers skipped between neighbours.
 */
package com.syrerex.day.note;

/**
 * The class is final and its only constructor is private, so it is never subclassed or
 * instantiated and acts only as a namespace for the fields below. The int type caps any value at
 * 2147483647. The largest value here, zero_corner_chip at 2131231471, leaves 2147483647 −
 * 2131231471 = 16252176 of headroom, and a literal past the cap would not compile as an int.
 */
public final class R$id {
    /**
     * BOTTOM_END down to accessibility_custom_action_9 each have a literal initializer, so each is
     * a constant variable. A reader elsewhere may write case R$id.BOTTOM_END. Reading it does not
     * initialize R$id, because the value 2131230721 is copied into the reader. If this literal
     * changes, code compiled against the old value keeps 2131230721 until that code is recompiled
     * too.
     */
    public static final int BOTTOM_END = 2131230721;
    public static final int BOTTOM_START = 2131230722;
    public static final int BaseQuickAdapter_databinding_support = 2131230723;
    public static final int BaseQuickAdapter_dragging_support = 2131230724;
    public static final int BaseQuickAdapter_swiping_support = 2131230725;
    public static final int BaseQuickAdapter_viewholder_support = 2131230726;
    /**
     * Values jump here from 2131230726 to 2131230730, so the table is not a dense range. Code that
     * finds one identifier by adding an offset to another will land on a number with no name, or
     * on the wrong one.
     */
    public static final int NO_DEBUG = 2131230730;
    /**
     * SHOW_ALL, SHOW_PATH and SHOW_PROGRESS hold the run 2131230732 to 2131230734. No name here
     * has 2131230731 or 2131230735, so the run is fixed by the literals alone and does not follow
     * a spacing rule.
     */
    public static final int SHOW_ALL = 2131230732;
    public static final int SHOW_PATH = 2131230733;
    public static final int SHOW_PROGRESS = 2131230734;
    public static final int TOP_END = 2131230736;
    public static final int TOP_START = 2131230737;
    public static final int accelerate = 2131230738;
    public static final int accessibility_action_clickable_span = 2131230739;
    /**
     * The suffixes are sorted as text, not as numbers. accessibility_custom_action_10 (2131230742)
     * comes right after _1 (2131230741), and _2 only appears at 2131230752. Computing _0 plus n is
     * right only for n of 0 or 1. For n = 2 it gives 2131230742, which is _10, and every n from 2
     * to 31 hits a different suffix.
     */
    public static final int accessibility_custom_action_0 = 2131230740;
    public static final int accessibility_custom_action_1 = 2131230741;
    public static final int accessibility_custom_action_10 = 2131230742;
    public static final int accessibility_custom_action_11 = 2131230743;
    public static final int accessibility_custom_action_12 = 2131230744;
    public static final int accessibility_custom_action_13 = 2131230745;
    public static final int accessibility_custom_action_14 = 2131230746;
    public static final int accessibility_custom_action_15 = 2131230747;
    public static final int accessibility_custom_action_16 = 2131230748;
    public static final int accessibility_custom_action_17 = 2131230749;
    public static final int accessibility_custom_action_18 = 2131230750;
    public static final int accessibility_custom_action_19 = 2131230751;
    public static final int accessibility_custom_action_2 = 2131230752;
    public static final int accessibility_custom_action_20 = 2131230753;
    public static final int accessibility_custom_action_21 = 2131230754;
    public static final int accessibility_custom_action_22 = 2131230755;
    public static final int accessibility_custom_action_23 = 2131230756;
    public static final int accessibility_custom_action_24 = 2131230757;
    public static final int accessibility_custom_action_25 = 2131230758;
    public static final int accessibility_custom_action_26 = 2131230759;
    public static final int accessibility_custom_action_27 = 2131230760;
    public static final int accessibility_custom_action_28 = 2131230761;
    public static final int accessibility_custom_action_29 = 2131230762;
    public static final int accessibility_custom_action_3 = 2131230763;
    public static final int accessibility_custom_action_30 = 2131230764;
    public static final int accessibility_custom_action_31 = 2131230765;
    public static final int accessibility_custom_action_4 = 2131230766;
    public static final int accessibility_custom_action_5 = 2131230767;
    public static final int accessibility_custom_action_6 = 2131230768;
    public static final int accessibility_custom_action_7 = 2131230769;
    public static final int accessibility_custom_action_8 = 2131230770;
    public static final int accessibility_custom_action_9 = 2131230771;
    /**
     * act_back_up_btn down to act_back_up_top_title have no initializer. The static block gives
     * them 2131230772 to 2131230777 in declaration order, filling the numbers between
     * accessibility_custom_action_9 (2131230771) and action_bar (2131230778). As blank finals they
     * are not constant variables. case R$id.act_back_up_btn does not compile, and the first read
     * of one triggers initialization of R$id.
     */
    public static final int act_back_up_btn;
    public static final int act_back_up_center_line;
    public static final int act_back_up_center_title;
    public static final int act_back_up_top_content;
    public static final int act_back_up_top_desc_icon;
    public static final int act_back_up_top_title;
    /**
     * The literal entries resume here at 2131230778. Every name from action_bar to
     * action_context_bar can be a switch case label, and each such label is fixed into the reading
     * code when that code is compiled.
     */
    public static final int action_bar = 2131230778;
    public static final int action_bar_activity_content = 2131230779;
    public static final int action_bar_container = 2131230780;
    public static final int action_bar_root = 2131230781;
    public static final int action_bar_spinner = 2131230782;
    public static final int action_bar_subtitle = 2131230783;
    public static final int action_bar_title = 2131230784;
    public static final int action_container = 2131230785;
    public static final int action_context_bar = 2131230786;
    public static final int action_divider = 2131230787;
    public static final int action_image = 2131230788;
    /**
     * The four action_..._to_... names hold 2131230789, 2131230795, 2131230796 and 2131230797.
     * They are separate literals, and the run of three is just adjacent numbers, not a rule that
     * ties them together.
     */
    public static final int action_mainfragment_to_noteEditFragment = 2131230789;
    public static final int action_menu_divider = 2131230790;
    public static final int action_menu_presenter = 2131230791;
    public static final int action_mode_bar = 2131230792;
    public static final int action_mode_bar_stub = 2131230793;
    public static final int action_mode_close_button = 2131230794;
    public static final int action_noteDetailFragment_to_noteEditFragment = 2131230795;
    public static final int action_noteEditFragment_to_noteThemeFragment = 2131230796;
    public static final int action_noteMainFragment_to_noteThemeFragment = 2131230797;
    /**
     * action_note_edit_already_deal, action_note_edit_delete and action_note_edit_fix_top are
     * blank here and get 2131230798, 2131230799 and 2131230800 in the static block. The next name,
     * action_note_edit_fix_top_cancel, is a literal 2131230801. Four neighbours with consecutive
     * numbers therefore differ in whether a switch may list them as cases.
     */
    public static final int action_note_edit_already_deal;
    public static final int action_note_edit_delete;
    public static final int action_note_edit_fix_top;
    public static final int action_note_edit_fix_top_cancel = 2131230801;
    public static final int action_note_edit_group = 2131230802;
    public static final int action_note_main_search = 2131230803;
    /**
     * action_note_unlock_group gets 2131230804 in the static block, between the literals
     * action_note_main_search (2131230803) and action_text (2131230805). Code that reads it runs
     * after R$id initialization, unlike its two neighbours.
     */
    public static final int action_note_unlock_group;
    public static final int action_text = 2131230805;
    public static final int actions = 2131230806;
    /**
     * activity_app_test (2131230807) and activity_setting_exit_login below (2131230810) are blank
     * and set in the static block. The literal activity_chooser_view_content (2131230808) and
     * activity_note_edit (2131230809) sit between them.
     */
    public static final int activity_app_test;
    public static final int activity_chooser_view_content = 2131230808;
    public static final int activity_note_edit = 2131230809;
    public static final int activity_setting_exit_login;
    public static final int ad_container = 2131230811;
    public static final int add = 2131230812;
    public static final int alertTitle = 2131230813;
    public static final int aligned = 2131230814;
    /**
     * The step from aligned (2131230814) to always (2131230816) leaves 2131230815 with no name in
     * this table. A range check from the smallest to the largest value here does not prove that a
     * number belongs to a name.
     */
    public static final int always = 2131230816;
    public static final int animateToEnd = 2131230817;
    public static final int animateToStart = 2131230818;
    /**
     * The six app_main_item_* names are blank and get 2131230819 to 2131230824 in the static
     * block. app_main_item_delete_iv is set near the top of that block, ahead of the others, which
     * has no effect because each assignment is an independent literal.
     */
    public static final int app_main_item_back_iv;
    public static final int app_main_item_bottom;
    public static final int app_main_item_delete_iv;
    public static final int app_main_item_function;
    public static final int app_main_item_select_iv;
    public static final int app_main_item_select_tv;
    public static final int asConfigured = 2131230825;
    public static final int async = 2131230826;
    public static final int auto = 2131230827;
    public static final int autoComplete = 2131230828;
    public static final int autoCompleteToEnd = 2131230829;
    public static final int autoCompleteToStart = 2131230830;
    public static final int backId = 2131230831;
    /**
     * The four back_up_* names hold 2131230832 to 2131230835 from the static block. They sit
     * between the literals backId (2131230831) and barrier (2131230836).
     */
    public static final int back_up_empty_view;
    public static final int back_up_recyclerView;
    public static final int back_up_root_view;
    public static final int back_up_toolbar;
    /**
     * barrier to design_navigation_view are all literal constants. Inside this stretch some
     * numbers have no name, for example 2131230838 between baseline and beginning, and 2131230845
     * between buttonPanel and cancel_button.
     */
    public static final int barrier = 2131230836;
    public static final int baseline = 2131230837;
    public static final int beginning = 2131230839;
    public static final int bidirectional = 2131230840;
    public static final int blocking = 2131230841;
    public static final int bottom = 2131230842;
    public static final int bounce = 2131230843;
    public static final int buttonPanel = 2131230844;
    public static final int cancel_button = 2131230846;
    public static final int center = 2131230847;
    public static final int chain = 2131230850;
    public static final int checkbox = 2131230852;
    public static final int checked = 2131230853;
    public static final int chip = 2131230854;
    public static final int chip1 = 2131230855;
    public static final int chip2 = 2131230856;
    public static final int chip3 = 2131230857;
    public static final int chip_group = 2131230858;
    public static final int chronometer = 2131230859;
    public static final int circle_center = 2131230860;
    public static final int circular = 2131230861;
    public static final int clear_text = 2131230862;
    public static final int collapseActionView = 2131230865;
    public static final int confirm_button = 2131230866;
    public static final int container = 2131230867;
    public static final int content = 2131230868;
    public static final int contentPanel = 2131230869;
    public static final int coordinator = 2131230870;
    public static final int cos = 2131230871;
    public static final int custom = 2131230872;
    public static final int customPanel = 2131230873;
    public static final int cut = 2131230874;
    public static final int dataBinding = 2131230875;
    public static final int date_picker_actions = 2131230876;
    public static final int decelerate = 2131230877;
    public static final int decelerateAndComplete = 2131230878;
    public static final int decor_content_parent = 2131230879;
    public static final int default_activity_button = 2131230880;
    public static final int deltaRelative = 2131230881;
    public static final int design_bottom_sheet = 2131230883;
    public static final int design_menu_item_action_area = 2131230884;
    public static final int design_menu_item_action_area_stub = 2131230885;
    public static final int design_menu_item_text = 2131230886;
    public static final int design_navigation_view = 2131230887;
    public static final int dialog_button = 2131230888;
    /**
     * Seventeen blank names, dialog_common_close_iv to dialog_pwd_change_close_iv, take 2131230889
     * to 2131230905 one by one in declaration order. The static block sets
     * dialog_edit_title_right_btn, dialog_delete_title_left_btn and dialog_pwd_change_close_iv
     * early and the rest later. This is fine because no assignment reads another field.
     */
    public static final int dialog_common_close_iv;
    public static final int dialog_common_content_tv;
    public static final int dialog_common_left_btn;
    public static final int dialog_common_pwd_cancel_btn;
    public static final int dialog_common_pwd_set_btn;
    public static final int dialog_common_right_btn;
    public static final int dialog_common_title_tv;
    public static final int dialog_delete_title_all_select;
    public static final int dialog_delete_title_left_btn;
    public static final int dialog_delete_title_right_btn;
    public static final int dialog_edit_title_left_btn;
    public static final int dialog_edit_title_right_btn;
    public static final int dialog_edit_title_title_tv;
    public static final int dialog_free_use_qq;
    public static final int dialog_note_remind_left_btn;
    public static final int dialog_note_remind_right_btn;
    public static final int dialog_pwd_change_close_iv;
    /**
     * disableHome is the literal 2131230908, three above dialog_pwd_change_close_iv (2131230905).
     * The literals from here to edit_query can serve as case labels.
     */
    public static final int disableHome = 2131230908;
    public static final int dragDown = 2131230911;
    public static final int dragEnd = 2131230912;
    public static final int dragLeft = 2131230913;
    public static final int dragRight = 2131230914;
    public static final int dragStart = 2131230915;
    public static final int dragUp = 2131230916;
    public static final int dropdown_menu = 2131230917;
    public static final int easeIn = 2131230918;
    public static final int easeInOut = 2131230919;
    public static final int easeOut = 2131230920;
    public static final int edit_query = 2131230921;
    public static final int end = 2131230922;
    /**
     * error_text is blank and gets 2131230925 in the static block, between the literals end
     * (2131230922) and expand_activities_button (2131230927).
     */
    public static final int error_text;
    public static final int expand_activities_button = 2131230927;
    public static final int expanded_menu = 2131230928;
    public static final int fade = 2131230929;
    /**
     * The four feed_back_* names take 2131230930 to 2131230933. feed_back_toolbar is set near the
     * top of the static block and the other three in the ordered run later. The result is the same
     * either way.
     */
    public static final int feed_back_btn_commit;
    public static final int feed_back_fb_text;
    public static final int feed_back_go_qq_qun;
    public static final int feed_back_toolbar;
    public static final int fill = 2131230934;
    public static final int filled = 2131230937;
    public static final int fixed = 2131230939;
    public static final int flip = 2131230940;
    public static final int floating = 2131230941;
    public static final int forever = 2131230942;
    /**
     * frag_note_theme_rlv (2131230943) and free_user_text below (2131230945) are blank. Each is
     * enclosed by literals one number away: forever (2131230942), fragment_container_view_tag
     * (2131230944) and ghost_view (2131230946).
     */
    public static final int frag_note_theme_rlv;
    public static final int fragment_container_view_tag = 2131230944;
    public static final int free_user_text;
    public static final int ghost_view = 2131230946;
    public static final int ghost_view_holder = 2131230947;
    public static final int glide_custom_view_target_tag = 2131230948;
    public static final int gone = 2131230949;
    public static final int group_divider = 2131230952;
    public static final int guideline = 2131230955;
    public static final int header_title = 2131230956;
    public static final int home = 2131230958;
    public static final int homeAsUp = 2131230959;
    public static final int honorRequest = 2131230960;
    /**
     * host_fragment gets 2131230961 from the static block, where it is among the first
     * assignments. It sits between the literals honorRequest (2131230960) and icon (2131230962).
     */
    public static final int host_fragment;
    public static final int icon = 2131230962;
    public static final int icon_group = 2131230963;
    public static final int ifRoom = 2131230964;
    public static final int ignore = 2131230965;
    public static final int ignoreRequest = 2131230966;
    public static final int image = 2131230967;
    public static final int include_recyclerview = 2131230968;
    public static final int incoming = 2131230969;
    public static final int indicator_container = 2131230970;
    public static final int info = 2131230971;
    /**
     * insert_detail_data (2131230972) and insert_detail_title (2131230973) are a blank pair. Their
     * assignments are far apart in the static block, the first near the top and the second in the
     * ordered run. A reader sees both set once initialization finishes.
     */
    public static final int insert_detail_data;
    public static final int insert_detail_title;
    public static final int invisible = 2131230974;
    public static final int italic = 2131230975;
    /**
     * item_back_up_btn (2131230976) and item_back_up_time_tv (2131230977) are blank. The static
     * block assigns time_tv first, which is allowed because a blank final only needs exactly one
     * assignment before the block ends.
     */
    public static final int item_back_up_btn;
    public static final int item_back_up_time_tv;
    public static final int item_list = 2131230978;
    /**
     * The nine item_note_* names take 2131230979 to 2131230987 in declaration order. The literal
     * item_touch_helper_previous_elevation follows at 2131230988, so the run of blank finals ends
     * just before a case-usable constant.
     */
    public static final int item_note_move_iv;
    public static final int item_note_move_tv;
    public static final int item_note_select_color_iv;
    public static final int item_note_select_color_rl;
    public static final int item_note_theme_bg_view;
    public static final int item_note_theme_icon_iv;
    public static final int item_note_theme_name_tv;
    public static final int item_note_theme_type_free;
    public static final int item_note_theme_type_vip;
    public static final int item_touch_helper_previous_elevation = 2131230988;
    public static final int jumpToEnd = 2131230989;
    public static final int jumpToStart = 2131230990;
    public static final int labelGroup = 2131230991;
    public static final int labeled = 2131230992;
    public static final int largeLabel = 2131230993;
    public static final int layout = 2131230994;
    public static final int left = 2131230995;
    public static final int line1 = 2131230996;
    public static final int line3 = 2131230997;
    public static final int linear = 2131230998;
    public static final int listMode = 2131230999;
    public static final int list_item = 2131231000;
    public static final int ll_empty = 2131231001;
    public static final int ll_error = 2131231002;
    public static final int ll_loading = 2131231003;
    public static final int load_more_load_complete_view = 2131231004;
    public static final int load_more_load_end_view = 2131231005;
    public static final int load_more_load_fail_view = 2131231006;
    public static final int load_more_loading_view = 2131231007;
    /**
     * loading_emptyimg, loading_errorimg and loading_progress get 2131231008 to 2131231010, and
     * loading_title and loading_view get 2131231012 and 2131231013. loading_text in the middle is
     * the literal 2131231011. So only loading_text of this group can be a switch case.
     */
    public static final int loading_emptyimg;
    public static final int loading_errorimg;
    public static final int loading_progress;
    public static final int loading_text = 2131231011;
    public static final int loading_title;
    public static final int loading_view;
    /**
     * The login_* names from login_back_iv to login_title are all literals, 2131231014 to
     * 2131231025 with no number skipped.
     */
    public static final int login_back_iv = 2131231014;
    public static final int login_btn_guest = 2131231015;
    public static final int login_btn_login = 2131231016;
    public static final int login_btn_register = 2131231017;
    public static final int login_cb_select = 2131231018;
    public static final int login_et_account = 2131231019;
    public static final int login_et_pwd = 2131231020;
    public static final int login_page_way_login_account = 2131231021;
    public static final int login_page_way_register_account = 2131231022;
    public static final int login_privacy_policy_02 = 2131231023;
    public static final int login_privacy_policy_03 = 2131231024;
    public static final int login_title = 2131231025;
    /**
     * magic_indicator to main_nav_share_app take 2131231026 to 2131231034 in the static block.
     * main_navation is a literal 2131231035, and main_navigationView is blank again at 2131231036.
     * The similar names main_navation and main_navigationView differ in both value and kind.
     */
    public static final int magic_indicator;
    public static final int magic_indicator_iv;
    public static final int magic_indicator_root;
    public static final int magic_indicator_tv;
    public static final int magic_indicator_view;
    public static final int main_drawerLayout;
    public static final int main_nav_go_qq_qun;
    public static final int main_nav_open_iv;
    public static final int main_nav_share_app;
    public static final int main_navation = 2131231035;
    public static final int main_navigationView;
    public static final int masked = 2131231037;
    /**
     * The material_*, month_* and following mtrl_* names are all literal constants, running from
     * 2131231038 up to mtrl_view_tag_bottom_padding at 2131231088.
     */
    public static final int material_clock_display = 2131231038;
    public static final int material_clock_face = 2131231039;
    public static final int material_clock_hand = 2131231040;
    public static final int material_clock_period_am_button = 2131231041;
    public static final int material_clock_period_pm_button = 2131231042;
    public static final int material_clock_period_toggle = 2131231043;
    public static final int material_hour_text_input = 2131231044;
    public static final int material_hour_tv = 2131231045;
    public static final int material_label = 2131231046;
    public static final int material_minute_text_input = 2131231047;
    public static final int material_minute_tv = 2131231048;
    public static final int material_textinput_timepicker = 2131231049;
    public static final int material_timepicker_cancel_button = 2131231050;
    public static final int material_timepicker_container = 2131231051;
    public static final int material_timepicker_edit_text = 2131231052;
    public static final int material_timepicker_mode_button = 2131231053;
    public static final int material_timepicker_ok_button = 2131231054;
    public static final int material_timepicker_view = 2131231055;
    public static final int material_value_index = 2131231056;
    public static final int message = 2131231057;
    public static final int middle = 2131231058;
    public static final int mini = 2131231059;
    public static final int month_grid = 2131231060;
    public static final int month_navigation_bar = 2131231061;
    public static final int month_navigation_fragment_toggle = 2131231062;
    public static final int month_navigation_next = 2131231063;
    public static final int month_navigation_previous = 2131231064;
    public static final int month_title = 2131231065;
    public static final int motion_base = 2131231066;
    public static final int mtrl_calendar_day_selector_frame = 2131231067;
    public static final int mtrl_calendar_days_of_week = 2131231068;
    public static final int mtrl_calendar_frame = 2131231069;
    public static final int mtrl_calendar_main_pane = 2131231070;
    public static final int mtrl_calendar_months = 2131231071;
    public static final int mtrl_calendar_selection_frame = 2131231072;
    public static final int mtrl_calendar_text_input_frame = 2131231073;
    public static final int mtrl_calendar_year_selector_frame = 2131231074;
    public static final int mtrl_card_checked_layer_id = 2131231075;
    public static final int mtrl_child_content_container = 2131231076;
    public static final int mtrl_internal_children_alpha_tag = 2131231077;
    public static final int mtrl_motion_snapshot_view = 2131231078;
    public static final int mtrl_picker_fullscreen = 2131231079;
    public static final int mtrl_picker_header = 2131231080;
    public static final int mtrl_picker_header_selection_text = 2131231081;
    public static final int mtrl_picker_header_title_and_selection = 2131231082;
    public static final int mtrl_picker_header_toggle = 2131231083;
    public static final int mtrl_picker_text_input_date = 2131231084;
    public static final int mtrl_picker_text_input_range_end = 2131231085;
    public static final int mtrl_picker_text_input_range_start = 2131231086;
    public static final int mtrl_picker_title_text = 2131231087;
    public static final int mtrl_view_tag_bottom_padding = 2131231088;
    public static final int multiply = 2131231089;
    /**
     * nav_app_privacy to nav_commit_score get 2131231090 to 2131231095, and nav_feed_back to
     * nav_user_privacy get 2131231097 to 2131231106, all from the static block. Only
     * nav_controller_view_tag, the literal 2131231096 between the two runs, is a constant variable
     * among the nav_* names.
     */
    public static final int nav_app_privacy;
    public static final int nav_back_up;
    public static final int nav_cancel_privacy;
    public static final int nav_center_container;
    public static final int nav_check_update;
    public static final int nav_commit_score;
    public static final int nav_controller_view_tag = 2131231096;
    public static final int nav_feed_back;
    public static final int nav_host_fragment_container;
    public static final int nav_login_root;
    public static final int nav_login_user_icon;
    public static final int nav_manage_pwd;
    public static final int nav_not_login_root;
    public static final int nav_setting;
    public static final int nav_share_app;
    public static final int nav_user_not_login_icon;
    public static final int nav_user_privacy;
    public static final int navigation_header_container = 2131231107;
    public static final int never = 2131231108;
    public static final int noId = 2131231109;
    public static final int none = 2131231111;
    public static final int normal = 2131231112;
    /**
     * noteDetailFragment (2131231113), noteEditFragment (2131231114) and noteThemeFragment
     * (2131231116) are literals. noteMainFragment (2131231115) is blank and is the second
     * assignment in the static block. A switch over these four names can list only three of them.
     */
    public static final int noteDetailFragment = 2131231113;
    public static final int noteEditFragment = 2131231114;
    public static final int noteMainFragment;
    public static final int noteThemeFragment = 2131231116;
    /**
     * note_detail_bg_iv to note_detail_desc_root take 2131231117 to 2131231121, and
     * note_detail_select_iv to note_detail_top_pwd_iv take 2131231123 to 2131231127. The literal
     * note_detail_root_view (2131231122) sits between the two runs.
     */
    public static final int note_detail_bg_iv;
    public static final int note_detail_content_root;
    public static final int note_detail_content_tv;
    public static final int note_detail_create_time_tv;
    public static final int note_detail_desc_root;
    public static final int note_detail_root_view = 2131231122;
    public static final int note_detail_select_iv;
    public static final int note_detail_theme_zan_wei;
    public static final int note_detail_title_tv;
    public static final int note_detail_top_iv;
    public static final int note_detail_top_pwd_iv;
    /**
     * Seventeen note_edit_* names, note_edit_auto_save_pb to note_edit_tool_line, take 2131231128
     * to 2131231144 in declaration order. note_edit_fun_tv_color (2131231136) is set near the top
     * of the static block and the rest in the ordered run.
     */
    public static final int note_edit_auto_save_pb;
    public static final int note_edit_content_et;
    public static final int note_edit_current_time_tv;
    public static final int note_edit_fun_move;
    public static final int note_edit_fun_remind;
    public static final int note_edit_fun_root_view;
    public static final int note_edit_fun_save;
    public static final int note_edit_fun_theme;
    public static final int note_edit_fun_tv_color;
    public static final int note_edit_input_tool_view;
    public static final int note_edit_input_tool_wm_container;
    public static final int note_edit_root_view;
    public static final int note_edit_theme_icon_iv;
    public static final int note_edit_title_et;
    public static final int note_edit_tool_back_next;
    public static final int note_edit_tool_back_pre;
    public static final int note_edit_tool_line;
    /**
     * note_main_floatbtn to note_word_select_rlv are ten blank names holding 2131231145 to
     * 2131231154 with no number skipped. Five of them, note_main_floatbtn, note_main_top_root,
     * note_move_select_rlv, note_remind_date and note_remind_frequency, are set in the early part
     * of the static block.
     */
    public static final int note_main_floatbtn;
    public static final int note_main_title_info;
    public static final int note_main_top_root;
    public static final int note_move_select_rlv;
    public static final int note_remind_date;
    public static final int note_remind_delete;
    public static final int note_remind_delete_line;
    public static final int note_remind_frequency;
    public static final int note_remind_hour;
    public static final int note_word_select_rlv;
    /**
     * notification_background to pathRelative are literal constants from 2131231155 to 2131231173.
     */
    public static final int notification_background = 2131231155;
    public static final int notification_main_column = 2131231156;
    public static final int notification_main_column_container = 2131231157;
    public static final int off = 2131231158;
    public static final int on = 2131231159;
    public static final int onAttachStateChangeListener = 2131231160;
    public static final int onDateChanged = 2131231161;
    public static final int outgoing = 2131231162;
    public static final int outline = 2131231163;
    public static final int packed = 2131231164;
    public static final int parallax = 2131231165;
    public static final int parent = 2131231166;
    public static final int parentPanel = 2131231167;
    public static final int parentRelative = 2131231168;
    public static final int parent_matrix = 2131231169;
    public static final int password_toggle = 2131231170;
    public static final int path = 2131231171;
    public static final int pathId = 2131231172;
    public static final int pathRelative = 2131231173;
    /**
     * The pay_* names are all literal constants, 2131231174 to 2131231216 with no number skipped.
     * Any of them can be a switch case label, and readers get the numbers fixed in when they are
     * compiled.
     */
    public static final int pay_acquire_red_package_coupons_close_iv = 2131231174;
    public static final int pay_activity_back_iv = 2131231175;
    public static final int pay_activity_const_average_tv = 2131231176;
    public static final int pay_activity_const_curr_price_tv = 2131231177;
    public static final int pay_activity_const_pre_price_tv = 2131231178;
    public static final int pay_activity_const_price_root = 2131231179;
    public static final int pay_activity_const_price_tv = 2131231180;
    public static final int pay_activity_const_symbol_tv = 2131231181;
    public static final int pay_activity_count_down_tv = 2131231182;
    public static final int pay_activity_month_date_tv = 2131231183;
    public static final int pay_activity_month_price_root = 2131231184;
    public static final int pay_activity_month_price_tv = 2131231185;
    public static final int pay_activity_month_symbol_tv = 2131231186;
    public static final int pay_activity_open_btn = 2131231187;
    public static final int pay_activity_quanyi_rl = 2131231188;
    public static final int pay_activity_second_price_root = 2131231189;
    public static final int pay_activity_select_curr_price_tv = 2131231190;
    public static final int pay_activity_select_pre_price_tv = 2131231191;
    public static final int pay_activity_vip_user_comment_rl = 2131231192;
    public static final int pay_activity_way_ali_rl = 2131231193;
    public static final int pay_activity_way_wx_rl = 2131231194;
    public static final int pay_activity_year_date_tv = 2131231195;
    public static final int pay_activity_year_price_root = 2131231196;
    public static final int pay_activity_year_price_tv = 2131231197;
    public static final int pay_activity_year_symbol_tv = 2131231198;
    public static final int pay_dialog_acquire_red_package_coupons_tv = 2131231199;
    public static final int pay_dialog_acuqire_red_package_use_close_iv = 2131231200;
    public static final int pay_dialog_re_back_cancel_btn = 2131231201;
    public static final int pay_dialog_re_back_count_quanyi_tv = 2131231202;
    public static final int pay_dialog_re_back_open_btn = 2131231203;
    public static final int pay_dialog_red_package_count_down_tv = 2131231204;
    public static final int pay_dialog_tip_guest_login_cancel = 2131231205;
    public static final int pay_dialog_tip_guest_login_sure = 2131231206;
    public static final int pay_dialog_tip_register_tip_account = 2131231207;
    public static final int pay_dialog_tip_register_tip_cancel = 2131231208;
    public static final int pay_dialog_tip_register_tip_pwd = 2131231209;
    public static final int pay_dialog_tip_register_tip_sure = 2131231210;
    public static final int pay_item_layout_vip_user_comment_iv_head = 2131231211;
    public static final int pay_item_layout_vip_user_comment_tv_tips = 2131231212;
    public static final int pay_item_layout_vip_user_comment_user_age = 2131231213;
    public static final int pay_item_layout_vip_user_comment_user_name = 2131231214;
    public static final int pay_view_red_package_count_down_root = 2131231215;
    public static final int pay_view_red_package_count_down_tv = 2131231216;
    public static final int percent = 2131231218;
    public static final int pin = 2131231219;
    public static final int position = 2131231220;
    public static final int postLayout = 2131231221;
    public static final int progress_bar = 2131231222;
    public static final int progress_circular = 2131231223;
    public static final int progress_horizontal = 2131231224;
    /**
     * Twelve pwd_* names, pwd_change_et to pwd_unlock_title_tv, take 2131231225 to 2131231236 in
     * declaration order. pwd_set_error_view (2131231228) and pwd_unlock_et (2131231232) are set in
     * the early part of the static block.
     */
    public static final int pwd_change_et;
    public static final int pwd_change_next_btn;
    public static final int pwd_change_next_error_tv;
    public static final int pwd_set_error_view;
    public static final int pwd_set_first;
    public static final int pwd_set_second;
    public static final int pwd_unlock_cancel;
    public static final int pwd_unlock_et;
    public static final int pwd_unlock_next_error_tv;
    public static final int pwd_unlock_sure;
    public static final int pwd_unlock_tips_tv;
    public static final int pwd_unlock_title_tv;
    /**
     * radio (2131231237) and rectangles (2131231239) are literals, and recyclerView below
     * (2131231240) is blank. No name here holds 2131231238.
     */
    public static final int radio = 2131231237;
    public static final int rectangles = 2131231239;
    public static final int recyclerView;
    /**
     * Fifteen remind_* names, remind_date_next_tomorrow to remind_hour_select, take 2131231241 to
     * 2131231255 in declaration order. remind_date_select, remind_frequency_once and
     * remind_hour_eight are set near the top of the static block and the others in the ordered
     * run.
     */
    public static final int remind_date_next_tomorrow;
    public static final int remind_date_select;
    public static final int remind_date_today;
    public static final int remind_date_tomorrow;
    public static final int remind_frequency_day;
    public static final int remind_frequency_jidu;
    public static final int remind_frequency_month;
    public static final int remind_frequency_once;
    public static final int remind_frequency_week;
    public static final int remind_frequency_year;
    public static final int remind_hour_afternoon_six;
    public static final int remind_hour_afternoon_two;
    public static final int remind_hour_eight;
    public static final int remind_hour_night_eight;
    public static final int remind_hour_select;
    public static final int reverseSawtooth = 2131231256;
    /**
     * right to scale are literal constants. Among them, row_index_key (2131231261) and the save_*
     * pair (2131231262, 2131231263) are plain ints like the rest.
     */
    public static final int right = 2131231257;
    public static final int right_icon = 2131231258;
    public static final int right_side = 2131231259;
    public static final int rounded = 2131231260;
    public static final int row_index_key = 2131231261;
    public static final int save_non_transition_alpha = 2131231262;
    public static final int save_overlay_view = 2131231263;
    public static final int sawtooth = 2131231264;
    public static final int scale = 2131231265;
    /**
     * score_dialog_close (2131231266) and score_dialog_content (2131231267) are blank. The
     * literals scale (2131231265) and screen (2131231268) enclose them.
     */
    public static final int score_dialog_close;
    public static final int score_dialog_content;
    public static final int screen = 2131231268;
    public static final int scrollIndicatorDown = 2131231270;
    public static final int scrollIndicatorUp = 2131231271;
    public static final int scrollView = 2131231272;
    public static final int scroll_view = 2131231273;
    public static final int scrollable = 2131231274;
    public static final int search_badge = 2131231275;
    public static final int search_bar = 2131231276;
    public static final int search_button = 2131231277;
    public static final int search_close_btn = 2131231278;
    public static final int search_edit_frame = 2131231279;
    public static final int search_go_btn = 2131231280;
    public static final int search_mag_icon = 2131231281;
    public static final int search_plate = 2131231282;
    public static final int search_src_text = 2131231283;
    public static final int search_voice_btn = 2131231284;
    public static final int select_dialog_listview = 2131231285;
    public static final int selected = 2131231286;
    public static final int selection_type = 2131231287;
    /**
     * The six setting_* names take 2131231288 to 2131231293. setting_unregister_account
     * (2131231292) is set in the early part of the static block, and the other five in the ordered
     * run.
     */
    public static final int setting_app_privacy;
    public static final int setting_check_update;
    public static final int setting_feed_back;
    public static final int setting_toolbar;
    public static final int setting_unregister_account;
    public static final int setting_user_privacy;
    public static final int shortcut = 2131231294;
    public static final int showCustom = 2131231295;
    public static final int showHome = 2131231296;
    public static final int showTitle = 2131231297;
    public static final int sin = 2131231298;
    public static final int slide = 2131231300;
    public static final int smallLabel = 2131231301;
    public static final int snackbar_action = 2131231302;
    public static final int snackbar_text = 2131231303;
    public static final int spacer = 2131231306;
    public static final int special_effects_controller_view_tag = 2131231307;
    public static final int spline = 2131231308;
    public static final int split_action_bar = 2131231309;
    public static final int spread = 2131231310;
    public static final int spread_inside = 2131231311;
    public static final int square = 2131231312;
    public static final int src_atop = 2131231313;
    public static final int src_in = 2131231314;
    public static final int src_over = 2131231315;
    public static final int standard = 2131231316;
    public static final int start = 2131231317;
    public static final int startHorizontal = 2131231318;
    public static final int startVertical = 2131231319;
    /**
     * start_login gets 2131231320 from the static block, between the literals startVertical
     * (2131231319) and staticLayout (2131231321).
     */
    public static final int start_login;
    public static final int staticLayout = 2131231321;
    public static final int staticPostLayout = 2131231322;
    /**
     * statusbarutil_fake_status_bar_view (2131231323) is blank, while
     * statusbarutil_translucent_view below (2131231324) is a literal. Two names with the same
     * prefix differ in whether they are constant variables.
     */
    public static final int statusbarutil_fake_status_bar_view;
    public static final int statusbarutil_translucent_view = 2131231324;
    public static final int stop = 2131231325;
    public static final int stretch = 2131231326;
    public static final int submenuarrow = 2131231327;
    public static final int submit_area = 2131231328;
    public static final int swipe_content = 2131231329;
    public static final int swipe_left = 2131231330;
    public static final int swipe_right = 2131231331;
    public static final int tabMode = 2131231332;
    /**
     * The tag_*, test_* and text* names down to title_container are literal constants. No name
     * holds 2131231347, 2131231350 or 2131231351 in this stretch.
     */
    public static final int tag_accessibility_actions = 2131231333;
    public static final int tag_accessibility_clickable_spans = 2131231334;
    public static final int tag_accessibility_heading = 2131231335;
    public static final int tag_accessibility_pane_title = 2131231336;
    public static final int tag_screen_reader_focusable = 2131231337;
    public static final int tag_transition_group = 2131231338;
    public static final int tag_unhandled_key_event_manager = 2131231339;
    public static final int tag_unhandled_key_listeners = 2131231340;
    public static final int test_checkbox_android_button_tint = 2131231341;
    public static final int test_checkbox_app_button_tint = 2131231342;
    public static final int test_radiobutton_android_button_tint = 2131231343;
    public static final int test_radiobutton_app_button_tint = 2131231344;
    public static final int text = 2131231345;
    public static final int text2 = 2131231346;
    public static final int textSpacerNoButtons = 2131231348;
    public static final int textSpacerNoTitle = 2131231349;
    public static final int textWatcher = 2131231352;
    public static final int text_input_end_icon = 2131231353;
    public static final int text_input_error_icon = 2131231354;
    public static final int text_input_start_icon = 2131231355;
    public static final int textinput_counter = 2131231356;
    public static final int textinput_error = 2131231357;
    public static final int textinput_helper_text = 2131231358;
    public static final int textinput_placeholder = 2131231359;
    public static final int textinput_prefix_text = 2131231360;
    public static final int textinput_suffix_text = 2131231361;
    public static final int time = 2131231362;
    public static final int title = 2131231363;
    public static final int titleDividerNoCustom = 2131231364;
    public static final int titleId = 2131231365;
    public static final int titleLayoutId = 2131231366;
    public static final int title_container = 2131231367;
    /**
     * Eight title_edit_* names take 2131231368 to 2131231375. title_edit_left_root and
     * title_edit_right_icon are the third and fourth assignments in the static block, and the
     * other six come in the ordered run.
     */
    public static final int title_edit_et;
    public static final int title_edit_left_icon;
    public static final int title_edit_left_root;
    public static final int title_edit_move;
    public static final int title_edit_right_icon;
    public static final int title_edit_sure;
    public static final int title_edit_title_color;
    public static final int title_edit_title_color_root;
    public static final int title_template = 2131231376;
    /**
     * toolbar gets 2131231378 from the static block. The literal title_template (2131231376) is
     * above it, and no name holds 2131231377.
     */
    public static final int toolbar;
    public static final int top = 2131231379;
    public static final int topPanel = 2131231380;
    public static final int touch_outside = 2131231381;
    public static final int transition_current_scene = 2131231384;
    public static final int transition_layout_save = 2131231385;
    public static final int transition_position = 2131231386;
    public static final int transition_scene_layoutid_cache = 2131231387;
    public static final int transition_transform = 2131231388;
    public static final int triangle = 2131231389;
    public static final int tv_load_more_message = 2131231390;
    /**
     * tv_message (2131231391) and tv_note_move_cancel (2131231392) are blank, followed by the
     * literals tv_privacy_policy_01, tv_privacy_policy_04 and tv_prompt (2131231393 to
     * 2131231395). tv_select_color_cancel (2131231396) is blank again.
     */
    public static final int tv_message;
    public static final int tv_note_move_cancel;
    public static final int tv_privacy_policy_01 = 2131231393;
    public static final int tv_privacy_policy_04 = 2131231394;
    public static final int tv_prompt = 2131231395;
    public static final int tv_select_color_cancel;
    public static final int unchecked = 2131231397;
    public static final int uniform = 2131231398;
    public static final int unlabeled = 2131231399;
    public static final int up = 2131231400;
    public static final int useLogo = 2131231401;
    /**
     * user_account (2131231402) and the four view_note_edit_tool_* names (2131231403 to
     * 2131231406) are blank. view_offset_helper (2131231407) and the view_tree_* names are
     * literals, while view_pager (2131231408) and viewpager_linear (2131231412) are blank.
     */
    public static final int user_account;
    public static final int view_note_edit_tool_iv;
    public static final int view_note_edit_tool_tv;
    public static final int view_note_edit_tool_tv_sc;
    public static final int view_note_edit_tool_tv_title;
    public static final int view_offset_helper = 2131231407;
    public static final int view_pager;
    public static final int view_tree_lifecycle_owner = 2131231409;
    public static final int view_tree_saved_state_registry_owner = 2131231410;
    public static final int view_tree_view_model_store_owner = 2131231411;
    public static final int viewpager_linear;
    public static final int visible = 2131231413;
    public static final int visible_removing_fragment_view_tag = 2131231414;
    /**
     * The voice_activity_* names up to voice_activity_vip_user_comment_root are literals,
     * 2131231415 to 2131231421. The five names from voice_activity_web_ad_container to
     * voice_default_wb are blank and take 2131231422 to 2131231426.
     */
    public static final int voice_activity_author_msg_back_rl = 2131231415;
    public static final int voice_activity_vip_open_content_desc_tv = 2131231416;
    public static final int voice_activity_vip_open_pre_price_tv = 2131231417;
    public static final int voice_activity_vip_open_trigger_coupons_tv = 2131231418;
    public static final int voice_activity_vip_open_trigger_date_tv = 2131231419;
    public static final int voice_activity_vip_open_trigger_price_tv = 2131231420;
    public static final int voice_activity_vip_user_comment_root = 2131231421;
    public static final int voice_activity_web_ad_container;
    public static final int voice_activity_web_back_iv;
    public static final int voice_activity_web_back_root;
    public static final int voice_activity_web_title_iv;
    public static final int voice_default_wb;
    public static final int voice_dialog_acquire_red_package_success_coupons_desc_tv = 2131231427;
    public static final int voice_dialog_acquire_red_package_success_coupons_tv = 2131231428;
    public static final int voice_dialog_acuqire_red_package_use_tv = 2131231429;
    /**
     * voice_dialog_free_use_btn to voice_dialog_request_loading_tv take 2131231430 to 2131231438
     * from the static block. voice_dialog_save_dialog_success_root is a literal 2131231439. The
     * thirteen names after it take 2131231440 to 2131231452, with two of them set in the early
     * part of the static block.
     */
    public static final int voice_dialog_free_use_btn;
    public static final int voice_dialog_free_use_content;
    public static final int voice_dialog_privacy_remind_app_iv;
    public static final int voice_dialog_privacy_remind_app_tv;
    public static final int voice_dialog_privacy_remind_user_iv;
    public static final int voice_dialog_privacy_remind_user_tv;
    public static final int voice_dialog_request_loading_close_iv;
    public static final int voice_dialog_request_loading_ll;
    public static final int voice_dialog_request_loading_tv;
    public static final int voice_dialog_save_dialog_success_root = 2131231439;
    public static final int voice_dialog_star_five;
    public static final int voice_dialog_star_four;
    public static final int voice_dialog_star_one;
    public static final int voice_dialog_star_three;
    public static final int voice_dialog_star_two;
    public static final int voice_dialog_update_app_cancel_tv;
    public static final int voice_dialog_update_app_content_tv;
    public static final int voice_dialog_update_app_sure_tv;
    public static final int voice_dialog_voice_privacy_remind_cancel_tv;
    public static final int voice_dialog_voice_privacy_remind_sure_tv;
    public static final int voice_dialog_voice_privacy_tips_cancel_tv;
    public static final int voice_dialog_voice_privacy_tips_desc_tv;
    public static final int voice_dialog_voice_privacy_tips_sure_tv;
    /**
     * voice_item_layout_vip_user_comment_line to voice_mime_tab_msg_user_icon_decoration are
     * literals, 2131231453 to 2131231458. The six names that follow, down to
     * voice_webview_root_rl, are blank and take 2131231459 to 2131231464.
     */
    public static final int voice_item_layout_vip_user_comment_line = 2131231453;
    public static final int voice_item_vip_function_root = 2131231454;
    public static final int voice_item_vip_open_super_view = 2131231455;
    public static final int voice_item_vip_open_title_icon = 2131231456;
    public static final int voice_item_vip_open_title_tv = 2131231457;
    public static final int voice_mime_tab_msg_user_icon_decoration = 2131231458;
    public static final int voice_network_bad_tip_ll;
    public static final int voice_network_bad_tip_tv;
    public static final int voice_web_container;
    public static final int voice_webview_loading_view;
    public static final int voice_webview_loading_wv;
    public static final int voice_webview_root_rl;
    public static final int withText = 2131231465;
    public static final int withinBounds = 2131231466;
    public static final int wrap = 2131231467;
    public static final int wrap_content = 2131231468;
    /**
     * wx_text gets 2131231469 in the static block, the last assignment there. The literals
     * withText to wrap_content above it and yesId below it are one number away on either side.
     */
    public static final int wx_text;
    public static final int yesId = 2131231470;
    /**
     * zero_corner_chip holds the largest value in the table, 2131231471. Adding a larger literal
     * would still need to stay at or below 2147483647 to compile as an int.
     */
    public static final int zero_corner_chip = 2131231471;

    static {
        // This block runs once, when R$id is initialized. That happens on the first read of a
        // blank-final field here, not on reads of literal-initialized fields. Java requires each
        // blank final to be assigned exactly once in this block, so dropping an assignment or
        // repeating one is a compile error. No assignment reads another field, so their order has
        // no effect on the results.
        act_back_up_top_title = 2131230777;
        noteMainFragment = 2131231115;
        title_edit_left_root = 2131231370;
        title_edit_right_icon = 2131231372;
        host_fragment = 2131230961;
        note_edit_fun_tv_color = 2131231136;
        remind_hour_eight = 2131231253;
        insert_detail_data = 2131230972;
        app_main_item_delete_iv = 2131230821;
        dialog_edit_title_right_btn = 2131230900;
        pwd_set_error_view = 2131231228;
        nav_cancel_privacy = 2131231092;
        note_move_select_rlv = 2131231148;
        pwd_unlock_et = 2131231232;
        setting_unregister_account = 2131231292;
        dialog_delete_title_left_btn = 2131230897;
        dialog_pwd_change_close_iv = 2131230905;
        note_main_floatbtn = 2131231145;
        voice_dialog_voice_privacy_remind_cancel_tv = 2131231448;
        voice_dialog_update_app_cancel_tv = 2131231445;
        item_back_up_time_tv = 2131230977;
        action_note_edit_already_deal = 2131230798;
        note_remind_date = 2131231149;
        feed_back_toolbar = 2131230933;
        nav_commit_score = 2131231095;
        nav_login_root = 2131231099;
        remind_date_select = 2131231242;
        note_remind_frequency = 2131231152;
        nav_user_not_login_icon = 2131231105;
        note_main_top_root = 2131231147;
        nav_manage_pwd = 2131231101;
        remind_frequency_once = 2131231248;
        note_detail_content_tv = 2131231119;
        item_back_up_btn = 2131230976;
        // From here the assignments follow declaration order and skip the names already set above.
        // For example, act_back_up_top_title was set near the top, so this act_back_up_* run stops
        // at act_back_up_top_desc_icon. Adding a new blank final means adding one assignment
        // somewhere in this block.
        act_back_up_btn = 2131230772;
        act_back_up_center_line = 2131230773;
        act_back_up_center_title = 2131230774;
        act_back_up_top_content = 2131230775;
        act_back_up_top_desc_icon = 2131230776;
        action_note_edit_delete = 2131230799;
        action_note_edit_fix_top = 2131230800;
        action_note_unlock_group = 2131230804;
        activity_app_test = 2131230807;
        activity_setting_exit_login = 2131230810;
        app_main_item_back_iv = 2131230819;
        app_main_item_bottom = 2131230820;
        app_main_item_function = 2131230822;
        app_main_item_select_iv = 2131230823;
        app_main_item_select_tv = 2131230824;
        back_up_empty_view = 2131230832;
        back_up_recyclerView = 2131230833;
        back_up_root_view = 2131230834;
        back_up_toolbar = 2131230835;
        dialog_common_close_iv = 2131230889;
        dialog_common_content_tv = 2131230890;
        dialog_common_left_btn = 2131230891;
        dialog_common_pwd_cancel_btn = 2131230892;
        dialog_common_pwd_set_btn = 2131230893;
        dialog_common_right_btn = 2131230894;
        dialog_common_title_tv = 2131230895;
        dialog_delete_title_all_select = 2131230896;
        dialog_delete_title_right_btn = 2131230898;
        dialog_edit_title_left_btn = 2131230899;
        dialog_edit_title_title_tv = 2131230901;
        dialog_free_use_qq = 2131230902;
        dialog_note_remind_left_btn = 2131230903;
        dialog_note_remind_right_btn = 2131230904;
        error_text = 2131230925;
        feed_back_btn_commit = 2131230930;
        feed_back_fb_text = 2131230931;
        feed_back_go_qq_qun = 2131230932;
        frag_note_theme_rlv = 2131230943;
        free_user_text = 2131230945;
        insert_detail_title = 2131230973;
        item_note_move_iv = 2131230979;
        item_note_move_tv = 2131230980;
        item_note_select_color_iv = 2131230981;
        item_note_select_color_rl = 2131230982;
        item_note_theme_bg_view = 2131230983;
        item_note_theme_icon_iv = 2131230984;
        item_note_theme_name_tv = 2131230985;
        item_note_theme_type_free = 2131230986;
        item_note_theme_type_vip = 2131230987;
        loading_emptyimg = 2131231008;
        loading_errorimg = 2131231009;
        loading_progress = 2131231010;
        loading_title = 2131231012;
        loading_view = 2131231013;
        magic_indicator = 2131231026;
        magic_indicator_iv = 2131231027;
        magic_indicator_root = 2131231028;
        magic_indicator_tv = 2131231029;
        magic_indicator_view = 2131231030;
        main_drawerLayout = 2131231031;
        main_nav_go_qq_qun = 2131231032;
        main_nav_open_iv = 2131231033;
        main_nav_share_app = 2131231034;
        main_navigationView = 2131231036;
        nav_app_privacy = 2131231090;
        nav_back_up = 2131231091;
        nav_center_container = 2131231093;
        nav_check_update = 2131231094;
        nav_feed_back = 2131231097;
        nav_host_fragment_container = 2131231098;
        nav_login_user_icon = 2131231100;
        nav_not_login_root = 2131231102;
        nav_setting = 2131231103;
        nav_share_app = 2131231104;
        nav_user_privacy = 2131231106;
        note_detail_bg_iv = 2131231117;
        note_detail_content_root = 2131231118;
        note_detail_create_time_tv = 2131231120;
        note_detail_desc_root = 2131231121;
        note_detail_select_iv = 2131231123;
        note_detail_theme_zan_wei = 2131231124;
        note_detail_title_tv = 2131231125;
        note_detail_top_iv = 2131231126;
        note_detail_top_pwd_iv = 2131231127;
        note_edit_auto_save_pb = 2131231128;
        note_edit_content_et = 2131231129;
        note_edit_current_time_tv = 2131231130;
        note_edit_fun_move = 2131231131;
        note_edit_fun_remind = 2131231132;
        note_edit_fun_root_view = 2131231133;
        note_edit_fun_save = 2131231134;
        note_edit_fun_theme = 2131231135;
        note_edit_input_tool_view = 2131231137;
        note_edit_input_tool_wm_container = 2131231138;
        note_edit_root_view = 2131231139;
        note_edit_theme_icon_iv = 2131231140;
        note_edit_title_et = 2131231141;
        note_edit_tool_back_next = 2131231142;
        note_edit_tool_back_pre = 2131231143;
        note_edit_tool_line = 2131231144;
        note_main_title_info = 2131231146;
        note_remind_delete = 2131231150;
        note_remind_delete_line = 2131231151;
        note_remind_hour = 2131231153;
        note_word_select_rlv = 2131231154;
        pwd_change_et = 2131231225;
        pwd_change_next_btn = 2131231226;
        pwd_change_next_error_tv = 2131231227;
        pwd_set_first = 2131231229;
        pwd_set_second = 2131231230;
        pwd_unlock_cancel = 2131231231;
        pwd_unlock_next_error_tv = 2131231233;
        pwd_unlock_sure = 2131231234;
        pwd_unlock_tips_tv = 2131231235;
        pwd_unlock_title_tv = 2131231236;
        recyclerView = 2131231240;
        remind_date_next_tomorrow = 2131231241;
        remind_date_today = 2131231243;
        remind_date_tomorrow = 2131231244;
        remind_frequency_day = 2131231245;
        remind_frequency_jidu = 2131231246;
        remind_frequency_month = 2131231247;
        remind_frequency_week = 2131231249;
        remind_frequency_year = 2131231250;
        remind_hour_afternoon_six = 2131231251;
        remind_hour_afternoon_two = 2131231252;
        remind_hour_night_eight = 2131231254;
        remind_hour_select = 2131231255;
        score_dialog_close = 2131231266;
        score_dialog_content = 2131231267;
        setting_app_privacy = 2131231288;
        setting_check_update = 2131231289;
        setting_feed_back = 2131231290;
        setting_toolbar = 2131231291;
        setting_user_privacy = 2131231293;
        start_login = 2131231320;
        statusbarutil_fake_status_bar_view = 2131231323;
        title_edit_et = 2131231368;
        title_edit_left_icon = 2131231369;
        title_edit_move = 2131231371;
        title_edit_sure = 2131231373;
        title_edit_title_color = 2131231374;
        title_edit_title_color_root = 2131231375;
        toolbar = 2131231378;
        tv_message = 2131231391;
        tv_note_move_cancel = 2131231392;
        tv_select_color_cancel = 2131231396;
        user_account = 2131231402;
        view_note_edit_tool_iv = 2131231403;
        view_note_edit_tool_tv = 2131231404;
        view_note_edit_tool_tv_sc = 2131231405;
        view_note_edit_tool_tv_title = 2131231406;
        view_pager = 2131231408;
        viewpager_linear = 2131231412;
        voice_activity_web_ad_container = 2131231422;
        voice_activity_web_back_iv = 2131231423;
        voice_activity_web_back_root = 2131231424;
        voice_activity_web_title_iv = 2131231425;
        voice_default_wb = 2131231426;
        voice_dialog_free_use_btn = 2131231430;
        voice_dialog_free_use_content = 2131231431;
        voice_dialog_privacy_remind_app_iv = 2131231432;
        voice_dialog_privacy_remind_app_tv = 2131231433;
        voice_dialog_privacy_remind_user_iv = 2131231434;
        voice_dialog_privacy_remind_user_tv = 2131231435;
        voice_dialog_request_loading_close_iv = 2131231436;
        voice_dialog_request_loading_ll = 2131231437;
        voice_dialog_request_loading_tv = 2131231438;
        voice_dialog_star_five = 2131231440;
        voice_dialog_star_four = 2131231441;
        voice_dialog_star_one = 2131231442;
        voice_dialog_star_three = 2131231443;
        voice_dialog_star_two = 2131231444;
        voice_dialog_update_app_content_tv = 2131231446;
        voice_dialog_update_app_sure_tv = 2131231447;
        voice_dialog_voice_privacy_remind_sure_tv = 2131231449;
        voice_dialog_voice_privacy_tips_cancel_tv = 2131231450;
        voice_dialog_voice_privacy_tips_desc_tv = 2131231451;
        voice_dialog_voice_privacy_tips_sure_tv = 2131231452;
        voice_network_bad_tip_ll = 2131231459;
        voice_network_bad_tip_tv = 2131231460;
        voice_web_container = 2131231461;
        voice_webview_loading_view = 2131231462;
        voice_webview_loading_wv = 2131231463;
        voice_webview_root_rl = 2131231464;
        wx_text = 2131231469;
    }

    /**
     * The empty private constructor stops any code outside R$id from creating an instance. Every
     * field is static, so an instance would hold no state anyway.
     */
    private R$id() {
    }
}
