/*
 * Loads sponsored offers into a list when the page becomes visible. setMenuVisibility(true)
 * schedules getSponsorOffers a second later. That method either shows an offline message or
 * fetches the Google advertising ID through a ThreadCustom; on the UI thread it then shows the
 * Play services error dialog, or builds a signed request URL and observes the view model's
 * LiveData. offers then fills the adapter or shows the empty-state text. mGoogleAdId and
 * offersLiveData carry state between these steps, and mGoogleAdId must be set before
 * getSponsorPayUrl(true) runs.
 */
package com.teltelin.swagbucksmobile.view.home.discover;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.databinding.ViewDataBinding;
import android.app.Activity;
import android.graphics.Typeface;
import android.os.Handler;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.common.GoogleApiAvailability;
import com.teltelin.swagbucksmobile.R;
import com.teltelin.swagbucksmobile.databinding.FragmentSponserPayBinding;
import com.teltelin.modules.shared.Resource;
import com.teltelin.swagbucksmobile.model.constants.AppConstants;
import com.teltelin.swagbucksmobile.model.repository.model.SBOffer;
import com.teltelin.swagbucksmobile.model.repository.model.response.SponsorPayOfferResponse;
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.utils.AppUtility;
import com.teltelin.swagbucksmobile.utils.DeviceUtils;
import com.teltelin.swagbucksmobile.utils.GlobalUtility;
import com.teltelin.swagbucksmobile.utils.GoogleAdId;
import com.teltelin.swagbucksmobile.utils.Lg;
import com.teltelin.swagbucksmobile.utils.ThreadCustom;
import dagger.hilt.android.AndroidEntryPoint;
import unnamed.MessageDialog;
import com.teltelin.swagbucksmobile.view.home.adapter.SponsorPayListAdapter;
import unnamed.HeaderItemDecoration;
import com.teltelin.swagbucksmobile.viewmodel.DiscoverViewModel;

import java.util.ArrayList;

import javax.inject.Inject;

@AndroidEntryPoint
public class SponsorPayFragment extends Hilt_SponsorPayFragment {
    public static final String TAG = SponsorPayFragment.class.getName();
    ViewModelProvider.Factory viewModelFactory;
    /**
     * Supplies the member ID sent as uid in the request.
     */
    @Inject
    AppPreferenceManager preferenceManager;
    @Inject
    MessageDialog sponsorMessageDialog;
    /**
     * Kept as a field so offers can remove the observer after the first success.
     */
    LiveData<Resource<SponsorPayOfferResponse>> offersLiveData;
    private FragmentSponserPayBinding mBinding;
    private DiscoverViewModel mDiscoverViewModel;
    /**
     * Set by doRun and read in onComplete; null there leads to the Play services dialog instead of
     * a request.
     */
    private GoogleAdId mGoogleAdId;
    private SponsorPayListAdapter mSponsorPayListAdapter;
    private ArrayList<SBOffer> mSponsorPayOfferList = new ArrayList<>();

    public String getSelfTag() {
        return TAG;
    }

    @Override
    public void bindView(ViewDataBinding mBinder, View mRoot) {
        mBinding = (FragmentSponserPayBinding) mBinder;
        // ViewModelProvider(this) scopes the view model to this fragment, so it outlives
        // configuration changes and serves later fetches.
        mDiscoverViewModel = new ViewModelProvider(this).get(DiscoverViewModel.class);
        initUi();
    }

    public boolean canScrollVertically(int direction) {
        // Returns false instead of throwing when the binding is missing.
        try {
            return mBinding.discoverTab2OfferListview != null ? mBinding.discoverTab2OfferListview.canScrollVertically(direction) : false;
        } catch (Exception e) {
            return false;
        }
    }

    public void onFlingOver(int x, long y) {
        try {
            // Narrowing y to int keeps its low 32 bits; exceptions are ignored, so early flings do
            // nothing.
            mBinding.discoverTab2OfferListview.smoothScrollBy(x, (int) y);
        } catch (Exception ex) {
        }
    }

    private void initUi() {
        TextView headerTv = getHeaderMessage();
        HeaderItemDecoration headerDecoration = new HeaderItemDecoration(headerTv, false, 1.0f, 1.0f, 1);
        mBinding.discoverTab2OfferListview.addItemDecoration(headerDecoration);
        mBinding.discoverTab2OfferListview.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts empty; offers fills it later through setSponsorPayList.
        mSponsorPayListAdapter = new SponsorPayListAdapter(getActivity());
        mBinding.discoverTab2OfferListview.setAdapter(mSponsorPayListAdapter);
    }

