/*
 * A Runnable that prepares the VPAID web view and loads the template into it. After access$6400,
 * and only if rhythmVpaidAdView exists, it clears history and cache, installs an AppWebViewClient
 * and the permission-denying chrome client, and applies a JavaScript- and DOM-storage-enabled
 * configuration with the stored user agent. It loads vpaidTemplate, which is replaced by
 * customVpaidUrl when that is non-blank. If uiHashMap holds vpaidTimeoutSeconds, it also arms an
 * error timer, which RhythmVideoAdInternal$16 dismisses when video starts. Failures are reported
 * under setCustomWebView.
 */
package com.brameno.ad.sdk.view;

import android.os.Build;

import com.brameno.ad.sdk.settings.RhythmAdParameters;
import com.brameno.ad.sdk.util.NoAdReason;
import com.brameno.ad.sdk.util.RLog;
import com.brameno.ad.sdk.util.Util;

import java.util.HashMap;

public final class RhythmVideoAdInternal$23 implements Runnable {
    final RhythmVideoAdInternal internal;

    public RhythmVideoAdInternal$23(RhythmVideoAdInternal rhythmVideoAdInternal) {
        this.internal = rhythmVideoAdInternal;
    }

    public final void run() {
        try {
            RhythmVideoAdInternal.access$6400(this.internal);
            if (this.internal.rhythmVpaidAdView != null) {
                this.internal.loadingFirstTime = true;
                this.internal.rhythmVpaidAdView.setVisibility(0);
                // History and cache are cleared before the new load so earlier pages are not kept;
                // clearCache(true) also removes disk cache files.
                this.internal.rhythmVpaidAdView.clearHistory();
                this.internal.rhythmVpaidAdView.clearCache(true);
                this.internal.rhythmVpaidAdView.setWebViewClient(this.internal.new AppWebViewClient((byte) 0));
                this.internal.rhythmVpaidAdView.setWebChromeClient(new RhythmVideoAdInternal$23$1(this));
                this.internal.rhythmVpaidAdView.setHorizontalScrollBarEnabled(false);
                this.internal.rhythmVpaidAdView.setVerticalScrollBarEnabled(false);
                this.internal.rhythmVpaidAdView.getSettings().setNeedInitialFocus(false);
                this.internal.rhythmVpaidAdView.getSettings().setUserAgentString(this.internal.userAgent);
                this.internal.rhythmVpaidAdView.getSettings().setJavaScriptEnabled(true);
                this.internal.rhythmVpaidAdView.getSettings().setDomStorageEnabled(true);
                this.internal.rhythmVpaidAdView.getSettings().setLoadWithOverviewMode(true);
                Util.enableChromeDebugging();
                if (Build.VERSION.SDK_INT >= 17) {
                    // setMediaPlaybackRequiresUserGesture exists from API 17; turning it off lets
                    // the template start media without a tap.
                    this.internal.rhythmVpaidAdView.getSettings().setMediaPlaybackRequiresUserGesture(false);
                }
                // The custom URL wins only if getValidString returns non-null text that is
                // non-blank after trim. A value made only of spaces keeps the existing
                // vpaidTemplate.
                if (!(RhythmAdParameters.getValidString(this.internal.rhythmAdParameters.customVpaidUrl) == null || RhythmAdParameters.getValidString(this.internal.rhythmAdParameters.customVpaidUrl).trim().length() <= 0)) {
                    this.internal.vpaidTemplate = RhythmAdParameters.getValidString(this.internal.rhythmAdParameters.customVpaidUrl);
                }
                RLog.d("=================loading vpaid template ==" + this.internal.vpaidTemplate);
                // When Util.isNull reports the template as null, nothing below runs: no load, no
                // timer, and no access$7000 or access$7100 call.
                if (!Util.isNull(this.internal.vpaidTemplate)) {
                    this.internal.rhythmVpaidAdView.loadUrl(this.internal.vpaidTemplate);
                    // timeOut is raised right after loadUrl; RhythmVideoAdInternal$16 lowers it
                    // again on video start.
                    this.internal.timeOut = true;
                    if (!(this.internal.uiHashMap == null || !this.internal.uiHashMap.containsKey("vpaidTimeoutSeconds"))) {
                        // 10000.0 is used only when parsing fails; otherwise the parsed value goes
                        // to startErrorTimer as is, so "15" becomes 15.0. A key mapped to null
                        // makes parseDouble throw NullPointerException, which escapes this inner
                        // catch and ends the run in the outer handler, skipping the timer and both
                        // access calls.
                        double time = 10000.0d;
                        String timeOut = (String) this.internal.uiHashMap.get("vpaidTimeoutSeconds");
                        try {
                            time = Double.parseDouble(timeOut);
                        } catch (NumberFormatException e) {
                            if (this.internal.rhythmVideoAd != null) {
                                this.internal.rhythmVideoAd.reportException$66482e59(e, "TAG_VPAID_TIMEOUT = " + timeOut);
                            }
                        }
                        // The analytics map records the reason, the timeout actually used, the
                        // template URL and this function's name. It is passed to startErrorTimer
                        // together with the VPAID_TEMPLATE_TIMEOUT_ERROR reason text.
                        HashMap<String, String> vpaidTimeoutAnalytics = new HashMap<>();
                        vpaidTimeoutAnalytics.put("Reason", "Timeout");
                        vpaidTimeoutAnalytics.put("TimeOut", String.valueOf(time));
                        vpaidTimeoutAnalytics.put("url", this.internal.vpaidTemplate);
                        vpaidTimeoutAnalytics.put("Function", "setCustomWebView");
                        RhythmVideoAdInternal rhythmVideoAdInternal = this.internal;
                        String errorTimerFromToServer = NoAdReason.VPAID_TEMPLATE_TIMEOUT_ERROR.toString();
                        rhythmVideoAdInternal.startErrorTimer(time, errorTimerFromToServer, vpaidTimeoutAnalytics);
                    }
                    // These two calls run after every template load, whether or not a timeout was
                    // armed.
                    RhythmVideoAdInternal.access$7000(this.internal);
                    RhythmVideoAdInternal.access$7100(this.internal);
                }
            }
        } catch (Exception e) {
            if (this.internal.rhythmVideoAd != null) {
                this.internal.rhythmVideoAd.reportException$66482e59(e, "&Function=setCustomWebView");
            }
        }
    }
}
