/*
 * Maps 42 string resource names to int IDs 0x7F0E00AA (2131624106) to 0x7F0E00D3 (2131624147), one
 * step per field in ASCII name order. The text itself lives in the resource table; these constants
 * only index it, and are copied into calling code at compile time.
 */
package merge.blocks.drop.number.puzzle.games;

public final class R$string {
    /**
     * 2131624106 − 2130706432 = 917674 = 0xE00AA, giving type byte 0x0E and entry index 0xAA
     * (170).
     */
    public static final int mbridge_cm_feedback_btn_text = 2131624106;
    public static final int mbridge_cm_feedback_dialog_close_close = 2131624107;
    public static final int mbridge_cm_feedback_dialog_close_submit = 2131624108;
    /**
     * The _balck_screen spelling is part of the field name and must be matched exactly by any
     * reference.
     */
    public static final int mbridge_cm_feedback_dialog_content_balck_screen = 2131624109;
    public static final int mbridge_cm_feedback_dialog_content_cnr = 2131624110;
    public static final int mbridge_cm_feedback_dialog_content_other = 2131624111;
    public static final int mbridge_cm_feedback_dialog_content_stuck = 2131624112;
    public static final int mbridge_cm_feedback_dialog_title = 2131624113;
    public static final int mbridge_cm_progress_status_descri_default = 2131624114;
    public static final int mbridge_cm_progress_status_descri_ins = 2131624115;
    public static final int mbridge_cm_progress_status_descri_open = 2131624116;
    public static final int mbridge_cm_progress_status_descri_pause = 2131624117;
    public static final int mbridge_download_notify_cancel = 2131624118;
    /**
     * continue and pause also exist in R$id under the same names (2131231635, 2131231638); the
     * class decides which resource type is meant.
     */
    public static final int mbridge_download_notify_continue = 2131624119;
    public static final int mbridge_download_notify_download_failed = 2131624120;
    public static final int mbridge_download_notify_download_finish_to_install = 2131624121;
    public static final int mbridge_download_notify_download_interrupt = 2131624122;
    public static final int mbridge_download_notify_downloading = 2131624123;
    public static final int mbridge_download_notify_ins = 2131624124;
    public static final int mbridge_download_notify_ins_progress_des = 2131624125;
    public static final int mbridge_download_notify_network_error = 2131624126;
    public static final int mbridge_download_notify_open = 2131624127;
    public static final int mbridge_download_notify_open_progress_des = 2131624128;
    public static final int mbridge_download_notify_pause = 2131624129;
    public static final int mbridge_download_notify_prefix_download = 2131624130;
    public static final int mbridge_download_notify_prefix_pause = 2131624131;
    public static final int mbridge_download_notify_start_download = 2131624132;
    public static final int mbridge_download_notify_update_finish_to_install = 2131624133;
    public static final int mbridge_download_notify_update_package = 2131624134;
    /**
     * appdesc precedes apptitle because 'd' < 't'; the same pair appears as mbridge_tv_appdesc and
     * mbridge_tv_apptitle in R$id with unrelated values.
     */
    public static final int mbridge_reward_appdesc = 2131624135;
    public static final int mbridge_reward_apptitle = 2131624136;
    public static final int mbridge_reward_clickable_cta_btntext = 2131624137;
    public static final int mbridge_reward_endcard_ad = 2131624138;
    public static final int mbridge_reward_endcard_vast_notice = 2131624139;
    public static final int mbridge_reward_heat_count_unit = 2131624140;
    public static final int mbridge_reward_install = 2131624141;
    public static final int mbridge_reward_video_view_reward_time_complete = 2131624142;
    public static final int mbridge_reward_video_view_reward_time_left = 2131624143;
    public static final int mbridge_reward_viewed_text_str = 2131624144;
    public static final int mbridge_splash_count_time_can_skip = 2131624145;
    public static final int mbridge_splash_count_time_can_skip_not = 2131624146;
    /**
     * can_skip, can_skip_not and can_skip_s are a prefix run ordered by 'n' < 's', ending the
     * sequence at 0xD3.
     */
    public static final int mbridge_splash_count_time_can_skip_s = 2131624147;
}
