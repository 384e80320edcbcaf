/*
 * Declares no fields, so R$animator supplies no resource IDs at all.
 */
package merge.blocks.drop.number.puzzle.games;

public final class R$animator {
}
