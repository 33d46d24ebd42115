/*
 * Decodes a QR code from a binarized image through ZXing's Reader interface. decode takes one of
 * two paths: with the PURE_BARCODE hint it reads modules straight off an unrotated code via
 * sampleBarcodeGrid and moduleSize, otherwise the ZXing Detector locates the code and supplies its
 * corner points. Either grid goes to the one shared Decoder, and the text, raw bytes and any
 * metadata the decoder produced are copied into the returned Result.
 */
package unnamed;

import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;

import java.util.List;
import java.util.Map;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DecoderResult;
import com.google.zxing.common.DetectorResult;
import com.google.zxing.qrcode.decoder.Decoder;
import com.google.zxing.qrcode.decoder.QRCodeDecoderMetaData;
import com.google.zxing.qrcode.detector.Detector;

public class QrCodeReader implements Reader {
    /**
     * Shared empty points array for the pure path, which detects no corners.
     */
    private static final ResultPoint[] NO_POINTS = new ResultPoint[0];
    /**
     * Created once per reader and reused by each decode call; getDecoder exposes this same
     * instance.
     */
    public final Decoder decoder = new Decoder();

    public QrCodeReader() {}

    // Samples a pure, unrotated barcode straight from the image without running the detector
    private static BitMatrix sampleBarcodeGrid(BitMatrix image) throws NotFoundException {
        // Bounds come from the first and last black bits; a null from either means no black bit
        // was found, so decoding stops.
        int[] leftTopBlack = image.getTopLeftOnBit();
        int[] rightBottomBlack = image.getBottomRightOnBit();
        if (leftTopBlack == null || rightBottomBlack == null) {
            throw NotFoundException.getNotFoundInstance();
        }
        float moduleSize = moduleSize(leftTopBlack, image);
        int top = leftTopBlack[1];
        int bottom = rightBottomBlack[1];
        int left = leftTopBlack[0];
        int right = rightBottomBlack[0];
        // A code whose span is empty or negative in either direction cannot be sampled.
        if (left >= right || top >= bottom) {
            throw NotFoundException.getNotFoundInstance();
        }
        int height = bottom - top;
        if (height != right - left) {
            // Treat the code as square and trust its height
            right = left + height;
            // Widening the span to match the height must stay inside the image, or the sampled
            // columns would run past its right edge.
            if (right >= image.getWidth()) {
                throw NotFoundException.getNotFoundInstance();
            }
        }
        // Module counts are the pixel span divided by the module size, rounded; for example a span
        // of 147 pixels (right - left + 1) with module size 7 gives 21 modules.
        int matrixWidth = Math.round((right - left + 1) / moduleSize);
        int matrixHeight = Math.round((height + 1) / moduleSize);
        if (matrixWidth <= 0 || matrixHeight <= 0) {
            throw NotFoundException.getNotFoundInstance();
        }
        if (matrixHeight != matrixWidth) {
            throw NotFoundException.getNotFoundInstance();
        }
        // Sample from the middle of each module
        int nudge = (int) (moduleSize / 2.0f);
        int sampleTop = top + nudge;
        int sampleLeft = left + nudge;
        // Distance the last sample column lands past the right bound; for 21 modules of size 7
        // with left 0 and right 146 it is 140 + 3 - 146 = -3, so no shift is needed. An overshoot
        // up to the nudge shifts the whole grid left, and a larger one means the module size does
        // not fit the span.
        int overshootRight = (int) ((matrixWidth - 1) * moduleSize) + sampleLeft - right;
        if (overshootRight > 0) {
            if (overshootRight > nudge) {
                throw NotFoundException.getNotFoundInstance();
            }
            sampleLeft -= overshootRight;
        }
        // Same check downward against the bottom bound, shifting the grid up.
        int overshootDown = (int) ((matrixHeight - 1) * moduleSize) + sampleTop - bottom;
        if (overshootDown > 0) {
            if (overshootDown > nudge) {
                throw NotFoundException.getNotFoundInstance();
            }
            sampleTop -= overshootDown;
        }
        // Each set bit marks a black module; every sample position is computed as index times the
        // float module size from the start and then truncated, rather than by stepping pixel by
        // pixel.
        BitMatrix bits = new BitMatrix(matrixWidth, matrixHeight);
        for (int y = 0; y < matrixHeight; y++) {
            int rowOffset = (int) (y * moduleSize) + sampleTop;
            for (int x = 0; x < matrixWidth; x++) {
                if (image.get((int) (x * moduleSize) + sampleLeft, rowOffset)) {
                    bits.set(x, y);
                }
            }
        }
        return bits;
    }

