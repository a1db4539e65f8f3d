/*
 * Declares a flat table of named int constants and nothing else: it has no methods, no state and
 * no control flow. Every field is public static final with a literal initializer, so each one is a
 * compile-time constant that javac copies into any class that reads it. A changed value therefore
 * reaches callers only after they are recompiled. Every value lies in the 0x7f07xxxx range, and no
 * two fields share a value, so each value maps back to exactly one name here.
 */
package io.apptik.widget.b;

/**
 * Being abstract, the class cannot be created with new; all its fields are static, so no instance
 * is needed to read them.
 */
public abstract class b_2 {
    /**
     * From here through tooltip_frame_light, values rise with declaration order but not always by
     * one. The final group breaks this order.
     */
    public static final int abc_action_bar_item_background_material = 0x7f070007;

    public static final int abc_btn_borderless_material = 0x7f070008;
    public static final int abc_btn_check_material = 0x7f070009;
    /**
     * 0x7f07000a is skipped between abc_btn_check_material (0x7f070009) and this entry
     * (0x7f07000b), so a value one above a declared neighbour need not have a name here.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07000b;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07000c;
    public static final int abc_btn_colored_material = 0x7f07000d;
    public static final int abc_btn_default_mtrl_shape = 0x7f07000e;

    public static final int abc_btn_radio_material = 0x7f07000f;
    /**
     * The same kind of skip: 0x7f07000f is followed by 0x7f070011, which leaves 0x7f070010 with no
     * name in this class.
     */
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070011;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070012;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070013;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070014;
    public static final int abc_cab_background_internal_bg = 0x7f070015;
    public static final int abc_cab_background_top_material = 0x7f070016;

    /**
     * Continues at 0x7f070017, directly after 0x7f070016. Blank lines between groups do not affect
     * the values.
     */
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f070017;
    public static final int abc_control_background_material = 0x7f070018;
    public static final int abc_dialog_material_background = 0x7f070019;
    public static final int abc_edit_text_material = 0x7f07001a;
    public static final int abc_ic_ab_back_material = 0x7f07001b;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f07001c;

    public static final int abc_ic_clear_material = 0x7f07001d;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f07001e;
    public static final int abc_ic_go_search_api_material = 0x7f07001f;

    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070020;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f070021;
    public static final int abc_ic_menu_overflow_material = 0x7f070022;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070023;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f070024;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f070025;
    public static final int abc_ic_search_api_material = 0x7f070026;

    /**
     * Six consecutive values, 0x7f070027 to 0x7f07002c. Adding a constant that reuses one of them
     * would make two names compare equal.
     */
    public static final int abc_ic_star_black_16dp = 0x7f070027;
    public static final int abc_ic_star_black_36dp = 0x7f070028;
    public static final int abc_ic_star_black_48dp = 0x7f070029;
    public static final int abc_ic_star_half_black_16dp = 0x7f07002a;
    public static final int abc_ic_star_half_black_36dp = 0x7f07002b;
    public static final int abc_ic_star_half_black_48dp = 0x7f07002c;
    public static final int abc_ic_voice_search_api_material = 0x7f07002d;

    public static final int abc_item_background_holo_dark = 0x7f07002e;
    public static final int abc_item_background_holo_light = 0x7f07002f;

    /**
     * Starts at 0x7f070031, skipping 0x7f070030 after abc_item_background_holo_light (0x7f07002f).
     * From here through avd_show_password, every value from 0x7f070031 to 0x7f07005d is used
     * exactly once, in declaration order.
     */
    public static final int abc_list_divider_mtrl_alpha = 0x7f070031;
    public static final int abc_list_focused_holo = 0x7f070032;
    public static final int abc_list_longpressed_holo = 0x7f070033;
    public static final int abc_list_pressed_holo_dark = 0x7f070034;
    public static final int abc_list_pressed_holo_light = 0x7f070035;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f070036;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f070037;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f070038;
    public static final int abc_list_selector_disabled_holo_light = 0x7f070039;
    public static final int abc_list_selector_holo_dark = 0x7f07003a;
    public static final int abc_list_selector_holo_light = 0x7f07003b;

    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f07003c;
    public static final int abc_popup_background_mtrl_mult = 0x7f07003d;
    public static final int abc_ratingbar_indicator_material = 0x7f07003e;
    public static final int abc_ratingbar_material = 0x7f07003f;
    public static final int abc_ratingbar_small_material = 0x7f070040;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f070041;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f070042;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f070043;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f070044;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f070045;
    public static final int abc_seekbar_thumb_material = 0x7f070046;
    public static final int abc_seekbar_tick_mark_material = 0x7f070047;

    public static final int abc_seekbar_track_material = 0x7f070048;

    /**
     * 0x7f070049 sits between abc_seekbar_track_material (0x7f070048) and the next entry
     * (0x7f07004a), so it keeps the run unbroken.
     */
    public static final int abc_spinner_mtrl_am_alpha = 0x7f070049;

