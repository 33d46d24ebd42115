/*
 * Shows a survey page in a WebView and finishes the host activity when the page signals that it is
 * done. bindView picks the start URL, and LoadWebView then configures the WebView, installs its
 * clients and loads a token redirect URL with fixed headers. The WebViewClient sorts each
 * navigation into an external intent, an app-scheme signal that closes the screen, or an ordinary
 * page load. File uploads go through a camera-or-gallery chooser: onShowFileChooser keeps the
 * WebView's callback in mFilePathCallback, openCamera records the photo target in
 * mCameraPhotoPath, and onActivityResult hands back one result and clears the callback.
 */
package com.teltelin.swagbucksmobile.view.home.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.teltelin.swagbucksmobile.R;
import com.teltelin.swagbucksmobile.SBmobileApplication;
import com.teltelin.swagbucksmobile.WebUrlBuilder;
import com.teltelin.swagbucksmobile.config.Configuration;
import com.teltelin.swagbucksmobile.databinding.FragmentAnswerBinding;
import com.teltelin.swagbucksmobile.model.constants.AppConstants;
import com.teltelin.swagbucksmobile.model.constants.Permissions;
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.utils.AppUtility;
import com.teltelin.swagbucksmobile.utils.DenyPermissionAlertMsg;
import com.teltelin.swagbucksmobile.utils.GlobalUtility;
import com.teltelin.swagbucksmobile.viewmodel.LogoutViewModel;
import dagger.hilt.android.AndroidEntryPoint;
import unnamed.MessageDialog;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@AndroidEntryPoint
public class AnswerFragment extends Hilt_AnswerFragment implements View.OnClickListener {
    /**
     * Fully qualified class name, so the tag is distinct from fragments with the same simple name
     * in other packages.
     */
    public static final String TAG = AnswerFragment.class.getName();
    @Inject
    @NonNull
    public MessageDialog messageDialog;
    @Inject
    public AppPreferenceManager preferenceManager;
    @Inject
    public DenyPermissionAlertMsg denyPermissionAlertMsg;
    public Dialog dialog;
    @NonNull
    private FragmentAnswerBinding answerBinding;
    /**
     * Survey page to open, taken from the "url" argument or, when there are no arguments, from
     * Configuration; it is escaped and signed before loading.
     */
    private String mServeyUrl;

    /**
     * Ties the chooser started in openCamera to the branch of onActivityResult that answers the
     * pending file callback.
     */
    private static final int INPUT_FILE_REQUEST_CODE = 1;
    /**
     * Pending WebView upload callback; it must be answered exactly once, with URIs or null, before
     * another chooser can start, so it is nulled after each answer.
     */
    private ValueCallback<Uri[]> mFilePathCallback;
    /**
     * URI string of the file the camera was asked to write; onActivityResult returns it when the
     * camera result carries no data URI.
     */
    private String mCameraPhotoPath;
    private boolean isRefresh = true;

    /**
     * The bundle may carry a "url" string that replaces the default survey URL in bindView.
     */
    public static AnswerFragment getInstance(Bundle bundle) {
        AnswerFragment fragment = new AnswerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_answer;
    }

    @Override
    public void bindView(ViewDataBinding binding, View v) {
        answerBinding = (FragmentAnswerBinding) binding;

        // With no arguments the configured default is used, but a bundle that lacks "url" makes
        // getString return null and leaves mServeyUrl null.
        if (getArguments() == null) {
            mServeyUrl = Configuration.INSTANCE.getAnswer_URL();
        } else {
            mServeyUrl = getArguments().getString("url");
        }

        answerBinding.webRefreshButton.setOnClickListener(this);
        answerBinding.webBackIcon.setOnClickListener(this);
        answerBinding.webForwardIcon.setOnClickListener(this);

        // Runs only after mServeyUrl is set, because LoadWebView builds the first request from it.
        LoadWebView();
    }

