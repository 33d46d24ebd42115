/*
 * Home tab screen. On bind it reads the country code, creates the to-do and Swago view models,
 * registers pull-to-refresh and stores the first onboarding time. When the network is up it fills
 * the child containers with discover, shop and, for some countries, magic-receipt fragments. Each
 * resume requests Swago data. A response, success or error, drives the Swago card and popup and
 * then updateOnBoardingTask. That method shows either the onboarding card or the daily goal and
 * to-do list fragments. A refresh zeroes three stored timestamps and repeats the container and
 * Swago steps.
 */
package com.teltelin.swagbucksmobile.view.home.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.teltelin.swagbucksmobile.R;
import com.teltelin.swagbucksmobile.databinding.FragmentHomeBinding;
import com.teltelin.swagbucksmobile.di.AppInjector;
import com.teltelin.modules.shared.Resource;
import com.teltelin.swagbucksmobile.model.constants.AppConstants;
import com.teltelin.swagbucksmobile.model.constants.PrefernceConstant;
import com.teltelin.swagbucksmobile.model.repository.model.response.OnboardingListResponse;
import unnamed.SwagoInfo;
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.utils.AppUtility;
import com.teltelin.swagbucksmobile.utils.GlobalUtility;
import com.teltelin.swagbucksmobile.view.common.DialogType;
import com.teltelin.swagbucksmobile.view.home.activity.HomeActivity;
import com.teltelin.swagbucksmobile.view.home.home.magic.HomeMagicReceiptsFragment;
import com.teltelin.swagbucksmobile.view.home.home.onboarding.OnBoardingListActivity;
import com.teltelin.swagbucksmobile.view.swago.SwagoActivity;
import com.teltelin.swagbucksmobile.view.swago.SwagoCongratsActivity;
import com.teltelin.swagbucksmobile.viewmodel.SwagoViewModel;
import com.teltelin.swagbucksmobile.viewmodel.ToDoListViewModel;
import com.teltelin.swagbucksmobile.view.home.discover.ui.HomeDiscoverFragment;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import dagger.hilt.android.AndroidEntryPoint;
import javax.inject.Inject;

