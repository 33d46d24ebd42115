/*
 * Holds an image's declared size, id, URL and content type, plus a decoded bitmap that can be
 * attached later. An image counts as renderable with a bitmap or with an inline base64 data URL,
 * and scale() builds a resized copy.
 */
package unnamed;

import android.graphics.Bitmap;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

public class ImageSpec {
    @Nullable
    public Bitmap bitmap;
    public final int width;
    public final int height;
    public final String id;
    public final String url;
    public final String contentType;

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public ImageSpec(int width, int height, String id, String url, String contentType) {
        this.width = width;
        this.height = height;
        this.id = id;
        this.url = url;
        this.contentType = contentType;
    }

    @Nullable
    public Bitmap getBitmap() {
        return this.bitmap;
    }

    public String getContentType() {
        return this.contentType;
    }

    public String getUrl() {
        return this.url;
    }

    public int getHeight() {
        return this.height;
    }

    public String getId() {
        return this.id;
    }

    public int getWidth() {
        return this.width;
    }

    public boolean isRenderable() {
        // Without a bitmap, the URL must start with "data:" and contain "base64," after its first
        // character. For example, "data:image/png;base64,AAAA" passes and a plain http URL fails.
        // A null url throws here.
        return (this.bitmap != null) || (this.url.startsWith("data:") && this.url.indexOf("base64,") > 0);
    }

    public void setBitmap(@Nullable Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * Sizes are multiplied and truncated toward zero, so width 101 at scale 0.5 gives 50. An
     * attached bitmap is resampled with filtering to the new size; without one, the copy has none.
     */
    public ImageSpec scale(float scale) {
        final ImageSpec imageSpec2 = new ImageSpec((int) (this.width * scale), (int) (this.height * scale),
                this.id, this.url, this.contentType);
        Bitmap bitmap = this.bitmap;
        if (bitmap != null) {
            bitmap = Bitmap.createScaledBitmap(this.bitmap, imageSpec2.width, imageSpec2.height, true);
            imageSpec2.setBitmap(bitmap);
        }
        return imageSpec2;
    }
}
