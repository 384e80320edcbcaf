/*
 * Six style resource IDs, 0x7F0F01B9 (2131689913) to 0x7F0F01BE (2131689918), consecutive in ASCII
 * name order; like the other classes they are constants inlined wherever they are used.
 */
package merge.blocks.drop.number.puzzle.games;

public final class R$style {
    public static final int mbridge_common_activity_style = 2131689913;
    public static final int mbridge_dialog_fullscreen_bottom = 2131689914;
    public static final int mbridge_download_bottom_dialog_style = 2131689915;
    public static final int mbridge_reward_theme = 2131689916;
    public static final int mbridge_transparent_common_activity_style = 2131689917;
    public static final int mbridge_transparent_theme = 2131689918;
}
