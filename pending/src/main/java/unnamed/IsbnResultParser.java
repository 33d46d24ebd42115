/*
 * Accepts only EAN-13 barcode results whose massaged text is exactly 13 characters long and starts
 * with 978 or 979, wrapping that text in an IsbnParsedResult. Any other input yields null.
 */
package unnamed;

import com.google.zxing.BarcodeFormat;

/**
 * Parses strings of digits that represent a ISBN.
 */
public final class IsbnResultParser extends ResultParser {

  @Override
  public IsbnParsedResult parse(Result result) {

    BarcodeFormat format = result.getBarcodeFormat();
    if (format != BarcodeFormat.EAN_13) {
      return null;
    }

    String rawText = getMassagedText(result);
    int length = rawText.length();
    if (length != 13) {
      return null;
    }

    if (!rawText.startsWith("978") && !rawText.startsWith("979")) {
      return null;
    }

    return new IsbnParsedResult(rawText);
  }

}
