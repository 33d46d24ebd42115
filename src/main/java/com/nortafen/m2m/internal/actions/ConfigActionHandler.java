/*
 * Applies a configuration action to the stored service config. It loads or creates the config,
 * writes the server time offset and an optional debug-log flag, then adds fixed query parameters
 * to the interstitial URL. A missing URL only records an analytics event and skips saving;
 * otherwise the config is saved, and a changed URL posts preloadWebView to the main looper.
 * preloadWebView reads the context field that execute sets, so it must run after execute. The web
 * view is prepared with a listener that removes itself after the first load-finished or error
 * callback.
 */
package com.nortafen.m2m.internal.actions;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.nortafen.m2m.internal.analytics.Analytics;
import com.nortafen.m2m.internal.data.M2MError;
import com.nortafen.m2m.internal.data.M2MSvcConfig;
import com.nortafen.m2m.internal.di.ComponentManager;
import com.nortafen.m2m.internal.log.Log;
import com.nortafen.m2m.internal.util.PackageUtil;
import com.nortafen.m2m.internal.webview.GenericM2MWebViewClientListener;
import com.nortafen.m2m.internal.webview.M2MWebView;

import javax.inject.Inject;

import org.json.JSONObject;

public class ConfigActionHandler extends ActionHandler
{
    public static String TAG             = "inmarket."
        + ConfigActionHandler.class.getSimpleName();

    public M2MWebView    webView         = null;

    public Context       context         = null;

    @Inject
    public Analytics     analytics;

    public ConfigActionHandler(final JSONObject json)
    {
        super(json);
    }

    public static String getTag()
    {
        return TAG;
    }

    @Override
    public void execute(final ActionHandlerContext actionHandlerContext)
    {
        // Load from storage
        this.context = actionHandlerContext.getContext();

        M2MSvcConfig connectionConfig = M2MSvcConfig.loadOrCreate(context);

        // A missing "server_offset" writes 0, so an action without the key resets the offset
        // instead of keeping the stored one.
        int serverTimeOffset =
            this.json.optInt("server_offset", 0);
        connectionConfig.setServerTimeOffset(serverTimeOffset);

        boolean adUrlChanged = false;
        // -1 marks "not sent" and leaves the stored flag alone; any other value sets the flag to
        // value > 0, so 2 enables it and 0 disables it.
        int enableDebugLog = this.json.optInt("debug_log", -1);
        if (enableDebugLog != -1)
        {
            connectionConfig.setEnableDebugLog((enableDebugLog > 0));
        }

        // optString falls back to "" for a missing key, so absent and empty URLs both take the
        // wrong-config branch.
        String newAdUrl = this.json.optString("interstitial_url", "");
        if (TextUtils.isEmpty(newAdUrl))
        {
            // no ad url means a wrong config, so fire the matching event
            if (context != null)
            {
                // Injection is deferred to here, so analytics stays null until a wrong config
                // arrives with a non-null context.
                ComponentManager.instance.getOrCreateComponent(context).inject(this);
                analytics.trackEvent("on_wrong_config");
            }
        }
        else
        {
            // Parameters are joined with "&" when a query already exists and "?" otherwise, so
            // "a?b=1" becomes "a?b=1&os_type=android&relsno=415" and "a" becomes
            // "a?os_type=android&relsno=415".
            String adUrl = (newAdUrl.contains("?"))
                ? newAdUrl + "&os_type=android&relsno=415"
                : newAdUrl + "?os_type=android&relsno=415";

            // The case-insensitive match means a URL that differs only in letter case counts as
            // unchanged and does not trigger a reload.
            if (!adUrl.equalsIgnoreCase(connectionConfig.getAdUrl()))
            {
                Log.debug(TAG, "engagement :  " + adUrl + " != ad url " + connectionConfig.getAdUrl());
                adUrlChanged = true;
                connectionConfig.setAdUrl(adUrl);
            }
            else
            {
                Log.debug(TAG, "engagement :  " + adUrl + " = ad url " + connectionConfig.getAdUrl());
            }
            // Saving happens whether or not the URL changed, which also persists the offset and
            // debug flag set above.
            connectionConfig.save(context);

            // the web view has to be reloaded on the main thread for the new ad url
            if (adUrlChanged)
            {
                // The preload is posted rather than run inline, so execute returns before the web
                // view work starts.
                new Handler(Looper.getMainLooper()).post(() -> preloadWebView());
            }
        }
    }

    public final void preloadWebView()
    {
        // A view that is SHOWING keeps its state; every other state is reset to UNDEFINED before
        // preparing.
        if (M2MWebView.getState() != M2MWebView.State.SHOWING)
        {
            M2MWebView.setState(M2MWebView.State.UNDEFINED);
        }

        M2MWebView webView;

        // Any exception from the availability check or instance creation silently abandons the
        // preload.
        try
        {
            if (!PackageUtil.isWebViewAvailable(context))
            {
                return;
            }

            webView = M2MWebView.getOrCreateInstance(this.context);
        }
        catch (Exception e)
        {
            return;
        }

        webView.prepare2(new GenericM2MWebViewClientListener()
        {

            @Override
            public void loadFinished(final M2MWebView webView)
            {
                Log.verbose(ConfigActionHandler.getTag(), "handle() - client.loadFinished() - so reseting if needed, and then preloading");
                
                // The listener removes itself before resetting and preloading, so later load
                // events do not trigger another preload.
                if (webView.getWebViewClient() != null)
                {
                    webView.getWebViewClient().removeListener(this);
                    webView.resetIfNeeded2(null);
                    webView.preload2();
                }                
            }

            @Override
            public void onError(M2MError m2MError, M2MWebView webView)
            {
                Log.debugLog.debug("inmarket.M2M", "Error:" + m2MError.toJson().toString());
                
                // On error the view is reset but not preloaded, so the next preload has to come
                // from another config change.
                if (webView.getWebViewClient() != null)
                {
                    webView.getWebViewClient().removeListener(this);
                    webView.resetIfNeeded2(null);
                }
            }
        });
    }
}