    public void getSponsorOffers() {
        // Show a message instead of fetching when offline
        if (!GlobalUtility.isNetworkAvailable(getActivity())) {
            // Errors here, such as a binding that is not yet set, are ignored, and no fetch is
            // attempted.
            try {
                String message = getStringResource(R.string.msg_network_unavailable);
                mBinding.noOfferTv.setText(message);
            } catch (Exception e) {
            }
            return;
        }

        // doRun fetches the advertising ID into mGoogleAdId, which the onComplete callback then
        // reads.
        new ThreadCustom(new ThreadCustom.ThreadmyCustomcallback() {
            @Override
            public void onComplete(boolean bln) {
                Activity activity = getActivity();
                // A detached fragment has no activity, so the result is dropped.
                if (activity == null) return;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (mGoogleAdId == null) {
                                Lg.e(TAG, "Google Advertising ID not found. Checking google play services");
                                GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
                                // The availability code selects which error dialog Play services
                                // shows; the request code lets the activity recognize that
                                // dialog's result.
                                int resultCode = googleApiAvailability.isGooglePlayServicesAvailable(getActivity());
                                googleApiAvailability.showErrorDialogFragment(getActivity(), resultCode, AppConstants.GOOGLE_PLAY_DIALOG_REQUEST);
                            } else {
                                // Passing true is valid only here, where mGoogleAdId is known to
                                // be non-null.
                                offersLiveData = mDiscoverViewModel.getSponsorOffers(getSponsorPayUrl(true));
                                // Skipping observe while observers are active avoids attaching a
                                // second observer to the same LiveData.
                                if (!offersLiveData.hasActiveObservers()) {
                                    offersLiveData.observe(SponsorPayFragment.this, resource -> offers(resource));
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }) {
            @Override
            public void doRun() {
                mGoogleAdId = AppUtility.getGoogleAdvertisingId(getActivity());
            }
        };
    }

    private void offers(Resource<SponsorPayOfferResponse> resource) {
        if (resource == null) return;
        // Any status other than ERROR and SUCCESS leaves the screen unchanged.
        switch (resource.getStatus()) {
            case ERROR:
                Log.e(TAG, resource.getMessage());
                break;
            case SUCCESS:
                // Removing the observer makes each request deliver at most one success; the next
                // fetch observes again.
                offersLiveData.removeObservers(SponsorPayFragment.this);

                // A non-empty response replaces the shown list, e.g. three offers hide the empty
                // text and go to the adapter; an empty one shows the no-offers text only when the
                // view model's own list is also empty, and otherwise just hides it.
                if (resource.getData() != null && resource.getData().getOffers().size() > 0) {
                    if (mSponsorPayOfferList != null) mSponsorPayOfferList.clear();
                    mSponsorPayOfferList.addAll(resource.getData().getOffers());
                    mBinding.noOfferTv.setVisibility(View.GONE);
                    mSponsorPayListAdapter.setSponsorPayList(mSponsorPayOfferList);
                    mSponsorPayListAdapter.notifyDataSetChanged();
                } else if (mDiscoverViewModel.getSponsorOffersList().size() == 0) {
                    mBinding.noOfferTv.setVisibility(View.VISIBLE);
                    mBinding.noOfferTv.setText(getStringResource(R.string.no_offers_found));
                } else
                    mBinding.noOfferTv.setVisibility(View.GONE);
                break;
        }
    }

    private TextView getHeaderMessage() {
        TextView tv = new TextView(getActivity());
        tv.setText(getString(R.string.msg_fyber));
        tv.setTextColor(getResources().getColor(R.color.c_shop_color));
        tv.setTypeface(null, Typeface.NORMAL);
        tv.setPadding(20, 20, 20, 10);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = 10;
        layoutParams.topMargin = 20;
        tv.setLayoutParams(layoutParams);
        return tv;
    }

    /**
     * Builds the query in a fixed order and signs it: the hash covers every parameter before
     * hashkey plus the secret key, so adding, removing or reordering parameters changes the
     * signature.
     */
    private String getSponsorPayUrl(boolean googleAdIdRequired) {
        StringBuilder requestStr = new StringBuilder();
        try {
            String baseUrl = "https://api.sponsorpay.com/feed/v1/offers.json?";
            requestStr.append(baseUrl);
            StringBuilder params = new StringBuilder();
            params.append("appid=").append("<SPONSOR_PAY_APP_ID>").append("&")
                    .append("device_id=").append(DeviceUtils.DEVICE_ID).append("&");
            if (googleAdIdRequired) {
                params.append("google_ad_id=").append(mGoogleAdId.getGoogle_ad_id()).append("&")
                        .append("google_ad_id_limited_tracking_enabled=").append(mGoogleAdId.isIs_tracking_enabled()).append("&");
            }
            // The timestamp is in whole seconds, e.g. 98765 ms becomes 98.
            params.append("locale=en").append("&")
                    .append("osVersion=").append(DeviceUtils.INSTANCE.getDEVICE_OS_VERSION()).append("&")
                    .append("timestamp=").append(System.currentTimeMillis() / 1000).append("&")
                    .append("uid=").append(preferenceManager.getString("member_id_key"));

            // The secret key is joined to the parameters after an "&" but is not itself sent; the
            // lower-cased hash of this string is appended as hashkey.
            String token = params.toString() + "&" + "<SPONSOR_PAY_SECRET_KEY>";
            params.append("&").append("hashkey=").append(AppUtility.sha1(token).toLowerCase());

            requestStr.append(params.toString());
        } catch (Exception e) {
            // On an exception the stack trace is printed and whatever was built so far is
            // returned, possibly only the base address.
            e.printStackTrace();
        }
        Lg.i(TAG, "Sponsor Pay Offer URL - " + requestStr.toString());
        return requestStr.toString();
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        // Each call with true schedules one more fetch after 1000 ms on the calling thread's
        // Looper.
        if (menuVisible)
            new Handler().postDelayed(() -> getSponsorOffers(), 1000);

    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_sponser_pay;
    }
}
