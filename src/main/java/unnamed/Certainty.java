/*
 * Four-valued certainty level whose declaration order, and so ordinal order, is ALWAYS, UNKNOWN,
 * MAYBE, NEVER.
 */
package unnamed;

public enum Certainty {
  ALWAYS,

  UNKNOWN,

  MAYBE,

  NEVER
}
