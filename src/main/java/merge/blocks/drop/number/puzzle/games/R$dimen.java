/*
 * Eleven dimension resource IDs, 0x7F06013D (2131099965) to 0x7F060147 (2131099975), all under the
 * mbridge_video_common_alertview_ prefix and numbered consecutively by name.
 */
package merge.blocks.drop.number.puzzle.games;

public final class R$dimen {
    public static final int mbridge_video_common_alertview_bg_padding = 2131099965;
    public static final int mbridge_video_common_alertview_button_height = 2131099966;
    public static final int mbridge_video_common_alertview_button_margintop = 2131099967;
    public static final int mbridge_video_common_alertview_button_radius = 2131099968;
    public static final int mbridge_video_common_alertview_button_textsize = 2131099969;
    public static final int mbridge_video_common_alertview_button_width = 2131099970;
    public static final int mbridge_video_common_alertview_content_margintop = 2131099971;
    public static final int mbridge_video_common_alertview_content_size = 2131099972;
    /**
     * contentview_maxwidth gets the lower ID than contentview_minwidth because 'ma' sorts before
     * 'mi'.
     */
    public static final int mbridge_video_common_alertview_contentview_maxwidth = 2131099973;
    public static final int mbridge_video_common_alertview_contentview_minwidth = 2131099974;
    public static final int mbridge_video_common_alertview_title_size = 2131099975;
}
