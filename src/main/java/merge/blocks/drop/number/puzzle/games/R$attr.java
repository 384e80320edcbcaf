/*
 * Six attribute resource IDs, hex 0x7F030185 through 0x7F03018A, numbered consecutively in the
 * ASCII order of their names, from mbridge_click to mbridge_strategy.
 */
package merge.blocks.drop.number.puzzle.games;

public final class R$attr {
    public static final int mbridge_click = 2130903429;
    public static final int mbridge_data = 2130903430;
    public static final int mbridge_effect = 2130903431;
    public static final int mbridge_effect_strategy = 2130903432;
    public static final int mbridge_report = 2130903433;
    public static final int mbridge_strategy = 2130903434;
}
