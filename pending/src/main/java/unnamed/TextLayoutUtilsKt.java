/*
 * Text layout helpers for Compose on Android. One builds platform paragraph intrinsics. Another
 * decides, from the style's platform paragraph options, whether emoji matching is set to anything
 * other than none. A third maps a text direction to an integer code and resolves content-based
 * directions from a locale. The $default variant follows the Kotlin default-argument convention,
 * where bit 2 of the mask marks locales as omitted.
 */
package unnamed;

import java.util.List;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.platform.AndroidParagraphIntrinsics;
import androidx.compose.ui.unit.Density;

public final class TextLayoutUtilsKt {

    @NotNull
    public static final ParagraphIntrinsics createParagraph(@NotNull String text, @NotNull TextStyle style, @NotNull List<? extends AnnotatedString.Range<? extends AnnotatedString.Annotation>> spanStyles, @NotNull List<AnnotatedString.Range<Placeholder>> placeholders, @NotNull Density density, @NotNull FontFamilyHolder.FontLoader fontFamilyResolver) {
        // The font resolver is passed before density here, the reverse of this method's parameter
        // order.
        return new AndroidParagraphIntrinsics(text, style, spanStyles, placeholders, fontFamilyResolver, density);
    }

    /**
     * Returns exactly the emoji-match result of isNonDefaultDirection; no direction is examined.
     */
    public static final boolean isRtlDirection(TextStyle $this$isRtlDirection) {
        return isNonDefaultDirection($this$isRtlDirection);
    }

    public static final boolean isNonDefaultDirection(TextStyle $this$isNonDefaultDirection) {
        PlatformTextOptions platformStyle = $this$isNonDefaultDirection.getPlatformStyle();
        PlatformParagraphOptions paragraphStyle;
        EmojiMatch emojiMatch;
        // The assignment inside the condition means paragraph options are read only when
        // platformStyle is non-null.
        if (platformStyle != null && (paragraphStyle = platformStyle.getParagraphOptions()) != null) {
            emojiMatch = EmojiMatch.box(paragraphStyle.getEmojiMatch());
        } else {
            emojiMatch = null;
        }

        int none = EmojiMatch.Companion.none();
        // A missing setting counts as different from "none"
        return !(emojiMatch == null ? false : EmojiMatch.sameValue(emojiMatch.getValue(), none));
    }

    /**
     * Maps ContentOrLtr to 2, ContentOrRtl to 3, Ltr to 0 and Rtl to 1. Content and Unspecified
     * fall through to locale resolution, and any other value throws IllegalStateException.
     */
    public static final int resolveTextDirection(int resolvedDirection, @Nullable TextLocales locales) {
        TextDirectionKind.Companion textDirections = TextDirectionKind.Companion;

        if (TextDirectionKind.same(resolvedDirection, textDirections.getContentOrLtr())) {
            return 2;
        }
        if (TextDirectionKind.same(resolvedDirection, textDirections.getContentOrRtl())) {
            return 3;
        }
        if (TextDirectionKind.same(resolvedDirection, textDirections.getLtr())) {
            return 0;
        }
        if (TextDirectionKind.same(resolvedDirection, textDirections.getRtl())) {
            return 1;
        }
        if (!TextDirectionKind.same(resolvedDirection, textDirections.getContent()) && !TextDirectionKind.same(resolvedDirection, textDirections.getUnspecified())) {
            throw new IllegalStateException("Invalid TextDirection.");
        }

        // Content-based direction falls back to the first locale, or the default locale
        Locale locale;
        // When locales is non-null, get(0) requires at least one entry.
        if (locales == null || (locale = locales.get(0).toJavaLocale()) == null) {
            locale = Locale.getDefault();
        }

        int layoutDirection = LayoutDirections.fromLocale(locale);
        // A locale direction of 1 returns 3, and 0 or any other value returns 2; for example, a
        // direction of 0 gives 2.
        if (layoutDirection != 0) {
            if (layoutDirection != 1) {
                return 2;
            }
            return 3;
        }
        return 2;
    }

    /**
     * If bit 2 of mask is set, locales is replaced with null before delegating; marker is ignored.
     */
    public static int resolveTextDirection$default(int resolvedDirection, TextLocales locales, int mask, Object marker) {
        if ((mask & 2) != 0) {
            locales = null;
        }

        return resolveTextDirection(resolvedDirection, locales);
    }
}
