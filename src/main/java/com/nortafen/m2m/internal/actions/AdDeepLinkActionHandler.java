/*
 * Opens a server-supplied deep link URL as a browsable activity. canRun holds the action back
 * while the M2M web view is showing. execute skips an empty URL, otherwise it moves the work onto
 * the action executor and then posts it to the main looper. There the URL is parsed into an
 * intent, restricted to browsable targets and started from the handler context's Context.
 */
package com.nortafen.m2m.internal.actions;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.nortafen.m2m.internal.data.M2mConstants;
import com.nortafen.m2m.internal.log.Log;
import com.nortafen.m2m.internal.util.ExecutorUtil;
import com.nortafen.m2m.internal.webview.M2MWebView;

import java.net.URISyntaxException;

import org.json.JSONObject;

/**
 * This Action Handler parses ad deeplinks
 *
 */

public class AdDeepLinkActionHandler extends ActionHandler {
    public static String TAG = "inmarket." + AdDeepLinkActionHandler.class.getCanonicalName();

    public static String getTag() {
        return AdDeepLinkActionHandler.TAG;
    }

    public AdDeepLinkActionHandler(JSONObject jsonObject) {
        super(jsonObject);
    }

    @Override
    public boolean canRun(ActionHandlerContext actionHandlerContext) {
        if (M2MWebView.getState() == M2MWebView.State.SHOWING) {
            return false;
        }
        return super.canRun(actionHandlerContext);
    }

    @Override
    @SuppressLint("InlinedApi")
    public void execute(ActionHandlerContext handlerContext) {
        final String url = getUrl();
        // optString yields "" when "url" is absent, so a missing URL does nothing.
        if (url.length() > 0) {
            ExecutorUtil.executeAction(
                    new Runnable() {
                        @Override
                        public void run() {
                            final Context context = handlerContext.getContext();
                            final Handler handler = new Handler(Looper.getMainLooper());
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        Intent launchIntent = null;
                                        try {
                                            // Tries the intent URI syntax first; only a
                                            // URISyntaxException leads to the plain ACTION_VIEW
                                            // fallback below.
                                            launchIntent = Intent.parseUri(url, 0);
                                        } catch (URISyntaxException e) {
                                            Log.warnThrowable(getTag(), "Unable to parse url " + url, e);
                                        }
                                        if (launchIntent == null) {
                                            launchIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

                                        }
                                        // Requiring CATEGORY_BROWSABLE and dropping any component
                                        // or selector named in the URI means the link resolves
                                        // only to activities that accept browsable links, not to
                                        // one explicit component.
                                        launchIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                                        launchIntent.setComponent(null);
                                        launchIntent.setSelector(null);

                                        // Either branch sets CLEAR_TOP, NEW_TASK and SINGLE_TOP;
                                        // NEW_TASK is what lets startActivity run from a
                                        // non-Activity context such as the application context.
                                        if (M2mConstants.FEATURE_FLAG_ONE) {
                                            launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                        } else {
                                            launchIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                        }
                                        context.startActivity(launchIntent);
                                    } catch (ActivityNotFoundException e) {
                                        Log.warnThrowable(getTag(), "AdDeepLinkActionHandler::handle() - Unable to find activity for deeplink " + url, e);
                                    }
                                }
                            });
                        }
                    }
            );
        }
    }

    /**
     * Returns the "url" field of the action JSON, or "" when it is absent.
     */
    public String getUrl() {
        return json.optString("url");
    }
}
