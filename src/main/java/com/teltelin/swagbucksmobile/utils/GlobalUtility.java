package com.teltelin.swagbucksmobile.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import androidx.core.content.ContextCompat;
import com.teltelin.swagbucksmobile.R;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;

import java.lang.reflect.Type;
import java.math.BigInteger;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Helpers shared by the whole app: network state, device address, request maps and signatures.
 */
public class GlobalUtility {

    // Filled by GlobalUtility_MembersInjector.
    @Inject
    AppPreferenceManager preferenceManager;

    private static final String UUID_CHARS = "0123456789abcdefghijklmnopqrstuvwxyz";

    /**
     * Whether the app talks to another server than its own production one: an API origin was
     * stored by the manual-domain check.
     */
    public static boolean isDevEnvironment() {
        String origin = new AppPreferenceManager(com.teltelin.swagbucksmobile.SBmobileApplication.Companion.getInstance())
                .getString(com.teltelin.swagbucksmobile.model.constants.PrefernceConstant.PREF_KEY_API_ORIGIN);
        return origin != null && !origin.isEmpty();
    }

    /**
     * True when the device has a network that reaches the internet.
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkCapabilities capabilities = cm.getNetworkCapabilities(cm.getActiveNetwork());
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    /**
     * The first non-loopback address of the device: IPv4 when useIPv4 is true, else IPv6. Empty
     * when there is none.
     */
    public static String getIPAddress(boolean useIPv4) {
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {
                for (InetAddress addr : Collections.list(intf.getInetAddresses())) {
                    if (addr.isLoopbackAddress()) {
                        continue;
                    }
                    String sAddr = addr.getHostAddress();
                    boolean isIPv4 = addr instanceof Inet4Address;
                    if (useIPv4 && isIPv4) {
                        return sAddr;
                    }
                    if (!useIPv4 && !isIPv4 && sAddr != null) {
                        int delim = sAddr.indexOf('%');
                        return delim < 0 ? sAddr.toUpperCase() : sAddr.substring(0, delim).toUpperCase();
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return "";
    }

    /**
     * Lower-case hex MD5 of the text, 32 characters; the request signatures are built with it.
     */
    public static String MD5String(String text) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] digest = md.digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }

    /**
     * The sign-in/sign-up signature of the legacy login requests: MD5 of the email, the app's
     * secret and the password, as the API client signs apm-1.
     */
    public static String sig(String email, String password) {
        return MD5String(email + ":" + com.teltelin.swagbucksmobile.config.Configuration.PRODUCTION_APP_SECRET + ":" + password);
    }

    /**
     * A random id of the given length, from lower-case letters and digits.
     */
    public static String getRandomUUID(int length) {
        SecureRandom random = new SecureRandom();
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(UUID_CHARS.charAt(random.nextInt(UUID_CHARS.length())));
        }
        return sb.toString();
    }

    /**
     * The request bean as the field map of a form-url-encoded call: its JSON keys (SerializedName
     * names) and their values as text.
     */
    public static Map<String, String> getMapFormUrlEncodedRequest(Object request) {
        Gson gson = new Gson();
        Type type = new TypeToken<Map<String, String>>() {
        }.getType();
        return gson.fromJson(gson.toJson(request), type);
    }

    /** Closes the soft keyboard that [editText] (or any view of its window) opened. */
    public static void hideKeyboard(View editText) {
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /**
     * Starts the screen with a cross-fade instead of the default transition.
     */
    public static void startActivityWithAnimation(Activity activity, Intent intent) {
        activity.startActivity(intent);
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /** The invite e-mail body of refer-and-earn: the invite text with the member's code. */
    public static String getMsgEmail(Context context, String code) {
        return context.getString(R.string.invite_friend_email_body, code);
    }

    /** The invite SMS text of refer-and-earn: the short invite text with the member's code. */
    public static String getMsgSMS(Context context, String code) {
        return context.getString(R.string.invite_friend_sms_body, code);
    }

    /** Gives the activity's status bar the app's primary colour. */
    public static void changeStatusColor(Activity activity) {
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, R.color.theme_color_primary));
    }

    /**
     * Opens the system settings page of this app, where a permission denied for good can be
     * granted; the result comes back to the activity under requestCode.
     */
    public static void goToAppSettings(Activity activity, int requestCode) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivityForResult(intent, requestCode);
    }
}
