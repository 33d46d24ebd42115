/*
 * Fragment form of the scan screen. Creating the view inflates the capture layout, binds its
 * product views, launches the barcode scanner activity through IntentIntegrator, parses the
 * location and product from the fragment arguments and fills the views. The result comes back
 * through onActivityResult, which logs the scanned contents and finishes the host activity only
 * when the scan returned RESULT_OK.
 */
package com.nortafen.m2mss.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nortafen.m2m.internal.log.Log;
import com.nortafen.m2mss.data.models.M2MProduct;
import com.nortafen.m2mss.data.models.M2MScanLocation;
import com.nortafen.m2mss.manager.M2MSSImageManager;
import com.nortafen.m2mss.manager.M2MScanManager;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.nortafen.m2msssdk.R;

import org.json.JSONException;
import org.json.JSONObject;

public class SSScannerFragment extends SSBaseFragment{

	public M2MScanLocation scanLocation;
	public M2MProduct product;
	public TextView productName;
	public TextView productDescription;
	public ImageView productImage;
	public M2MSSImageManager imageManager;
	public View rootView;

	/**
	 * Must run after rootView is inflated, since every lookup goes through it.
	 */
	public final void bindViews() {
		productName = rootView.findViewById(R.id.productName);
		productDescription = rootView.findViewById(R.id.productDescription);
		productImage = rootView.findViewById(R.id.productImage);
		imageManager = new M2MSSImageManager(getContext(), 200L);
	}

	/**
	 * Each field is set only when both its view and the product value exist, so a missing view or
	 * absent field leaves that view unchanged.
	 */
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


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// 49374 is the request code used by the scanner integration
		if (requestCode == 49374) {
			// A cancelled scan leaves the host activity open.
			if (resultCode == Activity.RESULT_OK) {
				IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
				Log.debugLog.debug("inmarket.M2M", scanResult.getContents());
				getActivity().finish();
			}

		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.m2mss_capture, container, false);
		bindViews();
		// The scan activity is launched before the arguments are parsed; its result arrives later
		// through onActivityResult.
		IntentIntegrator.forSupportFragment(this).initiateScan();
		readArguments();
		bindProduct();
		return rootView;
	}

	/**
	 * Parses JSON text from the location and product arguments when action equals ACTION_SCAN. A
	 * JSON error is printed and leaves null any field not yet reached.
	 */
	public final void readArguments() {
		Bundle extras = getArguments();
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
}
