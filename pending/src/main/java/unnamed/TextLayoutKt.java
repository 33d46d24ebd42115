/*
 * Compose text helpers. One measures a string's laid-out width and height and packs them into a
 * single long. Another finds the on-screen rect where a cursor at a given character offset should
 * be drawn. A default-argument bridge fills in sample text and a one-line limit when callers leave
 * them out.
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Density;

public final class TextLayoutKt {

  /** To measure text size (e.g. job of text measuring to define width and height) by passed options. */
  public static final long measureTextSize(
      @NotNull TextStyle textStyle,
      @NotNull Density density,
      @NotNull FontFamily.Resolver fontLoader,
      @NotNull String text,
      int maxLines) {
    // No span styles are applied, so only the base text style affects the measured size.
    List spanStyles = CollectionsKt.emptyList();
    int overflow = TextOverflow.Companion.a();
    Paragraph paragraphIntrinsics = ParagraphKt.j(
            text, textStyle, ConstraintsKt.b(
                0, 0, 0, 0, 15, null),
            density, fontLoader, spanStyles, null, maxLines,
            overflow, 64, null);
    // The measured float width and height are converted to whole pixels before packing.
    int width = PxConversions.toIntPx(paragraphIntrinsics.c());
    int height = PxConversions.toIntPx(paragraphIntrinsics.getHeight());
    // Width goes in the high 32 bits and height in the low 32 bits: a width of 120 and height of
    // 40 pack as (120 << 32) | 40.
    return IntSize.e(((long) width << 32) | (height & 0xffffffffL));
  }

  /**
   * Bridge for default arguments. Each bit of i marks an argument that the caller omitted.
   */
  public static long measureTextSize$default(
      TextStyle textStyle,
      Density density,
      FontFamily.Resolver fontLoader,
      String text,
      int maxLines,
      int i,
      Object obj) {
    // Bit 8 marks the fourth argument, the text, which defaults to ten "H" characters.
    if ((i & 8) != 0) {
      text = sampleText;
    }
    // Bit 16 marks the fifth argument, maxLines, which defaults to a single line.
    if ((i & 16) != 0) {
      maxLines = 1;
    }
    return measureTextSize(textStyle, density, fontLoader, text, maxLines);
  }

  public static final int sampleLength = 10;
  @NotNull
  public static final String sampleText = StringsKt.repeat("H", sampleLength);

  /**
   * Returns the rect of the character at {@code offset} (or the one before it) with its top-left
   * corner mapped through the layout coordinates. For empty text a rect one pixel wide and as high
   * as the default text size is used.
   */
  @NotNull
  public static final Rect getCursorRect(
      @NotNull TextLayoutResult textLayoutResult,
      @NotNull
      LayoutCoordinates layoutCoordinates,
      int offset,
      @NotNull
      Function0<IntSize> longSizeFunc) {
    Rect bounds;
    if (offset < textLayoutResult.getLayoutInput().getText().length()) {
      bounds = textLayoutResult.d(offset);
    } else if (offset != 0) {
      bounds = textLayoutResult.d(offset - 1);
    } else {
      long size = longSizeFunc.invoke().q();
      // The low 32 bits of the packed size give the rect's bottom edge.
      bounds = new Rect(0.0f, 0.0f, 1.0f, (int) (size & 4294967295L));
    }
    float left = bounds.getLeft();
    float top = bounds.getTop();
    long topLeft =
        layoutCoordinates
            .h0(Offset.g(((long) Float.floatToRawIntBits(left) << 32) | (4294967295L & Float.floatToRawIntBits(top))));
    float x = Float.intBitsToFloat((int) (topLeft >> 32));
    float y = Float.intBitsToFloat((int) (topLeft & 4294967295L));
    long position = Offset.g(((long) Float.floatToRawIntBits(x) << 32) | (4294967295L & Float.floatToRawIntBits(y)));
    // Width and height come from the original bounds, so the result keeps the character's size and
    // moves only its top-left corner.
    float width = bounds.getRight() - bounds.getLeft();
    float height = bounds.getBottom() - bounds.getTop();
    return RectKt.c(position, Size.f(((long) Float.floatToRawIntBits(width) << 32) | (4294967295L & Float.floatToRawIntBits(height))));
  }

  @NotNull
  public static final String getSampleText() {
    return sampleText;
  }
}
