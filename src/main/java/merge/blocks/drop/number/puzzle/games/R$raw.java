/*
 * No fields are declared, so R$raw offers no raw resource IDs.
 */
package merge.blocks.drop.number.puzzle.games;

public final class R$raw {
}
