/*
 * Turns taps on a Swago item into screen changes, starting every screen from the SwagoActivity
 * passed in at construction. navigateToSwagoDeepLink reads the path of the item's app URL and, by
 * ordered suffix and prefix checks, picks a home tab, a direct screen, or a dynamic-link lookup on
 * the item's web URL. It then logs a select_square analytics event, and if a tab was chosen it
 * starts HomeActivity on that tab. The invite, swagcode and merchant methods each open one screen
 * and are also reached from that dispatcher.
 */
package com.teltelin.swagbucksmobile.view.swago;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.teltelin.swagbucksmobile.R;
import com.teltelin.swagbucksmobile.model.repository.model.response.SwagoResponse;
import com.teltelin.swagbucksmobile.utils.AppUtility;
import com.teltelin.swagbucksmobile.utils.GlobalUtility;
import com.teltelin.swagbucksmobile.view.home.activity.HomeActivity;
import com.teltelin.swagbucksmobile.view.home.activity.ReferEarnActivity;
import com.teltelin.swagbucksmobile.view.home.activity.SwagcodeInputActivity;
import com.teltelin.swagbucksmobile.view.home.shop.MerchantDetailActivity;
import com.teltelin.swagbucksmobile.view.termsprivacy.InAppWebView;

import javax.inject.Inject;

public class SwagoNavigationController {
	private final SwagoActivity activity;

	@Inject
	public SwagoNavigationController(SwagoActivity activity) {
		this.activity = activity;
	}

	private void navigateToWebActivtity(Uri redirectionUrl) {
		InAppWebView.start(activity, false, redirectionUrl.toString(), activity.getString(R.string.offers));
	}

	public void navigateToInviteFriend() {
		Intent intent = new Intent(activity, ReferEarnActivity.class);
		activity.startActivity(intent);
		activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}


	/**
	 * Opens merchant details for merchantId with is_back true and the merchant type fixed to
	 * popular. Unlike the invite and swagcode screens, no fade transition is set.
	 */
	public void navigateToMDS(String merchantId) {
		Intent intent = new Intent(activity, MerchantDetailActivity.class);
		intent.putExtra("key_merchant_id", merchantId);
		intent.putExtra("is_back", true);
		intent.putExtra("key_merchant_type", "popular");
		activity.startActivity(intent);
	}

	public void navigateToSwageCode() {
		Intent intent = new Intent(activity, SwagcodeInputActivity.class);
		activity.startActivity(intent);
		activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}

	/**
	 * currentTab stays -1 for routes that open a screen themselves, so after analytics the method
	 * returns without starting HomeActivity.
	 */
	public void navigateToSwagoDeepLink(SwagoResponse.SupportedActivity supportedActivity) {
		try {
			Uri uri = Uri.parse(supportedActivity.getActivityAppURL());
			String path = uri.getPath();
			int currentTab = -1;
			// An empty path ends the call before any analytics. The branches below are tested in
			// order and the first match wins; for example, /shop/in-store/discover lands on the
			// shop tab, not discover.
			if (TextUtils.isEmpty(path)) {
				return;
			} else if (path.startsWith("/shop/in-store") || path.endsWith("/shop") || (path.startsWith("/shop/Id="))) {
				currentTab = 1;
				// For example, /shop/Id=123 splits on = into /shop/Id and 123, so merchant 123
				// opens directly and the method returns before analytics. /shop/in-store has no =
				// and falls through to the shop tab.
				if(path.contains("=")){
					String[] pathArray = path.split("=");
					String merchantId = pathArray[1];
					if (!TextUtils.isEmpty(merchantId)) {
						navigateToMDS(merchantId);
						return;
					}
				}
			} else if (path.endsWith("/discover")) {
				currentTab = 3;
			} else if (path.endsWith("/home")) {
				currentTab = 0;
			} else if (path.endsWith("/watch") || path.endsWith("/ncrave")) {
				currentTab = 4;
			} else if (path.endsWith("/polls") || path.endsWith("/daily-poll")) {
				currentTab = 0;
			} else if (path.endsWith("/surveys") || (path.endsWith("/mobile") && "answer-app".equals(uri.getFragment())) || path.endsWith("/answer")) {
				// A /mobile path counts only when the URL fragment is answer-app, as in
				// /mobile#answer-app. /surveys and /answer match on their own.
				currentTab = 2;
			} else if (path.endsWith("/invite")) {
				// Opens its screen directly. currentTab stays -1, so only the analytics event
				// follows.
				navigateToInviteFriend();
			} else if (path.endsWith("/swagcode")) {
				navigateToSwageCode();
			} else {
				// Unmatched paths switch to the item's web URL rather than its app URL and resolve
				// it asynchronously. The method goes on to log analytics and return before the
				// lookup completes.
				uri = Uri.parse(supportedActivity.getActivityURL());
				// The lambdas can only capture an effectively final local, and uri was just
				// reassigned.
				Uri finalUri = uri;
				FirebaseDynamicLinks.getInstance().getDynamicLink(uri).addOnSuccessListener(dynamicLink -> {
					// A resolved link opens the web URL with ACTION_VIEW. A null link or a failed
					// lookup opens the same URL in the in-app web view, titled with the item's
					// label.
					if (dynamicLink != null) {
						Intent i = new Intent(Intent.ACTION_VIEW);
						i.setData(finalUri);
						activity.startActivity(i);
					} else {
						InAppWebView.start(activity, false, supportedActivity.getActivityURL(), supportedActivity.getLabel());
					}
				}).addOnFailureListener(exception -> InAppWebView.start(activity, false, supportedActivity.getActivityURL(), supportedActivity.getLabel()));
			}

			Bundle firebaseBundle = new Bundle();
			firebaseBundle.putString("ItemValue", supportedActivity.getLabel());
			AppUtility.FireBaseCustomAnalytics(activity, "select_square", "select_square", firebaseBundle);

			if (currentTab < 0) return;

			Intent intent = new Intent(activity, HomeActivity.class);

			// The shop tab is passed as the shopTab view id plus tab_shop 1, while other tabs pass
			// their index under currentTab.
			if (currentTab == 1) {// for shop tab
				intent.putExtra("tab_key_shop", R.id.shopTab);
				intent.putExtra("tab_shop", 1);
			} else {
				intent.putExtra("currentTab", currentTab);
			}
			// CLEAR_TOP removes activities above an existing HomeActivity in its task instead of
			// stacking a new copy on top of them.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			GlobalUtility.startActivityWithAnimation(activity, intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
