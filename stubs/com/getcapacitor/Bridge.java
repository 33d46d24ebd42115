// Stand-in for com.getcapacitor.Bridge of Capacitor's Android library (not on Maven Central):
// binds the WebView with id "webview" of the host fragment or activity, holds the native plugins
// and asks them, in registration order, whether they take over a URL; a URL that none claims and
// whose host is neither the app's nor allowed is opened outside, as the library does.
package com.getcapacitor;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import com.getcapacitor.annotation.CapacitorPlugin;
import com.getcapacitor.util.HostMask;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Bridge {
    private final AppCompatActivity context;
    private final Fragment fragment;
    private final WebView webView;
    private final CapConfig config;
    private final String appUrl;
    private final HostMask appAllowNavigationMask;
    private final Map<String, Plugin> plugins = new LinkedHashMap<>();
    private final List<WebViewListener> webViewListeners = new ArrayList<>();
    private BridgeWebViewClient webViewClient;

    @SuppressLint("SetJavaScriptEnabled")
    private Bridge(AppCompatActivity context, Fragment fragment, WebView webView, CapConfig config) {
        this.context = context;
        this.fragment = fragment;
        this.webView = webView;
        this.config = config;
        this.appUrl = config.getAndroidScheme() + "://" + config.getHostname();
        this.appAllowNavigationMask = HostMask.Parser.parse(config.getAllowNavigation());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webViewClient = new BridgeWebViewClient(this);
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(new BridgeWebChromeClient(this));
    }

    public AppCompatActivity getActivity() {
        return context;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public Context getContext() {
        return context;
    }

    public WebView getWebView() {
        return webView;
    }

    public CapConfig getConfig() {
        return config;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public void setWebViewClient(BridgeWebViewClient client) {
        webViewClient = client;
        webView.setWebViewClient(client);
    }

    public BridgeWebViewClient getWebViewClient() {
        return webViewClient;
    }

    public List<WebViewListener> getWebViewListeners() {
        return webViewListeners;
    }

    public void addWebViewListener(WebViewListener listener) {
        webViewListeners.add(listener);
    }

    public void removeWebViewListener(WebViewListener listener) {
        webViewListeners.remove(listener);
    }

    public void registerPlugin(Class<? extends Plugin> pluginClass) {
        try {
            registerPluginInstance(pluginClass.getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Plugin " + pluginClass.getName() + " has no public no-argument constructor", e);
        }
    }

    public void registerPluginInstance(Plugin plugin) {
        CapacitorPlugin annotation = plugin.getClass().getAnnotation(CapacitorPlugin.class);
        String id = annotation != null && !annotation.name().isEmpty() ? annotation.name() : plugin.getClass().getSimpleName();
        plugin.setBridge(this);
        plugins.put(id, plugin);
        plugin.load();
    }

    public Plugin getPlugin(String id) {
        return plugins.get(id);
    }

    /** True when the URL must not be loaded by the WebView. */
    public boolean launchIntent(Uri url) {
        for (Plugin plugin : plugins.values()) {
            Boolean shouldOverrideLoad = plugin.shouldOverrideLoad(url);
            if (shouldOverrideLoad != null) {
                return shouldOverrideLoad;
            }
        }
        if ("data".equals(url.getScheme()) || "blob".equals(url.getScheme())) {
            return false;
        }
        Uri appUri = Uri.parse(appUrl);
        if (!(appUri.getHost().equals(url.getHost()) && appUri.getScheme().equals(url.getScheme()))
                && !appAllowNavigationMask.matches(url.getHost())) {
            try {
                getContext().startActivity(new Intent(Intent.ACTION_VIEW, url));
            } catch (ActivityNotFoundException ignored) {
            }
            return true;
        }
        return false;
    }

    public void eval(String js, ValueCallback<String> callback) {
        webView.post(() -> webView.evaluateJavascript(js, callback));
    }

    public void triggerJSEvent(String eventName, String target, String data) {
        eval("window.Capacitor.triggerEvent(\"" + eventName + "\", \"" + target + "\", " + data + ")", s -> {});
    }

    public void onDetachedFromWindow() {
        webView.removeAllViews();
        webView.destroy();
    }

    public void onDestroy() {
        for (Plugin plugin : plugins.values()) {
            plugin.handleOnDestroy();
        }
    }

    public static class Builder {
        private final AppCompatActivity activity;
        private final Fragment fragment;
        private CapConfig config;

        public Builder(AppCompatActivity activity) {
            this.activity = activity;
            this.fragment = null;
        }

        public Builder(Fragment fragment) {
            this.activity = (AppCompatActivity) fragment.getActivity();
            this.fragment = fragment;
        }

        public Builder setConfig(CapConfig config) {
            this.config = config;
            return this;
        }

        public Bridge create() {
            CapConfig cfg = config != null ? config : CapConfig.loadDefault(activity);
            int id = activity.getResources().getIdentifier("webview", "id", activity.getPackageName());
            View root = fragment != null ? fragment.getView() : activity.getWindow().getDecorView();
            WebView webView = root != null ? (WebView) root.findViewById(id) : null;
            if (webView == null) {
                throw new IllegalStateException("No WebView with id webview in the host's layout");
            }
            Bridge bridge = new Bridge(activity, fragment, webView, cfg);
            webView.loadUrl(bridge.appUrl);
            return bridge;
        }
    }
}
