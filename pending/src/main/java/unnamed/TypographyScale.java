/*
 * Defines eighteen text styles as lazily built Compose TextStyle values, one per role from display
 * down to caption. The constructor wraps each static create method in a Kotlin lazy holder that
 * captures the instance; a getter's first call runs that method, and later calls return the same
 * cached style. Every create method reads the abstract getDensity result from the subclass and
 * passes it in the same argument slot, so all styles share what the subclass supplies there. Roles
 * differ only in size, weight, letter spacing and line height.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.text.TextStyle;
import kotlin.LazyKt;

@StabilityInferred(
        parameters = 0)
public abstract class TypographyScale {
    public static final int STABLE_BITS = 8;
    /**
     * Each holder is assigned once in the constructor and computes its style on first getValue;
     * reading it directly yields the same instance as the matching getter.
     */
    @NotNull
    public final FragmentViewModelLazy displayLarge;
    @NotNull
    public final FragmentViewModelLazy displayMedium;
    @NotNull
    public final FragmentViewModelLazy displaySmall;
    @NotNull
    public final FragmentViewModelLazy headlineLarge;
    @NotNull
    public final FragmentViewModelLazy headlineMedium;
    @NotNull
    public final FragmentViewModelLazy headlineSmall;
    @NotNull
    public final FragmentViewModelLazy titleLarge;
    @NotNull
    public final FragmentViewModelLazy titleMedium;
    @NotNull
    public final FragmentViewModelLazy titleSmall;
    @NotNull
    public final FragmentViewModelLazy bodyLarge;
    @NotNull
    public final FragmentViewModelLazy bodyMedium;
    @NotNull
    public final FragmentViewModelLazy bodySmall;
    @NotNull
    public final FragmentViewModelLazy labelSmall;
    @NotNull
    public final FragmentViewModelLazy labelLarge;
    @NotNull
    public final FragmentViewModelLazy labelMedium;
    @NotNull
    public final FragmentViewModelLazy captionLarge;
    @NotNull
    public final FragmentViewModelLazy overline;
    @NotNull
    public final FragmentViewModelLazy caption;

    /**
     * No style is built here: the lambdas only capture this as scale, so getDensity is not called
     * until a style is first read, and a subclass whose getDensity depends on its own fields works
     * as long as no getter runs during construction.
     */
    public TypographyScale() {
        TypographyScale scale;
        scale = this;
        this.displayLarge = LazyKt.lazy(() -> {
            return createDisplayLarge(scale);
        });
        this.displayMedium = LazyKt.lazy(() -> {
            return createDisplayMedium(scale);
        });
        this.displaySmall = LazyKt.lazy(() -> {
            return createDisplaySmall(scale);
        });
        this.headlineLarge = LazyKt.lazy(() -> {
            return createHeadlineLarge(scale);
        });
        this.headlineMedium = LazyKt.lazy(() -> {
            return createHeadlineMedium(scale);
        });
        this.headlineSmall = LazyKt.lazy(() -> {
            return createHeadlineSmall(scale);
        });
        this.titleLarge = LazyKt.lazy(() -> {
            return createTitleLarge(scale);
        });
        this.titleMedium = LazyKt.lazy(() -> {
            return createTitleMedium(scale);
        });
        this.titleSmall = LazyKt.lazy(() -> {
            return createTitleSmall(scale);
        });
        this.bodyLarge = LazyKt.lazy(() -> {
            return createBodyLarge(scale);
        });
        this.bodyMedium = LazyKt.lazy(() -> {
            return createBodyMedium(scale);
        });
        this.bodySmall = LazyKt.lazy(() -> {
            return createBodySmall(scale);
        });
        this.labelSmall = LazyKt.lazy(() -> {
            return createLabelSmall(scale);
        });
        this.labelLarge = LazyKt.lazy(() -> {
            return createLabelLarge(scale);
        });
        this.labelMedium = LazyKt.lazy(() -> {
            return createLabelMedium(scale);
        });
        this.captionLarge = LazyKt.lazy(() -> {
            return createCaptionLarge(scale);
        });
        this.overline = LazyKt.lazy(() -> {
            return createOverline(scale);
        });
        this.caption = LazyKt.lazy(() -> {
            return createCaption(scale);
        });
    }

    /**
     * Size 42 with line height 46, bold and zero letter spacing; every display and headline style
     * keeps line height four above size (34/38, 32/36, 30/34, 26/30, 22/26).
     */
    public static final TextStyle createDisplayLarge(TypographyScale scale) {
        return new TextStyle(0L, TextUnitUtils.ofInt(42), FontWeight.Companion.getBold(), null, null, scale.getDensity(), null, TextUnitUtils.ofInt(0), null, null, null, 0L, null, null, null, 0, 0, TextUnitUtils.ofInt(46), null, null, null, 0, 0, null, 16645977, null);
    }

    /**
     * Same arguments as the large display style except size 34 and line height 38; only those two
     * values change across the three display styles.
     */
    public static final TextStyle createDisplayMedium(TypographyScale scale) {
        return new TextStyle(0L, TextUnitUtils.ofInt(34), FontWeight.Companion.getBold(), null, null, scale.getDensity(), null, TextUnitUtils.ofInt(0), null, null, null, 0L, null, null, null, 0, 0, TextUnitUtils.ofInt(38), null, null, null, 0, 0, null, 16645977, null);
    }

    /**
     * Size 32, line height 36; the step down from medium is 2, while large to medium is 8.
     */
    public static final TextStyle createDisplaySmall(TypographyScale scale) {
        return new TextStyle(0L, TextUnitUtils.ofInt(32), FontWeight.Companion.getBold(), null, null, scale.getDensity(), null, TextUnitUtils.ofInt(0), null, null, null, 0L, null, null, null, 0, 0, TextUnitUtils.ofInt(36), null, null, null, 0, 0, null, 16645977, null);
    }

    /**
     * Headline large keeps the display letter spacing of zero, unlike the other two headline
     * styles, which use 0.05.
     */
    public static final TextStyle createHeadlineLarge(TypographyScale scale) {
        return new TextStyle(0L, TextUnitUtils.ofInt(30), FontWeight.Companion.getBold(), null, null, scale.getDensity(), null, TextUnitUtils.ofInt(0), null, null, null, 0L, null, null, null, 0, 0, TextUnitUtils.ofInt(34), null, null, null, 0, 0, null, 16645977, null);
    }

    /**
     * Size 26, line height 30, bold; letter spacing switches from the integer helper to ofDouble
     * with 0.05.
     */
    public static final TextStyle createHeadlineMedium(TypographyScale scale) {
        return new TextStyle(0L, TextUnitUtils.ofInt(26), FontWeight.Companion.getBold(), null, null, scale.getDensity(), null, TextUnitUtils.ofDouble(0.05D), null, null, null, 0L, null, null, null, 0, 0, TextUnitUtils.ofInt(30), null, null, null, 0, 0, null, 16645977, null);
    }

    /**
     * Size 22, line height 26, with the same weight and spacing as headline medium.
     */
    public static final TextStyle createHeadlineSmall(TypographyScale scale) {
        return new TextStyle(0L, TextUnitUtils.ofInt(22), FontWeight.Companion.getBold(), null, null, scale.getDensity(), null, TextUnitUtils.ofDouble(0.05D), null, null, null, 0L, null, null, null, 0, 0, TextUnitUtils.ofInt(26), null, null, null, 0, 0, null, 16645977, null);
    }

    /**
     * Titles move to medium weight and 0.1 letter spacing; size 20 with line height 24.
     */
    public static final TextStyle createTitleLarge(TypographyScale scale) {
        return new TextStyle(0L, TextUnitUtils.ofInt(20), FontWeight.Companion.getMedium(), null, null, scale.getDensity(), null, TextUnitUtils.ofDouble(0.1D), null, null, null, 0L, null, null, null, 0, 0, TextUnitUtils.ofInt(24), null, null, null, 0, 0, null, 16645977, null);
    }

    /**
     * Size 18, line height 22, with the same weight and spacing as title large.
     */
    public static final TextStyle createTitleMedium(TypographyScale scale) {
        return new TextStyle(0L, TextUnitUtils.ofInt(18), FontWeight.Companion.getMedium(), null, null, scale.getDensity(), null, TextUnitUtils.ofDouble(0.1D), null, null, null, 0L, null, null, null, 0, 0, TextUnitUtils.ofInt(22), null, null, null, 0, 0, null, 16645977, null);
    }

    /**
     * Size 16, line height 20 and spacing 0.1, the same values as body large, which differs only
     * by its light weight.
     */
    public static final TextStyle createTitleSmall(TypographyScale scale) {
        return new TextStyle(0L, TextUnitUtils.ofInt(16), FontWeight.Companion.getMedium(), null, null, scale.getDensity(), null, TextUnitUtils.ofDouble(0.1D), null, null, null, 0L, null, null, null, 0, 0, TextUnitUtils.ofInt(20), null, null, null, 0, 0, null, 16645977, null);
    }

    /**
     * Light weight, size 12, spacing 0.2, line height 15; every argument equals createBodySmall's,
     * so the caption and body small getters return separately built styles with the same values.
     */
    public static final TextStyle createCaption(TypographyScale scale) {
        return new TextStyle(0L, TextUnitUtils.ofInt(12), FontWeight.Companion.getLight(), null, null, scale.getDensity(), null, TextUnitUtils.ofDouble(0.2D), null, null, null, 0L, null, null, null, 0, 0, TextUnitUtils.ofInt(15), null, null, null, 0, 0, null, 16645977, null);
    }

    /**
     * Smallest size in the scale, 10, with line height 13 and the wider 0.2 spacing also used by
     * caption and body small.
     */
    public static final TextStyle createLabelSmall(TypographyScale scale) {
        return new TextStyle(0L, TextUnitUtils.ofInt(10), FontWeight.Companion.getLight(), null, null, scale.getDensity(), null, TextUnitUtils.ofDouble(0.2D), null, null, null, 0L, null, null, null, 0, 0, TextUnitUtils.ofInt(13), null, null, null, 0, 0, null, 16645977, null);
    }

    /**
     * Light weight, size 16, line height 20, spacing 0.1.
     */
    public static final TextStyle createBodyLarge(TypographyScale scale) {
        return new TextStyle(0L, TextUnitUtils.ofInt(16), FontWeight.Companion.getLight(), null, null, scale.getDensity(), null, TextUnitUtils.ofDouble(0.1D), null, null, null, 0L, null, null, null, 0, 0, TextUnitUtils.ofInt(20), null, null, null, 0, 0, null, 16645977, null);
    }

    /**
     * Size 14, line height 18, spacing 0.1; overline is built from the same arguments.
     */
    public static final TextStyle createBodyMedium(TypographyScale scale) {
        return new TextStyle(0L, TextUnitUtils.ofInt(14), FontWeight.Companion.getLight(), null, null, scale.getDensity(), null, TextUnitUtils.ofDouble(0.1D), null, null, null, 0L, null, null, null, 0, 0, TextUnitUtils.ofInt(18), null, null, null, 0, 0, null, 16645977, null);
    }

    /**
     * Size 12, line height 15 and spacing 0.2, identical to createCaption.
     */
    public static final TextStyle createBodySmall(TypographyScale scale) {
        return new TextStyle(0L, TextUnitUtils.ofInt(12), FontWeight.Companion.getLight(), null, null, scale.getDensity(), null, TextUnitUtils.ofDouble(0.2D), null, null, null, 0L, null, null, null, 0, 0, TextUnitUtils.ofInt(15), null, null, null, 0, 0, null, 16645977, null);
    }

    /**
     * Regular weight with line height equal to size (20 and 20), unlike the display, headline,
     * title and body styles, which add 3 or 4.
     */
    public static final TextStyle createLabelLarge(TypographyScale scale) {
        return new TextStyle(0L, TextUnitUtils.ofInt(20), FontWeight.Companion.getRegular(), null, null, scale.getDensity(), null, TextUnitUtils.ofDouble(0.1D), null, null, null, 0L, null, null, null, 0, 0, TextUnitUtils.ofInt(20), null, null, null, 0, 0, null, 16645977, null);
    }

    /**
     * Size and line height both 16, regular weight, spacing 0.1.
     */
    public static final TextStyle createLabelMedium(TypographyScale scale) {
        return new TextStyle(0L, TextUnitUtils.ofInt(16), FontWeight.Companion.getRegular(), null, null, scale.getDensity(), null, TextUnitUtils.ofDouble(0.1D), null, null, null, 0L, null, null, null, 0, 0, TextUnitUtils.ofInt(16), null, null, null, 0, 0, null, 16645977, null);
    }

    /**
     * Size and line height both 14, with the same weight and spacing as the two larger label
     * styles.
     */
    public static final TextStyle createCaptionLarge(TypographyScale scale) {
        return new TextStyle(0L, TextUnitUtils.ofInt(14), FontWeight.Companion.getRegular(), null, null, scale.getDensity(), null, TextUnitUtils.ofDouble(0.1D), null, null, null, 0L, null, null, null, 0, 0, TextUnitUtils.ofInt(14), null, null, null, 0, 0, null, 16645977, null);
    }

    /**
     * Light weight, size 14, line height 18 and spacing 0.1, the same arguments as
     * createBodyMedium.
     */
    public static final TextStyle createOverline(TypographyScale scale) {
        return new TextStyle(0L, TextUnitUtils.ofInt(14), FontWeight.Companion.getLight(), null, null, scale.getDensity(), null, TextUnitUtils.ofDouble(0.1D), null, null, null, 0L, null, null, null, 0, 0, TextUnitUtils.ofInt(18), null, null, null, 0, 0, null, 16645977, null);
    }

    @NotNull
    public final TextStyle getDisplayLarge() {
        // The first call, on any thread, runs createDisplayLarge through the lazy holder, and
        // later calls return that same object; every getter below works the same way with its own
        // create method.
        return (TextStyle)this.displayLarge.getValue();
    }

    @NotNull
    public final TextStyle getDisplayMedium() {
        return (TextStyle)this.displayMedium.getValue();
    }

    @NotNull
    public final TextStyle getDisplaySmall() {
        return (TextStyle)this.displaySmall.getValue();
    }

    @NotNull
    public final TextStyle getHeadlineLarge() {
        return (TextStyle)this.headlineLarge.getValue();
    }

    @NotNull
    public final TextStyle getHeadlineMedium() {
        return (TextStyle)this.headlineMedium.getValue();
    }

    @NotNull
    public final TextStyle getHeadlineSmall() {
        return (TextStyle)this.headlineSmall.getValue();
    }

    @NotNull
    public final TextStyle getTitleLarge() {
        return (TextStyle)this.titleLarge.getValue();
    }

    @NotNull
    public final TextStyle getTitleMedium() {
        return (TextStyle)this.titleMedium.getValue();
    }

    @NotNull
    public final TextStyle getTitleSmall() {
        return (TextStyle)this.titleSmall.getValue();
    }

    @NotNull
    public final TextStyle getBodyLarge() {
        return (TextStyle)this.bodyLarge.getValue();
    }

    @NotNull
    public final TextStyle getBodyMedium() {
        return (TextStyle)this.bodyMedium.getValue();
    }

    @NotNull
    public final TextStyle getBodySmall() {
        return (TextStyle)this.bodySmall.getValue();
    }

    @NotNull
    public final TextStyle getLabelSmall() {
        return (TextStyle)this.labelSmall.getValue();
    }

    @NotNull
    public final TextStyle getLabelLarge() {
        return (TextStyle)this.labelLarge.getValue();
    }

    @NotNull
    public final TextStyle getLabelMedium() {
        return (TextStyle)this.labelMedium.getValue();
    }

    @NotNull
    public final TextStyle getCaption() {
        return (TextStyle)this.caption.getValue();
    }

    @NotNull
    public final TextStyle getCaptionLarge() {
        return (TextStyle)this.captionLarge.getValue();
    }

    @NotNull
    public final TextStyle getOverline() {
        return (TextStyle)this.overline.getValue();
    }

    /**
     * Each style reads this once, the first time that style is requested, so its value must be
     * ready by then; later getter calls do not read it again.
     */
    @NotNull
    public abstract FontFamilyHolder getDensity();
}
