/*
 * Empty final class with no members; only its type carries meaning.
 */
package unnamed;

public final class NoContent {
}
