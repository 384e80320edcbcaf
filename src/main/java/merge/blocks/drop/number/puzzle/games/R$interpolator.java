/*
 * Empty class: no interpolator resource IDs are declared through R$interpolator.
 */
package merge.blocks.drop.number.puzzle.games;

public final class R$interpolator {
}
