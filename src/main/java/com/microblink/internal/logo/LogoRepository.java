/*
 * Wraps a LogoService to resolve merchant metadata (banner id, channel, friendly name) and to
 * detect a logo in an image. The text lookups unwrap a StringType to its plain string, ask the
 * service, and rewrap a non-empty answer with the merchant's own confidence. Detection decodes a
 * file into a Bitmap, passes it to the service and keeps only the first result, unless that result
 * is in the ignore list. Detection failures are logged and turned into null.
 */
package com.microblink.internal.logo;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.annotation.NonNull;

import com.microblink.core.StringType;
import com.microblink.core.Timberland;
import com.microblink.core.internal.CollectionUtils;
import com.microblink.core.internal.StringUtils;
import com.microblink.core.internal.TypeValueUtils;
import com.microblink.internal.LogoResult;
import com.microblink.internal.Sdk;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import androidx.annotation.Nullable;

public final class LogoRepository {

    @NonNull
    private final LogoService service;

    // detected logo classes that are never reported as a result
    private static final List<LogoResult> classesToIgnore = CollectionUtils.newArrayList(
            new LogoResult("_junk_image_"),
            new LogoResult("other"),
            new LogoResult("Goodwill"),
            new LogoResult("American Eagle Outfitters")
    );

    public LogoRepository(@NonNull Sdk sdk) {
        // The service is built here rather than passed in, so each repository gets its own
        // LogoServiceImpl bound to the given Sdk.
        service = new LogoServiceImpl(sdk);
    }

    public int bannerId(@NonNull StringType merchant) {
        // The unwrapped merchant value goes straight to the service, and the id it returns is
        // passed back unchanged.
        return service.bannerId(TypeValueUtils.value(merchant));
    }

    public StringType channel(StringType merchant) {
        // TypeValueUtils.value unwraps the StringType to its plain string; a null or empty result
        // skips the lookup entirely.
        final String trimmedMerchant = TypeValueUtils.value(merchant);

        if (!StringUtils.isNullOrEmpty(trimmedMerchant)) {
            final String channel = service.channel(trimmedMerchant);

            if (!StringUtils.isNullOrEmpty(channel)) {
                // The channel carries the confidence of the merchant it came from, so a merchant
                // at 0.8 gives a channel at 0.8.
                return TypeValueUtils.valueOf(channel, merchant.confidence());
            }
        }
        // Reached when the merchant is empty or the service has no channel for it.
        return null;
    }

    /**
     * Detect the logo found on the image stored in the given file
     *
     * @param file - file containing the image
     * @return the detected logo, or null if none could be detected
     */
    @Nullable
    public LogoResult detect(@NonNull File file) {
        try {
            String path = file.getAbsolutePath();

            // BitmapFactory.decodeFile returns null when the file cannot be decoded as an image,
            // which is handled below rather than thrown.
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap == null) {
                Timberland.e("Unable to decode bitmap from: " + path);
                return null;
            }

            return detection(bitmap);
        } catch (Exception e) {
            // Any exception while decoding or detecting is logged and reported as no logo.
            Timberland.e(e);
            return null;
        }
    }

    @Nullable
    public LogoResult detection(@NonNull Bitmap bitmap) {
        try {
            ArrayList<LogoResult> results = service.detection(bitmap);

            // Only the first entry of the service's list is considered; later entries are never
            // examined.
            if (!CollectionUtils.isNullOrEmpty(results)) {
                final LogoResult first = CollectionUtils.getFirst(results);
                // If the first detection is an ignored class, the result is null; the method does
                // not fall back to the next entry.
                if (!classesToIgnore.contains(first)) {
                    return first;
                }
                return null;
            }
        } catch (Exception e) {
            // Exceptions from the service are logged and fall through to the null return.
            Timberland.e(e);
        }
        return null;
    }

    @Nullable
    public StringType friendlyName(@NonNull StringType merchant) {
        // As in channel, an empty merchant value skips the service call.
        final String trimmedMerchant = TypeValueUtils.value(merchant);

        if (!StringUtils.isNullOrEmpty(trimmedMerchant)) {
            final String friendlyName = service.friendlyName(trimmedMerchant);
            if (!StringUtils.isNullOrEmpty(friendlyName)) {
                // The friendly name inherits the merchant's confidence, just as channel does.
                return TypeValueUtils.valueOf(friendlyName, merchant.confidence());
            }
        }
        return null;
    }
}
