package unnamed

import androidx.compose.runtime.Stable

/**
 * Android-specific paragraph styling configuration.
 *
 * @property includeFontPadding Whether to include extra space beyond font ascent and descent.
 * @property emojiSupportMatch How to match against the device's emoji compatibility.
 */
class PlatformParagraphStyle {
    val includeFontPadding: Boolean

    val emojiSupportMatch: EmojiSupportMatch

    /**
     * Creating a style with no arguments never reaches this constructor. Kotlin prefers the
     * explicit no-argument constructor below over one that fills every parameter from defaults.
     */
    constructor(includeFontPadding: Boolean = false) {
        this.includeFontPadding = includeFontPadding
        this.emojiSupportMatch = EmojiSupportMatch.Default
    }

    constructor(
        emojiSupportMatch: EmojiSupportMatch = EmojiSupportMatch.Default,
        includeFontPadding: Boolean = false
    ) {
        this.includeFontPadding = includeFontPadding
        this.emojiSupportMatch = emojiSupportMatch
    }

    constructor(emojiSupportMatch: EmojiSupportMatch = EmojiSupportMatch.Default) {
        this.includeFontPadding = false
        this.emojiSupportMatch = emojiSupportMatch
    }

    constructor() : this(emojiSupportMatch = EmojiSupportMatch.Default, includeFontPadding = false)

    /**
     * Returns [other], or this style when [other] is null.
     *
     * @param other the other paragraph style
     * @return the style to use
     */
    fun withFallback(other: PlatformParagraphStyle?): PlatformParagraphStyle {
        // A non-null [other] always wins. This style is returned only when [other] is null.
        return other ?: this
    }

    /**
     * Two styles are equal when both properties match. Instance identity is only a shortcut.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlatformParagraphStyle) return false

        if (includeFontPadding != other.includeFontPadding) return false
        if (emojiSupportMatch != other.emojiSupportMatch) {
            return false
        }
        return true
    }

    /**
     * Uses the same two fields as equals, so equal styles always produce equal hash codes.
     */
    override fun hashCode(): Int {
        var result = includeFontPadding.hashCode()
        result =
            31 * result + emojiSupportMatch.hashCode()
        return result
    }

    override fun toString(): String {
        return "PlatformParagraphStyle(" +
            "includeFontPadding=$includeFontPadding, " +
            "emojiSupportMatch=$emojiSupportMatch)"
    }

    companion object {
        /** Default paragraph style. */
        @Stable val Default = PlatformParagraphStyle()
    }
}