    /**
     * Also runs again after permission callbacks and request code 777, so every call reapplies the
     * settings, replaces both clients and reloads the start URL from scratch.
     */
    private void LoadWebView() {
        // Scale 1 together with the wide viewport below makes the page start fully zoomed out to
        // the screen width.
        answerBinding.webview.setInitialScale(1);
        WebSettings webSettings = answerBinding.webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        answerBinding.webview.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        answerBinding.webview.setScrollbarFadingEnabled(false);
        answerBinding.webview.setPadding(10, 10, 10, 10);

        // A WebView holds one chrome client, so this one applies only until setWebChromeClient is
        // called again further down.
        answerBinding.webview.setWebChromeClient(new WebChromeClient() {
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {

                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {

                // Code 114 is also the code used for the deny alert, so a refusal and a never-ask
                // answer are reported under the same request.
                if (setPermissions(Permissions.INSTANCE.getCAMERA_ARRAY(), 114)) {
                    if (mFilePathCallback != null) {
                        // An earlier upload that was never answered is cancelled with null first,
                        // since the WebView waits on each callback it hands out.
                        mFilePathCallback.onReceiveValue(null);
                    }
                    mFilePathCallback = filePathCallback;
                    openCamera();
                    return true;
                } else {
                    if (denyPermissionAlertMsg != null) {
                        denyPermissionAlertMsg.isAllow(getActivity(), Manifest.permission.CAMERA, 114);
                    }
                    return false;
                }
            }
        });

        answerBinding.webview.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                answerBinding.answerProgressBar.setVisibility(View.GONE);
            }

            public void onPageStarted(final WebView view, final String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                answerBinding.answerProgressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, WebResourceRequest request) {

                String mUrl = request.getUrl().toString();

                // The page ends its flow at an "under-age" URL; the logout dialog is shown and the
                // WebView still handles the navigation itself.
                if (mUrl.endsWith("under-age")) {
                    messageDialog.showLogoutDialog(getActivity(), getActivity(), "Not Logged In", new ViewModelProvider(AnswerFragment.this).get(LogoutViewModel.class));
                    return super.shouldOverrideUrlLoading(view, request);
                } else if (mUrl.startsWith("intent://") || mUrl.startsWith("market://") || mUrl.startsWith("samsungapps://")) {
                    try {
                        Context context = view.getContext();
                        Intent intent = Intent.parseUri(mUrl, Intent.URI_INTENT_SCHEME);
                        if (intent != null) {
                            // Clearing the component and selector and adding BROWSABLE limits the
                            // parsed intent to activities that accept links from a browser,
                            // instead of any component the URL names.
                            intent.addCategory(Intent.CATEGORY_BROWSABLE);
                            intent.setComponent(null);
                            intent.setSelector(null);
                            view.stopLoading();
                            PackageManager packageManager = context.getPackageManager();
                            // If nothing resolves, the intent's browser_fallback_url extra, when
                            // present, is loaded in place with the app headers; either way true
                            // keeps the WebView from loading the raw scheme.
                            ResolveInfo info = packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
                            if (info != null) {
                                context.startActivity(intent);
                            } else {
                                String fallbackUrl = intent.getStringExtra("browser_fallback_url");
                                if (fallbackUrl != null) view.loadUrl(fallbackUrl, getRequestHeaders());
                            }
                            return true;
                        }
                    } catch (Exception e) {
                        // A URI that fails to parse is handed back to the WebView's default
                        // handling.
                        return super.shouldOverrideUrlLoading(view, request);
                    }
                }
                // A bare SurveyDetail URL closes the activity at once; a SurveyDetail URL that
                // carries message= is handled by the next branch.
                if (mUrl.equalsIgnoreCase("com.teltelin.swagbucksmobile://SurveyDetail")) {
                    finishFragment(AnswerFragment.this);
                    return false;
                } else if (mUrl.startsWith("com.teltelin.swagbucksmobile://SurveyDetail") && mUrl.contains("com.teltelin.swagbucksmobile://SurveyDetail") && mUrl.contains("message=")) {
                    // Everything after the first "message=" is taken, so
                    // "...SurveyDetail?message=Done%21" yields "Done%21", which URL-decodes to
                    // "Done!".
                    String tempSubString = mUrl.substring(mUrl.indexOf("message=") + "message=".length());
                    String decodedString = tempSubString;
                    try {
                        decodedString = URLDecoder.decode(tempSubString, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    // Stored in a static field so the message outlives this fragment once the
                    // activity finishes.
                    CategoriesCache.web_txt_mess = decodedString;
                    // The WebView is hidden right away and the activity finishes 200 ms later, so
                    // the app-scheme page is never shown.
                    answerBinding.webview.setVisibility(View.INVISIBLE);
                    new android.os.Handler().postDelayed(() -> {
                        finishFragment(AnswerFragment.this);
                    }, 200);
                    return false;
                } else if (mUrl.startsWith("mailto:")) {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("application/octet-stream");
                    // The recipient is whatever follows "mailto:", trimmed; the activity finishes
                    // right after the send screen is started.
                    intent.putExtra(Intent.EXTRA_EMAIL, new String[]{mUrl.replace("mailto:", "").trim()});
                    intent.putExtra(Intent.EXTRA_SUBJECT, "Need Help");
                    intent.putExtra(Intent.EXTRA_TEXT, "Hi Swagbucks\n\n");
                    startActivity(intent);
                    finishFragment(AnswerFragment.this);
                    return false;
                } else if (mUrl.contains("market://")) {
                    openMarketLink(AnswerFragment.this, getActivity(), mUrl);
                    finishFragment(AnswerFragment.this);
                    return false;
                } else if (mUrl.contains("com.teltelin.swagbucksmobile://externalURL/")) {
                    String deepLinkUrl = mUrl.replace("com.teltelin.swagbucksmobile://externalURL/", "");
                    if (!TextUtils.isEmpty(deepLinkUrl) && deepLinkUrl.trim().length() != 0) {
                        if (deepLinkUrl.startsWith("http:")) {
                            deepLinkUrl.replace("http:", "");
                        } else if (deepLinkUrl.startsWith("https:")) {
                            deepLinkUrl.replace("https:", "");
                        }
                        String acRedirectUrl = AppConstants.INSTANCE.getTOKEN_REDIRECT_URL() + "&mc=" + preferenceManager.getString("token") + "&url=" + deepLinkUrl.replace("www.swagbucks.com/", "") + WebUrlBuilder.INSTANCE.appendSignature(deepLinkUrl.replace("www.swagbucks.com/", ""));
                        AppUtility.INSTANCE.openWeb(getActivity(), acRedirectUrl);
                        finishFragment(AnswerFragment.this);
                        return false;
                    } else {
                        // An empty target after the prefix is treated as a lost session and shows
                        // the logout dialog.
                        messageDialog.showLogoutDialog(getActivity(), getActivity(), "Not Logged In", new ViewModelProvider(AnswerFragment.this).get(LogoutViewModel.class));
                    }
                    return false;
                } else {
                    // A completed survey closes the screen after a short delay
                    if (mUrl.contains("transaction_id") && mUrl.contains("completion_type=1")) {
                        try {
                            new Handler(Looper.getMainLooper()).postDelayed(() -> finishFragment(AnswerFragment.this), 10000);
                        } catch (Exception e) {
                        }
                    }
                    return false;
                }
            }
        });
        // This second client replaces the one installed above, so its file chooser and permission
        // handling are the ones the WebView uses.
        answerBinding.webview.setWebChromeClient(new WebChromeClient() {
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {

                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public void onPermissionRequest(final PermissionRequest request) {
                // The dialog lists the page origin and each requested resource, one per line. OK
                // grants everything asked for, while Cancel, back or touching outside denies it,
                // so the request gets an answer on each of these paths.
                getActivity().runOnUiThread(() -> new AlertDialog.Builder(requireContext())
                        .setMessage(request.getOrigin() + "\n" + TextUtils.join("\n", request.getResources()))
                        .setPositiveButton(android.R.string.ok, (dialog, which) -> request.grant(request.getResources()))
                        .setNegativeButton(android.R.string.cancel, (dialog, which) -> request.deny())
                        .setOnCancelListener(dialog -> request.deny())
                        .show());
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {

                // Unlike the first client, a refusal here returns false without showing the deny
                // alert.
                if (setPermissions(Permissions.INSTANCE.getCAMERA_ARRAY(), 114)) {
                    if (mFilePathCallback != null) {
                        mFilePathCallback.onReceiveValue(null);
                    }
                    mFilePathCallback = filePathCallback;
                    openCamera();
                    return true;
                }
                return false;
            }
        });

        String token = preferenceManager.getString("token");
        // Only the path parameter is escaped, while the signature is computed over the unescaped
        // survey URL.
        String acRedirectUrl = AppConstants.INSTANCE.getTOKEN_REDIRECT_URL() + "&mc=" + token + "&url=" + AppUtility.escapeURIPathParam(mServeyUrl) + WebUrlBuilder.INSTANCE.appendSignature(mServeyUrl);

        answerBinding.webview.loadUrl(acRedirectUrl, getHeaders());
    }

    /**
     * Builds a new map on each call with the same two fixed header values, which are sent with the
     * first load and with intent fallback URLs.
     */
    private static Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("_appid", String.valueOf(6));
        headers.put("App_Version", String.valueOf(44));
        return headers;
    }

    /**
     * Only the path is made here, under the app's external Pictures folder in a Swagbucks
     * subfolder and named by the current time in milliseconds; the camera app writes the file
     * itself.
     */
    private File createImageFile() throws IOException {
        String directoryPath = SBmobileApplication.Companion.getInstance().getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();
        File myDir = new File(directoryPath + "/Swagbucks");
        if (!myDir.exists())
            myDir.mkdirs();
        String imageFileName = System.currentTimeMillis() + ".jpg";
        return new File(myDir, imageFileName);
    }

    private void openCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera entry is only prepared when some activity can take a picture.
        if (takePictureIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            File photoFile = null;
            try {
                photoFile = createImageFile();
                takePictureIntent.putExtra("PhotoPath", mCameraPhotoPath);
            } catch (IOException ex) {
            }

            if (photoFile != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Uri photoURI = FileProvider.getUriForFile(getContext(), "com.teltelin.swagbucksmobile.provider", photoFile);
                    mCameraPhotoPath = photoURI.toString();
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                } else {
                    mCameraPhotoPath = "file:" + photoFile.getAbsolutePath();
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                            Uri.fromFile(photoFile));
                }
            } else {
                // Without a target file the camera entry is dropped, leaving the gallery picker as
                // the only choice.
                takePictureIntent = null;
            }
        }

        Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
        contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
        contentSelectionIntent.setType("image/*");

        Intent[] intentArray;
        if (takePictureIntent != null) {
            intentArray = new Intent[]{takePictureIntent};
        } else {
            intentArray = new Intent[0];
        }

        // The gallery picker is the chooser's main intent, and the camera, when present, is added
        // as an extra initial choice.
        Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
        chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
        chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser");
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);

        startActivityForResult(chooserIntent, INPUT_FILE_REQUEST_CODE);
    }

    /**
     * Static wrappers so the anonymous client above can call these private methods on the fragment
     * passed in.
     */
    public static void finishFragment(AnswerFragment mContext) {
        mContext.finishMe();
    }

    /**
     * Finishes the whole host activity, not just this fragment, and does nothing once the fragment
     * is detached.
     */
    private void finishMe() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    public static void openMarketLink(AnswerFragment answerFragment, FragmentActivity lifecycleActivity, String mUrl) {
        answerFragment.showAppOnPlayStore(lifecycleActivity, mUrl);
    }

    private void showAppOnPlayStore(FragmentActivity lifecycleActivity, String mUrl) {
        try {
            getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mUrl)));
        } catch (android.content.ActivityNotFoundException anfe) {
            try {
                if (!getActivity().isFinishing())
                    getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mUrl.replace("market://", "https://"))));
            } catch (android.content.ActivityNotFoundException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Raw-typed accessor to the same fixed headers, used for fallback URL loads.
     */
    public static Map getRequestHeaders() {
        return getHeaders();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Request code 777 reloads the whole WebView setup, posted so it runs after this callback
        // returns.
        if (requestCode == 777) {
            new Handler().post(AnswerFragment.this::LoadWebView);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Other results are ignored unless they answer the chooser and a callback is still
            // waiting.
            if (requestCode != INPUT_FILE_REQUEST_CODE || mFilePathCallback == null) {
                return;
            }

            Uri[] results = null;

            if (resultCode == Activity.RESULT_OK) {
                isRefresh = false;
                // The camera usually returns no data URI because it wrote to EXTRA_OUTPUT, so the
                // saved mCameraPhotoPath is used; a gallery pick arrives as the data string.
                if (data == null) {
                    if (mCameraPhotoPath != null) {
                        results = new Uri[]{Uri.parse(mCameraPhotoPath)};
                    }
                } else {
                    String dataString = data.getDataString();
                    if (dataString == null || dataString.isEmpty()) {
                        if (mCameraPhotoPath != null) {
                            results = new Uri[]{Uri.parse(mCameraPhotoPath)};
                        }
                    } else {
                        results = new Uri[]{Uri.parse(dataString)};
                    }
                }
            }

            // A cancelled or failed pick sends null, which the WebView takes as a cancelled
            // upload; clearing the field then lets the next chooser start cleanly.
            mFilePathCallback.onReceiveValue(results);
            mFilePathCallback = null;
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId(); // R's ids are not constants here: the switch becomes if/else
        // The back icon finishes the activity instead of stepping back in the WebView history.
        if (id == R.id.web_back_icon) {
                if (getActivity() != null) {
                    getActivity().finish();
                }
        } else if (id == R.id.web_forward_icon) {
                if (answerBinding.webview.canGoForward()) {
                    answerBinding.webview.goForward();
                }
        } else if (id == R.id.web_refresh_button) {
                // A 300 ms full turn of the icon gives feedback while the current URL reloads.
                answerBinding.webRefreshButton.animate().rotationBy(360).setDuration(300).start();
                answerBinding.webview.loadUrl(answerBinding.webview.getUrl());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isRefresh = true;
    }

    /**
     * Both outcomes rebuild and reload the WebView from the start URL, so the current page
     * position is lost.
     */
    @Override
    public void onPermissionDeclined() {
        LoadWebView();
    }

    @Override
    public void onPermissionGranted() {
        LoadWebView();
    }

    @Override
    public void onPermissionNeverAsk(String permission) {
        // Shows the deny alert for whichever permission was permanently refused, under the same
        // code 114 that the chooser uses.
        if (denyPermissionAlertMsg != null) {
            denyPermissionAlertMsg.isAllow(getActivity(), permission, 114);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (ContextCompat.checkSelfPermission(getContext(), android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(getContext(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(getContext(), android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

        }
    }
}
