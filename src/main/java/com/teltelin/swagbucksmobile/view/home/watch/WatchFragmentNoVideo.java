/*
 * Screen for the watch section that invites the user to start watching. On bind it gets the view
 * models, refreshes the user status when enough time has passed since the stored timestamp, and
 * wires the start button to check the connection and open the watch URL. The first resume in a
 * process, guarded by the static AppConstants.IS_TOKEN_API_CALLED flag, requests a traffic token
 * and stores its views-per-reward value. Later resumes only rebuild the reward message from that
 * stored preference. addNeedToWinText writes through the binding set in bindView.
 */
package com.teltelin.swagbucksmobile.view.home.watch;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.teltelin.adsdk.repository.ncrave.NCraveTokenRequest;
import com.teltelin.adsdk.utils.DeviceInfo;
import com.teltelin.swagbucksmobile.R;
import com.teltelin.swagbucksmobile.config.Configuration;
import com.teltelin.swagbucksmobile.databinding.FragmentWatchNovideoBinding;
import com.teltelin.modules.shared.Resource;
import com.teltelin.adsdk.vo.Status;
import com.teltelin.swagbucksmobile.model.constants.AppConstants;
import com.teltelin.swagbucksmobile.model.constants.PrefernceConstant;
import com.teltelin.swagbucksmobile.model.repository.model.UserStatusResponseBean;
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.utils.Connectivity;
import com.teltelin.swagbucksmobile.utils.DeviceUtils;
import com.teltelin.swagbucksmobile.utils.GlobalUtility;
import unnamed.MessageDialog;
import com.teltelin.swagbucksmobile.view.common.UserStatusHelper;
import com.teltelin.swagbucksmobile.view.home.interfaces.UserStatusListner;
import com.teltelin.swagbucksmobile.view.termsprivacy.InAppWebView;
import com.teltelin.swagbucksmobile.viewmodel.SplashViewModel;
import com.teltelin.swagbucksmobile.viewmodel.TrafficTokenViewModel;
import com.teltelin.swagbucksmobile.viewmodel.VideoViewModel;

import java.util.Locale;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

/**
 *
 * View for nCrave video screen.
 *
 */
@AndroidEntryPoint
public class WatchFragmentNoVideo extends Hilt_WatchFragmentNoVideo implements UserStatusListner {

    /**
     * Uses the fully qualified class name, so the tag is unique across packages.
     */
    public static final String TAG = WatchFragmentNoVideo.class.getName();
    @Inject
    @NonNull
    public AppPreferenceManager preferenceManager;
    public ViewModelProvider.Factory viewModelFactory;
    private FragmentWatchNovideoBinding binding;
    public VideoViewModel videoViewModel;
    public SplashViewModel splashViewModel;
    @Inject
    public MessageDialog messageDialog;

    @Inject
    @NonNull
    public UserStatusHelper userStatusHelper;


    /**
     * The injector fills this field, but bindView then replaces it with an instance scoped to this
     * fragment through ViewModelProvider.
     */
    public TrafficTokenViewModel tokenViewModel;
    /** The host activity, as the legacy base fragment kept it. */
    public Activity activity;


    /**
     * @return the view to be inflated in this fragement.
     */
    @Override
    public int getLayoutResId() {
        return R.layout.fragment_watch_novideo;
    }

    /**
     * Return the instance of this fragment with give bundle information.
     *
     * @param extras arguments to pass with this fragment.
     * @return new instance of current fragment
     */
    public static WatchFragmentNoVideo getInstance(Bundle extras) {
        WatchFragmentNoVideo fragment = new WatchFragmentNoVideo();
        fragment.setArguments(extras);
        return fragment;
    }


    /**
     * Update the UI of this fragment after the views have been initialize.
     *
     * @param newBase binding to be use to update UI elements.
     * @param view current view.
     */
    @Override
    public void bindView(ViewDataBinding newBase, View view) {
        // The host activity is cached because the click callbacks and dialogs below run later and
        // need it.
        activity = getActivity();
        binding = (FragmentWatchNovideoBinding) newBase;
        // Created outside the try block, so unlike the view models below, a failure here is not
        // caught by this method.
        tokenViewModel = new ViewModelProvider(this).get(TrafficTokenViewModel.class);
        try {
            videoViewModel = new ViewModelProvider(this).get(VideoViewModel.class);
            splashViewModel = new ViewModelProvider(this).get(SplashViewModel.class);

            // The helper is initialised with this listener and the splash view model before the
            // status request below goes through it.
            userStatusHelper.init(this, splashViewModel);


            long lastUserTime = preferenceManager.getLong("user_status_limit");
            /**
             * Check interval between last time of request
             */
            if ((System.currentTimeMillis() - lastUserTime) >= Configuration.USER_STATUS_UPDATE_DELAY) {
                // When the interval has not elapsed, no request is made, and the fragment relies
                // on the status fetched earlier.
                userStatusHelper.getUserStatusInstantRequest(this);
            }

            binding.initGetStartedButton.setOnClickListener(v -> {

                // With no network a dialog is shown at once; otherwise isConnectedGood also blocks
                // use of mobile data unless the "cellular_data" preference is true.
                if (!GlobalUtility.isNetworkAvailable(getContext())) {
                    messageDialog.simpleMsg(activity, getString(R.string.s_dialog_no_network));
                    return;
                } else {
                    if (!isConnectedGood()) return;
                }

                // Create the Uri object
                final Uri uri = Uri.parse(AppConstants.SBTV_URL);
                // Resolves the watch URL as a Firebase dynamic link. Link data opens the URL with
                // an ACTION_VIEW intent, while null data or a failed lookup opens it in the in-app
                // web view instead.
                FirebaseDynamicLinks.getInstance()
                        .getDynamicLink(uri)
                        .addOnSuccessListener(pendingDynamicLinkData -> {
                            if (pendingDynamicLinkData != null) {
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setData(uri);
                                activity.startActivity(intent);
                            } else {
                                InAppWebView.start(activity, false, AppConstants.SBTV_URL, "Swagbucks Watch (TV)");
                            }
                        })
                        .addOnFailureListener(e -> InAppWebView.start(activity, false, AppConstants.SBTV_URL, "Swagbucks Watch (TV)"));
            });

        } catch (Exception e) {
            // Any exception during setup is printed and swallowed, which can leave the screen
            // without a status check or a working start button.
            e.printStackTrace();
        }

    }

