/*
 * Wraps a decode result together with the source frame it came from, passing text, format, raw
 * bytes, metadata, points and timestamp straight through to the wrapped result. renderOverlay
 * takes the frame's bitmap at factor 2, copies it into a new ARGB_8888 bitmap and marks the result
 * points on the copy. Each point coordinate is divided by that same factor so the marks line up
 * with the bitmap.
 */
package com.nortafen.m2mss.barcodeScanner;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Map;

import com.google.zxing.BarcodeFormat;
import unnamed.DecodeResult;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;

public class BarcodeResult {
    public static final float STROKE_WIDTH_POINT = 10.0f;
    public static final float STROKE_WIDTH_LINE = 4.0f;
    public final int scaleFactor = 2;
    public DecodeResult result;
    public SourceData sourceData;

    public BarcodeResult(DecodeResult result, SourceData sourceData) {
        this.result = result;
        this.sourceData = sourceData;
    }

    /**
     * Draws nothing unless both points are non-null; for example, with factor 2, points (200,100)
     * and (40,60) become a line from (100,50) to (20,30).
     */
    public static void drawResultLine(Canvas canvas, Paint paint, ResultPoint point1, ResultPoint point2, int scaleFactor) {
        if (point1 != null && point2 != null) {
            canvas.drawLine(point1.getX() / ((float) scaleFactor), point1.getY() / ((float) scaleFactor), point2.getX() / ((float) scaleFactor), point2.getY() / ((float) scaleFactor), paint);
        }
    }

    public BarcodeFormat getBarcodeFormat() {
        return this.result.getBarcodeFormat();
    }

    public Bitmap getBitmap() {
        // The factor 2 passed here is the same divisor renderOverlay applies to every point
        // coordinate.
        return this.sourceData.getBitmap(2);
    }

    public int getScaleFactor() {
        return 2;
    }

    /**
     * Returns the frame bitmap itself, which may be null, when there are no points or no bitmap;
     * otherwise returns a new copy with marks drawn on it, leaving the original untouched.
     */
    public Bitmap renderOverlay(int color) {
        Bitmap bitmap = getBitmap();
        ResultPoint[] points = getResultPoints();
        if (points != null && points.length > 0 && bitmap != null) {
            Bitmap overlay = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(overlay);
            // The copy starts as the frame image, so the marks are drawn over it rather than onto
            // a blank canvas.
            canvas.drawBitmap(bitmap, 0.0f, 0.0f, null);
            Paint paint = new Paint();
            paint.setColor(color);
            // Two points are drawn as one 4-pixel line between them.
            if (points.length == 2) {
                paint.setStrokeWidth(4.0f);
                drawResultLine(canvas, paint, points[0], points[1], 2);
            } else if (points.length != 4 || (this.result.getBarcodeFormat() != BarcodeFormat.UPC_A && this.result.getBarcodeFormat() != BarcodeFormat.EAN_13)) {
                paint.setStrokeWidth(10.0f);
                for (ResultPoint point : points) {
                    if (point != null) {
                        // Null entries in the point array are skipped instead of being drawn.
                        canvas.drawPoint(point.getX() / ((float) 2), point.getY() / ((float) 2), paint);
                    }
                }
            } else {
                // For four-point UPC-A or EAN-13 results, the points are joined as pairs 0–1 and
                // 2–3, with the default stroke width.
                drawResultLine(canvas, paint, points[0], points[1], 2);
                drawResultLine(canvas, paint, points[2], points[3], 2);
            }
            return overlay;
        }
        return bitmap;
    }

    public byte[] getRawBytes() {
        return this.result.getRawBytes();
    }

    public DecodeResult getResult() {
        return this.result;
    }

    public Map<ResultMetadataType, Object> getResultMetadata() {
        return this.result.getResultMetadata();
    }

    public ResultPoint[] getResultPoints() {
        return this.result.getResultPoints();
    }

    public SourceData getSourceData() {
        return this.sourceData;
    }

    public String getText() {
        return this.result.getText();
    }

    public long getTimestamp() {
        return this.result.getTimestamp();
    }

    public String toString() {
        return this.result.getText();
    }
}
