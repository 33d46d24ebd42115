package unnamed;

import com.google.zxing.WriterException;

import java.util.Map;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.encoder.ByteMatrix;

/**
 * This object renders a QR Code as a {@link BitMatrix}.
 */
public final class QRCodeWriter implements Writer {

  /**
   * The default margin is given in modules on each side; the MARGIN hint overrides it.
   */
  public static final int QUIET_ZONE = 4;

  /**
   * Encode a barcode using the default settings.
   *
   * @param contents The contents to encode in the barcode
   * @param format The barcode format to generate
   * @param width The preferred width in pixels
   * @param height The preferred height in pixels
   * @return The generated barcode as a {@link BitMatrix}
   * @throws WriterException Thrown if an error occurs while either encoding the barcode or when
   *         writing it out.
   */
  @Override
  public BitMatrix encode(String contents, BarcodeFormat format, int width, int height)
      throws WriterException {
    // Default to the null options which just uses the defaults
    return encode(contents, format, width, height, /* hints= */ null);
  }

  /**
   * Encode a barcode.
   *
   * @param contents The contents to encode in the barcode
   * @param format The barcode format to generate
   * @param requestedWidth The preferred width in pixels
   * @param requestedHeight The preferred height in pixels
   * @param hints The hints to use, clients may specify an error correction using this map, of type
   *        {@link EncodeHintType#ERROR_CORRECTION}, or {@code null} for the default
   * @return The generated barcode as a {@link BitMatrix}
   * @throws WriterException Thrown if an error occurs while either encoding the barcode or writing
   *         it out.
   */
  @Override
  public BitMatrix encode(String contents,
                          BarcodeFormat format,
                          int requestedWidth,
                          int requestedHeight,
                          Map<EncodeHintType, ?> hints) throws WriterException {
    // These checks run before any encoding, so bad arguments fail with IllegalArgumentException,
    // not WriterException.
    if (contents.isEmpty()) {
      throw new IllegalArgumentException("Found empty contents");
    }

    if (format != BarcodeFormat.QR_CODE) {
      throw new IllegalArgumentException("Can only encode QR_CODE, but got " + format);
    }

    // Zero is allowed; renderMatrix then enlarges the output to the full QR size, including the
    // quiet zone.
    if (requestedWidth < 0 || requestedHeight < 0) {
      throw new IllegalArgumentException(
          "Requested dimensions are too small: " + requestedWidth + 'x' + requestedHeight);
    }

    ErrorCorrectionLevel errorCorrectionLevel = ErrorCorrectionLevel.L;
    int quietZone = QUIET_ZONE;

    if (hints != null) {
      if (hints.containsKey(EncodeHintType.ERROR_CORRECTION)) {
        // The hint is read through toString, so either the enum or its name works. An unknown name
        // throws IllegalArgumentException from valueOf.
        errorCorrectionLevel =
            ErrorCorrectionLevel.valueOf(
                hints.get(EncodeHintType.ERROR_CORRECTION).toString());
      }
      if (hints.containsKey(EncodeHintType.MARGIN)) {
        // A non-numeric margin throws NumberFormatException.
        quietZone = Integer.parseInt(hints.get(EncodeHintType.MARGIN).toString());
      }
    }

    // The hints are passed on as well, so the encoder sees the same map.
    QrCodeInput code = QrEncoder.encode(contents, errorCorrectionLevel, hints);
    return renderMatrix(code, requestedWidth, requestedHeight, quietZone);
  }

  public static BitMatrix renderMatrix(QrCodeInput code, int width, int height, int quietZone) {
    ByteMatrix matrix = code.getMatrix();
    if (matrix == null) {
      throw new IllegalStateException();
    }
    int matrixWidth = matrix.getWidth();
    int matrixHeight = matrix.getHeight();
    int qrWidth = matrixWidth + (quietZone * 2);
    int qrHeight = matrixHeight + (quietZone * 2);
    int outputWidth = Math.max(width, qrWidth);
    int outputHeight = Math.max(height, qrHeight);

    // This is the largest whole scale that fits both dimensions. It is never below 1, because the
    // output is at least qrWidth by qrHeight.
    int multiple = Math.min(outputWidth / qrWidth, outputHeight / qrHeight);
    // Padding includes both the quiet zone and the extra white pixels to accommodate the requested
    // dimensions. For example, if input is 25x25 the QR will be 33x33 including the quiet zone.
    // If the requested size is 200x160, the multiple will be 4, for a QR of 132x132. These will
    // handle all the padding from 100x100 (the actual QR) up to 200x160.
    int leftPadding = (outputWidth - (matrixWidth * multiple)) / 2;
    // Integer division puts any odd leftover pixel on the right or bottom edge.
    int topPadding = (outputHeight - (matrixHeight * multiple)) / 2;

    BitMatrix output = new BitMatrix(outputWidth, outputHeight);

    // Each module becomes a block of multiple by multiple pixels. The quiet zone and padding are
    // never drawn, so they stay unset.
    for (int inputY = 0, outputY = topPadding; inputY < matrixHeight;
        inputY++, outputY += multiple) {
      // Write the contents of this row of the barcode
      for (int inputX = 0, outputX = leftPadding; inputX < matrixWidth;
          inputX++, outputX += multiple) {
        // Only the value 1 is drawn; any other value leaves the block unset.
        if (matrix.get(inputX, inputY) == 1) {
          output.setRegion(outputX, outputY, multiple, multiple);
        }
      }
    }

    return output;
  }
}