    /**
     * Add the number of rewards text on this view.
     */
    private void addNeedToWinText() {
        // A positive count is inserted into the message, formatted with an English locale. A zero,
        // negative or absent value falls back to the alternate message.
        int rewardPoints = preferenceManager.getInt(PrefernceConstant.VIEWS_PER_REWARD);
        if (rewardPoints > 0) {
            String rewardCoins = String.valueOf(rewardPoints);
            binding.initMessage2.setText(String.format(Locale.ENGLISH, getString(R.string.init_screen_message_2), rewardCoins));
        } else {
            binding.initMessage2.setText(R.string.init_screen_message_3);
        }
    }

    /**
     * Check if the current connection is available and may be used.
     *
     * @return true if a network is available and, on mobile data, cellular data is allowed; else false.
     */
    private boolean isConnectedGood() {
        // Any exception thrown while checking is caught and yields false, so the start button then
        // does nothing.
        try {

            if (GlobalUtility.isNetworkAvailable(getContext())) {
                boolean isMobileData = Connectivity.isConnectedMobile(getContext());
                if (isMobileData && !preferenceManager.getBoolean("cellular_data")) {
                    showMessage(getString(R.string.s_dialog_switch_on_cellular_data), false);
                    return false;
                } else {
                    return true;
                }
            } else {
                showMessage(getString(R.string.s_dialog_no_network), false);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * A call back method for listening the result of various activity call generated from this activity.
     *
     * @param requestCode  Unique request code use to identifying the source of generated call.
     * @param resultCode   Holds the result value of current call.
     * @param data         Holds the data returned from other activity.
     */
    /** Shows a message in the app's dialog; finish also closes the host screen. */
    private void showMessage(String message, boolean finish) {
        messageDialog.simpleMsg(activity, message);
        // Both callers in this class pass false, so the host screen stays open after these
        // messages.
        if (finish) {
            activity.finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // On an OK result for request code 445, the stored user-status timestamp is reset to 0 and
        // the status is fetched immediately. Every other result goes to the superclass.
        if (requestCode == 445 && resultCode == Activity.RESULT_OK) {
            preferenceManager.save("user_status_timestamp", 0L);
            userStatusHelper.getUserStatusInstantRequest(this);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onPermissionGranted() {

    }

    @Override
    public void onPermissionDeclined() {

    }

    @Override
    public void onPermissionNeverAsk(String permission) {

    }


    @Override
    public void onResume() {
        super.onResume();
        // The flag is static, so the token request runs once per process across all instances of
        // this fragment. It is set as soon as the request starts, before any result arrives.
        if (!AppConstants.IS_TOKEN_API_CALLED) {
            showProgressDialog(true, getString(R.string.loading));
            callTokenApi();
            AppConstants.IS_TOKEN_API_CALLED = true;
        }else{
            // Later resumes skip the request and build the message from the value already stored
            // in preferences.
            addNeedToWinText();

        }

    }

    private void callTokenApi() {
        // Builds the request from the stored member id, the advertiser id, this app's package name
        // and the device's OS version and model.
        NCraveTokenRequest trafficRequest = new NCraveTokenRequest("YOUR_APP_ID", preferenceManager.getString("member_id_key"), "YOUR_CLIENT_ID", DeviceUtils.ADVERTISER_ID, requireActivity().getPackageName(), "Android", DeviceInfo.OS_VERSION, DeviceInfo.DEVICE_MODEL, true, false, String.valueOf(true));
        tokenViewModel.setTrafficRequest(trafficRequest);
        // The observer is tied to this fragment's lifecycle. The progress dialog is hidden only on
        // SUCCESS or ERROR, so other statuses leave it showing.
        tokenViewModel.getTrafficResponse().observe(this, resource -> {

            if (resource != null) {
                if (resource.status == Status.SUCCESS) {
                    showProgressDialog(false, getString(R.string.loading));
                    if (resource.data != null) {

                        int rewardPoints = resource.data.getViewsPerReward();

                        // Zero is stored, but a negative value is not, so the message then reads
                        // the previously stored count. For example, a response of -1 after an
                        // earlier 10 still shows 10.
                        if (rewardPoints >= 0) {
                            preferenceManager.save(PrefernceConstant.VIEWS_PER_REWARD, rewardPoints);
                        }
                        addNeedToWinText();
                    }
                } else if (resource.status == Status.ERROR) {
                    showProgressDialog(false, getString(R.string.loading));

                }
            }
        });
    }

    /**
     * These user-status callbacks are empty, so the status requests made by this screen change
     * nothing visible here.
     */
    @Override
    public void onUserStatusLoading() {

    }

    @Override
    public void onUserStatusSuccess(Resource<UserStatusResponseBean> userStatusResponse) {

    }

    @Override
    public void onUserStatusError(Resource<UserStatusResponseBean> userStatusLive) {
    }

    @Override
    public void onUserStatusNetworkError() {

    }



    @Override
    public void dialogOk(String tag) {

    }

    @Override
    public void dialogCancel(String tag) {

    }
}
