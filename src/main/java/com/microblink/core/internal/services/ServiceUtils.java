/*
 * Static helpers shared by the network services: header strings, a bearer token formatter,
 * response timing, call cancellation, a location formatter and error body reading. Each helper
 * that touches a call or response catches its own exceptions, so callers never need a try block
 * around them.
 */
package com.microblink.core.internal.services;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.microblink.core.Timberland;
import com.microblink.core.internal.CollectionUtils;

import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Call;

import androidx.annotation.Nullable;

@Keep
public final class ServiceUtils {

    /**
     * The first three constants are written in "Name: value" form, while the later ones hold a
     * bare header name or value.
     */
    public static final String ACCEPT_ENCODING_HEADER      = "Accept: application/vnd.windfall+json;version=1";
    public static final String ACCEPT_TEXT_ENCODING_HEADER = "Accept:text/plain";
    public static final String CONTENT_TYPE_HEADER         = "Content-Type: application/json";
    public static final String USER_AGENT_HEADER           = "User-Agent";
    public static final String JSON_APPLICATION_CONTENT_TYPE = "application/json";
    public static final String JSON_ENCODING_HEADER = "application/vnd.windfall+json;version=1";

    private static final String BEARER_HEADER_PREFIX = "Bearer %s";

    public static final MediaType MULTI_MEDIA_TYPE = MediaType.parse("multipart/form-data");

    @NonNull
    public static String bearer(@NonNull final String encoded) {
        // Wraps an encoded credential as an authorization value, for example "abc" becomes "Bearer
        // abc". A fixed locale keeps the result the same on every device.
        return String.format(Locale.US, BEARER_HEADER_PREFIX, encoded);
    }

    public static long duration(@NonNull final Response response) {
        try {
            final long receivedResponseAtMillis = response.receivedResponseAtMillis();
            final long sentRequestAtMillis = response.sentRequestAtMillis();
            return receivedResponseAtMillis - sentRequestAtMillis;
        } catch (Exception e) {
            Timberland.e(e);
            return -1;
        }
    }

    /**
     * Skips a null or empty list and null entries, and passes each remaining call to the
     * single-call overload. A failure is logged instead of stopping the loop's caller.
     */
    public static void cancel(@Nullable final List<Call<?>> calls) {
        try {
            if (!CollectionUtils.isNullOrEmpty(calls)) {
                for (final Call<?> call : calls) {
                    if (call != null) {
                        // The argument is a single Call, so Java resolves this to the non-varargs
                        // overload rather than recursing into this method.
                        cancel(call);
                    }
                }
            }
        } catch (Exception e) {
            Timberland.e(e);
        }
    }

    /**
     * Varargs form of the list overload, with the same null and empty handling.
     */
    public static void cancel(@Nullable final Call<?> ... calls) {
        try {
            if (calls != null && calls.length > 0) {
                for (final Call<?> call : calls) {
                    if (call != null) {
                        cancel(call);
                    }
                }
            }
        } catch (Exception e) {
            Timberland.e(e);
        }
    }

    public static void cancel(@Nullable final Call<?> call) {
        try {
            if (call != null) {
                call.cancel();
            }
        } catch (Exception e) {
            Timberland.e(e);
        }
    }

    @NonNull
    public static String formatLocation(@NonNull String city, @NonNull String region,
                                        @NonNull String country, @NonNull String locationString) {
        // Joins the parts in the order city, country, region, then locationString. For example
        // ("Austin", "TX", "US", "x") gives "Austin, US, TX, x".
        return city + ", " + country + ", " + region + ", " + locationString;
    }

    @NonNull
    public static String errorMessage(@Nullable final ResponseBody errorBody) {
        if (errorBody != null) {
            try {
                return errorBody.string();
            } catch (Exception e) {
                // Unlike the instance version in ServiceGenerator, a read failure here is not
                // logged; its text is only returned.
                return e.toString();
            }
        }
        return "unknown error with no error body.";
    }

    private ServiceUtils() {
    }
}
