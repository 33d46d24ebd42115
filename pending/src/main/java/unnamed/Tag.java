/*
 * Models a markup tag as a qualified name, a normal name derived from it, a namespace, a hash of
 * the name and namespace, and a bit set of flags. Static helpers look tags up in TagRegistry and
 * check names, and instances are changed through chained setters. Every setter that changes the
 * name or namespace recomputes nameHash, and name changes are validated while the Rcdata or
 * Rawtext bit is set. getContentModel reads the flags to choose the content model.
 */
package unnamed;

import java.util.Objects;

/**
 * A tag with a qualified name, a normal name, a namespace and a set of bit flags.
 */
public class Tag implements Cloneable {
    public static Tag ofHtml(String name) {
        return create(name, HTML, ParseOptions.HTML_DEFAULT);
    }

    public static Tag ofHtmlWithType(String name, ParseOptions options) {
        return create(name, HTML, options);
    }

    /**
     * Looks the name up in the registry's HTML set with no normal name given, following the
     * options' setting for keeping tag case.
     */
    public static Tag create(String tagName, String namespace, ParseOptions options) {
        return TagRegistry
                .htmlSet()
                .valueOf(tagName, null, namespace, options.preserveTagCase());
    }

    public static final String HTML = "http://www.w3.org/1999/xhtml";

    /**
     * True only if the default HTML registry has an entry for this name in the HTML namespace.
     */
    public static boolean isKnownHtmlTag(String name) {
        return TagRegistry.HTML_DEFAULTS.find(name, HTML) != null;
    }

    public static void validateTagName(String name) {
        // An empty name fails at once; otherwise the first char must be an ASCII letter, and the
        // loop stops at the first forbidden char. For example, "ab c" fails at the space, and "1a"
        // fails before the loop runs.
        boolean valid = !name.isEmpty() && CharClasses.isAsciiLetter(name.charAt(0));
        for (int i = 0; valid && i < name.length(); i++) {
            final char c = name.charAt(i);
            valid = c != '<' && c != '>' && c != '/' && c != 0 && c != 0xFFFD && !CharClasses.isWhitespace(c);
        }
        Checks.isTrue(valid, "Data and RcData tag names must start with an ASCII letter and contain no whitespace, '<', '>', '/', null, or replacement characters");
    }

    /**
     * Each flag is a distinct power of two, so several can be combined into flags with bitwise or
     * and tested with bitwise and.
     */
    public static int FLAG_BIT_1 = 1;
    public static int FLAG_BIT_2 = 2;
    public static int FLAG_BIT_4 = 4;
    public static int FLAG_BIT_8 = 8;
    public static int FLAG_BIT_16 = 16;
    public static int FLAG_BIT_32 = 32;
    public static int FLAG_BIT_64 = 64;
    public static int FLAG_BIT_128 = 128;
    public static int FLAG_BIT_256 = 256;
    public static int FLAG_BIT_512 = 512;
    public static int FLAG_BIT_1024 = 1024;

    /**
     * Bit set built from the FLAG_BIT constants; equals compares it, but hashCode ignores it.
     */
    public int flags = 0;
    public String qualifiedName;
    public String normalName;
    public String namespace;
    /**
     * Derived from normalName and namespace, so updateHash must run whenever either one changes.
     */
    public int nameHash = 0;

    public Tag(String qualifiedName, String normalName, String namespace) {
        this.qualifiedName = qualifiedName;
        this.normalName = normalName;
        this.namespace = namespace;
        updateHash();
    }

    /**
     * Create a new Tag from a name and a namespace.
     *
     * @param tagName   Tag qualified name
     * @param namespace Namespace
     */
    public Tag(String tagName, String namespace) {
        // The normal name is derived from the tag name by ParseOptions.normalName.
        this(tagName, ParseOptions.normalName(tagName), namespace);
    }

    /**
     * The namespace defaults to HTML.
     */
    public Tag(String tagName) {
        this(tagName, ParseOptions.normalName(tagName), HTML);
    }

    public ContentState getContentModel() {
        // Bit 128 is checked first, so a tag with both bits set reports Rcdata. Null means neither
        // bit is set.
        if (hasFlags(FLAG_BIT_128)) {
            return ContentState.Rcdata;
        } else if (hasFlags(FLAG_BIT_256)) {
            return ContentState.Rawtext;
        } else {
            return null;
        }
    }

    public void markFlagBit32() {
        flags |= FLAG_BIT_32;
    }

