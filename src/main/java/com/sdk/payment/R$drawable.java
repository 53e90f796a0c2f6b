/*
 * Holds a fixed table of int constants, one per drawable name, so that other classes can refer to
 * a drawable by a named field instead of a raw number. The class has no state other than these
 * constants and no methods, and it can be neither instantiated nor extended, so nothing here runs
 * beyond class loading. Each field is a static final int set to a literal, so Java treats it as a
 * compile-time constant and copies the value into every class that reads it. A changed value
 * therefore reaches callers only once they are recompiled.
 */
package com.sdk.payment;

/**
 * Fields are sorted by name in plain character order, and the values follow that same order, so
 * any field further down the list has a larger value than every field above it.
 */
public final class R$drawable {
    /**
     * The abc_ entries start the table at 2131165190 and end at 2131165275. Each name maps to
     * exactly one value, and no two fields share a value, so an id seen in a log or debugger can
     * be matched back to a single field in this file.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131165190;
    public static final int abc_action_bar_item_background_material = 2131165191;
    public static final int abc_btn_borderless_material = 2131165192;
    public static final int abc_btn_check_material = 2131165193;
    /**
     * The step here is 2, not 1: the field above is 2131165193 and this one is 2131165195. The gap
     * between values varies across the table, so one id can never be derived by adding an offset
     * to another.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131165195;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131165196;
    public static final int abc_btn_colored_material = 2131165197;
    public static final int abc_btn_default_mtrl_shape = 2131165198;
    public static final int abc_btn_radio_material = 2131165199;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131165201;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131165202;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165203;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165204;
    public static final int abc_cab_background_internal_bg = 2131165205;
    public static final int abc_cab_background_top_material = 2131165206;
    public static final int abc_cab_background_top_mtrl_alpha = 2131165207;
    public static final int abc_control_background_material = 2131165208;
    public static final int abc_dialog_material_background = 2131165209;
    public static final int abc_edit_text_material = 2131165210;
    public static final int abc_ic_ab_back_material = 2131165211;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131165212;
    public static final int abc_ic_clear_material = 2131165213;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165214;
    public static final int abc_ic_go_search_api_material = 2131165215;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165216;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131165217;
    public static final int abc_ic_menu_overflow_material = 2131165218;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165219;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165220;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131165221;
    public static final int abc_ic_search_api_material = 2131165222;
    public static final int abc_ic_star_black_16dp = 2131165223;
    public static final int abc_ic_star_black_36dp = 2131165224;
    public static final int abc_ic_star_black_48dp = 2131165225;
    public static final int abc_ic_star_half_black_16dp = 2131165226;
    public static final int abc_ic_star_half_black_36dp = 2131165227;
    public static final int abc_ic_star_half_black_48dp = 2131165228;
    public static final int abc_ic_voice_search_api_material = 2131165229;
    public static final int abc_item_background_holo_dark = 2131165230;
    public static final int abc_item_background_holo_light = 2131165231;
    public static final int abc_list_divider_material = 2131165232;
    public static final int abc_list_divider_mtrl_alpha = 2131165233;
    public static final int abc_list_focused_holo = 2131165234;
    public static final int abc_list_longpressed_holo = 2131165235;
    public static final int abc_list_pressed_holo_dark = 2131165236;
    public static final int abc_list_pressed_holo_light = 2131165237;
    public static final int abc_list_selector_background_transition_holo_dark = 2131165238;
    public static final int abc_list_selector_background_transition_holo_light = 2131165239;
    public static final int abc_list_selector_disabled_holo_dark = 2131165240;
    public static final int abc_list_selector_disabled_holo_light = 2131165241;
    public static final int abc_list_selector_holo_dark = 2131165242;
    public static final int abc_list_selector_holo_light = 2131165243;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165244;
    public static final int abc_popup_background_mtrl_mult = 2131165245;
    public static final int abc_ratingbar_indicator_material = 2131165246;
    public static final int abc_ratingbar_material = 2131165247;
    public static final int abc_ratingbar_small_material = 2131165248;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131165249;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165250;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165251;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131165252;
    public static final int abc_scrubber_track_mtrl_alpha = 2131165253;
    public static final int abc_seekbar_thumb_material = 2131165254;
    public static final int abc_seekbar_tick_mark_material = 2131165255;
    public static final int abc_seekbar_track_material = 2131165256;
    public static final int abc_spinner_mtrl_am_alpha = 2131165257;
    public static final int abc_spinner_textfield_background_material = 2131165258;
    public static final int abc_switch_thumb_material = 2131165259;
    public static final int abc_switch_track_mtrl_alpha = 2131165260;
    public static final int abc_tab_indicator_material = 2131165261;
    public static final int abc_tab_indicator_mtrl_alpha = 2131165262;
    public static final int abc_text_cursor_material = 2131165263;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131165264;
    public static final int abc_text_select_handle_left_mtrl_light = 2131165265;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131165266;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131165267;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131165268;
    public static final int abc_text_select_handle_right_mtrl_light = 2131165269;
    public static final int abc_textfield_activated_mtrl_alpha = 2131165270;
    public static final int abc_textfield_default_mtrl_alpha = 2131165271;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131165272;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131165273;
    public static final int abc_textfield_search_material = 2131165274;
    public static final int abc_vector_test = 2131165275;
    /**
     * Values continue straight on from the abc_ run: 2131165275 above, then 2131165276 and
     * 2131165277 for this pair.
     */
    public static final int avd_hide_password = 2131165276;
    public static final int avd_show_password = 2131165277;
    public static final int brvah_sample_footer_loading = 2131165278;
    public static final int brvah_sample_footer_loading_progress = 2131165279;
    /**
     * The value jumps from 2131165279 to 2131165289 here, a difference of 10. The ascending order
     * still holds, because only the size of the increase changes.
     */
    public static final int design_bottom_navigation_item_background = 2131165289;
    public static final int design_fab_background = 2131165290;
    public static final int design_ic_visibility = 2131165291;
    public static final int design_ic_visibility_off = 2131165292;
    public static final int design_password_eye = 2131165293;
    public static final int design_snackbar_background = 2131165294;
    public static final int ic_keyboard_arrow_left_white_36dp = 2131165296;
    public static final int ic_mtrl_chip_checked_black = 2131165299;
    public static final int ic_mtrl_chip_checked_circle = 2131165300;
    public static final int ic_mtrl_chip_close_circle = 2131165301;
    public static final int ic_share_black_24dp = 2131165302;
    /**
     * Another large step, from 2131165302 to 2131165349. As everywhere in the table, a caller gets
     * the right drawable only by naming this field, never by relying on its numeric distance from
     * a neighbour.
     */
    public static final int mtrl_tabs_default_indicator = 2131165349;
    public static final int navigation_empty_icon = 2131165350;
    /**
     * The notification_ and notify_ fields form one run from 2131165352 to 2131165363, with every
     * notification_ name placed before the single notify_ name by the sort order.
     */
    public static final int notification_action_background = 2131165352;
    public static final int notification_bg = 2131165353;
    public static final int notification_bg_low = 2131165354;
    public static final int notification_bg_low_normal = 2131165355;
    public static final int notification_bg_low_pressed = 2131165356;
    public static final int notification_bg_normal = 2131165357;
    public static final int notification_bg_normal_pressed = 2131165358;
    public static final int notification_icon_background = 2131165359;
    public static final int notification_template_icon_bg = 2131165360;
    public static final int notification_template_icon_low_bg = 2131165361;
    public static final int notification_tile_bg = 2131165362;
    public static final int notify_panel_notification_icon_bg = 2131165363;
    /**
     * The pay_ entries take 31 consecutive values, from 2131165364 to 2131165394, with no gaps and
     * one field for each value in name order.
     */
    public static final int pay_black_left_arrow = 2131165364;
    public static final int pay_comment_line = 2131165365;
    public static final int pay_common_item_bg_select = 2131165366;
    public static final int pay_common_item_bg_un_select = 2131165367;
    public static final int pay_const_item_bg_select = 2131165368;
    public static final int pay_const_item_bg_un_select = 2131165369;
    public static final int pay_dialog_bg_guest_login_tip_bg = 2131165370;
    public static final int pay_dialog_request_loading_close_icon = 2131165371;
    public static final int pay_login_cb_default = 2131165372;
    public static final int pay_login_cb_selected = 2131165373;
    public static final int pay_open_btn_bg = 2131165374;
    /**
     * This constant is separate from pay_open_btn_bg: 2131165375 here against 2131165374 above.
     * Code that picks between the two must name the one it wants, since neither value is derived
     * from the other.
     */
    public static final int pay_open_btn_bg2 = 2131165375;
    public static final int pay_open_re_back_trigger_bg = 2131165376;
    public static final int pay_page_all_screen_line = 2131165377;
    public static final int pay_re_back_count_down_icon = 2131165378;
    public static final int pay_re_back_dialog_root_bg = 2131165379;
    public static final int pay_re_back_dialog_vip_icon = 2131165380;
    public static final int pay_red_package_acquire_bg = 2131165381;
    public static final int pay_red_package_acquire_count_down_bg = 2131165382;
    public static final int pay_red_package_acquire_user_bg = 2131165383;
    public static final int pay_red_package_float_view_icon = 2131165384;
    public static final int pay_selector_login_cb = 2131165385;
    public static final int pay_shape_guest_btn_bg = 2131165386;
    public static final int pay_shape_login_btn_bg = 2131165387;
    public static final int pay_shape_register_btn_bg = 2131165388;
    public static final int pay_type_detail_back_arrow = 2131165389;
    public static final int pay_user_vip_decoration = 2131165390;
    public static final int pay_way_item_select_bg = 2131165391;
    public static final int pay_way_root_bg = 2131165392;
    public static final int pay_wx_icon = 2131165393;
    public static final int pay_zhifubao_icon = 2131165394;
    /**
     * The s_cui_ pair starts at 2131165397, two values past pay_zhifubao_icon at 2131165394, and
     * its second entry follows at 2131165398.
     */
    public static final int s_cui_earn_dialog_request_loading_close_icon = 2131165397;
    public static final int s_cui_shape_request_loading = 2131165398;
    /**
     * A step of 35, from 2131165398 to 2131165433, and then the two tooltip_ entries sit next to
     * each other.
     */
    public static final int tooltip_frame_dark = 2131165433;
    public static final int tooltip_frame_light = 2131165434;
    /**
     * The last and largest value in the table, 2131165436. A constant added after it keeps the
     * ascending order only if its value is larger than this one.
     */
    public static final int voice_shape_vip_bottom_coupons_bg = 2131165436;

    /**
     * The constructor is private and empty, so no instance can be created from outside the class.
     * Together with final on the class, this leaves the static fields as the only way to use this
     * type.
     */
    private R$drawable() {
    }
}