    public static final int abc_spinner_textfield_background_material = 0x7f07004a;
    public static final int abc_switch_thumb_material = 0x7f07004b;
    public static final int abc_switch_track_mtrl_alpha = 0x7f07004c;
    public static final int abc_tab_indicator_material = 0x7f07004d;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f07004e;
    public static final int abc_text_cursor_material = 0x7f07004f;
    public static final int abc_text_select_handle_left_mtrl_dark = 0x7f070050;

    public static final int abc_text_select_handle_left_mtrl_light = 0x7f070051;

    public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f070052;
    public static final int abc_text_select_handle_middle_mtrl_light = 0x7f070053;
    public static final int abc_text_select_handle_right_mtrl_dark = 0x7f070054;
    public static final int abc_text_select_handle_right_mtrl_light = 0x7f070055;

    public static final int abc_textfield_activated_mtrl_alpha = 0x7f070056;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f070057;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f070058;

    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f070059;
    public static final int abc_textfield_search_material = 0x7f07005a;
    public static final int abc_vector_test = 0x7f07005b;
    public static final int avd_hide_password = 0x7f07005c;
    public static final int avd_show_password = 0x7f07005d;

    /**
     * Jumps from 0x7f07005d to 0x7f0700ae. control_background_multi_material in the final group,
     * at 0x7f0700ad, sits just below this entry inside that jump.
     */
    public static final int design_bottom_navigation_item_background = 0x7f0700ae;
    public static final int design_fab_background = 0x7f0700af;
    public static final int design_ic_visibility = 0x7f0700b0;
    public static final int design_ic_visibility_off = 0x7f0700b1;
    public static final int design_password_eye = 0x7f0700b2;
    public static final int design_snackbar_background = 0x7f0700b3;
    /**
     * Runs 0x7f0700f2 to 0x7f0700f5, then resumes at 0x7f0700f9. The three values between,
     * 0x7f0700f6 to 0x7f0700f8, belong to the multislider constants at the end.
     */
    public static final int multislider_control_off_mtrl_alpha = 0x7f0700f2;
    public static final int multislider_control_to_pressed_mtrl_000 = 0x7f0700f3;
    public static final int multislider_control_to_pressed_mtrl_005 = 0x7f0700f4;
    public static final int multislider_primary_mtrl_alpha = 0x7f0700f5;
    public static final int multislider_thumb_pressed_to_unpressed = 0x7f0700f9;
    public static final int multislider_thumb_pressed_to_unpressed_animation = 0x7f0700fa;
    public static final int multislider_thumb_unpressed_to_pressed = 0x7f0700fb;
    public static final int multislider_thumb_unpressed_to_pressed_animation = 0x7f0700fc;
    public static final int multislider_tick_mark_material = 0x7f0700fd;
    /**
     * Jumps to 0x7f070100 after 0x7f0700fd. The two values between, 0x7f0700fe and 0x7f0700ff, are
     * the multislider_track constants at the end. From here values run without gaps up to
     * 0x7f07010e.
     */
    public static final int navigation_empty_icon = 0x7f070100;
    public static final int notification_action_background = 0x7f070101;
    public static final int notification_bg = 0x7f070102;
    public static final int notification_bg_low = 0x7f070103;
    public static final int notification_bg_low_normal = 0x7f070104;
    public static final int notification_bg_low_pressed = 0x7f070105;
    public static final int notification_bg_normal = 0x7f070106;
    public static final int notification_bg_normal_pressed = 0x7f070107;
    public static final int notification_icon_background = 0x7f070108;
    public static final int notification_template_icon_bg = 0x7f070109;
    public static final int notification_template_icon_low_bg = 0x7f07010a;
    public static final int notification_tile_bg = 0x7f07010b;
    public static final int notify_panel_notification_icon_bg = 0x7f07010c;
    public static final int scrubber_control_on_mtrl_alpha = 0x7f07010d;
    public static final int scrubber_control_on_pressed_mtrl_alpha = 0x7f07010e;
    /**
     * Jumps from 0x7f07010e to 0x7f07013a. These two entries hold the highest values in the class.
     */
    public static final int tooltip_frame_dark = 0x7f07013a;
    public static final int tooltip_frame_light = 0x7f07013b;

    /**
     * This group is out of order, and its first value, 0x7f070006, is below
     * abc_action_bar_item_background_material (0x7f070007). Each of its constants fills a value
     * skipped above: 0x7f0700ad precedes 0x7f0700ae, 0x7f0700f6 to 0x7f0700f8 fall between
     * 0x7f0700f5 and 0x7f0700f9, and 0x7f0700fe to 0x7f0700ff fall between 0x7f0700fd and
     * 0x7f070100. The table therefore has no duplicates. Keeping the fields sorted by value means
     * merging these entries into their places above.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070006;
    public static final int control_background_multi_material = 0x7f0700ad;
    public static final int multislider_range_material = 0x7f0700f6;
    public static final int multislider_thumb_material = 0x7f0700f7;
    public static final int multislider_thumb_material_anim = 0x7f0700f8;
    public static final int multislider_track_material = 0x7f0700fe;
    public static final int multislider_track_mtrl_alpha = 0x7f0700ff;
}
