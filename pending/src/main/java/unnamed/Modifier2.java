package unnamed;

/**
 * Keywords used while declaring a Class, Method or Field.
 */
public enum Modifier2 {
    /** Class, Field or Method are public */
    PUBLIC,
    /** Class, Method Field are protected */
    PROTECTED,
    /** Class, Method Field are private */
    PRIVATE,
    /** Class, Method Field are abstract */
    ABSTRACT,
    /** Default (No modifier) */
    DEFAULT,
    /** Class, Method Field are static */
    STATIC,
    /** Class, Method Field are final */
    FINAL,
    /** Class, Method Field are transient */
    TRANSIENT,
    /** Class, Method Field are volatile */
    VOLATILE,
    /** Class, Method Field are synchronized */
    SYNCHRONIZED,
    /** Method Field are native */
    NATIVE,
    /** Class are strictfp */
    STRICTFP;
}
