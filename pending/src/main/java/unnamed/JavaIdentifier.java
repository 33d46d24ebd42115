/*
 * Marks strings that must form a Java identifier, checked by the pattern annotation.
 */
package unnamed;

import org.intellij.lang.annotations.Pattern;

@Pattern("\\p{javaJavaIdentifierStart}\\p{javaJavaIdentifierPart}*")
public @interface JavaIdentifier {
}
