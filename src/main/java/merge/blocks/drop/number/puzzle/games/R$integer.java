/*
 * Contains no fields; R$integer exposes no resource IDs to callers.
 */
package merge.blocks.drop.number.puzzle.games;

public final class R$integer {
}
