/*
 * Writes diagnostic log output for an impression view once it has been laid out. The public method
 * captures the view's identifier and offer details. If the details are null, it warns and stops;
 * otherwise it registers a one-shot global layout listener. When layout fires, the static overload
 * logs the measured size with the details. It then checks the URL, offer ID, visible rate and
 * dimensions against fixed thresholds, warning for each check that fails. The view itself is not
 * changed beyond adding and removing that listener.
 */
package com.rallelio.sdk.internal.impression;

import android.view.ViewTreeObserver;

import com.rallelio.sdk.impression.ImpressionView;
import com.rallelio.sdk.impression.OfferDetails;
import com.rallelio.sdk.impression.VisibleRateType;
import com.rallelio.sdk.internal.util.ButtonLog;
import com.rallelio.sdk.internal.util.ButtonUtil;

import android.util.Patterns;

public class ImpressionDebugger {

    private static final String TAG = "ImpressionDebugger";

    /**
     * Measured sizes below these pixel minimums draw a "too short" or "too narrow" warning.
     */
    private static final int DIMENSION_HEIGHT_MINIMUM = 50;
    private static final int DIMENSION_WIDTH_MINIMUM = 50;

    /**
     * A rate at or below 0 is flagged invalid, while PERCENT rates above 30 and FIXED rates above
     * 20 are flagged as too high. For example, 25 PERCENT passes, but 25 FIXED warns.
     */
    private static final int THRESHOLD_MINIMUM_RATE = 0;
    private static final int THRESHOLD_PERCENT_RATE = 30;
    private static final int THRESHOLD_FIXED_RATE = 20;
    private static void warn(String format, Object... args) {
        ButtonLog.warnFormat(TAG, format, args);
    }
    public void logInfoAndWarnings(final ImpressionView view) {
        final String id = view.getImpressionId();
        final OfferDetails details = view.getOfferDetails();

        if (details == null) {
            warn("Impression details were unavailable for an impression view!");
            return;
        }
        // Height and width are read inside the callback, after layout has measured the view, not
        // at registration. The listener removes itself on its first call, so the summary is logged
        // only once per view.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                logInfoAndWarnings(id, details, view.getHeight(), view.getWidth());
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
    }

    private static void logInfoAndWarnings(
            String id,
            OfferDetails details,
            int height,
            int width) {
        // The screen size is read on every call and is used only as the upper bound in the
        // dimension checks below.
        final int screenHeight = ButtonUtil.getScreenHeight();
        final int screenWidth = ButtonUtil.getScreenWidth();

        // Log the impression with its identifier and configuration details
        ButtonLog.infoFormat(
                TAG,
                "A new impression view [%s] with dimensions [%dpx x %dpx]" +
                        " was configured with the following impression details: %s",
                id,
                height,
                width,
                details.toString());

        // Check for configuration warnings
        if (details.getUrl() == null) {
            warn("The provided impression details is missing a URL");
        } else if (!Patterns.WEB_URL.matcher(details.getUrl()).matches()) {
            // URLs that fail the platform's WEB_URL pattern still get logged above; they only add
            // this warning.
            warn("The URL provided in the impression details is likely invalid: %s",
                    details.getUrl());
        }

        if (details.getOfferId() == null) {
            warn("The provided impression details is missing an Offer ID");
        } else if (!details.getOfferId().startsWith("offer-")) {
            warn("The Offer ID provided in the impression details is likely invalid: %s",
                    details.getOfferId());
        }

        if (details.getVisibleRate() <= THRESHOLD_MINIMUM_RATE) {
            warn("The visible rate provided in the impression details is likely invalid: %.2f %s",
                    details.getVisibleRate(),
                    details.getVisibleRateType());
        }

        // Calling equals on the enum constant means a null rate type simply skips this check and
        // the FIXED check instead of throwing.
        if (VisibleRateType.PERCENT.equals(details.getVisibleRateType()) &&
                details.getVisibleRate() > THRESHOLD_PERCENT_RATE) {
            warn("The visible rate provided in the impression details is likely set too high: %.2f %s",
                    details.getVisibleRate(),
                    details.getVisibleRateType());
        }

        if (VisibleRateType.FIXED.equals(details.getVisibleRateType()) &&
                details.getVisibleRate() > THRESHOLD_FIXED_RATE) {
            warn("The visible rate provided in the impression details is likely set too high: %.2f %s",
                    details.getVisibleRate(),
                    details.getVisibleRateType());
        }

        // Because of the else-if, each axis gets at most one warning: too small or larger than the
        // screen, never both.
        if (height < DIMENSION_HEIGHT_MINIMUM) {
            warn("An impression view’s height is too short: %d", height);
        } else if (height > screenHeight) {
            warn("An impression view's height exceeds the device height: %d vs %d",
                    height,
                    screenHeight);
        }

        if (width < DIMENSION_WIDTH_MINIMUM) {
            warn("An impression view’s width is too narrow: %d", width);
        } else if (width > screenWidth) {
            warn("An impression view's width exceeds the device width: %d vs %d",
                    width,
                    screenWidth);
        }
    }
}
