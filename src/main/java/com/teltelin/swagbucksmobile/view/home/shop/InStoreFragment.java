/*
 * Shows an in-store shopping page in a WebView and lets that page upload an image taken with the
 * camera or picked from storage. bindView stores the binding and calls updateWebView, which either
 * shows a no-network message or configures the WebView and loads a signed URL carrying the saved
 * token. Once per session window it also asks for location and camera permissions. When the page
 * opens a file input, the chrome client keeps the WebView's callback in mFilePathCallback and
 * launches a chooser through openCamera. onActivityResult later answers that callback with the
 * chosen URI or null and clears it, with mCameraPhotoPath carrying the camera target between the
 * two steps.
 */
package com.teltelin.swagbucksmobile.view.home.shop;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.ViewDataBinding;

import com.teltelin.swagbucksmobile.R;
import com.teltelin.swagbucksmobile.SBmobileApplication;
import com.teltelin.swagbucksmobile.config.Configuration;
import com.teltelin.swagbucksmobile.databinding.FragmentInStoreBinding;
import com.teltelin.swagbucksmobile.model.constants.AppConstants;
import com.teltelin.swagbucksmobile.model.constants.Permissions;
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.utils.AppUtility;
import com.teltelin.swagbucksmobile.utils.DenyPermissionAlertMsg;
import com.teltelin.swagbucksmobile.utils.GlobalUtility;
import com.teltelin.swagbucksmobile.WebUrlBuilder;
import dagger.hilt.android.AndroidEntryPoint;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@AndroidEntryPoint
public class InStoreFragment extends Hilt_InStoreFragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Request code shared by openCamera and onActivityResult; results that arrive under any other
     * code are ignored.
     */
    private static final int INPUT_FILE_REQUEST_CODE = 1;

    //region Variables
    public FragmentInStoreBinding binding;

    private String mParam1;
    private String mParam2;

    /**
     * Callback the WebView passed to onShowFileChooser. It stays pending until onActivityResult or
     * a newer chooser request answers it, and is reset to null after each answer.
     */
    private ValueCallback<Uri[]> mFilePathCallback;
    /**
     * URI string of the file the camera should write to. It becomes the upload result when the
     * returned intent carries no data.
     */
    private String mCameraPhotoPath;

    @Inject
    public AppPreferenceManager preferenceManager;
    @Inject
    public DenyPermissionAlertMsg denyPermissionAlertMsg;

    //endregion


    //region getters and setters
    public static ValueCallback getFilePathCallback(InStoreFragment fragment) {
        return fragment.mFilePathCallback;
    }

    public  static ValueCallback setFilePathCallback( InStoreFragment fragment, ValueCallback value) {
        fragment.mFilePathCallback = value;
        return fragment.mFilePathCallback;
    }
    //endregion


    //region Create Camera Image
    private File createImageFile() throws IOException {
        SBmobileApplication.Companion.getInstance().getFilesDir().getAbsolutePath();
        String photoDirectory = SBmobileApplication.Companion.getInstance().getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();
        File storageDir = new File(photoDirectory + "/Swagbucks");
        if (!storageDir.exists()) {
            storageDir.mkdirs();
        }
        String timeStamp = String.valueOf(System.currentTimeMillis());
        return new File(storageDir, timeStamp + ".jpg");
    }
    //endregion

    //region Start Camera
    public static void startCamera(InStoreFragment fragment) {
        fragment.openCamera();
    }
    //endregion

    //region Session Time
    private boolean checkSessionTime() {
        long savedTime = preferenceManager.getLong("user_session_timestamp");
        long curTime = System.currentTimeMillis();
        if (curTime - savedTime >= Configuration.SESSION_UPDATE_DELAY) {
            return true;
        }
        return false;
    }
    //endregion

    //region Header
    private static Map<String, String> getHeaders() {
        Map<String, String> parameters = new HashMap<>();
        parameters.put("_appid", String.valueOf(6));
        parameters.put("App_Version", String.valueOf(44));
        return parameters;
    }
    //endregion

    private void openCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        if (takePictureIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = createImageFile();
                takePictureIntent.putExtra("PhotoPath", mCameraPhotoPath);
            } catch (IOException ex) {
                // Error occurred while creating the File
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // From Android N on, passing a file URI to another app raises
                // FileUriExposedException, so the target is given as a FileProvider content URI.
                // Older versions take the plain file URI.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Uri photoURI = FileProvider.getUriForFile(getContext(), "com.teltelin.swagbucksmobile.provider", photoFile);
                    mCameraPhotoPath = photoURI.toString();
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                } else {
                    mCameraPhotoPath = "file:" + photoFile.getAbsolutePath();
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                }
            } else {
                // The image file could not be created, so the camera choice is dropped and only
                // the content picker is offered.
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

        Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
        chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
        chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser");
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);
        startActivityForResult(chooserIntent, INPUT_FILE_REQUEST_CODE);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setWebView() {
        if (binding == null) {
            return;
        }
        binding.inwebView.getSettings().setJavaScriptEnabled(true);
        binding.inwebView.getSettings().setAllowContentAccess(true);
        // JavaScript and content URIs are allowed, while pages loaded from file URLs may not read
        // other origins.
        binding.inwebView.getSettings().setAllowUniversalAccessFromFileURLs(false);

        binding.inwebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                binding.answerProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                binding.answerProgressBar.setVisibility(View.VISIBLE);
            }
        });

        binding.inwebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Uses the same code 114 that onPermissionNeverAsk uses for the camera. Returning
                // false tells the WebView no chooser was shown.
                if (setPermissions(Permissions.INSTANCE.getCAMERA_ARRAY(), 114)) {
                    // An earlier callback that was never answered receives null first, since each
                    // callback must be answered before the next file input works.
                    if (getFilePathCallback(InStoreFragment.this) != null) {
                        getFilePathCallback(InStoreFragment.this).onReceiveValue(null);
                    }
                    setFilePathCallback(InStoreFragment.this, filePathCallback);
                    startCamera(InStoreFragment.this);
                    return true;
                } else {
                    return false;
                }
            }
        });
        // The url parameter is the escaped in-store URL plus /appid=6, and the signature is
        // computed over exactly that string, so the two must change together. The token is sent as
        // the mc parameter.
        String token = preferenceManager.getString("token");
        String inStoreUrl = AppUtility.escapeURIPathParam(Configuration.INSTANCE.getInStore_URL()) + "/appid=6";
        final String url = AppConstants.INSTANCE.getTOKEN_REDIRECT_URL() + "&mc=" + token + "&url=" + inStoreUrl + WebUrlBuilder.INSTANCE.appendSignature(inStoreUrl);
        binding.inwebView.loadUrl(url, getHeaders());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_in_store;
    }

    /**
     * Returns true when there is no WebView or no page history, so the caller should handle back
     * itself. Otherwise it steps the WebView back one page and returns false.
     */
    public boolean isCanBack() {
        if (binding == null || binding.inwebView == null || !binding.inwebView.canGoBack()) {
            return true;
        } else {
            binding.inwebView.goBack();
            return false;
        }
    }


    @Override
    public void onPermissionGranted() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only Lollipop and later run the upload logic; there the WebView file chooser callback
        // takes an array of URIs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Uri[] results = null;
            if (requestCode != INPUT_FILE_REQUEST_CODE || mFilePathCallback == null) {
                return;
            }

            // If the intent is missing or its data is empty, the camera wrote to mCameraPhotoPath;
            // otherwise the picked content URI is used. Any other result code leaves results null,
            // which the WebView treats as a cancelled upload.
            if (resultCode == Activity.RESULT_OK) {
                if (intent == null) {
                    if (mCameraPhotoPath != null) {
                        results = new Uri[]{Uri.parse(mCameraPhotoPath)};
                    }
                } else {
                    String dataString = intent.getDataString();
                    if (dataString == null || dataString.isEmpty()) {
                        if (mCameraPhotoPath != null) {
                            results = new Uri[]{Uri.parse(mCameraPhotoPath)};
                        }

                    } else {
                        results = new Uri[]{Uri.parse(dataString)};
                    }
                }
            }

            // Clearing after the answer means the same callback is never answered twice and the
            // next file input starts fresh.
            mFilePathCallback.onReceiveValue(results);
            mFilePathCallback = null;
            return;
        }

    }

    @Override
    public void onPermissionDeclined() {
    }

    @Override
    public void onPermissionNeverAsk(String permission) {
        // Codes 114 and 111 match the camera and location requests made elsewhere in this class.
        // Other permissions are ignored.
        if (denyPermissionAlertMsg != null) {
            if (permission.equals(Manifest.permission.CAMERA)) {
                denyPermissionAlertMsg.isAllow(getActivity(), Manifest.permission.CAMERA, 114);
            } else if (permission.equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
                denyPermissionAlertMsg.isAllow(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION, 111);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (ContextCompat.checkSelfPermission(getContext(),
                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            int hasWriteExternalStoragePermission = ContextCompat.checkSelfPermission(getContext(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }


    @Override
    public void bindView(ViewDataBinding viewDataBinding, View rootView) {
        // The binding must be stored first, because updateWebView uses it without a null check.
        binding = (FragmentInStoreBinding) viewDataBinding;
        updateWebView();
    }

    public void updateWebView() {
        if (preferenceManager == null) {
            return;
        }
        if (!GlobalUtility.isNetworkAvailable(getActivity())) {
            binding.inwebView.setVisibility(View.GONE);
            binding.listviewEmptyViewShop.setVisibility(View.VISIBLE);
            binding.listviewEmptyViewShop.setText(getStringResource(R.string.msg_network_unavailable));
        } else {
            binding.inwebView.setVisibility(View.VISIBLE);
            binding.listviewEmptyViewShop.setVisibility(View.GONE);
            setWebView();
            // The timestamp is saved before the requests, so the prompts appear at most once per
            // session window. Both requests use code 111 here.
            if (checkSessionTime()) {
                preferenceManager.save("user_session_timestamp", System.currentTimeMillis());
                setPermissions(Permissions.INSTANCE.getLOCATION_PERMISSION_ARRAY(), 111);
                setPermissions(Permissions.INSTANCE.getCAMERA_ARRAY(), 111);
            }
        }
    }



}
