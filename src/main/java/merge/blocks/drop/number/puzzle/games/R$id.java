/*
 * Maps 195 view-ID resource names to int values from 0x7F080382 (2131231618) to 0x7F080444
 * (2131231812), each one above the field before it, in strict ASCII order of the names. Uppercase
 * letters sort below '_' in that order, which is why the three camel-case names come first. All
 * fields are compile-time constants that get copied into code that uses them, and they are only
 * meaningful while they agree with the packaged resource table that the platform reads at run
 * time.
 */
package merge.blocks.drop.number.puzzle.games;

/**
 * No instances are needed; the class only groups constants, and constant reads do not initialize
 * it.
 */
public final class R$id {
    /**
     * 2131231618 − 2130706432 = 525186 = 0x80382, so type byte 0x08 and entry index 0x382 (898);
     * 'A' (0x41) sorts below '_' (0x5F), putting mbridgeAttached ahead of every mbridge_ name.
     */
    public static final int mbridgeAttached = 2131231618;
    public static final int mbridgeClicked = 2131231619;
    /**
     * Attached, Clicked, Detached follow each other by first letter: 'A' < 'C' < 'D'.
     */
    public static final int mbridgeDetached = 2131231620;
    public static final int mbridge_animation_click_view = 2131231621;
    public static final int mbridge_bottom_finger_bg = 2131231622;
    public static final int mbridge_bottom_icon_iv = 2131231623;
    public static final int mbridge_bottom_item_rl = 2131231624;
    public static final int mbridge_bottom_iv = 2131231625;
    public static final int mbridge_bottom_play_bg = 2131231626;
    public static final int mbridge_bottom_ration = 2131231627;
    public static final int mbridge_bottom_title_tv = 2131231628;
    /**
     * mbridge_bt_container also names a layout in R$layout with the different value 2131427531;
     * passing one where the other is expected is not caught at compile time, since both are plain
     * ints.
     */
    public static final int mbridge_bt_container = 2131231629;
    public static final int mbridge_bt_container_root = 2131231630;
    public static final int mbridge_center_view = 2131231631;
    public static final int mbridge_choice_frl = 2131231632;
    public static final int mbridge_choice_one_countdown_tv = 2131231633;
    public static final int mbridge_cta_layout = 2131231634;
    /**
     * mbridge_download_notify_continue also appears in R$string (2131624119); same name, separate
     * resource, separate number.
     */
    public static final int mbridge_download_notify_continue = 2131231635;
    public static final int mbridge_download_notify_download_icon = 2131231636;
    public static final int mbridge_download_notify_parent_view = 2131231637;
    /**
     * Likewise mbridge_download_notify_pause is 2131624129 in R$string; only the class qualifier
     * keeps the two apart.
     */
    public static final int mbridge_download_notify_pause = 2131231638;
    public static final int mbridge_download_notify_progress = 2131231639;
    /**
     * mbridge_download_notify_progress_progess is referenced exactly as spelled; any other
     * spelling is a compile error, not a silent miss.
     */
    public static final int mbridge_download_notify_progress_progess = 2131231640;
    public static final int mbridge_download_notify_progress_status = 2131231641;
    public static final int mbridge_download_notify_target_icon = 2131231642;
    public static final int mbridge_download_notify_target_name = 2131231643;
    public static final int mbridge_ec_layout_center = 2131231644;
    public static final int mbridge_ec_layout_top = 2131231645;
    public static final int mbridge_fb_mediaview_layout = 2131231646;
    public static final int mbridge_full_animation_content = 2131231647;
    public static final int mbridge_full_animation_player = 2131231648;
    /**
     * mbridge_full_iv_close and mbridge_full_rl_close are separate IDs, 2131231649 and 2131231652,
     * with pb_loading and player_parent between them by name order.
     */
    public static final int mbridge_full_iv_close = 2131231649;
    public static final int mbridge_full_pb_loading = 2131231650;
    public static final int mbridge_full_player_parent = 2131231651;
    public static final int mbridge_full_rl_close = 2131231652;
    public static final int mbridge_full_rl_playcontainer = 2131231653;
    public static final int mbridge_full_tv_display_content = 2131231654;
    public static final int mbridge_full_tv_display_description = 2131231655;
    public static final int mbridge_full_tv_display_icon = 2131231656;
    public static final int mbridge_full_tv_display_title = 2131231657;
    public static final int mbridge_full_tv_feeds_star = 2131231658;
    public static final int mbridge_full_tv_install = 2131231659;
    public static final int mbridge_interstitial_iv_close = 2131231660;
    public static final int mbridge_interstitial_pb = 2131231661;
    public static final int mbridge_interstitial_wv = 2131231662;
    public static final int mbridge_iv_adbanner = 2131231663;
    public static final int mbridge_iv_adbanner_bg = 2131231664;
    public static final int mbridge_iv_appicon = 2131231665;
    public static final int mbridge_iv_close = 2131231666;
    public static final int mbridge_iv_flag = 2131231667;
    public static final int mbridge_iv_icon = 2131231668;
    public static final int mbridge_iv_iconbg = 2131231669;
    public static final int mbridge_iv_link = 2131231670;
    public static final int mbridge_iv_logo = 2131231671;
    public static final int mbridge_iv_pause = 2131231672;
    public static final int mbridge_iv_play = 2131231673;
    public static final int mbridge_iv_playend_pic = 2131231674;
    public static final int mbridge_iv_sound = 2131231675;
    public static final int mbridge_iv_sound_animation = 2131231676;
    public static final int mbridge_iv_vastclose = 2131231677;
    public static final int mbridge_iv_vastok = 2131231678;
    /**
     * Case matters in these names: checkBox and a lowercase checkbox would be different fields.
     */
    public static final int mbridge_jscommon_checkBox = 2131231679;
    public static final int mbridge_jscommon_okbutton = 2131231680;
    public static final int mbridge_jscommon_webcontent = 2131231681;
    /**
     * mbridge_layout_bottomLayout precedes mbridge_linescroll because 'a' sorts before 'i' in the
     * letter after mbridge_l.
     */
    public static final int mbridge_layout_bottomLayout = 2131231682;
    public static final int mbridge_linescroll = 2131231683;
    public static final int mbridge_ll_loading = 2131231684;
    public static final int mbridge_ll_playerview_container = 2131231685;
    public static final int mbridge_lv_desc_tv = 2131231686;
    public static final int mbridge_lv_icon_iv = 2131231687;
    public static final int mbridge_lv_item_rl = 2131231688;
    public static final int mbridge_lv_iv = 2131231689;
    public static final int mbridge_lv_iv_bg = 2131231690;
    public static final int mbridge_lv_iv_burl = 2131231691;
    public static final int mbridge_lv_iv_cover = 2131231692;
    public static final int mbridge_lv_sv_starlevel = 2131231693;
    public static final int mbridge_lv_title_tv = 2131231694;
    public static final int mbridge_lv_tv_install = 2131231695;
    public static final int mbridge_more_offer_ll_item = 2131231696;
    public static final int mbridge_moreoffer_hls = 2131231697;
    public static final int mbridge_my_big_img = 2131231698;
    /**
     * native_ec_controller, native_ec_layer_layout and native_ec_layout run 2131231699 to
     * 2131231701: 'c' < 'l', and 'layer' < 'layout' because 'e' < 'o'.
     */
    public static final int mbridge_native_ec_controller = 2131231699;
    public static final int mbridge_native_ec_layer_layout = 2131231700;
    public static final int mbridge_native_ec_layout = 2131231701;
    public static final int mbridge_native_endcard_feed_btn = 2131231702;
    public static final int mbridge_native_order_camp_controller = 2131231703;
    public static final int mbridge_native_order_camp_feed_btn = 2131231704;
    public static final int mbridge_native_pb = 2131231705;
    public static final int mbridge_native_rl_root = 2131231706;
    public static final int mbridge_nativex_webview_layout = 2131231707;
    public static final int mbridge_nativex_webview_layout_webview = 2131231708;
    public static final int mbridge_order_view_h_lv = 2131231709;
    public static final int mbridge_order_view_iv_close = 2131231710;
    public static final int mbridge_order_view_lv = 2131231711;
    public static final int mbridge_order_viewed_tv = 2131231712;
    /**
     * playercommon ll_loading, ll_sur_container and rl_root run 2131231713 to 2131231715, 'l'
     * before 'r'.
     */
    public static final int mbridge_playercommon_ll_loading = 2131231713;
    public static final int mbridge_playercommon_ll_sur_container = 2131231714;
    public static final int mbridge_playercommon_rl_root = 2131231715;
    public static final int mbridge_progress = 2131231716;
    /**
     * progress, progressBar and progressBar1 are a prefix chain, so each longer name takes the
     * next value: 2131231716, 2131231717, 2131231718.
     */
    public static final int mbridge_progressBar = 2131231717;
    public static final int mbridge_progressBar1 = 2131231718;
    public static final int mbridge_reward_bottom_widget = 2131231719;
    public static final int mbridge_reward_choice_one_like_iv = 2131231720;
    public static final int mbridge_reward_click_tv = 2131231721;
    public static final int mbridge_reward_cta_layout = 2131231722;
    public static final int mbridge_reward_desc_tv = 2131231723;
    public static final int mbridge_reward_end_card_item_iv = 2131231724;
    public static final int mbridge_reward_end_card_item_title_tv = 2131231725;
    public static final int mbridge_reward_end_card_like_tv = 2131231726;
    public static final int mbridge_reward_end_card_more_offer_rl = 2131231727;
    public static final int mbridge_reward_end_card_offer_title_rl = 2131231728;
    public static final int mbridge_reward_icon_riv = 2131231729;
    public static final int mbridge_reward_logo_iv = 2131231730;
    public static final int mbridge_reward_popview = 2131231731;
    public static final int mbridge_reward_root_container = 2131231732;
    public static final int mbridge_reward_segment_progressbar = 2131231733;
    public static final int mbridge_reward_stars_mllv = 2131231734;
    public static final int mbridge_reward_title_tv = 2131231735;
    public static final int mbridge_rl_content = 2131231736;
    public static final int mbridge_rl_mediaview_root = 2131231737;
    public static final int mbridge_rl_playing_close = 2131231738;
    public static final int mbridge_same_download_mbprogress_progress = 2131231739;
    public static final int mbridge_same_download_mbprogress_status_desc = 2131231740;
    public static final int mbridge_same_download_mbprogress_status_icon = 2131231741;
    /**
     * The four mbridge_same_download_mbprogress_ IDs are progress, status_desc, status_icon,
     * status_layout in that order, 2131231739 to 2131231742.
     */
    public static final int mbridge_same_download_mbprogress_status_layout = 2131231742;
    /**
     * mbridge_sound_switch (2131231743) falls between the mbridge_same_ and mbridge_splash_ runs:
     * 'sa' < 'so' < 'sp'.
     */
    public static final int mbridge_sound_switch = 2131231743;
    public static final int mbridge_splash_feedback = 2131231744;
    public static final int mbridge_splash_iv_foregroundimage = 2131231745;
    public static final int mbridge_splash_iv_icon = 2131231746;
    public static final int mbridge_splash_iv_image = 2131231747;
    public static final int mbridge_splash_iv_image_bg = 2131231748;
    public static final int mbridge_splash_iv_link = 2131231749;
    public static final int mbridge_splash_landscape_foreground = 2131231750;
    public static final int mbridge_splash_layout_appinfo = 2131231751;
    public static final int mbridge_splash_layout_foreground = 2131231752;
    public static final int mbridge_splash_topcontroller = 2131231753;
    public static final int mbridge_splash_tv_adcircle = 2131231754;
    public static final int mbridge_splash_tv_adrect = 2131231755;
    public static final int mbridge_splash_tv_appinfo = 2131231756;
    public static final int mbridge_splash_tv_click = 2131231757;
    public static final int mbridge_splash_tv_permission = 2131231758;
    public static final int mbridge_splash_tv_privacy = 2131231759;
    public static final int mbridge_splash_tv_skip = 2131231760;
    public static final int mbridge_splash_tv_title = 2131231761;
    /**
     * mbridge_sv_starlevel (2131231762) and mbridge_lv_sv_starlevel (2131231693) are different
     * IDs; the shared suffix does not link them.
     */
    public static final int mbridge_sv_starlevel = 2131231762;
    /**
     * Both tag entries are plain ints from the same sequence, 2131231763 and 2131231764, like
     * every other field here.
     */
    public static final int mbridge_tag_icon = 2131231763;
    public static final int mbridge_tag_title = 2131231764;
    public static final int mbridge_temp_container = 2131231765;
    /**
     * mbridge_textView (2131231766) comes before mbridge_text_layout (2131231767) because 'V'
     * (0x56) is below '_' (0x5F).
     */
    public static final int mbridge_textView = 2131231766;
    public static final int mbridge_text_layout = 2131231767;
    /**
     * mbridge_textureview (2131231768) follows text_layout because at the fifth letter '_' (0x5F)
     * is below 'u' (0x75).
     */
    public static final int mbridge_textureview = 2131231768;
    public static final int mbridge_title_layout = 2131231769;
    public static final int mbridge_top_control = 2131231770;
    public static final int mbridge_top_finger_bg = 2131231771;
    public static final int mbridge_top_icon_iv = 2131231772;
    public static final int mbridge_top_item_rl = 2131231773;
    public static final int mbridge_top_iv = 2131231774;
    public static final int mbridge_top_play_bg = 2131231775;
    public static final int mbridge_top_ration = 2131231776;
    public static final int mbridge_top_title_tv = 2131231777;
    public static final int mbridge_tv_appdesc = 2131231778;
    public static final int mbridge_tv_apptitle = 2131231779;
    public static final int mbridge_tv_count = 2131231780;
    public static final int mbridge_tv_cta = 2131231781;
    public static final int mbridge_tv_desc = 2131231782;
    public static final int mbridge_tv_install = 2131231783;
    /**
     * mbridge_tv_number and mbridge_tv_number_layout are adjacent, the shorter prefix first.
     */
    public static final int mbridge_tv_number = 2131231784;
    public static final int mbridge_tv_number_layout = 2131231785;
    public static final int mbridge_tv_reward_status = 2131231786;
    public static final int mbridge_tv_title = 2131231787;
    public static final int mbridge_tv_vasttag = 2131231788;
    public static final int mbridge_tv_vasttitle = 2131231789;
    public static final int mbridge_vec_btn = 2131231790;
    public static final int mbridge_vec_iv_close = 2131231791;
    public static final int mbridge_vec_iv_icon = 2131231792;
    public static final int mbridge_vec_tv_desc = 2131231793;
    public static final int mbridge_vec_tv_title = 2131231794;
    /**
     * mbridge_vfpv and mbridge_vfpv_fl are adjacent, 2131231795 and 2131231796, the bare name
     * first as the prefix.
     */
    public static final int mbridge_vfpv = 2131231795;
    public static final int mbridge_vfpv_fl = 2131231796;
    public static final int mbridge_video_common_alertview_cancel_button = 2131231797;
    public static final int mbridge_video_common_alertview_confirm_button = 2131231798;
    public static final int mbridge_video_common_alertview_contentview = 2131231799;
    public static final int mbridge_video_common_alertview_contentview_scrollview = 2131231800;
    public static final int mbridge_video_common_alertview_line = 2131231801;
    /**
     * The six alertview IDs run cancel_button, confirm_button, contentview,
     * contentview_scrollview, line, titleview, 2131231797 to 2131231802, each name taking the next
     * value.
     */
    public static final int mbridge_video_common_alertview_titleview = 2131231802;
    public static final int mbridge_video_progress_bar = 2131231803;
    /**
     * The templete group keeps that spelling; container, progressbar, videoview and webview_parent
     * get 2131231804 through 2131231807.
     */
    public static final int mbridge_video_templete_container = 2131231804;
    public static final int mbridge_video_templete_progressbar = 2131231805;
    public static final int mbridge_video_templete_videoview = 2131231806;
    public static final int mbridge_video_templete_webview_parent = 2131231807;
    public static final int mbridge_videoview_bg = 2131231808;
    public static final int mbridge_view_cover = 2131231809;
    public static final int mbridge_viewgroup_ctaroot = 2131231810;
    /**
     * mbridge_windwv_close and mbridge_windwv_content_rl end the sequence; 'cl' < 'co' orders
     * them.
     */
    public static final int mbridge_windwv_close = 2131231811;
    /**
     * Final entry 0x7F080444: 0x444 − 0x382 = 194, so with the first entry there are 195 IDs, all
     * positive ints because the top byte 0x7F leaves the sign bit clear.
     */
    public static final int mbridge_windwv_content_rl = 2131231812;
}
