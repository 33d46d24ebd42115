/*
 * Runs a single barcode scan for one product at one store location, then reports the outcome and
 * closes. onCreate binds views, parses the location and product from the intent extras and starts
 * a one-shot decode. barcodeResult checks the code against the product's UPC patterns and the
 * user's distance to the store, then sends a scan request carrying the status and a JPEG of the
 * frame. The request's listeners and the beacon-monitor listeners decide when the screen finishes,
 * and finish notifies the scan listener. A static dismiss callback is set only while the activity
 * is resumed, so other code can close it through runDismissCallback.
 */
package com.nortafen.m2mss.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nortafen.m2m.M2MBeaconMonitor;
import com.nortafen.m2m.M2MListener;
import com.nortafen.m2m.internal.M2MListenerManager;
import com.nortafen.m2m.internal.data.M2MError;
import com.nortafen.m2m.internal.data.UserLocation;
import com.nortafen.m2m.internal.geofence.LocationManagerState;
import com.nortafen.m2m.internal.log.Log;
import com.nortafen.m2m.internal.network.OkNetworkTask;
import com.nortafen.m2m.internal.util.ExecutorUtil;
import com.nortafen.m2m.internal.util.LocationUtil;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.ViewfinderView;
import com.nortafen.m2mss.data.M2MScanState;
import com.nortafen.m2mss.data.models.M2MProduct;
import com.nortafen.m2mss.data.models.M2MScanLocation;
import com.nortafen.m2mss.manager.M2MSSImageManager;
import com.nortafen.m2mss.manager.M2MScanManager;
import com.nortafen.m2mss.network.ScanSense.SSProductScanRequest;
import com.nortafen.m2msssdk.R;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.zxing.ResultPoint;

public class M2MSSActivity extends Activity implements SSBaseFragment.OnFragmentInteractionListener,BarcodeCallback {
	public static final String TAG = "inmarket.." + M2MSSActivity.class.getSimpleName();
	/**
	 * Holds a callback only between onResume and onPause and is null otherwise, which makes
	 * runDismissCallback do nothing.
	 */
	public static Runnable dismissCallback = null;
	public CaptureManager captureManager;
	public M2MScanLocation scanLocation;
	public M2MProduct product;
	public ViewfinderView viewfinderView;
	public DecoratedBarcodeView barcodeView;
	public TextView productName;
	public TextView productDescription;
	public ImageView productImage;
	public M2MSSImageManager imageManager;
	public static final int SCAN_REQUEST_CODE = 10101010;

	public static String getTag() {
		return TAG;
	}

	/**
	 * Posts rather than runs directly, so the finish happens on a later turn of the calling
	 * thread's message loop; new Handler() binds to that thread's Looper, so the caller's thread
	 * must have one.
	 */
	public static void runDismissCallback() {
		if (M2MSSActivity.dismissCallback != null) {
			new Handler().post(dismissCallback);
		}
	}

	/**
	 * Handles the one decoded result. Status 1 means valid and in range, -1 means no UPC pattern
	 * matched, and -2 means a valid barcode scanned too far from the store. The barcode check runs
	 * first, so an invalid code scanned far away is reported only as -1. Failures are reported to
	 * the scan listener here, yet the request is still sent with the frame for every status.
	 */
	@Override
	public void barcodeResult(BarcodeResult result) {
		Log.debugLog.debug("inmarket.M2M", result.getText());
		// Pauses the camera so no further frames are decoded while the request is in flight.
		captureManager.onPause();
		String barcode = result.getText();
		int successStatus = 1;
		if (!isValidBarcode(barcode)) {
			successStatus = -1;
			reportError(new M2MError(-6001, "Invalid upc , Wrong Product"));
		} else if (!isWithinStoreRange(scanLocation)) {
			successStatus = -2;
			reportError(new M2MError(-6002, "You are too far away from the store"));
		}

		String imageString = captureImageBase64(result);
		OkNetworkTask ssProductScanRequest = new SSProductScanRequest(LocationManagerState.getInstance(this).getLastUserLocation(), scanLocation.getId(),
				product.getId(), barcode, successStatus, imageString);
		// The request asks for an engagement check only on a successful scan.
		if (successStatus == 1) {
			ssProductScanRequest.checkEngagement = true;
		} else {
			ssProductScanRequest.checkEngagement = false;
		}

		final int finalSuccess = successStatus;
		final M2MSSActivity activity = this;
		// The successful-scan callback fires only for status 1. For every status, a listener is
		// then registered that finishes this screen when the engagement is dismissed, and
		// onDestroy removes it.
		ssProductScanRequest.setSuccessListener(() -> {
            if (finalSuccess == 1) {
				M2MScanState.getInstance().getScanListener().onSuccessfulScan(scanLocation.getId(), product.getKey());
            }
            M2MBeaconMonitor.addListener(engagementListener = new M2MListenerManager() {
                @Override
                public void engagementDismissed() {
                    super.engagementDismissed();
                    activity.finish();
                }

                @Override
                public void engagementShowing() {
                    super.engagementShowing();
                }

                @Override
                public void onDetection(JSONObject obj) {
                    super.onDetection(obj);
                }
            });
        });
		// Failed statuses were already reported before the request, so only a network error on a
		// valid scan is reported here; the screen closes in either case.
		ssProductScanRequest.setErrorListener(((error) -> {
			if (finalSuccess == 1) {
				reportError(error);
			}
			activity.finish();
		}));
		ExecutorUtil.executeNetworkTask(ssProductScanRequest);
	}

