/*
 * Maps 162 drawable resource names to int IDs from 0x7F070195 (2131165589) to 0x7F070236
 * (2131165750), one per field, the entry index rising by one in ASCII name order. Every field is a
 * public static final int, so code using these names has the number copied in at compile time;
 * changing a value here without recompiling those users leaves them pointing at the old entry. The
 * numbers must also agree with the packaged resource table, which is what the platform actually
 * consults.
 */
package merge.blocks.drop.number.puzzle.games;

/**
 * Final and holding only constants, the class carries no state, and a read of a constant field
 * does not trigger class initialization.
 */
public final class R$drawable {
    /**
     * 2131165589 − 2130706432 (0x7F000000) = 459157 = 0x70195, giving type byte 0x07 and entry
     * index 0x195 (405).
     */
    public static final int mbridge_banner_close = 2131165589;
    public static final int mbridge_bottom_media_control = 2131165590;
    public static final int mbridge_cm_alertview_bg = 2131165591;
    /**
     * The _bg, _bg_nor and _bg_pressed names form a prefix run and so take three adjacent IDs,
     * 2131165592 to 2131165594.
     */
    public static final int mbridge_cm_alertview_cancel_bg = 2131165592;
    public static final int mbridge_cm_alertview_cancel_bg_nor = 2131165593;
    public static final int mbridge_cm_alertview_cancel_bg_pressed = 2131165594;
    public static final int mbridge_cm_alertview_confirm_bg = 2131165595;
    public static final int mbridge_cm_alertview_confirm_bg_nor = 2131165596;
    public static final int mbridge_cm_alertview_confirm_bg_pressed = 2131165597;
    public static final int mbridge_cm_backward = 2131165598;
    public static final int mbridge_cm_backward_disabled = 2131165599;
    public static final int mbridge_cm_backward_nor = 2131165600;
    public static final int mbridge_cm_backward_selected = 2131165601;
    public static final int mbridge_cm_btn_shake = 2131165602;
    public static final int mbridge_cm_circle_50black = 2131165603;
    /**
     * mbridge_cm_end_animation is a drawable ID, separate from anything in R$anim; its value
     * 2131165604 carries type byte 0x07, not the 0x01 of R$anim.
     */
    public static final int mbridge_cm_end_animation = 2131165604;
    public static final int mbridge_cm_exits = 2131165605;
    public static final int mbridge_cm_exits_nor = 2131165606;
    public static final int mbridge_cm_exits_selected = 2131165607;
    public static final int mbridge_cm_feedback_btn_bg = 2131165608;
    public static final int mbridge_cm_feedback_choice_btn_bg = 2131165609;
    public static final int mbridge_cm_feedback_choice_btn_bg_nor = 2131165610;
    public static final int mbridge_cm_feedback_choice_btn_bg_pressed = 2131165611;
    public static final int mbridge_cm_feedback_dialog_view_bg = 2131165612;
    public static final int mbridge_cm_feedback_dialog_view_btn_bg = 2131165613;
    /**
     * The forward group mirrors the backward group above: base, _disabled, _nor and _selected,
     * each taking the next ID, 2131165614 through 2131165617.
     */
    public static final int mbridge_cm_forward = 2131165614;
    public static final int mbridge_cm_forward_disabled = 2131165615;
    public static final int mbridge_cm_forward_nor = 2131165616;
    public static final int mbridge_cm_forward_selected = 2131165617;
    public static final int mbridge_cm_head = 2131165618;
    public static final int mbridge_cm_highlight = 2131165619;
    public static final int mbridge_cm_progress = 2131165620;
    public static final int mbridge_cm_progress_drawable = 2131165621;
    public static final int mbridge_cm_progress_icon = 2131165622;
    public static final int mbridge_cm_refresh = 2131165623;
    public static final int mbridge_cm_refresh_nor = 2131165624;
    public static final int mbridge_cm_refresh_selected = 2131165625;
    public static final int mbridge_cm_tail = 2131165626;
    public static final int mbridge_cpb_background = 2131165627;
    public static final int mbridge_demo_star_nor = 2131165628;
    public static final int mbridge_demo_star_sel = 2131165629;
    public static final int mbridge_download_message_dialog_button_shape = 2131165630;
    public static final int mbridge_download_message_dialog_close = 2131165631;
    public static final int mbridge_download_message_dialog_expand = 2131165632;
    public static final int mbridge_download_message_dialog_hide = 2131165633;
    public static final int mbridge_download_message_dialog_line_shape = 2131165634;
    public static final int mbridge_download_message_dialog_star_sel = 2131165635;
    /**
     * Lands after mbridge_download_message_dialog_star_sel since 'dia' sorts before 'dil'; the
     * field name is used exactly as spelled, so any reference must match it letter for letter.
     */
    public static final int mbridge_download_message_dilaog_star_nor = 2131165636;
    public static final int mbridge_download_notice_content_icon_download = 2131165637;
    public static final int mbridge_download_progress_drawable = 2131165638;
    /**
     * mbridge_downlod_diaolog_background follows mbridge_download_progress_drawable because
     * 'downloa' sorts before 'downlod'.
     */
    public static final int mbridge_downlod_diaolog_background = 2131165639;
    public static final int mbridge_finger_media_control = 2131165640;
    public static final int mbridge_ic_action_accept = 2131165641;
    public static final int mbridge_ic_action_cancel = 2131165642;
    public static final int mbridge_icon_click_circle = 2131165643;
    public static final int mbridge_icon_click_hand = 2131165644;
    public static final int mbridge_icon_play_bg = 2131165645;
    public static final int mbridge_interstitial_close = 2131165646;
    public static final int mbridge_interstitial_over = 2131165647;
    public static final int mbridge_native_advanced_close_icon = 2131165648;
    public static final int mbridge_native_bg_loading_camera = 2131165649;
    public static final int mbridge_nativex_close = 2131165650;
    public static final int mbridge_nativex_cta_land_nor = 2131165651;
    public static final int mbridge_nativex_cta_land_pre = 2131165652;
    public static final int mbridge_nativex_cta_por_nor = 2131165653;
    public static final int mbridge_nativex_cta_por_pre = 2131165654;
    public static final int mbridge_nativex_full_land_close = 2131165655;
    public static final int mbridge_nativex_full_protial_close = 2131165656;
    public static final int mbridge_nativex_fullview_background = 2131165657;
    /**
     * mbridge_nativex_pause (2131165658) precedes mbridge_nativex_play (2131165659) because 'pa'
     * sorts before 'pl'.
     */
    public static final int mbridge_nativex_pause = 2131165658;
    public static final int mbridge_nativex_play = 2131165659;
    public static final int mbridge_nativex_play_bg = 2131165660;
    public static final int mbridge_nativex_play_progress = 2131165661;
    public static final int mbridge_nativex_sound1 = 2131165662;
    public static final int mbridge_nativex_sound2 = 2131165663;
    public static final int mbridge_nativex_sound3 = 2131165664;
    public static final int mbridge_nativex_sound4 = 2131165665;
    public static final int mbridge_nativex_sound5 = 2131165666;
    public static final int mbridge_nativex_sound6 = 2131165667;
    public static final int mbridge_nativex_sound7 = 2131165668;
    public static final int mbridge_nativex_sound8 = 2131165669;
    /**
     * The digit-suffixed sound1 to sound8 entries precede sound_animation because every digit
     * (0x31 to 0x38) is below '_' (0x5F), so they hold 2131165662 to 2131165669 and
     * sound_animation gets 2131165670.
     */
    public static final int mbridge_nativex_sound_animation = 2131165670;
    /**
     * Same name as mbridge_nativex_sound_bg in R$color (2131034309); only the class chosen decides
     * which resource type the number refers to.
     */
    public static final int mbridge_nativex_sound_bg = 2131165671;
    public static final int mbridge_nativex_sound_close = 2131165672;
    public static final int mbridge_nativex_sound_open = 2131165673;
    public static final int mbridge_order_layout_list_bg = 2131165674;
    /**
     * Despite its length this is one entry; its ID 2131165675 follows mbridge_order_layout_list_bg
     * (2131165674) because 'o' precedes 'r'.
     */
    public static final int mbridge_reward_activity_ad_end_land_des_rl_hot = 2131165675;
    public static final int mbridge_reward_close = 2131165676;
    public static final int mbridge_reward_close_ec = 2131165677;
    public static final int mbridge_reward_end_close_shape_oval = 2131165678;
    public static final int mbridge_reward_end_land_shape = 2131165679;
    public static final int mbridge_reward_end_pager_logo = 2131165680;
    public static final int mbridge_reward_end_shape_oval = 2131165681;
    /**
     * flag_cn and flag_en are adjacent entries 2131165682 and 2131165683, ordered only by 'c'
     * before 'e'.
     */
    public static final int mbridge_reward_flag_cn = 2131165682;
    public static final int mbridge_reward_flag_en = 2131165683;
    public static final int mbridge_reward_more_offer_default_bg = 2131165684;
    public static final int mbridge_reward_notice = 2131165685;
    public static final int mbridge_reward_popview_close = 2131165686;
    public static final int mbridge_reward_shape_choice = 2131165687;
    public static final int mbridge_reward_shape_choice_rl = 2131165688;
    public static final int mbridge_reward_shape_end_pager = 2131165689;
    public static final int mbridge_reward_shape_mf_selector = 2131165690;
    public static final int mbridge_reward_shape_mof_like_normal = 2131165691;
    public static final int mbridge_reward_shape_mof_like_pressed = 2131165692;
    public static final int mbridge_reward_shape_order = 2131165693;
    public static final int mbridge_reward_shape_order_history = 2131165694;
    public static final int mbridge_reward_shape_progress = 2131165695;
    public static final int mbridge_reward_shape_videoend_buttonbg = 2131165696;
    /**
     * sound_close and sound_open sit at 2131165697 and 2131165698; the same close/open pair
     * appears under mbridge_nativex_ at 2131165672 and 2131165673.
     */
    public static final int mbridge_reward_sound_close = 2131165697;
    public static final int mbridge_reward_sound_open = 2131165698;
    public static final int mbridge_reward_two_title_arabia_land = 2131165699;
    public static final int mbridge_reward_two_title_arabia_por = 2131165700;
    public static final int mbridge_reward_two_title_en_land = 2131165701;
    public static final int mbridge_reward_two_title_en_por = 2131165702;
    public static final int mbridge_reward_two_title_france_land = 2131165703;
    public static final int mbridge_reward_two_title_france_por = 2131165704;
    public static final int mbridge_reward_two_title_germany_land = 2131165705;
    public static final int mbridge_reward_two_title_germany_por = 2131165706;
    public static final int mbridge_reward_two_title_japan_land = 2131165707;
    public static final int mbridge_reward_two_title_japan_por = 2131165708;
    public static final int mbridge_reward_two_title_korea_land = 2131165709;
    public static final int mbridge_reward_two_title_korea_por = 2131165710;
    public static final int mbridge_reward_two_title_russian_land = 2131165711;
    public static final int mbridge_reward_two_title_russian_por = 2131165712;
    /**
     * mbridge_reward_two_title_zh has no _land or _por partner, unlike the arabia through russian
     * names above; zh_trad follows it as a longer string with the same prefix.
     */
    public static final int mbridge_reward_two_title_zh = 2131165713;
    public static final int mbridge_reward_two_title_zh_trad = 2131165714;
    public static final int mbridge_reward_user = 2131165715;
    public static final int mbridge_reward_vast_end_close = 2131165716;
    public static final int mbridge_reward_vast_end_ok = 2131165717;
    public static final int mbridge_reward_video_icon = 2131165718;
    public static final int mbridge_reward_video_progress_bg = 2131165719;
    public static final int mbridge_reward_video_progressbar_bg = 2131165720;
    public static final int mbridge_reward_video_time_count_num_bg = 2131165721;
    /**
     * mbridge_shape_btn starts the mbridge_shape_ run at 2131165722; 'r' in mbridge_reward_ sorts
     * before 's', so all reward entries come earlier.
     */
    public static final int mbridge_shape_btn = 2131165722;
    public static final int mbridge_shape_corners_bg = 2131165723;
    public static final int mbridge_shape_line = 2131165724;
    public static final int mbridge_shape_splash_circle_14 = 2131165725;
    public static final int mbridge_shape_splash_corners_14 = 2131165726;
    public static final int mbridge_shape_splash_rightbottom_corners_10 = 2131165727;
    public static final int mbridge_slide_hand = 2131165728;
    public static final int mbridge_slide_rightarrow = 2131165729;
    /**
     * The _en and _zh variants are separate entries, 2131165730 and 2131165731; choosing between
     * them is left to whatever code reads these fields.
     */
    public static final int mbridge_splash_ad_right_bottom_corner_en = 2131165730;
    public static final int mbridge_splash_ad_right_bottom_corner_zh = 2131165731;
    /**
     * mbridge_splash_adchoice (2131165732) precedes the mbridge_splash_btn_ run since 'a' sorts
     * before 'b'.
     */
    public static final int mbridge_splash_adchoice = 2131165732;
    public static final int mbridge_splash_btn_arrow_right = 2131165733;
    public static final int mbridge_splash_btn_circle = 2131165734;
    public static final int mbridge_splash_btn_finger = 2131165735;
    public static final int mbridge_splash_btn_go = 2131165736;
    public static final int mbridge_splash_btn_light = 2131165737;
    public static final int mbridge_splash_button_bg_gray = 2131165738;
    public static final int mbridge_splash_button_bg_gray_55 = 2131165739;
    public static final int mbridge_splash_button_bg_green = 2131165740;
    public static final int mbridge_splash_close_bg = 2131165741;
    public static final int mbridge_splash_m_circle = 2131165742;
    public static final int mbridge_splash_notice = 2131165743;
    public static final int mbridge_splash_pop_ad = 2131165744;
    public static final int mbridge_splash_pop_ad_en = 2131165745;
    public static final int mbridge_splash_popview_close = 2131165746;
    public static final int mbridge_splash_popview_default = 2131165747;
    /**
     * The three star entries are ordered by plain character comparison: 'full_s' before 'full_w',
     * then 'half'.
     */
    public static final int mbridge_video_common_full_star = 2131165748;
    public static final int mbridge_video_common_full_while_star = 2131165749;
    /**
     * Final entry 0x7F070236: 0x236 − 0x195 = 161 steps, matching 162 fields counted from the
     * first, and since the top byte 0x7F leaves the sign bit clear, every ID here is a positive
     * int below Integer.MAX_VALUE (2147483647).
     */
    public static final int mbridge_video_common_half_star = 2131165750;
}
