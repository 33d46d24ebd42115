/*
 * Configures an Android WebView for in-app pages and decides where each navigation goes. The
 * hosting activity, a navigation controller and the WebView are handed over first. prepare then
 * installs the inner clients and settings, and load starts a page: directly when local, or through
 * a token redirect with two headers when remote. InnerWebViewClient intercepts later links: store
 * links open the store, some paths finish the activity with a deep-link result, and the rest load
 * through a network check. Progress and titles flow back through the InAppWebInteractor that the
 * activity implements.
 */
package com.teltelin.swagbucksmobile.view.termsprivacy;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.teltelin.swagbucksmobile.R;
import com.teltelin.swagbucksmobile.SBmobileApplication;
import com.teltelin.swagbucksmobile.model.constants.AppConstants;
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.utils.AppUtility;
import com.teltelin.swagbucksmobile.utils.GlobalUtility;
import com.teltelin.swagbucksmobile.view.common.MessageDialog;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class InAppWebViewWrapper {
    public static final String TAG = InAppWebViewWrapper.class.getCanonicalName();

    private final boolean isNoNetworkDialogShown;
    @Inject
    public AppPreferenceManager preferenceManager;
    @Inject
    public MessageDialog messageDialog;
    private InAppWebInteractor mInteractor;
    private Activity mContext;
    private WebView mWebView;
    private boolean isLocal;
    private InAppWebViewNavigationController mNavigationController;

    @Inject
    public InAppWebViewWrapper() {
        isNoNetworkDialogShown = false;
        isLocal = false;
    }

    /**
     * Builds a new map on each call. It holds the two headers sent with remote loads; local loads
     * and file: links are loaded without them.
     */
    private static Map<String, String> headers() {

        Map<String, String> headers = new HashMap<>();
        headers.put("_appid", String.valueOf(6));
        headers.put("App_Version", String.valueOf(44));

        return headers;
    }

    /**
     * The interactor is set only when the activity implements InAppWebInteractor. A local load and
     * both inner clients call it without a null check, so such an activity is needed before pages
     * load.
     */
    public void setContext(Activity context) {
        this.mContext = context;
        if (context instanceof InAppWebInteractor) {
            mInteractor = (InAppWebInteractor) context;
        }
    }

    public void setNavigationController(InAppWebViewNavigationController navigationController) {
        mNavigationController = navigationController;
    }

    public void wrap(WebView webView) {
        mWebView = webView;
    }

    /**
     * Must follow wrap, since it dereferences mWebView. With loadZoomed false, overview mode and
     * the layout algorithm keep the WebView's defaults.
     */
    public void prepare(boolean loadZoomed) {
        mWebView.setWebViewClient(new InnerWebViewClient());
        mWebView.setWebChromeClient(new chromeClient());
        WebSettings webviewSettings = mWebView.getSettings();
        webviewSettings.setJavaScriptEnabled(true);

        webviewSettings.setSupportZoom(true);
        webviewSettings.setDomStorageEnabled(true);
        webviewSettings.setBuiltInZoomControls(true);
        webviewSettings.setAllowFileAccess(true);

        if (loadZoomed) {
            webviewSettings.setLoadWithOverviewMode(loadZoomed);
            webviewSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        }

        webviewSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Replaces the WebView's default user agent with the http.agent system property of the
        // running process.
        String userAgent = System.getProperty("http.agent");
        webviewSettings.setUserAgentString(userAgent);

        mWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        mWebView.setScrollbarFadingEnabled(false);
        mWebView.setPadding(10, 10, 10, 10);
    }

    /**
     * Used only for links tapped inside a page. If the current activity reports no network,
     * nothing is loaded and a no-network message dialog is shown on that activity instead.
     */
    private void loadUrl(WebView webView, String url) {

        if (GlobalUtility.isNetworkAvailable(SBmobileApplication.getInstance().getCurrentActivity())) {
            webView.loadUrl(url, headers());
        } else {
            Activity activity = SBmobileApplication.getInstance().getCurrentActivity();
            messageDialog.simpleMsg(activity, SBmobileApplication.getInstance().getCurrentActivity().getString(R.string.s_dialog_no_network));
        }

    }

    /**
     * Does nothing until wrap has been called. isLocal is stored here because InnerWebViewClient
     * reads it to choose how later links are handled.
     */
    public void load(String url, String token, boolean isLocalUrl) {
        if (mWebView != null) {
            isLocal = isLocalUrl;
            String redirectUrl;

            if (isLocal) {
                // A local page is reported complete, with progress 0, before it starts loading.
                mInteractor.onProgressChanged(true, 0);
                mWebView.loadUrl(url);
            } else {
                // For external URL, use redirect instead
                redirectUrl = AppConstants.TOKEN_REDIRECT_URL + "&mc=" + token + "&url="
                        + AppUtility.escapeURIPathParam(url)
                        + GlobalUtility.acRedirectUrlSig(url, true);
                // The redirect carries the token as mc, the escaped target URL and whatever
                // acRedirectUrlSig returns for it. String.replace then swaps every occurrence of
                // the prefix text in the whole URL, not only the one at the start.
                redirectUrl = redirectUrl.replace("https://app", "https://appm");

                mWebView.loadUrl(redirectUrl, headers());
            }

        }
    }

    public class InnerWebViewClient extends WebViewClient {

        private InnerWebViewClient() {
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Uri uri;
            String path = null;

            // Local pages update the action bar title from the file name; bundled file pages load
            // directly, other URLs go through loadUrl, which checks the network.
            if (isLocal) {
                if (url.contains("privacy.html")) {
                    mInteractor.onTitleUpdate(mContext.getString(R.string.label_privacypolicy));
                } else if (url.contains("terms.html")) {
                    mInteractor.onTitleUpdate(mContext.getString(R.string.label_termsofuse));
                }

                if (url.startsWith("file:")) {
                    view.loadUrl(url);
                } else {
                    loadUrl(view, url);
                }

            } else {

                // Returning false lets the WebView load the under-age URL itself while the logout
                // dialog is shown.
                if (url.endsWith("under-age")) {
                    messageDialog.logoutDialog(mContext, "Not Logged In");
                    return false;
                }

                uri = Uri.parse(url);
                if (uri != null) {
                    path = uri.getPath();
                }
                // Store and intent schemes are handed to AppUtility.showAppOnplaystore and are
                // never loaded in the WebView.
                if (url.contains("market://") || url.startsWith("intent://") || url.startsWith("samsungapps://")) {
                    AppUtility.showAppOnplaystore(mContext, url, true);
                    return true;
                }
                if (!mNavigationController.handleExternalNavigation(url) && path != null) {
                    Intent intent = mContext.getIntent();
                    Bundle bundle = new Bundle();
                    if (path.endsWith("/surveys")) {
                        intent.putExtra("deepLinkAction", "survey");
                        mContext.setResult(Activity.RESULT_OK, intent);
                        mContext.finish();
                    } else if (path.endsWith("/watch")) {
                        intent.putExtra("deepLinkAction", "watch");
                        mContext.setResult(Activity.RESULT_OK, intent);
                        mContext.finish();
                    } else if (path.endsWith("/discover")) {
                        intent.putExtra("deepLinkAction", "discover");
                        mContext.setResult(Activity.RESULT_OK, intent);
                        mContext.finish();
                    } else if (path.endsWith("/shop")) {
                        intent.putExtra("deepLinkAction", "shop");
                        mContext.setResult(Activity.RESULT_OK, intent);
                        mContext.finish();
                    } else if (url.contains("tpbow")) {
                        // Every occurrence of tpbow is removed, not only a prefix, and the trimmed
                        // result loads through the network check.
                        String strippedUrl = url.replace("tpbow", "");
                        strippedUrl = strippedUrl.trim();
                        loadUrl(view, strippedUrl);
                    } else {
                        loadUrl(view, url);
                    }
                }
            }
            // True tells the WebView not to load the URL itself, so a page change here comes only
            // from the explicit loads above.
            return true;
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }
    }

    public class chromeClient extends WebChromeClient {
        private chromeClient() {
        }

        @Override
        public void onProgressChanged(WebView view, int progress) {
            // Anything above 80 counts as complete: 81 reports true, 80 reports false.
            mInteractor.onProgressChanged(progress > 80, progress);
        }
    }
}
