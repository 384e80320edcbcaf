/*
 * Maps 42 layout resource names to int IDs 0x7F0B00CB (2131427531) to 0x7F0B00F4 (2131427572),
 * increasing by one per field in ASCII name order. They are compile-time constants, so users embed
 * the numbers, and they must match the packaged resource table.
 */
package merge.blocks.drop.number.puzzle.games;

public final class R$layout {
    /**
     * 2131427531 − 2130706432 = 721099 = 0xB00CB, so type byte 0x0B and entry 0xCB (203); the same
     * name in R$id is 2131231629, a different resource.
     */
    public static final int mbridge_bt_container = 2131427531;
    public static final int mbridge_cm_alertview = 2131427532;
    public static final int mbridge_cm_feedbackview = 2131427533;
    public static final int mbridge_cm_loading_layout = 2131427534;
    public static final int mbridge_download_notify_layout = 2131427535;
    public static final int mbridge_interstitial_activity = 2131427536;
    public static final int mbridge_jscommon_authoritylayout = 2131427537;
    public static final int mbridge_more_offer_activity = 2131427538;
    public static final int mbridge_nativex_fullbasescreen = 2131427539;
    public static final int mbridge_nativex_fullscreen_top = 2131427540;
    public static final int mbridge_nativex_mbmediaview = 2131427541;
    public static final int mbridge_nativex_playerview = 2131427542;
    public static final int mbridge_order_layout_item = 2131427543;
    /**
     * The landscape and portrait list layouts are separate entries, 2131427544 and 2131427545;
     * picking one is up to the caller.
     */
    public static final int mbridge_order_layout_list_landscape = 2131427544;
    public static final int mbridge_order_layout_list_portrait = 2131427545;
    public static final int mbridge_playercommon_player_view = 2131427546;
    public static final int mbridge_reward_activity_video_templete = 2131427547;
    /**
     * The transparent variant extends the plain templete name and so gets the next value,
     * 2131427548.
     */
    public static final int mbridge_reward_activity_video_templete_transparent = 2131427548;
    public static final int mbridge_reward_clickable_cta = 2131427549;
    public static final int mbridge_reward_end_card_layout_landscape = 2131427550;
    public static final int mbridge_reward_end_card_layout_portrait = 2131427551;
    public static final int mbridge_reward_end_card_more_offer_item = 2131427552;
    public static final int mbridge_reward_endcard_h5 = 2131427553;
    public static final int mbridge_reward_endcard_native_half_landscape = 2131427554;
    public static final int mbridge_reward_endcard_native_half_portrait = 2131427555;
    public static final int mbridge_reward_endcard_native_hor = 2131427556;
    public static final int mbridge_reward_endcard_native_land = 2131427557;
    public static final int mbridge_reward_endcard_vast = 2131427558;
    public static final int mbridge_reward_layer_floor = 2131427559;
    /**
     * floor, floor_302, floor_802, floor_904, floor_bottom: digits sort below 'b', so the numbered
     * variants come between the bare name and _bottom, at 2131427560 to 2131427562.
     */
    public static final int mbridge_reward_layer_floor_302 = 2131427560;
    public static final int mbridge_reward_layer_floor_802 = 2131427561;
    public static final int mbridge_reward_layer_floor_904 = 2131427562;
    public static final int mbridge_reward_layer_floor_bottom = 2131427563;
    public static final int mbridge_reward_more_offer_view = 2131427564;
    public static final int mbridge_reward_videoend_cover = 2131427565;
    public static final int mbridge_reward_videoview_item = 2131427566;
    public static final int mbridge_reward_view_tag_item = 2131427567;
    public static final int mbridge_same_choice_one_layout_landscape = 2131427568;
    public static final int mbridge_same_choice_one_layout_portrait = 2131427569;
    public static final int mbridge_same_download_progress_bar_layout = 2131427570;
    public static final int mbridge_splash_landscape = 2131427571;
    /**
     * Final entry 0x7F0B00F4; 0xF4 − 0xCB = 41, which with the first gives 42 layouts.
     */
    public static final int mbridge_splash_portrait = 2131427572;
}
