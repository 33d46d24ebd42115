/*
 * A ContentElement subtype that declares no members of its own.
 */
package unnamed;

public interface ContentSource extends ContentElement {}
