package unnamed;

/**
 * Value must be one identifier start character, then any number of part characters.
 */
@Pattern("\\p{javaJavaIdentifierStart}\\p{javaJavaIdentifierPart}*")
public @interface JavaIdentifier {
}
