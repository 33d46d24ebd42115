/*
 * Collects static helpers the SDK calls for device facts (network type, connection state, device
 * id, carrier, model, language, screen size class and orientation), for string, URL and JSON
 * handling, for one private preference file, and for WebView and activity orientation control. The
 * methods share no state except the public screenWidth, screenHeight and userAgent fields, which
 * this class never assigns. Many helpers catch their own exceptions, log through RLog and return a
 * fallback such as "", "0", null, -1 or false instead of throwing.
 */
package com.brameno.ad.sdk.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.webkit.WebView;

import com.brameno.ad.sdk.RhythmVersion;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.Locale;
import java.util.NoSuchElementException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A Utility class
 */
public final class Util {
	
	

	/**
	 * Returns "0" while screenHeight is still null, so callers never receive null before other
	 * code sets it.
	 */
	public static String getScreenHeight() {
		return screenHeight != null ? screenHeight : "0";
	}
	
	public static String getScreenWidth() {
		return screenWidth != null ? screenWidth : "0";
	}

	/**
	 * Kept as strings and left null until assigned outside this class; the getters above hide that
	 * null.
	 */
	public static String screenWidth;

	public static String screenHeight;
	

	//USERAGENT
	
	public static String userAgent;

	@SuppressWarnings("deprecation")
	public static String getNetworkType(Context contx) {
		// "3G" is the result whenever no connected Wi-Fi or WiMAX network is found or the manager
		// cannot be obtained.
		String networkType = "3G";
		ConnectivityManager connectivityManager = null;
		try {
			connectivityManager = (ConnectivityManager) contx
					.getSystemService(Context.CONNECTIVITY_SERVICE);
		} catch (Exception e) {
			RLog.e( "NetworkConnectivity 1: %s", e.getMessage());
		}
		if (connectivityManager == null) {
			return networkType;
		}
		try {
			// A connected Wi-Fi ends the scan with "wifi", while a connected WiMAX sets "4G" but
			// keeps scanning, so a later Wi-Fi still wins; for example [WiMAX connected, Wi-Fi
			// connected] gives "wifi".
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				Network[] allNetworks = connectivityManager.getAllNetworks();
				for (Network n : allNetworks) {
					NetworkInfo networkInfo = connectivityManager
							.getNetworkInfo(n);
					if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI
							&& networkInfo.isConnected()) {
						networkType = "wifi";
						break;
					} else if (networkInfo.getType() == ConnectivityManager.TYPE_WIMAX
							&& networkInfo.isConnected()) {
						networkType = "4G";
					}
				}
				RLog.d("NetworkType 1: %s", networkType);
			} else {
				// Releases before Lollipop run the same scan over the deprecated getAllNetworkInfo
				// array.
				NetworkInfo[] networkInfoArray = connectivityManager.getAllNetworkInfo();
				for (NetworkInfo info : networkInfoArray) {
					if (info.getType() == ConnectivityManager.TYPE_WIFI
							&& info.isConnected()) {
						networkType = "wifi";
						break;
					} else if (info.getType() == ConnectivityManager.TYPE_WIMAX
							&& info.isConnected()) {
						networkType = "4G";
					}

				}
				RLog.d("NetworkType 3: %s", networkType);
			}
		} catch (Exception e) {
			RLog.e( "NetworkConnectivity 2: %s", e.getMessage());
			// If the scan throws, for instance because getNetworkInfo returned null and getType
			// hit it, only the active network is checked: Wi-Fi gives "wifi", WiMAX "4G", anything
			// else "3G".
			try {
				NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
				int activeNetworkType = networkInfo.getType();
				if (activeNetworkType == ConnectivityManager.TYPE_WIFI) {
					networkType = "wifi";
				} else if (activeNetworkType == ConnectivityManager.TYPE_WIMAX) {
					networkType = "4G";
				} else {
					networkType = "3G";
				}
			} catch (Exception e1) {
				// If the fallback also throws, the value the interrupted scan had reached is kept.
				RLog.e( "NetworkConnectivity 3: %s", e1.getMessage());
			}
			RLog.d("NetworkType 2: %s", networkType);
		}
		return networkType;
	}

	@SuppressWarnings("deprecation")
	public static String getUdid(Context context) {
		String udid = null;
		try {
			udid = Settings.Secure.getString(context.getContentResolver(),
					Settings.Secure.ANDROID_ID);
		} catch (Exception e) {
			RLog.d(e, "error getting udid");
		}
		// A missing or blank ANDROID_ID, including when the lookup threw, becomes the literal
		// "emulator".
		if (udid == null || udid.trim().length() == 0) {
			udid = "emulator";
		} else if (udid.equalsIgnoreCase("9774d56d682e549c")) {
			// Shared id value: append the hashed MAC address to tell devices apart
			WifiManager wifiManager = (WifiManager) context
					.getSystemService(Context.WIFI_SERVICE);
			// Without a Wi-Fi manager, or when reading or hashing the MAC throws or yields
			// nothing, the id is returned unchanged; otherwise the result has the form "<id>_<32
			// hex chars>".
			if (wifiManager != null) {
				try {
					WifiInfo winfo = wifiManager.getConnectionInfo();
					String mac = winfo.getMacAddress();
					String md5Mac = createMD5Digest(mac);
					if (md5Mac != null && md5Mac.trim().length() != 0) {
						udid = String.format(Locale.ENGLISH,"%s_%s", udid,md5Mac);
					}
				} catch (Exception ex) {
					RLog.d("getUdid ex: " + ex);
				}
			}
		}

		// Formatting with "%s" yields udid itself, which is never null at this point.
		return String.format(Locale.ENGLISH,"%s", udid);
	}

	/**
	 * Returns the lowercase hex MD5 of the text's bytes in the platform default charset, 32
	 * characters for the 16 digest bytes, or null for null or blank text or when hashing fails.
	 */
	private static String createMD5Digest(String text) {
		if (text == null || text.trim().length() <= 0)
			return null;
		try {
			MessageDigest digest = MessageDigest.getInstance("MD5");
			digest.update(text.getBytes());
			byte[] messageDigest = digest.digest();
			StringBuilder hexString = new StringBuilder();
			for (byte b : messageDigest) {

				// %02x pads each byte to two digits and prints a negative byte as its unsigned
				// value, e.g. 0x0A gives "0a" and (byte)-1 gives "ff".
				hexString.append(String.format(Locale.US,"%02x",b));

			}
			return hexString.toString();

		} catch (Throwable e) {
			RLog.w(e, "Error while using MD5 algorithm");
		}
		return null;
	}

	/**
	 * Null, empty, whitespace-only and the exact text "null" all count as null; the comparison is
	 * case-sensitive, so "NULL" counts as a value.
	 */
	public static boolean isNull(String str) {
		boolean toRet = str == null;
		try {
			if (!toRet) {
				toRet = str.trim().length() == 0 || str.equals("null");
			}
		} catch (Exception e) {
			RLog.d("Failed to determine if string is null");
		}
		return toRet;
	}

	/**
	 * Returns "" for anything isNull accepts, so the text "null" also encodes to "".
	 */
	public static String urlEncode(String str) {
		String encodedStr = "";
		if (!isNull(str)) {
			try {
				encodedStr = URLEncoder.encode(str, "UTF-8");
				// URLEncoder uses form encoding, where a space becomes "+"; this turns it into
				// "%20", e.g. "a b" gives "a%20b", while a literal plus was already encoded as
				// "%2B" and is untouched.
				encodedStr = encodedStr.replace("+", "%20");
			} catch (UnsupportedEncodingException e) {
				RLog.e(e, "Failed to encode %s", str);
			}
		}
		return encodedStr;
	}



	/**
	 * Returns null, not an empty object, for null-like input or invalid JSON, so callers must
	 * check for null.
	 */
	public static JSONObject getJsonObjectFromString(String inputData) {
		JSONObject jsonObject = null;
		try {
			if (!Util.isNull(inputData)) {
				jsonObject = new JSONObject(inputData);
			}
		} catch (JSONException e) {
			RLog.d("getJsonObjectFromString JSONException: " + e);

		}
		return jsonObject;
	}

	/**
	 * this function stores a string value in shared preferences
	 */
	public static void writeToSharedPref(Context context, String key,
                                         String vlaue) {
		// Writes into the private "SdkLitePref" file that the read helpers below use; commit()
		// writes synchronously, so the value is stored before this returns.
		SharedPreferences spref = context.getSharedPreferences(
				("SdkLitePref"), Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = spref.edit();
		edit.putString(key, vlaue);
		edit.commit();
	}

	/**
	 * this function reads a string value from shared preferences
	 * 
	 * @return the stored value, or an empty string
	 */
	public static String readFromSharedPref(Context context, String key) {
		SharedPreferences spref = context.getSharedPreferences(
				("SdkLitePref"), Context.MODE_PRIVATE);
		// A missing key reads as "", so an absent key and a stored empty string look the same.
		return spref.getString(key, "");
	}
	
	/**
	 * Missing, blank, "null" or non-numeric values all give 0.0, so they cannot be told apart from
	 * a stored "0"; for example "2.5" gives 2.5 and "abc" gives 0.0.
	 */
	public static double readDoubleFromSharedPref(Context context, String key) {
		SharedPreferences spref = context.getSharedPreferences(
				("SdkLitePref"), Context.MODE_PRIVATE);
		double returnVal = 0D;
		String value = spref.getString(key, "");
		if (!isNull(value)) {
			try {
				returnVal = Double.parseDouble(value);
			} catch (NumberFormatException e) {
				RLog.d("NumberFormatException: " + e);
			}
		}
		return returnVal;
	}

	/**
	 * Reads line by line in the platform default charset and joins lines with no separator, so
	 * "a\nb" becomes "ab"; an IOException mid-read keeps the lines read so far, and the stream is
	 * left open for the caller to close.
	 */
	public static String convertStreamToString(InputStream stream) {
		String json = "";
		try {
			InputStreamReader isr = new InputStreamReader(stream);
			StringBuilder sb = new StringBuilder();
			BufferedReader br = new BufferedReader(isr);
			String line = null;
			try {
				while ((line = br.readLine()) != null) {
					sb.append(line);
				}
			} catch (IOException e) {
				RLog.d("convertStreamToString IOException: " + e);
			}

			json = sb.toString();
		} catch (NoSuchElementException e) {
			RLog.e(" ==================convertStreamToString ======= " + stream);
			return json;
		}
		return json;
	}

	/**
	 * Returns null when the context has no Resources.
	 */
	public static DisplayMetrics getDisplayMetrics(Context context) {
		Resources resources = context.getResources();
		DisplayMetrics dm = null;
		if (null != resources) {
			dm = resources.getDisplayMetrics();
		}
		return dm;
	}

	@SuppressLint("NewApi")
	public static Point getDisplaySize(Context context) {
		// The context must be an Activity or the cast throws ClassCastException; the size comes
		// from the default display.
		Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
		Point outSize = new Point();
		display.getSize(outSize);
		return outSize;
	}

	/**
	 * Returns true as soon as any network of any type reports CONNECTED; only the connection state
	 * is checked.
	 */
	public static boolean isNetworkConnected(Context con) {
		boolean flag = false;
		// Before Lollipop the deprecated getAllNetworkInfo array is scanned; from Lollipop on each
		// Network is looked up and null entries or infos are skipped.
		if(Build.VERSION.SDK_INT<Build.VERSION_CODES.LOLLIPOP) {
			ConnectivityManager conMgr = (ConnectivityManager) con
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			if (conMgr != null) {
				NetworkInfo[] info = conMgr.getAllNetworkInfo();
				if (info != null) {
					for (int i = 0; i < info.length; i++) {
						if (info[i] != null
								&& info[i].getState() == NetworkInfo.State.CONNECTED) {
							flag = true;
							break;
						}
					}
				} else {
					flag = false;
				}
			} else {
				flag = false;
			}
		}else{
			ConnectivityManager conMgr = (ConnectivityManager) con
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			if (conMgr != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				Network[] networkEntry = conMgr.getAllNetworks();
				if (networkEntry != null) {
					for(int i=0;i<networkEntry.length;i++) {
						Network network = networkEntry[i];
						if(network!=null){
							NetworkInfo info = conMgr.getNetworkInfo(network);
							if(info!=null&&info.getState().equals(NetworkInfo.State.CONNECTED)) {
								flag = true;
								break;
							}

						}
					}
				}
			}

		}
		return flag;
	}
	
	/**
	 * Returns "" when there is no telephony service or the call throws.
	 */
	public static String getCarrierName(Context context) {
		String carrierName = "";
		try {
			TelephonyManager manager = (TelephonyManager) context.getSystemService(Context. TELEPHONY_SERVICE );
			if(manager != null) {
				carrierName = manager.getNetworkOperatorName();
			}
		} catch (Exception ex) {
			RLog.e("getCarrierName ex:", ex);
		}
		return carrierName;
	}
	
	@SuppressLint({ "NewApi", "InlinedApi" })
	public static void enableChromeDebugging() {
		// Web content debugging follows RhythmVersion.DEBUG; below KitKat the call is skipped
		// because the method does not exist there.
		if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			WebView.setWebContentsDebuggingEnabled(RhythmVersion.DEBUG);
		}
	}
	
	/**
	 * Avoids repeating the maker when the model already starts with it: maker "acme", model "X1"
	 * gives "Acme X1", while maker "Acme", model "Acme X1" gives "Acme X1"; the prefix test is
	 * case-sensitive.
	 */
	public static String getDeviceName() {
		String deviceName = "";
		try {
			String manufacturer = Build.MANUFACTURER;
			String model = Build.MODEL;
			if (model.startsWith(manufacturer)) {
				deviceName = capitalize(model);
			} else {
				deviceName = capitalize(manufacturer) + " " + model;
			}
		} catch (Exception ex) {
			RLog.e("getDeviceName ex:", ex);
		}
		return deviceName;
	}
	
	/**
	 * Returns Locale.toString, e.g. "en_US", not a language tag.
	 */
	public static String getDeviceLanguage() {
		String deviceLanguage = "";
		try {
			deviceLanguage = Locale.getDefault().toString();
		} catch (Exception ex) {
			RLog.e("getDeviceLanguage ex:", ex);
		}
		return deviceLanguage;
	}

	/**
	 * Upper-cases only the first character and leaves the rest as is, e.g. "acme" gives "Acme";
	 * null, blank or "null" gives "".
	 */
	private static String capitalize(String s) {
		if(!isNull(s)) {
			char first = s.charAt(0);
			if (Character.isUpperCase(first)) {
				return s;
			} else {
				return Character.toUpperCase(first) + s.substring(1);
			}
		} else {
			return "";
		}
	}
	
	/**
	 * Masks screenLayout down to its size bits; LARGE and XLARGE count as "tablet", while SMALL,
	 * NORMAL and UNDEFINED count as "phone", and "" is returned only when reading the
	 * configuration throws.
	 */
	public static String getDeviceType(Context context) {
		String deviceType = "";
		try {
			int screenSize = context.getResources().getConfiguration().screenLayout & 
							 Configuration.SCREENLAYOUT_SIZE_MASK;
			if (screenSize >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
				deviceType = "tablet";
			} else {
				deviceType = "phone";
			}
		} catch (Exception ex) {
			RLog.e("getDeviceType ex:", ex);
		}
		
		return deviceType;
	}
	
	
	/**
	 * Any value other than portrait, including ORIENTATION_UNDEFINED, is reported as "landscape".
	 */
	public static String getOrientation(Context context) {
		String deviceOrientation = "";
		try {
			int deviceOr = context.getResources().getConfiguration().orientation;
			if(deviceOr == Configuration.ORIENTATION_PORTRAIT) {
				deviceOrientation = "portrait";
			} else{
				deviceOrientation = "landscape";
			}
		} catch (Exception ex) {
			RLog.e("getOrientation ex:", ex);
		}
		
		return deviceOrientation;
	}
	

	/**
	 * Scales by densityDpi over the 160 dpi baseline and truncates toward zero: 10 dp at 480 dpi
	 * gives 30 px, and 1.5 dp at 240 dpi gives 2 (2.25 truncated).
	 */
	public static int convertDpToPixels(float dp, Context context) {
	    DisplayMetrics metrics = context.getResources().getDisplayMetrics();
	    float px = dp * (metrics.densityDpi / 160f);
	    return (int) px;
	}

     /**
      * Looks up the manifest entry for the activity's own class, returning null if the package
      * manager cannot find it.
      */
     public static  ActivityInfo getActivityInfo(Activity activiy)
     {
         ActivityInfo activityInfo = null;
         try {
             ComponentName componentName = new ComponentName(activiy,activiy.getClass());
             PackageManager manager = activiy.getPackageManager();
             activityInfo = manager.getActivityInfo(componentName, 0);
         }
         catch (PackageManager.NameNotFoundException e)
         {
             RLog.d("================PackageManager.NameNotFoundException ");
         }
         return activityInfo;
     }
    /**
     * Returns the manifest screenOrientation, or -1 (the value of SCREEN_ORIENTATION_UNSPECIFIED)
     * when no info is available.
     */
    public static int getActivityOrientation(Activity activity)
    {
        int orientation = -1;
        ActivityInfo activityInfo = getActivityInfo(activity);
        if(activityInfo != null)
        {
            orientation = activityInfo.screenOrientation;
        }
        return orientation;
    }
    /**
     * Matches only the exact lowercase "landscape" or "portrait"; any other casing, other text or
     * null gives MraidOrientation.NONE.
     */
    public static MraidOrientation parseOrientation(String value) {
        MraidOrientation orientation = MraidOrientation.NONE;
        if ("landscape".equals(value)) {
            orientation = MraidOrientation.LANDSCAPE;
        }
        else if ("portrait".equals(value)) {
            orientation = MraidOrientation.PORTRAIT;
        }
        return orientation;
    }

	/**
	 * The context must be an Activity or the cast throws; the null check only covers a null
	 * context.
	 */
	public static void lockActivityOrientation(Context context,int orientation) {
        Activity activity = (Activity) context;
        if(null!=activity) {
            activity.setRequestedOrientation(orientation);
        }
    }

    /**
     * "yes" and "1" in any case give true; otherwise Boolean.parseBoolean accepts only "true"
     * ignoring case, so "no", "0", "" and null all give false.
     */
    public static boolean parseBooleanValue(String inputValue)
    {
        boolean result = false;
        if(inputValue != null) {
            if (inputValue.compareToIgnoreCase("yes") == 0 || inputValue.compareToIgnoreCase("1") == 0)
            {
                result = true;
            }
            else
            {
                try
                {
                    result = Boolean.parseBoolean(inputValue);
                }
                catch(Exception parseEx)
                {
                    RLog.d("parseBoolean Exception "+parseEx);
                }
            }
        }
        return  result;
    }

	@SuppressLint("NewApi")
	public static void cleanWebView(WebView webview) {
		// Clears history and cache, loads a blank page and detaches child views before destroy(),
		// after which the WebView must not be used; freeMemory is called only below KitKat, where
		// it is not yet deprecated.
		if (null != webview) {
			webview.clearHistory();
			webview.clearCache(true);
			webview.loadUrl("about:blank");
			webview.removeAllViews();
			int sdkVersion = Build.VERSION.SDK_INT;
			if (sdkVersion < Build.VERSION_CODES.KITKAT) {
				webview.freeMemory();
			}
			webview.destroy();
		}
	}
    /**
     * True only when the object is non-null, has the key and its value is a JSONArray; a missing
     * key, another value type or any exception gives false.
     */
    public static boolean jsonHasArray(JSONObject json,String key)
    {
        try {
            if(null != json && json.has(key) && (json.get(key) instanceof JSONArray)) {
                return true;
            }
        }catch (JSONException jsoException)
        {
            RLog.d("jsonHasArray json exception: "+jsoException);

        }catch (Exception ex)
        {
            RLog.d("jsonHasArray exception: "+ex);

        }
        return false;
    }

}
