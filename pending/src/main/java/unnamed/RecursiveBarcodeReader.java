/*
 * Finds several barcodes in one image. It decodes once with a single-barcode reader, then
 * repeatedly decodes crops of the regions left of, above, right of and below each hit. All results
 * share one list, and a result whose text matches an earlier one is dropped. Each kept result has
 * its points shifted back into full-image coordinates using the offsets of the crop it came from.
 */
package unnamed;

import com.google.zxing.NotFoundException;
import com.google.zxing.ReaderException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class RecursiveBarcodeReader implements MultiBarcodeDecoder {
   public static final int MIN_DIMENSION_TO_RECUR = 100;
   public static final int MAX_DEPTH = 4;
   /**
    * A shared empty array passed to toArray, so the call returns a DecodeResult[] sized to the
    * list.
    */
   static final DecodeResult[] EMPTY_RESULT_ARRAY = new DecodeResult[0];
   public final SingleBarcodeReader delegate;

   public RecursiveBarcodeReader(SingleBarcodeReader delegate) {
      this.delegate = delegate;
   }

   @Override
   public DecodeResult[] decodeMultiple(BarcodeBitmap image) throws NotFoundException {
      return this.decodeMultiple(image, null);
   }

   @Override
   public DecodeResult[] decodeMultiple(BarcodeBitmap image, Map<DecodeHint, ?> hints) throws NotFoundException {
      ArrayList results = new ArrayList();
      // Starts at depth 0 with zero offsets, since the whole image is the first region.
      this.decodeRecursive(image, hints, results, 0, 0, 0);
      // Finding no barcode anywhere is reported as NotFoundException rather than as an empty
      // array.
      if (results.isEmpty()) {
         throw NotFoundException.getNotFoundInstance();
      } else {
         return (DecodeResult[])results.toArray(EMPTY_RESULT_ARRAY);
      }
   }

   public final void decodeRecursive(BarcodeBitmap image, Map<DecodeHint, ?> hints, List<DecodeResult> results, int xOffset, int yOffset, int depth) {
      // Depths 0 through 4 are decoded, giving at most five levels of nesting. The literal 4
      // equals MAX_DEPTH.
      if (depth <= 4) {
         DecodeResult result;
         try {
            result = this.delegate.decode(image, hints);
         } catch (ReaderException e) {
            // A failed decode ends only this branch; sibling regions are still searched by the
            // caller.
            return;
         }

         boolean alreadyFound = false;
         Iterator<DecodeResult> iterator = results.iterator();

         while(true) {
            if (!iterator.hasNext()) {
               break;
            }

            // The duplicate check compares text only, so the same barcode found again in a crop is
            // not added twice. The search around it still continues.
            if (iterator.next().getText().equals(result.getText())) {
               alreadyFound = true;
               break;
            }
         }

         if (!alreadyFound) {
            results.add(translateResult(result, xOffset, yOffset));
         }

         ScanPoint[] points = result.getResultPoints();
         if (points != null && points.length != 0) {
            int width = image.getWidth();
            int height = image.getHeight();
            // Bounds start at opposite extremes so the first non-null point sets them. Null points
            // are skipped.
            float minX = width;
            float minY = height;
            float maxX = 0.0F;
            float maxY = 0.0F;

            for (ScanPoint point : points) {
               if (point != null) {
                  float x = point.getX();
                  float y = point.getY();
                  if (x < minX) {
                     minX = x;
                  }

                  if (y < minY) {
                     minY = y;
                  }

                  if (x > maxX) {
                     maxX = x;
                  }

                  if (y > maxY) {
                     maxY = y;
                  }
               }
            }

            // search the regions left of, above, right of and below the decoded barcode
            if (minX > 100.0F) {
               // Left and top crops start at (0, 0), so they keep the caller's offsets unchanged.
               // A side is searched only when it is more than 100 pixels across; for example, minX
               // 50 skips the left side.
               this.decodeRecursive(image.crop(0, 0, (int)minX, height), hints, results, xOffset, yOffset, depth + 1);
            }

            if (minY > 100.0F) {
               this.decodeRecursive(image.crop(0, 0, width, (int)minY), hints, results, xOffset, yOffset, depth + 1);
            }

            // Example: with width 640 and maxX 300, the crop starts at x 300 with width 340, and
            // 300 is added to xOffset so points found there map back to the full image. A maxX of
            // 540 or more skips this side.
            if (maxX < width - 100) {
               int right = (int)maxX;
               this.decodeRecursive(image.crop(right, 0, width - right, height), hints, results, xOffset + right, yOffset, depth + 1);
            }

            if (maxY < height - 100) {
               int bottom = (int)maxY;
               this.decodeRecursive(image.crop(0, bottom, width, height - bottom), hints, results, xOffset, yOffset + bottom, depth + 1);
            }
         }
      }
   }

   /**
    * Returns the same object when it has no points. Otherwise it builds a copy in which each
    * non-null point is shifted by the offsets, null points stay null, and the metadata is copied
    * across.
    */
   public static DecodeResult translateResult(DecodeResult result, int xOffset, int yOffset) {
      ScanPoint[] points = result.getResultPoints();
      if (points == null) {
         return result;
      } else {
         ScanPoint[] translated = new ScanPoint[points.length];

         for(int i = 0; i < points.length; ++i) {
            ScanPoint point = points[i];
            if (point != null) {
               translated[i] = new ScanPoint(point.getX() + xOffset, point.getY() + yOffset);
            }
         }

         DecodeResult copy = new DecodeResult(result.getText(), result.getRawBytes(), result.getNumBits(), translated, result.getFormat(), result.getTimestamp());
         copy.putAllMetadata(result.getMetadata());
         return copy;
      }
   }
}