    // Walks the diagonal from the top-left corner across the finder pattern, which spans 7 modules
    public static float moduleSize(int[] leftTopBlack, BitMatrix image) throws NotFoundException {
        int height = image.getHeight();
        int width = image.getWidth();
        int x = leftTopBlack[0];
        // The walk starts on a black bit, so inBlack starts true, and each colour change along the
        // diagonal counts as one transition.
        boolean inBlack = true;
        int y = leftTopBlack[1];
        int transitions = 0;
        for (; x < width && y < height; x++, y++) {
            if (inBlack != image.get(x, y)) {
                // The fifth change comes at the first pixel past the finder pattern's diagonal, so
                // x minus the start spans its 7 modules; with 7-pixel modules that is 49 pixels,
                // giving a module size of 7.
                if (++transitions == 5) {
                    break;
                }
                inBlack ^= true;
            }
        }
        // Reaching an image edge before the fifth change means no full finder pattern lies on the
        // diagonal.
        if (x == width || y == height) {
            throw NotFoundException.getNotFoundInstance();
        }
        return (x - leftTopBlack[0]) / 7.0f;
    }

    @Override
    public final Result decode(BinaryBitmap image, Map<DecodeHintType, ?> hints) throws NotFoundException, ChecksumException, FormatException {
        DecoderResult decoderResult;
        ResultPoint[] points;
        // Only the presence of the PURE_BARCODE key matters here; its value is never read.
        if (hints != null && hints.containsKey(DecodeHintType.PURE_BARCODE)) {
            BitMatrix bits = sampleBarcodeGrid(image.getBlackMatrix());
            decoderResult = decoder.decode(bits, hints);
            points = NO_POINTS;
        } else {
            DetectorResult detectorResult = new Detector(image.getBlackMatrix()).detect(hints);
            decoderResult = decoder.decode(detectorResult.getBits(), hints);
            points = detectorResult.getPoints();
        }
        // When the decoder returns QRCodeDecoderMetaData it is applied to the points before they
        // go into the Result; on the pure path the array is empty.
        if (decoderResult.getOther() instanceof QRCodeDecoderMetaData) {
            ((QRCodeDecoderMetaData) decoderResult.getOther()).applyMirroredCorrection(points);
        }
        Result result = new Result(decoderResult.getText(), decoderResult.getRawBytes(), points, BarcodeFormat.QR_CODE);
        // Byte segments, error-correction level and structured-append data are added only when the
        // decoder supplied them, while errors corrected and the symbology identifier, "]Q" plus
        // the decoder's modifier, are added for every result.
        List byteSegments = decoderResult.getByteSegments();
        if (byteSegments != null) {
            result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
        }
        String ecLevel = decoderResult.getECLevel();
        if (ecLevel != null) {
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
        }
        if (decoderResult.hasStructuredAppend()) {
            result.putMetadata(ResultMetadataType.STRUCTURED_APPEND_SEQUENCE, decoderResult.getStructuredAppendSequenceNumber());
            result.putMetadata(ResultMetadataType.STRUCTURED_APPEND_PARITY, decoderResult.getStructuredAppendParity());
        }
        result.putMetadata(ResultMetadataType.ERRORS_CORRECTED, decoderResult.getErrorsCorrected());
        result.putMetadata(ResultMetadataType.SYMBOLOGY_IDENTIFIER, "]Q" + decoderResult.getSymbologyModifier());
        return result;
    }

    @Override
    public Result decode(BinaryBitmap image) throws NotFoundException, ChecksumException, FormatException {
        // Passes null hints, which always selects the detector path.
        return decode(image, null);
    }

    public final Decoder getDecoder() {
        return decoder;
    }

    @Override
    public void reset() {}
}