@AndroidEntryPoint
public class HomeFragment extends Hilt_HomeFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Set in bindView. Every UI method below depends on bindView having run first.
     */
    private FragmentHomeBinding mBinding;
    public ViewModelProvider.Factory viewModelFactory;
    public boolean isPollExpanded;
    public boolean isGoalExpanded;
    @Inject
    public AppPreferenceManager preferenceManager;
    private ToDoListViewModel toDoListViewModel;
    private SwagoViewModel swagoViewModel;
    /**
     * Starts empty, which matches none of the codes in isMagicReceiptEnable. Replaced from
     * preferences in bindView.
     */
    private String countryId = "";

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_home;
    }

    @Override
    public void bindView(ViewDataBinding viewDataBinding, View view) {

        mBinding = (FragmentHomeBinding) viewDataBinding;
        countryId = preferenceManager.getString("country_code");
        // Both view models are scoped to this fragment through new ViewModelProvider(this), not
        // through the injected viewModelFactory.
        toDoListViewModel = new ViewModelProvider(this).get(ToDoListViewModel.class);
        swagoViewModel = new ViewModelProvider(this).get(SwagoViewModel.class);
        // countryId must be set before addFragments, because isMagicReceiptEnable reads it to
        // decide the magic-receipt container.
        initData();
        addFragments();
    }

    private void addFragments() {

        // When offline, all content containers are hidden, only the no-network text shows, and no
        // child fragments are committed.
        if (!GlobalUtility.isNetworkAvailable(AppInjector.getActivity())) {
            mBinding.noViewTv.setVisibility(View.VISIBLE);
            mBinding.dailyPollContainer.setVisibility(View.GONE);
            mBinding.discoverContainer.setVisibility(View.GONE);
            mBinding.shopContainer.setVisibility(View.GONE);
            mBinding.onBoardContainer.setVisibility(View.GONE);
            mBinding.magicReceiptContainer.setVisibility(View.GONE);
        } else {
            mBinding.noViewTv.setVisibility(View.GONE);
            // The daily poll and onboarding containers are left alone here; updateOnBoardingTask
            // decides their visibility.
            mBinding.discoverContainer.setVisibility(View.VISIBLE);
            mBinding.shopContainer.setVisibility(View.VISIBLE);
            mBinding.magicReceiptContainer.setVisibility(View.VISIBLE);

            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();

            HomeDiscoverFragment homeDiscoverFragment = new HomeDiscoverFragment();
            // Gives the discover child a reference back to this fragment.
            homeDiscoverFragment.setHomeFragment(this);

            // replace, not add, so a repeated call from onRefresh swaps the existing children
            // rather than stacking new ones.
            transaction.replace(R.id.discoverContainer, homeDiscoverFragment);

            transaction.replace(R.id.shopContainer, new HomeShopFragment());

            // Country gate. For a code outside UK/US/CA/DE, the container made visible above is
            // hidden again and no fragment is placed in it.
            if (isMagicReceiptEnable()) {
                mBinding.magicReceiptContainer.setVisibility(View.VISIBLE);
                transaction.replace(R.id.magicReceiptContainer, new HomeMagicReceiptsFragment());
            } else {
                mBinding.magicReceiptContainer.setVisibility(View.GONE);
            }
            transaction.commit();
        }

        // Posted in both branches. After 1000 ms it scrolls to the top and stops the
        // pull-to-refresh spinner that onRefresh started.
        new Handler().postDelayed(this::scrollToDailyPoll, 1000);
    }

    private void initData() {

        mBinding.swiperefresh.setOnRefreshListener(this);
        // Only stamps when nothing is stored yet (0), so the first launch time is kept across
        // later binds.
        if (preferenceManager.getOnBoardingTime() == 0) {
            preferenceManager.saveOnBoardingTime(System.currentTimeMillis());
        }
    }

    private boolean checkOnBoardingTime() {
        // Both times are in milliseconds, so ONBOARDING_TIME_DELAY is compared as a millisecond
        // span since the time saved in initData.
        long diff = System.currentTimeMillis() - preferenceManager.getOnBoardingTime();
        return diff >= AppConstants.ONBOARDING_TIME_DELAY;
    }

    private void showOnBoardingLayout() {

        // The onboarding card takes the place of the daily poll and to-do list containers.
        mBinding.dailyPollContainer.setVisibility(View.GONE);
        mBinding.homeContentView.setVisibility(View.VISIBLE);
        mBinding.onBoardContainer.setVisibility(View.GONE);

        mBinding.taskDesc.setText(Html.fromHtml(getString(R.string.home_onboarding_desc)));
        // The rounded-top background goes on the Swago card when that card is shown; otherwise it
        // goes on the discover container, which then leads the list.
        if (mBinding.swagoContainer.getRoot().getVisibility() == View.VISIBLE) {
            mBinding.swagoContainer.getRoot().setBackgroundResource(R.drawable.bg_upper_rounded_white_withpadding);
            mBinding.discoverContainer.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.white));
        } else {
            mBinding.discoverContainer.setBackgroundResource(R.drawable.bg_upper_rounded_white_withpadding);
        }
        mBinding.contentView.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.color_339fba));
        mBinding.getStartedButton.setText(R.string.keep_going);
        mBinding.getStartedButton.setVisibility(View.VISIBLE);

        // Logs the tap and opens the onboarding list with an empty bundle.
        mBinding.getStartedButton.setOnClickListener(v -> {
            AppUtility.INSTANCE.fireBaseCustomAnalytics(requireActivity(), "OB_screen_click_home", "◦ OB_screen_click_home", null);
            OnBoardingListActivity.open(requireActivity(), new Bundle());
        });
        int def_tab_id = preferenceManager.getInt("default_tab_id");
        boolean isSignup = preferenceManager.getBoolean("fromSignUp");
        boolean isFirstTime = preferenceManager.getBoolean("PREF_FIRST_TIME_ONBOARINDSHOW");
        boolean is_gdpr_done = preferenceManager.getBoolean("is_gdpr_done");
        boolean is_gdpr_member = preferenceManager.getBoolean("is_gdpr_member");

        // Open the onboarding list automatically once after sign-up; GDPR members only after consent
        if (def_tab_id == 1 && isSignup && !isFirstTime) {
            // A GDPR member without consent gets no auto-open. The flag stays false, so the check
            // runs again the next time this layout is shown.
            if (is_gdpr_member) {
                if (is_gdpr_done) {
                    // The flag is saved before the click so that later calls, made after each
                    // Swago response, do not reopen the list.
                    preferenceManager.save("PREF_FIRST_TIME_ONBOARINDSHOW", true);
                    mBinding.getStartedButton.performClick();
                }
            } else {
                preferenceManager.save("PREF_FIRST_TIME_ONBOARINDSHOW", true);
                mBinding.getStartedButton.performClick();
            }
        }

    }

    /**
     * True while onboarding tasks remain and fewer than 4 whole days have passed since the stored
     * registration date. Days are |now − registered| / 86,400,000 with integer division. For
     * example, 3.9 days gives 3, so it is visible; 4.0 days gives 4, so it is hidden. Once every
     * option is in the all-done list, it returns false whatever the day count. With no response
     * loaded yet, only the day count decides.
     */
    public boolean isOnBoardingVisible() {
        OnboardingListResponse onboardingResp = toDoListViewModel.getOnboardingRespData().getValue();
        long day = (Math.abs(Calendar.getInstance().getTimeInMillis()
                - AppUtility.INSTANCE.convertDateToMillis("MM/dd/yyyy", preferenceManager.getString("regesteredDate")))) / (1000 * 60 * 60 * 24);
        if (onboardingResp != null && onboardingResp.getOptionsArray().size() == onboardingResp.getAllDoneOptions().size()) {
            return false;
        }
        return day < 4;
    }

    /**
     * Shows the pre-register or join card depending on the Swago state and offers the Swago popup.
     */
    private void updateSwagoUI(SwagoInfo data) {
        // The start date is reformatted from the API's yyyy-MM-dd'T'HH:mm to MM/dd/yyyy for the
        // pre-register text.
        String date = AppUtility.INSTANCE.convertDateToFormat("yyyy-MM-dd'T'HH:mm", data.getSwagoStartDate(), "MM/dd/yyyy");
        if (isPreRegister(data)) {
            mBinding.swagoContainer.swagoTitle.setText(R.string.pre_register_swago_title);
            mBinding.swagoContainer.swagoDesc.setText(String.format(getString(R.string.pre_register_swago_desc), date));
            mBinding.swagoContainer.idBtnPreRegister.setText(R.string.pre_register_swago_btn);
            mBinding.swagoContainer.getRoot().setVisibility(View.VISIBLE);
        } else if (isSwagoJoin(data)) {
            // A nonzero claimed flag hides the join card, even though Swago is running.
            if (data.getSwagoClaimedFlag() > 0) {
                mBinding.swagoContainer.getRoot().setVisibility(View.GONE);
            } else {
                mBinding.swagoContainer.getRoot().setVisibility(View.VISIBLE);
                mBinding.swagoContainer.swagoTitle.setText(R.string.join_swago_title);
                mBinding.swagoContainer.swagoDesc.setText(String.format(getString(R.string.join_swago_desc), swagoViewModel.getMaxValue(data)));
                mBinding.swagoContainer.idBtnPreRegister.setText(
                        (data.isUserJoined() || data.isUserIsJoining()) ? R.string.play_now : R.string.join_swago_btn);
            }
        } else {
            mBinding.swagoContainer.getRoot().setVisibility(View.GONE);
        }

        // The listener is attached in every branch, including when the card is hidden.
        mBinding.swagoContainer.idBtnPreRegister.setOnClickListener(v -> {
            AppUtility.INSTANCE.fireBaseCustomAnalytics(requireActivity(), "swago_join_home", "swago_join_home", null);
            if (GlobalUtility.isNetworkAvailable(getActivity())) {

                // Already claimed: opens the congratulations screen with the SB amount from the
                // matching pattern. Otherwise it opens the Swago game. When offline it only shows
                // a no-network dialog.
                if (data.getSwagoClaimedFlag() > 0) {
                    mBinding.swagoContainer.getRoot().setVisibility(View.GONE);
                    Bundle bundle = new Bundle();
                    bundle.putInt("sb_awards", getPatternSB(data));
                    SwagoCongratsActivity.Launcher.launch(requireActivity(), bundle);
                } else {
                    GlobalUtility.startActivityWithAnimation(requireActivity(), new Intent(requireActivity(), SwagoActivity.class));
                }
            } else
                showOkCancelDialog("", getString(R.string.dialog_title_message),
                        getString(R.string.s_dialog_no_network), DialogType.DIALOG_OK, null);
        });
        // The popup is offered only when the host is HomeActivity and the global dismiss flag is
        // not set.
        if (getActivity() instanceof HomeActivity) {
            if (!PrefernceConstant.SWAGO_DISMIS)
                ((HomeActivity) getActivity()).showSwagoPopup(swagoViewModel.getMaxValue(data), data,
                        isPreRegister(data), isSwagoJoin(data));
        }
    }

    /*
      Swago is available, active, enabled for the member and has already started.
    */
    private boolean isSwagoJoin(SwagoInfo data) {
        // Requires isSwagoActive, while isPreRegister requires !isSwagoActive, so the two can
        // never both be true and their order in updateSwagoUI has no effect.
        long actual_date = AppUtility.INSTANCE.convertDateToMillis("yyyy-MM-dd'T'HH:mm", data.getSwagoStartDate());
        return data.isSwagoAvailable() && data.isSwagoActive() && data.isSwagoEnabledForMember() &&
                actual_date < AppUtility.INSTANCE.getCurrentTimeLocal().getTime();
    }

    /*
      Swago is available but not active, enabled for the member, not joined yet and starts in the future.
    */
    private boolean isPreRegister(SwagoInfo data) {
        // The start time must be strictly in the future. A start equal to the current millisecond
        // satisfies neither this nor isSwagoJoin, so the card is hidden.
        long actual_date = AppUtility.INSTANCE.convertDateToMillis("yyyy-MM-dd'T'HH:mm", data.getSwagoStartDate());
        return data.isSwagoAvailable() && !data.isSwagoActive() && data.isSwagoEnabledForMember() &&
                !data.isUserJoined() && actual_date > AppUtility.INSTANCE.getCurrentTimeLocal().getTime();
    }

    /**
     * Returns the SB amount of the first pattern whose flags equal the claimed flag, or 0 if none
     * match. For example, with claimed flag 4 and patterns with flags 2 and 4, it returns the
     * second pattern's amount.
     */
    private int getPatternSB(SwagoInfo data) {
        int sb = 0;
        for (SwagoInfo.SwagoPattern pattern : data.getSupportedPatterns()) {
            if (pattern.getFlags() == data.getSwagoClaimedFlag()) {
                sb = pattern.getSbAmount();
                break;
            }
        }
        return sb;
    }

    private void checkSwagoData() {
        // When offline nothing is requested, so updateOnBoardingTask is not reached on this path.
        if (GlobalUtility.isNetworkAvailable(requireActivity())) {
            Map<String, Object> swagoRequest = getSwagoRequest();
            swagoViewModel.getSwagoData(swagoRequest).removeObserver(this::handleSwagoDataResponse);
            // Observes with this fragment as lifecycle owner, and only when the returned LiveData
            // has no observers yet.
            if (!swagoViewModel.getSwagoData(swagoRequest).hasObservers())
                swagoViewModel.getSwagoData(swagoRequest).observe(this, this::handleSwagoDataResponse);
        }
    }

    private Map<String, Object> getSwagoRequest() {
        // The Swago request is sent with no parameters.
        return new HashMap<>();
    }

    private void handleSwagoDataResponse(Resource<SwagoInfo> respResource) {
        // SUCCESS and ERROR both end in updateOnBoardingTask, so the poll/to-do or onboarding
        // section is filled even when Swago fails. The Swago UI updates only on non-null data with
        // status 200. LOADING does nothing.
        switch (respResource.getStatus()) {
            case SUCCESS:
                SwagoInfo data = respResource.getData();
                if (data != null && data.getStatus() == 200) {
                    updateSwagoUI(respResource.getData());
                }
                updateOnBoardingTask();
                break;
            case ERROR: {
                updateOnBoardingTask();
                break;
            }
            case LOADING: {
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        checkSwagoData();
    }

    public void scrollToDailyPoll() {

        // Scrolls the nested scroll view back to the top.
        mBinding.nestedScroll.scrollTo(0, 0);

        mBinding.swiperefresh.setRefreshing(false);
    }

    public void scrollTodoList() {
        // Scrolls down by a fixed 200 pixels.
        mBinding.nestedScroll.scrollTo(0, 200);
    }

    public void updateOnBoardingTask() {
        try {
            // A response that arrives while the fragment is not visible changes nothing.
            if (!isVisible()) {
                return;
            }
            if (isOnBoardingVisible()) {
                showOnBoardingLayout();
            } else {
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                // Once the to-do list fragment is in place, later responses return here before any
                // view or fragment change.
                if (getChildFragmentManager().findFragmentById(R.id.onBoardContainer) != null) {
                    return;
                }
                mBinding.homeContentView.setVisibility(View.GONE);
                mBinding.dailyPollContainer.setVisibility(View.VISIBLE);
                mBinding.onBoardContainer.setVisibility(View.VISIBLE);
                // Both children get this fragment so they can call back into it.
                transaction.replace(R.id.dailyPollContainer, DailyGoalAndStreakFragment.newInstance(this));
                                transaction.replace(R.id.onBoardContainer, new HomeToDoListFragment(this));
                transaction.commit();
            }
        } catch (Exception ignored) {
        }
    }

    private boolean isMagicReceiptEnable() {
        return countryId.equalsIgnoreCase("UK") ||
                countryId.equalsIgnoreCase("US") ||
                countryId.equalsIgnoreCase("CA")
                || countryId.equalsIgnoreCase("DE");
    }

    @Override
    public void onRefresh() {
        // Shows the spinner at once; the delayed scrollToDailyPoll posted by addFragments clears
        // it.
        mBinding.swiperefresh.setRefreshing(true);
        // The three timestamps are stored as 0L, as long values.
        preferenceManager.save("PREF_LAST_DAILY_POLL_TIMESTAMP", 0L);
        preferenceManager.save("PREF_LAST_SWAGO_TIMESTAMP", 0L);
        preferenceManager.save("PREF_LAST_HOME_INSTORE_OFFER_TIMESTAMP", 0L);
        addFragments();
        checkSwagoData();
    }

    @Override
    public void onDestroy() {
        // The same global flag is also set in onPause and onDestroyView, each time before calling
        // super.
        preferenceManager.setSharedPrefGlobalBooleanData("is_welcome_show", true);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        preferenceManager.setSharedPrefGlobalBooleanData("is_welcome_show", true);
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        preferenceManager.setSharedPrefGlobalBooleanData("is_welcome_show", true);
        super.onPause();
    }
}
