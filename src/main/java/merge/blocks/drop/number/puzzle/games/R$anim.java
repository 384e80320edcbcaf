/*
 * Four int IDs for animation resources, hex 0x7F01003B to 0x7F01003E, one per consecutive entry in
 * name order.
 */
package merge.blocks.drop.number.puzzle.games;

public final class R$anim {
    public static final int mbridge_anim_bottom_dialog_in = 2130772027;
    public static final int mbridge_anim_bottom_dialog_out = 2130772028;
    public static final int mbridge_reward_activity_open = 2130772029;
    public static final int mbridge_reward_activity_stay = 2130772030;
}
