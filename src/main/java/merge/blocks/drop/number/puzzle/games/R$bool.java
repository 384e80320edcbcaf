/*
 * Empty: no boolean resource IDs are exposed through R$bool.
 */
package merge.blocks.drop.number.puzzle.games;

public final class R$bool {
}