	@Override
	public void possibleResultPoints(List<ResultPoint> resultPoints) {

	}

	public void changeMaskColor(View view) {
		Random rnd = new Random();
		int color = Color.argb(100, 0, 0, 0);
		viewfinderView.setMaskColor(color);
	}


	@Override
	public void onFragmentInteraction(Uri uri) {

	}

	/**
	 * Every close path goes through here, so onScanSenseDismissed fires once per finish call. Back
	 * press calls finish once, through super.onBackPressed.
	 */
	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(R.anim.m2mss_no_change, R.anim.m2mss_slide_down);
		M2MScanState.getInstance().getScanListener().onScanSenseDismissed();
	}

	/**
	 * Frames whose longer side exceeds 640 pixels are shrunk first; the JPEG bytes are returned as
	 * Base64 text with the default flags, which insert line breaks.
	 */
	public final String captureImageBase64(BarcodeResult rawResult) {
		// The library's result gives the frame as a bitmap (its YUV source data is not public).
		Bitmap image = rawResult.getBitmap();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Example: a 1280x720 frame is rescaled to 640x360 before the final quality-50 encode.
		if(image.getWidth() > 640 || image.getHeight() > 640){
			scaleBitmap(image).compress(Bitmap.CompressFormat.JPEG, 50, out);
		}else{
			image.compress(Bitmap.CompressFormat.JPEG, 50, out);
		}
		byte[] imageBytes = out.toByteArray();
		return Base64.encodeToString(imageBytes, Base64.DEFAULT);
	}

	/**
	 * Returns false if there is no last known user location.
	 */
	public final boolean isWithinStoreRange(M2MScanLocation scanLocation) {
		// The configured radius is in feet and is converted to compare with the metre distance
		// below. The comparison is inclusive, so a user exactly on the radius counts as in range.
		double scanRange = LocationUtil.feetToMeters(M2MScanState.getInstance().getConfig().getScanRadius());
		UserLocation currentLocation = LocationManagerState.getInstance(this).getLastUserLocation();
		if (currentLocation == null) {
			return false;
		}
		double distance = LocationUtil.distanceInMeters(currentLocation.getLatitude(), currentLocation.getLongitude(), scanLocation.getLatitude(), scanLocation.getLongitude());
		return distance <= scanRange;
	}

	/**
	 * Accepts the barcode if any UPC pattern matches at its start, because lookingAt anchors only
	 * the beginning: pattern 0123 accepts 0123456 but not 90123. A null barcode or an empty
	 * pattern list gives false.
	 */
	public final boolean isValidBarcode(String barcode) {

		if (barcode != null) {
			for (String pattern : product.getUpcPatterns()) {
				boolean matches = false;
				// Each pattern is compiled on every call; a malformed regex throws
				// PatternSyntaxException out of this method.
				Pattern r = Pattern.compile(pattern);
				Matcher m = r.matcher(barcode);
				matches = m.lookingAt();
				Log.verbose(TAG, "Pattern.compile(" + pattern + ").matcher(" + barcode + ").lookingAt()==" + matches);
				if (matches) {
					return true;
				}
			}
		}

		return false;
	}

	/**
	 * Expects an int action equal to ACTION_SCAN, plus location and product extras holding JSON
	 * text. A JSON error is printed and swallowed, which can leave scanLocation set but product
	 * null; any other action leaves both null.
	 */
	public final void readIntentExtras() {
		Intent intent = getIntent();
		Bundle extras = intent.getExtras();
		if (extras != null) {
			int action = extras.getInt("action");
			if (action == M2MScanManager.ACTION_SCAN) {
				JSONObject locationJson = null;
				try {
					String data = extras.getString("location");
					locationJson = new JSONObject(data);
					this.scanLocation = M2MScanLocation.fromJson(locationJson);

					data = extras.getString("product");
					locationJson = new JSONObject(data);
					this.product = M2MProduct.fromJson(locationJson);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Forwards the error's details, with the current location id and product key, to the scan
	 * listener's failure callback.
	 */
	public final void reportError(M2MError error) {
		M2MScanState.getInstance().getScanListener().onFailedScan(scanLocation.getId(), product.getKey(), error.getDetails());
	}

	/**
	 * Divides both sides by the longer side over 640, keeping the aspect ratio: 800x1000 gives
	 * scale 1.5625 and a 512x640 result. The int casts drop fractions.
	 */
	public final Bitmap scaleBitmap(Bitmap image){
		double scale = (image.getWidth() > image.getHeight() ? image.getWidth() : image.getHeight()) / 640.0;
		return Bitmap.createScaledBitmap(image, (int) (image.getWidth() / scale), (int) (image.getHeight() / scale), true);
	}

	/**
	 * A lookup returns null when the layout lacks that id; bindProduct checks each view for null.
	 */
	public final void bindViews() {
		productName = findViewById(R.id.productName);
		productDescription = findViewById(R.id.productDescription);
		productImage = findViewById(R.id.productImage);
		imageManager = new M2MSSImageManager(this, 200L);
		barcodeView = findViewById(R.id.zxing_barcode_scanner);
		viewfinderView = findViewById(R.id.zxing_viewfinder_view);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.m2mss_capture);
		// Views are bound and extras read before bindProduct, which needs both; the capture
		// manager is built after bindViews because it takes barcodeView.
		bindViews();
		readIntentExtras();
		bindProduct();
		captureManager = new CaptureManager(this, barcodeView);
		captureManager.initializeFromIntent(getIntent(), savedInstanceState);
        if (barcodeView != null) {
            // decodeSingle delivers one result to barcodeResult and then stops decoding.
            barcodeView.decodeSingle(this);
        }
		changeMaskColor(null);
        final M2MSSActivity activity = this;
		((ImageView) findViewById(R.id.backArrow)).setOnClickListener(view -> activity.onBackPressed());
		overridePendingTransition(R.anim.m2mss_slide_up, R.anim.m2mss_no_change);
		// Registered for the activity's lifetime and removed in onDestroy.
		M2MBeaconMonitor.addListener(listener);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		M2MBeaconMonitor.removeListener(listener);
		if (engagementListener != null) {
			M2MBeaconMonitor.removeListener(engagementListener);
		}
		captureManager.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The barcode view gets first chance at each key; the default handling runs only when it
		// returns false.
		return barcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Cleared here so runDismissCallback does nothing while the activity is paused.
		M2MSSActivity.dismissCallback = null;
		captureManager.onPause();

	}

	@Override
	public void onResume() {
		super.onResume();
		final M2MSSActivity activity = this;
		// The callback clears itself before finishing, so later runDismissCallback calls do
		// nothing.
		M2MSSActivity.dismissCallback = () -> {
            M2MSSActivity.dismissCallback = null;
            activity.finish();
        };
		captureManager.onResume();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		captureManager.onSaveInstanceState(outState);
	}

	public final void bindProduct() {
		if (productName != null) {
			if (product != null && product.getName() != null) {
				productName.setText(product.getName());
			}
		}

		if (productDescription != null) {
			if (product != null && product.getDescription() != null) {
				productDescription.setText(product.getDescription());
			}
		}

		if (productImage != null) {
			if (product != null && product.getImageUrl() != null) {
				imageManager.loadImage(product.getImageUrl(), productImage, R.drawable.m2mss_round_rect_shape);
			}

		}
	}

	/**
	 * Set in the scan request's success listener and stays null until a request succeeds.
	 */
	private M2MListenerManager engagementListener;

	/**
	 * Beacon-monitor listener held for the activity's life. It closes the screen when no
	 * engagement is available or when one starts showing, and only logs the other events.
	 */
	public M2MListener listener = new M2MListener() {
		@Override
		public void engagementDismissed() {
			super.engagementDismissed();
			Log.error(M2MSSActivity.getTag(), "engagementDismissed: ");
		}

		@Override
		public void engagementNotAvailable() {
			super.engagementNotAvailable();
			Log.error(M2MSSActivity.getTag(), "engagementNotAvailable: ");
			M2MSSActivity.this.finish();
		}

		@Override
		public void engagementReceived() {
			super.engagementReceived();
			Log.error(M2MSSActivity.getTag(), "engagementReceived: ");
		}

		@Override
		public void engagementShowing() {
			super.engagementShowing();
			Log.error(M2MSSActivity.getTag(), "engagementShowing: ");
			M2MSSActivity.this.finish();
		}
	};

}