    public void updateHash() {
        nameHash = TagHash.compute(normalName, namespace);
    }

    /**
     * Merges the new bits without clearing any; for example, flags 4 with setFlags(2) gives 4|2|1
     * = 7.
     */
    public Tag setFlags(int flagsToSet) {
        if ((flagsToSet & (FLAG_BIT_128 | FLAG_BIT_256)) != 0) {
            // Rcdata and Rawtext tags need a name that passes validation
            validateTagName(qualifiedName);
        }

        // bit 1 is always set along with the new flags
        flags = flags | flagsToSet | FLAG_BIT_1;
        return this;
    }

    public Tag setName(String qualifiedName) {
        // Validation runs before any field is assigned.
        if (hasFlags(FLAG_BIT_128) || hasFlags(FLAG_BIT_256)) {
            validateTagName(qualifiedName);
        }

        this.qualifiedName = qualifiedName;
        this.normalName = ParseOptions.normalName(qualifiedName);

        updateHash();
        return this;
    }

    public Tag setNamespace(String namespace) {
        this.namespace = namespace;
        updateHash();
        return this;
    }

    /**
     * Clears the bits of the given mask, then sets bit 1 again unless the mask is exactly bit 1.
     * For example, flags 7 with setFlag(2) gives 7 & ~2 = 5, then 5 | 1 = 5.
     */
    public Tag setFlag(int index) {
        flags &= ~index;
        if (index != FLAG_BIT_1) flags |= FLAG_BIT_1;
        return this;
    }

    public String getQualifiedName() {
        return qualifiedName;
    }

    public String getTagName() {
        return qualifiedName;
    }

    public String getNormalName() {
        return normalName;
    }

    public String getLocalName() {
        // Returns the text after the first colon, or the whole name when there is no colon; for
        // example, "svg:rect" gives "rect".
        final int i = qualifiedName.indexOf(':');
        return i == -1 ? qualifiedName : qualifiedName.substring(i + 1);
    }

    public String getPrefix() {
        final int i = qualifiedName.indexOf(':');
        // Returns an empty string when there is no colon; "svg:rect" gives "svg".
        return i == -1 ? "" : qualifiedName.substring(0, i);
    }

    public String getNamespace() {
        return namespace;
    }

    public boolean hasHashMatch(int hash) {
        // True when the two hashes share any set bit, not only when they are equal.
        return (hash & nameHash) != 0;
    }

    public boolean hasFlags(int flags) {
        // True if any one of the given bits is set, not only when all of them are.
        return (flags & this.flags) != 0;
    }

    public boolean hasFlagBit1() {
        return (flags & FLAG_BIT_1) != 0;
    }

    public boolean hasFlagBit512() {
        return (flags & FLAG_BIT_512) != 0;
    }

    public boolean isSpecialFlag() {
        return (flags & FLAG_BIT_4) != 0;
    }

    @Deprecated
    public boolean isSelfClosing() {
        return (flags & FLAG_BIT_8) != 0;
    }

    public boolean isHidden() {
        return (flags & FLAG_BIT_64) != 0;
    }

    public boolean isInlineFlag() {
        return (flags & FLAG_BIT_2) != 0;
    }

    /**
     * True when bit 4 is clear, so it always returns the opposite of isSpecialFlag.
     */
    public boolean isNotInlineFlag() {
        return (flags & FLAG_BIT_4) == 0;
    }

    public boolean isTextOnly() {
        // Also true for any tag with bit 2 set.
        return (FLAG_BIT_16 & flags) != 0 || isInlineFlag();
    }

    @Override
    public String toString() {
        return qualifiedName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Tag)) return false;

        Tag tag = (Tag) o;
        // Flags take part in equality, so two tags with the same names stop being equal once one
        // of them gains an extra flag.
        return Objects.equals(qualifiedName, tag.qualifiedName) && Objects.equals(namespace, tag.namespace) && Objects.equals(normalName, tag.normalName) && flags == tag.flags;
    }

    @Override
    public int hashCode() {
        // Uses only qualifiedName and namespace, so equal tags always share a hash, and changing
        // flags leaves the hash unchanged.
        return Objects.hash(qualifiedName, namespace);
    }

    @Override
    public Tag clone() {
        try {
            // Shallow copy: the strings are shared, while flags and nameHash are copied by value.
            return (Tag) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e); // won't happen, we are cloneable.
        }
    }
}
