/*
 * Maps 62 color resource names to int IDs, 0x7F0500A8 (2131034280) through 0x7F0500E5
 * (2131034341), rising by one per field in ASCII name order. Each field is a compile-time
 * constant, so referencing classes carry the number itself rather than a read of this field; a
 * changed value here only reaches code that is recompiled against it.
 */
package merge.blocks.drop.number.puzzle.games;

/**
 * Only static constants and no declared constructor; the values must agree with the packaged
 * resource table, because the platform resolves resources by these numbers, not by the field
 * names.
 */
public final class R$color {
    /**
     * 2131034280 minus 0x7F000000 (2130706432) leaves 327848, which is 0x500A8, so the type byte
     * is 0x05 and the entry index 0xA8 (168).
     */
    public static final int mbridge_black = 2131034280;
    public static final int mbridge_black_66 = 2131034281;
    /**
     * Sorting is ASCII: mbridge_black_66 precedes mbridge_black_alpha_50 because '6' (0x36) is
     * below 'a' (0x61).
     */
    public static final int mbridge_black_alpha_50 = 2131034282;
    public static final int mbridge_cm_feedback_dialog_chice_bg_pressed = 2131034283;
    public static final int mbridge_cm_feedback_rb_text_color_color_list = 2131034284;
    /**
     * Although the name ends in hex digits, the value is a resource ID (2131034285), not an ARGB
     * color; the color itself is held in the resource table.
     */
    public static final int mbridge_color_999999 = 2131034285;
    public static final int mbridge_color_cc000000 = 2131034286;
    public static final int mbridge_common_white = 2131034287;
    public static final int mbridge_cpb_blue = 2131034288;
    public static final int mbridge_cpb_blue_dark = 2131034289;
    public static final int mbridge_cpb_complete_state_selector = 2131034290;
    public static final int mbridge_cpb_error_state_selector = 2131034291;
    public static final int mbridge_cpb_green = 2131034292;
    public static final int mbridge_cpb_green_dark = 2131034293;
    public static final int mbridge_cpb_grey = 2131034294;
    public static final int mbridge_cpb_idle_state_selector = 2131034295;
    public static final int mbridge_cpb_red = 2131034296;
    public static final int mbridge_cpb_red_dark = 2131034297;
    public static final int mbridge_cpb_white = 2131034298;
    public static final int mbridge_dd_grey = 2131034299;
    public static final int mbridge_ee_grey = 2131034300;
    public static final int mbridge_interstitial_black = 2131034301;
    public static final int mbridge_interstitial_white = 2131034302;
    public static final int mbridge_more_offer_list_bg = 2131034303;
    public static final int mbridge_nativex_cta_txt_nor = 2131034304;
    public static final int mbridge_nativex_cta_txt_pre = 2131034305;
    public static final int mbridge_nativex_land_cta_bg_nor = 2131034306;
    public static final int mbridge_nativex_por_cta_bg_nor = 2131034307;
    public static final int mbridge_nativex_por_cta_bg_pre = 2131034308;
    /**
     * mbridge_nativex_sound_bg also exists in R$drawable with a different value (2131165671); the
     * two name different resources, so qualifying with the wrong class still compiles yet resolves
     * the other type.
     */
    public static final int mbridge_nativex_sound_bg = 2131034309;
    public static final int mbridge_purple_200 = 2131034310;
    public static final int mbridge_purple_500 = 2131034311;
    public static final int mbridge_purple_700 = 2131034312;
    public static final int mbridge_reward_black = 2131034313;
    public static final int mbridge_reward_cta_bg = 2131034314;
    public static final int mbridge_reward_desc_textcolor = 2131034315;
    public static final int mbridge_reward_endcard_hor_bg = 2131034316;
    public static final int mbridge_reward_endcard_land_bg = 2131034317;
    public static final int mbridge_reward_endcard_line_bg = 2131034318;
    public static final int mbridge_reward_endcard_vast_bg = 2131034319;
    public static final int mbridge_reward_kiloo_background = 2131034320;
    public static final int mbridge_reward_layer_text_bg = 2131034321;
    public static final int mbridge_reward_minicard_bg = 2131034322;
    /**
     * The transparent, transparent1 and transparent2 names form a prefix run, so they take
     * 2131034323, 2131034324 and 2131034325 in that order.
     */
    public static final int mbridge_reward_six_black_transparent = 2131034323;
    public static final int mbridge_reward_six_black_transparent1 = 2131034324;
    public static final int mbridge_reward_six_black_transparent2 = 2131034325;
    public static final int mbridge_reward_title_textcolor = 2131034326;
    public static final int mbridge_reward_white = 2131034327;
    public static final int mbridge_splash_count_time_skip_text_color = 2131034328;
    public static final int mbridge_teal_200 = 2131034329;
    public static final int mbridge_teal_700 = 2131034330;
    public static final int mbridge_video_common_alertview_bg = 2131034331;
    public static final int mbridge_video_common_alertview_cancel_button_bg_default = 2131034332;
    public static final int mbridge_video_common_alertview_cancel_button_bg_pressed = 2131034333;
    public static final int mbridge_video_common_alertview_cancel_button_textcolor = 2131034334;
    public static final int mbridge_video_common_alertview_confirm_button_bg_default = 2131034335;
    public static final int mbridge_video_common_alertview_confirm_button_bg_pressed = 2131034336;
    public static final int mbridge_video_common_alertview_confirm_button_textcolor = 2131034337;
    public static final int mbridge_video_common_alertview_content_textcolor = 2131034338;
    public static final int mbridge_video_common_alertview_feedback_rb_bg = 2131034339;
    public static final int mbridge_video_common_alertview_title_textcolor = 2131034340;
    /**
     * Last entry, 0x7F0500E5; 0xE5 minus 0xA8 is 61 steps, which with the first entry gives the 62
     * fields of this class.
     */
    public static final int mbridge_white = 2131034341;
}
