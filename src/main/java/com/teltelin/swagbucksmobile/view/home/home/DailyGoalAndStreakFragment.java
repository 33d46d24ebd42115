/*
 * Drives the home screen's daily-goal card: it fetches the daily-goal meter and monthly-bonus
 * status through DailyPollRepository and renders goal progress, streak tiers, a countdown and
 * member-level details. On each resume, getDailyGoalData feeds dailyGoalResponseHandler, which
 * starts the countdown, runs the streak chain (getStreaksData, setStreaksData, disableStreaks) and
 * fills progress via updateProgressData. getMonthlyBonus feeds setMonthlyBonus, and taps lead to
 * claimMonthlyBonus or the enrollment request. The expanded or collapsed state lives in
 * HomeFragment when one is attached, and every response handler repaints through onExpandClicked.
 * Last-known enrollment, member, goal and earned values are kept in AppPreferenceManager, and
 * bindView reads them back before any response arrives.
 */
package com.teltelin.swagbucksmobile.view.home.home;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.teltelin.swagbucksmobile.R;
import com.teltelin.swagbucksmobile.databinding.FragmentDailyGoalStreaksBinding;
import com.teltelin.modules.shared.Resource;
import com.teltelin.modules.shared.Status;
import com.teltelin.swagbucksmobile.model.common.GeneralResponse;
import com.teltelin.swagbucksmobile.model.constants.AppConstants;
import com.teltelin.swagbucksmobile.model.repository.model.response.DailyGoalMeter;
import com.teltelin.swagbucksmobile.model.repository.model.response.GetMonthlyBonusResp;
import com.teltelin.swagbucksmobile.model.repository.model.response.MemberLevelInfo;
import com.teltelin.swagbucksmobile.model.repository.model.response.Meter;
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.utils.AppUtility;
import com.teltelin.swagbucksmobile.utils.CSProgressBar;
import com.teltelin.swagbucksmobile.utils.Dialogs;
import com.teltelin.swagbucksmobile.utils.GlobalUtility;
import com.teltelin.swagbucksmobile.utils.SNTPClient;
import unnamed.MessageDialog;
import unnamed.UrlConfig;
import com.teltelin.swagbucksmobile.model.repository.DailyPollRepository;
import dagger.hilt.android.AndroidEntryPoint;
import com.teltelin.swagbucksmobile.view.termsprivacy.InAppWebView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

import javax.inject.Inject;

@AndroidEntryPoint
public class DailyGoalAndStreakFragment extends Hilt_DailyGoalAndStreakFragment implements CSProgressBar.ProgressBarChangedListener, View.OnClickListener {


    /**
     * Assigned in bindView. Every render method dereferences it, so no response may be handled
     * before the view is bound.
     */
    private FragmentDailyGoalStreaksBinding mBinding;
    /**
     * Optional owner. When it is set, it holds the authoritative expanded flag and is told to
     * refresh onboarding after enrollment. It is passed only through the setter, so a fragment
     * rebuilt by the system through the no-arg constructor has it null.
     */
    private HomeFragment homeFragment;

    /**
     * Local copy of the expanded flag. It is read only when homeFragment is null.
     */
    private boolean isGoalExpanded = false;

    /**
     * Chooses between the enrolled and unenrolled goal layouts. It is seeded from preferences in
     * bindView and replaced by the server's isActive whenever a meter is present.
     */
    private boolean isUserEnrolled = false;
    /**
     * Stays -1 until loaded from preferences or from the server's member level info. Only the
     * value 1 shows the enrolled member layout.
     */
    private int isMemberJoined = -1;
    /**
     * A value of 0 means no bonus month has been recorded. A successful claim switches to the
     * claimed layout only when this is greater than 0.
     */
    private int mCurrentBonusMonth = 0;

    @Inject
    public DailyPollRepository dailyPollRepository;
    /**
     * Last meter from the server. updateProgressData reads it without a null check, so it is
     * called only after the null return in dailyGoalResponseHandler.
     */
    private Meter meterData;

    /**
     * The one countdown to the daily reset. It is replaced in initCountdownTimer and cancelled
     * once the goal is met and when the view is destroyed.
     */
    private CountDownTimer timer1;

    @Inject
    public AppPreferenceManager preferenceManager;
    @Inject
    public MessageDialog messageDialog;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_daily_goal_streaks;
    }

    /**
     * Enrollment request: calls the same endpoint as getDailyGoalData, but with activate=true. On
     * success it starts a read-only refetch to render the new state, notifies homeFragment, shows
     * a toast and repaints. Unlike the other requests, it shows a progress dialog and reports
     * errors and a missing network to the user.
     */
    private void updateDailyGoalData() {

        // The analytics event is sent before the network check, so it is logged even when no
        // request is made.
        AppUtility.INSTANCE.fireBaseCustomAnalytics(getContext(), "activate_dailygoal_home", "activate_dailygoal_home", null);
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("activate", "true");
        hashMap.put("token", preferenceManager.getString("token"));

        if (GlobalUtility.isNetworkAvailable(getActivity())) {
            showProgressDialog(true, getStringResource(R.string.please_wait));
            LiveData<Resource<DailyGoalMeter>> responseData = dailyPollRepository.getDailyGoalData(hashMap);
            responseData.observe(this, resource -> {
                // A result that is neither SUCCESS with data nor ERROR matches neither branch, so
                // the observer stays attached and waits for a later emission.
                if (resource != null && resource.getData() != null && resource.getStatus() == Status.SUCCESS) {
                    try {
                        showProgressDialog(false, getStringResource(R.string.please_wait));
                        // The refetch is asynchronous. The isActive value it brings reaches
                        // isUserEnrolled only when its own response arrives, and that handler
                        // repaints again.
                        getDailyGoalData();
                        if (homeFragment != null) {
                            homeFragment.updateOnBoardingTask();
                        }
                        Toast.makeText(getContext(), R.string.dialy_goal_earn_text, Toast.LENGTH_SHORT).show();
                        // Repaints with the current flag now. The layout is not yet enrolled here,
                        // because the refetch above has not answered.
                        onExpandClicked(isGoalExpanded());
                        // Observers are removed after the first terminal result so a reused
                        // LiveData does not fire this handler again. Removal uses the same
                        // fragment owner that observe used.
                        responseData.removeObservers(this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if (resource != null && resource.getStatus() == Status.ERROR && getActivity() != null) {
                    showProgressDialog(false, getStringResource(R.string.please_wait));
                    messageDialog.showMessageDialog(getActivity(), getString(R.string.error_something_went_wrong));
                    responseData.removeObservers(this);
                }
            });
        } else {
            messageDialog.showMessageDialog(getActivity(), getString(R.string.s_dialog_no_network));
        }
    }

    /**
     * Silent fetch of the monthly-bonus status. When offline it does nothing, and on ERROR it only
     * detaches the observer, with no message shown.
     */
    private void getMonthlyBonus() {

        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("token", preferenceManager.getString("token"));

        if (GlobalUtility.isNetworkAvailable(getActivity())) {
            LiveData<Resource<GetMonthlyBonusResp>> responseData = dailyPollRepository.getMonthlyBonusData(hashMap);
            responseData.observe(this, resource -> {
                if (resource != null && resource.getData() != null && resource.getStatus() == Status.SUCCESS) {

                    responseData.removeObservers(this);
                    setMonthlyBonus(resource.getData());
                    // setMonthlyBonus touches only the bonus row, so the expanded or collapsed
                    // layout is applied again here to keep the card consistent.
                    onExpandClicked(isGoalExpanded());

                } else if (resource != null && resource.getStatus() == Status.ERROR && getActivity() != null) {
                    responseData.removeObservers(this);
                }
            });
        }
    }

    /**
     * Maps the bonus response to one of four states. With no bonus page, the row is hidden. If the
     * bonus has started, is not expired and is not yet awarded, the row is shown. If it has
     * started and was awarded, the claimed layout is shown. Every other case, such as not started,
     * hides the row. Example: started, not expired, not awarded, totalBonus 50 gives a tappable
     * row with the bonus month name and 50 in the textBonus format.
     */
    private void setMonthlyBonus(GetMonthlyBonusResp data) {


        if (data.getBonusPage() == null) {
            mBinding.monthlyBonusCL.setVisibility(View.GONE);
            mBinding.earnedDivider.setVisibility(View.GONE);
            return;
        }

        if ((data.getBonusPage() != null && !data.getBonusPage().isBonusExpired() && data.getBonusPage().isBonusStarted() && (!data.getAlreadyAwarded()))) {
            mBinding.monthlyBonusCL.setVisibility(View.VISIBLE);
            mBinding.earnedDivider.setVisibility(View.VISIBLE);
            if (data.getTotalBonus() > 0 && (!data.getAlreadyAwarded())) {
                // The month is remembered so a successful claim can show the claimed layout at
                // once, before the refresh returns.
                mCurrentBonusMonth = data.getBonusPage().getBonusMonthNo();
                mBinding.monthlyBonusTv.setText(String.format(getString(R.string.textBonus),
                        AppUtility.getFullLastMonth(data.getBonusPage().getBonusMonthNo()), data.getTotalBonus()));
                // The claim listeners are attached only here, when there is a positive amount to
                // claim. onClick routes both views to claimMonthlyBonus.
                mBinding.monthlyBonusIBtn.setOnClickListener(this);
                mBinding.monthlyBonusCL.setOnClickListener(this);
            } else if (data.getTotalBonus() == 0) {
                mBinding.monthlyBonusIBtn.setVisibility(View.GONE);
                mBinding.monthlyBonusTv.setText(R.string.complete_daily_goal_bonus);
            }
        } else if (data.getBonusPage() != null && (data.getBonusPage().isBonusStarted()) && (data.getAlreadyAwarded())) {
            showClaimBonusLayout(data.getBonusPage().getBonusMonthNo());
        } else {
            mBinding.monthlyBonusCL.setVisibility(View.GONE);
            mBinding.earnedDivider.setVisibility(View.GONE);
        }
    }

    /**
     * Claimed state: the row stays visible, but the button is hidden and the row's click listener
     * is cleared, so tapping the row does not send another claim.
     */
    private void showClaimBonusLayout(int bonusMonthNo) {
        mBinding.monthlyBonusCL.setVisibility(View.VISIBLE);
        mBinding.earnedDivider.setVisibility(View.VISIBLE);
        mBinding.monthlyBonusIBtn.setVisibility(View.GONE);
        mBinding.monthlyBonusCL.setOnClickListener(null);
        mBinding.monthlyBonusTv.setText(String.format(getString(R.string.you_have_claimed),
                AppUtility.getFullLastMonth(bonusMonthNo)));
    }

    /**
     * Sends the claim for the current token. After a SUCCESS response it shows a success or
     * failure dialog based on isSuccess. In both cases it then re-reads the bonus status, so the
     * row reflects the server's view.
     */
    private void claimMonthlyBonus() {

        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("token", preferenceManager.getString("token"));

        if (GlobalUtility.isNetworkAvailable(getActivity())) {
            LiveData<Resource<GeneralResponse>> responseData = dailyPollRepository.claimMonthlyBonus(hashMap);
            responseData.observe(this, resource -> {
                if (resource != null && resource.getData() != null && resource.getStatus() == Status.SUCCESS) {

                    responseData.removeObservers(this);
                    if (resource.getData().isSuccess()) {
                        Dialogs.INSTANCE.simple(getActivity(), getString(R.string.testBonusClained));
                        if (mCurrentBonusMonth > 0) {
                            showClaimBonusLayout(mCurrentBonusMonth);
                        }
                    } else
                        Dialogs.INSTANCE.simple(getActivity(), getString(R.string.textBousError));


                    // The refresh runs after both a successful and a rejected claim.
                    // setMonthlyBonus then settles the row from the server data.
                    getMonthlyBonus();

                } else if (resource != null && resource.getStatus() == Status.ERROR && getActivity() != null) {
                    responseData.removeObservers(this);
                }
            });
        }
    }

    /**
     * The argument Bundle is empty. The owner is passed only through setHomeFragment, so it is not
     * restored if the system recreates the fragment.
     */
    public static DailyGoalAndStreakFragment newInstance(HomeFragment homeFragment) {

        Bundle args = new Bundle();
        DailyGoalAndStreakFragment fragment = new DailyGoalAndStreakFragment();
        fragment.setHomeFragment(homeFragment);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * CSProgressBar callbacks are accepted here and ignored.
     */
    @Override
    public void onProgressChanged(int changedProgress) {

    }

    @Override
    public void onCheckPointCleared(int completedCheckPointIndex) {

    }

    /**
     * Dispatches taps by view id. bindView registers five of these views, and setMonthlyBonus
     * registers the two bonus views only when a claimable amount exists.
     */
    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.expandEnrollTv) {

            // The toggle flips the same flag that later calls read.
            onExpandClicked(!isGoalExpanded());

        } else if (v.getId() == R.id.enrollBtn) {
            updateDailyGoalData();
        } else if (v.getId() == R.id.joinBtn) {
            navigateToMemberJoinWebPage();
        } else if (v.getId() == R.id.earnedProgressRemainingValueTv) {
            infoIconPressed();
        } else if (v.getId() == R.id.monthlyBonusCL || v.getId() == R.id.monthlyBonusIBtn) {
            AppUtility.INSTANCE.fireBaseCustomAnalytics(getActivity(), "monthly_bonus", "monthly_bonus", null);
            claimMonthlyBonus();
        } else if (v.getId() == R.id.memberProfileEnrollTv) {
            navigateToMemberProfileWebPage();
        }
    }

    /**
     * The stored first name is placed into the profile URL template from UrlConfig. This page is
     * opened with startForResult, while the other pages use start.
     */
    private void navigateToMemberProfileWebPage() {

        String url = String.format(UrlConfig.memberProfileUrl(), preferenceManager.getString("first_name"));
        InAppWebView.Launcher.startForResult(getActivity(), false, url, getString(R.string.member_profile));
    }

    private void navigateToMonthlyBonusWebPage() {
        AppUtility.INSTANCE.fireBaseCustomAnalytics(getContext(), "monthly_bonus", "monthly_bonus", null);
        InAppWebView.Launcher.start(getContext(), false, UrlConfig.monthlyBonusUrl(), getString(R.string.monthly_bonus), false);
    }

    private void navigateToMemberJoinWebPage() {
        AppUtility.INSTANCE.fireBaseCustomAnalytics(getContext(), "join_memberrecognition_home", "join_memberrecognition_home", null);
        InAppWebView.Launcher.start(getContext(), false, UrlConfig.memberJoinUrl(), getString(R.string.join), false);
    }

    /**
     * The popup is anchored on the progress-remaining text. It fills textClainBonus with the full
     * names of the next and current months, in that order.
     */
    private void infoIconPressed() {

        String info = String.format(getString(R.string.textClainBonus),
                AppUtility.getFullNextMonth(), AppUtility.getFullCurrentMonth());
        Dialogs.INSTANCE.getPopupWindow(getActivity(), mBinding.earnedProgressRemainingValueTv, info, true);

    }

    /**
     * Both fetches run on every resume. The layout is repainted at once only when homeFragment is
     * attached; otherwise it is first painted when a response handler calls onExpandClicked.
     */
    @Override
    public void onResume() {
        super.onResume();
        getDailyGoalData();
        getMonthlyBonus();
        if (homeFragment != null) {
            onExpandClicked(isGoalExpanded());
        }
    }

    /**
     * Cancelling stops the ticks that would otherwise keep running after the binding's views are
     * gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (timer1 != null) {
            timer1.cancel();
        }
    }

    /**
     * The parameter shadows the method of the same name. It is stored first, so isGoalExpanded()
     * returns it, and then it chooses which layout to apply.
     */
    private void onExpandClicked(boolean isGoalExpanded) {
        setGoalExpanded(isGoalExpanded);
        if (isGoalExpanded) {
            expandedView();
        } else {
            collapsedView();
        }
    }

    /**
     * Both copies are written, so isGoalExpanded() returns the same value whether or not
     * homeFragment is attached.
     */
    private void setGoalExpanded(boolean isGoalExpanded) {
        this.isGoalExpanded = isGoalExpanded;
        if (homeFragment != null) {
            homeFragment.isGoalExpanded = isGoalExpanded;
        }
    }

    /**
     * Without a HomeFragment the card reports its own flag.
     */
    private boolean isGoalExpanded() {
        // The owner's flag takes precedence, which lets the state set from HomeFragment drive this
        // card.
        return homeFragment != null ? homeFragment.isGoalExpanded : isGoalExpanded;
    }

    /**
     * Shows the enrolled or unenrolled goal card, hides that card's streak group and the member
     * section, and turns the toggle into "expand" with a down arrow.
     */
    private void collapsedView() {

        if (isUserEnrolled) {
            mBinding.unEnrolledDailyGoalCL.setVisibility(View.GONE);
            mBinding.enrolledDailyGoalCL.setVisibility(View.VISIBLE);
            mBinding.currentStreakEnrollGroup.setVisibility(View.GONE);
        } else {
            mBinding.enrolledDailyGoalCL.setVisibility(View.GONE);
            mBinding.unEnrolledDailyGoalCL.setVisibility(View.VISIBLE);
            mBinding.unEnrolledCurrentStreakGroup.setVisibility(View.GONE);
        }
        mBinding.memberRecognitionCL.setVisibility(View.GONE);
        mBinding.expandEnrollTv.setVisibility(View.VISIBLE);
        mBinding.expandEnrollTv.setText(getString(R.string.expand));
        mBinding.expandEnrollTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.down_arrow, 0);
    }

    /**
     * Shows the streak group and the member section. The member sub-layout is enrolled only when
     * isMemberJoined is 1. Response handlers repaint through onExpandClicked, so the analytics
     * event below fires on each repaint while expanded, not only on taps.
     */
    private void expandedView() {

        if (isUserEnrolled) {
            mBinding.unEnrolledDailyGoalCL.setVisibility(View.GONE);
            mBinding.enrolledDailyGoalCL.setVisibility(View.VISIBLE);
            mBinding.currentStreakEnrollGroup.setVisibility(View.VISIBLE);
        } else {
            mBinding.enrolledDailyGoalCL.setVisibility(View.GONE);
            mBinding.unEnrolledDailyGoalCL.setVisibility(View.VISIBLE);
            mBinding.unEnrolledCurrentStreakGroup.setVisibility(View.VISIBLE);
        }
        mBinding.memberRecognitionCL.setVisibility(View.VISIBLE);
        if (isMemberJoined == 1) {
            mBinding.unEnrolledMemberCL.setVisibility(View.GONE);
            mBinding.enrolledMemberCL.setVisibility(View.VISIBLE);
        } else {
            mBinding.enrolledMemberCL.setVisibility(View.GONE);
            mBinding.unEnrolledMemberCL.setVisibility(View.VISIBLE);
        }
        AppUtility.INSTANCE.fireBaseCustomAnalytics(getContext(), "Daily_Goal_Expand", "Daily_Goal_Expand", null);
        mBinding.expandEnrollTv.setVisibility(View.VISIBLE);
        mBinding.expandEnrollTv.setText(getString(R.string.collapse));
        mBinding.expandEnrollTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.up_arrow, 0);
    }

    /**
     * Binds the view and paints last-known values from preferences, so the card has content before
     * any request returns. The bonus-row listeners are not set here.
     */
    @Override
    public void bindView(ViewDataBinding binding, View mView) {
        this.mBinding = (FragmentDailyGoalStreaksBinding) binding;
        mBinding.expandEnrollTv.setOnClickListener(this);
        mBinding.enrollBtn.setOnClickListener(this);
        mBinding.joinBtn.setOnClickListener(this);
        mBinding.earnedProgressRemainingValueTv.setOnClickListener(this);
        mBinding.memberProfileEnrollTv.setOnClickListener(this);
        isUserEnrolled = preferenceManager.getBoolean("userEnrolled", false);
        isMemberJoined = preferenceManager.getInt("memberJoined");
        // Locale.ENGLISH keeps the digits ASCII whatever the device locale is. Later server
        // responses overwrite this text.
        mBinding.goalValueTv.setText(String.format(Locale.ENGLISH, "%d SB", preferenceManager.getInt("daily_sb")));
        mBinding.earnedValueTv.setText(String.format(Locale.ENGLISH, "%d SB", preferenceManager.getInt("earnedSB")));
        Typeface openSansExtraBold = Typeface.createFromAsset(getContext().getAssets(), "fonts/OpenSans-ExtraBold.ttf");
        mBinding.goalValueTv.setTypeface(openSansExtraBold);
        mBinding.earnedValueTv.setTypeface(openSansExtraBold);
    }

    /**
     * Read-only fetch (activate=false) with no progress dialog. When offline it is skipped
     * silently, and the card keeps the values from preferences.
     */
    private void getDailyGoalData() {

        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("activate", "false");
        hashMap.put("token", preferenceManager.getString("token"));

        if (GlobalUtility.isNetworkAvailable(getActivity())) {
            LiveData<Resource<DailyGoalMeter>> responseData = dailyPollRepository.getDailyGoalData(hashMap);
            responseData.observe(this, resource -> {
                if (resource != null && resource.getData() != null && resource.getStatus() == Status.SUCCESS) {

                    responseData.removeObservers(this);

                    dailyGoalResponseHandler(resource.getData());
                    onExpandClicked(isGoalExpanded());

                } else if (resource != null && resource.getStatus() == Status.ERROR && getActivity() != null) {
                    responseData.removeObservers(this);
                }
            });
        }
    }

    /**
     * The order matters. The member info is applied even without a meter, and a null meter returns
     * before the enrollment flag, timer or streaks change. For unenrolled users it stops after the
     * streak step, so goal progress is filled only for active users.
     */
    private void dailyGoalResponseHandler(DailyGoalMeter dailyGoalMeterResponse) {

        mBinding.constraintLayout.setVisibility(View.VISIBLE);
        meterData = dailyGoalMeterResponse.getMeter();

        if (dailyGoalMeterResponse.getMemberLevelInfo() != null) {
            // The server's member state is kept in preferences, so bindView shows the right member
            // layout next time, before the network answers.
            isMemberJoined = dailyGoalMeterResponse.getMemberLevelInfo().getActive();
            preferenceManager.save("memberJoined", isMemberJoined);

            updateMemberData(dailyGoalMeterResponse.getMemberLevelInfo());
        }

        if (meterData == null) {
            return;
        }


        // The countdown starts for every response that has a meter, including users who are not
        // enrolled.
        updateTimerTime();
        isUserEnrolled = dailyGoalMeterResponse.isActive();
        preferenceManager.save("userEnrolled", isUserEnrolled);

        // Reads the isUserEnrolled value that was just set, so streaks are rendered only for
        // active users.
        streaksResponseHandler(dailyGoalMeterResponse);
        if (!dailyGoalMeterResponse.isActive()) {
            return;
        }

        // Returns the larger of the two goals and also writes goalValueTv. That text is
        // overwritten below with the stored daily_sb value.
        int dailyGoal = updateProgressData();

        int earnedSB = meterData.getSwagbucks();
        preferenceManager.save("earnedSB", earnedSB);

        // The stored goal is the smaller goal until it is reached, then the larger goal. It is
        // reloaded into goalValueTv on the next view creation.
        int firstGoal = Math.min(meterData.getPersonalSwagBucks().getGoal(), meterData.getStaticbucks().getGoal());
        // Example: personal goal 200, static goal 100. Earned 60 stores 100; earned 150 stores
        // 200.
        if (earnedSB < firstGoal) {
            preferenceManager.save("daily_sb", firstGoal);
        } else {
            preferenceManager.save("daily_sb", dailyGoal);
        }


        mBinding.goalValueTv.setText(String.format(Locale.ENGLISH, "%d SB", preferenceManager.getInt("daily_sb")));

        mBinding.goalTv.setVisibility(View.VISIBLE);
        mBinding.goalValueTv.setVisibility(View.VISIBLE);
        // The day is complete only once the larger goal is reached. The countdown then stops, and
        // the remaining-progress text reports the bonus earned.
        if (earnedSB >= dailyGoal) {

            if (timer1 != null) {
                timer1.cancel();
            }
            mBinding.earnedTv.setText(getString(R.string.daily_goal_completed));
            mBinding.earnedValueTv.setText(getString(R.string.congrats));

            // The larger of the two bonuses is shown, not their sum. Example: static bonus 10 and
            // personal bonus 25 give "You have earned 25 SB".
            int earnedSwagBucks = meterData.getStaticbucks().getBonus() > meterData.getPersonalSwagBucks().getBonus() ? meterData.getStaticbucks().getBonus() :
                    meterData.getPersonalSwagBucks().getBonus();
            String sb = "" + earnedSwagBucks;
            String earnedFullProgressText = "You have earned " + sb + " SB";
            // The highlighted length is the digits plus " SB". For "25", that is 2 + 3 = 5, so
            // exactly "25 SB" turns green.
            SpannableString spannableString = getSpannedEarnedProgressText(earnedFullProgressText, (" SB".length() + sb.length()));
            mBinding.earnedProgressRemainingValueTv.setText(spannableString);
            mBinding.goalTv.setVisibility(View.GONE);
            mBinding.goalValueTv.setVisibility(View.GONE);
            mBinding.earnedProgressbar.setProgress(100);
        }
    }

    /**
     * Colors the last lengthToFormat characters green. lengthToFormat must not exceed the string
     * length, or the span's start would be negative and setSpan would throw.
     */
    private SpannableString getSpannedEarnedProgressText(String progressFullString, int lengthToFormat) {
        SpannableString spannableString = new SpannableString(progressFullString);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.green_base));
        spannableString.setSpan(foregroundColorSpan, spannableString.length() - lengthToFormat, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;

    }

    /**
     * Streaks are rendered only for enrolled users, so unenrolled users keep whatever streak views
     * were last shown.
     */
    private void streaksResponseHandler(DailyGoalMeter dailyGoalMeterResponse) {
        if (isUserEnrolled) {
            getStreaksData(dailyGoalMeterResponse);
        }
    }

    /**
     * Sorts the streak into the 7, 14 or 21 tier, with bonuses 25, 100 and 200, or past 21 with
     * bonus 300. At an exact boundary it stays in the lower tier until today's smaller goal is
     * met. Example: streak 7 with today incomplete gives next 7 and progress 7, a full bar; once
     * today is done, it gives next 14 and progress 0.
     */
    private void getStreaksData(DailyGoalMeter dailyGoalMeterResponse) {
        // This month-length default is only kept past 21 days. The percentage in disableStreaks
        // then measures the streak within its tier, so a 30-day month with a 25-day streak shows
        // (25-21)*100/(30-21) = 44%.
        int nextStreak = Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH);
        int streakProgess, bonusAmount;
        int currentStreak = dailyGoalMeterResponse.getConsecutiveDays();
        // Safe to dereference the meter here, because dailyGoalResponseHandler returns earlier
        // when it is null.
        boolean isTodaysGoalCompleted = Math.min(dailyGoalMeterResponse.getMeter().getStaticbucks().getGoal(),
                dailyGoalMeterResponse.getMeter().getPersonalSwagBucks().getGoal()) <= dailyGoalMeterResponse.getMeter().getSwagbucks();
        if (currentStreak < 7 || (currentStreak == 7 && !isTodaysGoalCompleted)) {
            nextStreak = 7;
            bonusAmount = 25;
            streakProgess = currentStreak;
        } else if (currentStreak < 14 || (currentStreak == 14 && !isTodaysGoalCompleted)) {
            nextStreak = 14;
            bonusAmount = 100;
            streakProgess = currentStreak - 7;
        } else if (currentStreak < 21 || (currentStreak == 21 && !isTodaysGoalCompleted)) {
            nextStreak = 21;
            bonusAmount = 200;
            streakProgess = currentStreak - 14;
        } else {
            bonusAmount = 300;
            streakProgess = currentStreak - 21;
        }
        setStreaksData(currentStreak, nextStreak, bonusAmount, streakProgess);
    }

    public void setHomeFragment(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    public HomeFragment getHomeFragment() {
        return homeFragment;
    }

    /**
     * Finds the current Pacific-zone date for the streak view. It tries the SNTP time first, and
     * if there is no activity, the SNTP call fails or the parse fails, it falls back to the device
     * clock. Every path ends in exactly one call to disableStreaks with the same streak values.
     */
    private void setStreaksData(int currentStreak, int nextStrea, int bonus, int streakProgess) {
        if (getActivity() != null) {
            SNTPClient.Companion.getDate(getActivity(), TimeZone.getTimeZone("America/Los_Angeles"), new SNTPClient.Listener() {
                @Override
                public void onTimeReceived(String rawDate) {
                    // The raw string is parsed as Pacific wall time, because the formatter's zone
                    // is set to Pacific on the next line.
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss-SSS");

                    formatter.setTimeZone(TimeZone.getTimeZone("America/Los_Angeles"));
                    try {
                        Date date = formatter.parse(rawDate);
                        int pacificTimezoneOffset = TimeZone.getTimeZone("America/Los_Angeles").getOffset(date.getTime());
                        int localTimezoneOffset = TimeZone.getDefault().getOffset(date.getTime());
                        // Example in winter with the device at UTC+1: 3,600,000 - (-28,800,000) =
                        // 32,400,000 ms. The instant used below is therefore nine hours earlier
                        // than the parsed one.
                        int datetimeDiff = localTimezoneOffset - pacificTimezoneOffset;
                        long dateWithTimeZoneChanges = date.getTime() - datetimeDiff;

                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeZone(TimeZone.getTimeZone("America/Los_Angeles"));
                        calendar.setTimeInMillis(dateWithTimeZoneChanges);
                        disableStreaks(streakProgess, calendar, currentStreak, nextStrea, bonus);
                    } catch (ParseException e) {
                        e.printStackTrace();
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeZone(TimeZone.getTimeZone("America/Los_Angeles"));
                        disableStreaks(streakProgess, calendar, currentStreak, nextStrea, bonus);

                    }
                }

                @Override
                public void onError(Exception ex) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeZone(TimeZone.getTimeZone("America/Los_Angeles"));
                    disableStreaks(streakProgess, calendar, currentStreak, nextStrea, bonus);
                }
            });
        } else {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeZone(TimeZone.getTimeZone("America/Los_Angeles"));
            disableStreaks(streakProgess, calendar, currentStreak, nextStrea, bonus);
        }
    }

    /**
     * Fills the streak views. If the days left in the month plus the current streak are fewer than
     * 7, it shows "continue next month" instead of a next tier. Example: day 28 of a 30-day month
     * with streak 3 gives 2 + 3 = 5, below 7; progress becomes 3*100/(2+3) = 60. Example: day 10
     * with streak 9 is in tier 14, so progress is 2*100/7 = 28 and 5 more days are shown.
     */
    @SuppressLint("SetTextI18n")
    private void disableStreaks(int streakProgess, Calendar currentDate, int currentStreak, int nextStrea,
                                int bonus) {
        try {
            // Date.getDate() reads the day of the month in the device's default zone.
            // getActualMaximum reads the month length in the calendar's own zone.
            int currentTimeInDays = currentDate.getTime().getDate();
            int days = currentDate.getActualMaximum(Calendar.DAY_OF_MONTH);
            if (currentStreak == 1) {
                mBinding.currentStreakDaysTv.setText(String.format(getString(R.string.textDay), currentStreak));
            } else {
                mBinding.currentStreakDaysTv.setText(String.format(getString(R.string.textDays), currentStreak));
            }
            // This runs before the zero check below, so nextStrea is still a tier or the month
            // length here, at least 7 days past the tier's start, and the division is safe.
            mBinding.currentStreakProgressbar.setProgress((streakProgess * 100) / (nextStrea - currentStreak + streakProgess));
            if ((days - currentTimeInDays) + currentStreak < 7) {
                nextStrea = 0;
            }
            if (nextStrea == 0) {
                int remainingDays = days - currentTimeInDays;
                // When remainingDays + streakProgess is 0 or less, the divisor becomes 1, which
                // avoids a division by zero.
                mBinding.currentStreakProgressbar.setProgress((streakProgess * 100) / ((remainingDays + streakProgess) > 0 ? (remainingDays + streakProgess) : 1));
                mBinding.nextStreakTv.setText("");
                mBinding.nextStreakDaysTv.setText("");
                mBinding.streakProgressRemainingValueTv.setText("Continue your streak next month");
            } else {
                mBinding.nextStreakTv.setText(R.string.next_streak);
                if (nextStrea == 1) {
                    mBinding.nextStreakDaysTv.setText(String.format(getString(R.string.textDay), nextStrea));
                } else {
                    mBinding.nextStreakDaysTv.setText(String.format(getString(R.string.textDays), nextStrea));
                }
                int dayLeft = (nextStrea - currentStreak);
                // dayLeft is clamped to 0, so a streak past the target never shows a negative
                // count.
                String moreDays = String.format(Locale.ENGLISH, getString(R.string.textMoreDaysUntilBonus), (dayLeft < 0) ? 0 : dayLeft);
                String bonusText = String.format(getString(R.string.textSB), bonus);
                String remainingText = moreDays + " " + bonusText;
                SpannableString spannableString = getSpannedEarnedProgressText(remainingText, bonusText.length());
                mBinding.streakProgressRemainingValueTv.setText(spannableString);
            }

        } catch (Exception ignored) {
        }
    }

    /**
     * Splits the meter into the larger goal (goal, bonus) and the smaller goal (normalGoal,
     * normalBonus); on a tie, the static goal counts as the larger. Example: personal goal 200
     * with bonus 30, static goal 100 with bonus 10, earned 150. The second branch applies: the bar
     * shows 75, 50 SB remain, and the bonus shown is 30 - 10 = 20. Both goals must be non-zero, or
     * the percentage division throws.
     */
    private int updateProgressData() {
        int goal;
        int bonus;
        int normalBonus;
        int normalGoal;
        int goalDiff;
        if (meterData.getPersonalSwagBucks().getGoal() > meterData.getStaticbucks().getGoal()) {
            goal = meterData.getPersonalSwagBucks().getGoal();
            bonus = meterData.getPersonalSwagBucks().getBonus();
            normalBonus = meterData.getStaticbucks().getBonus();
            normalGoal = meterData.getStaticbucks().getGoal();
            goalDiff = meterData.getPersonalSwagBucks().getGoal() - meterData.getStaticbucks().getGoal();

        } else {
            bonus = meterData.getStaticbucks().getBonus();
            normalBonus = meterData.getPersonalSwagBucks().getBonus();
            normalGoal = meterData.getPersonalSwagBucks().getGoal();
            goal = meterData.getStaticbucks().getGoal();
            goalDiff = meterData.getStaticbucks().getGoal() - meterData.getPersonalSwagBucks().getGoal();
        }

        // Until the smaller goal is met, progress and bonus refer only to it. After that, the
        // extra bonus is the difference between the two bonuses.
        if (meterData.getSwagbucks() < normalGoal) {//First Goal Status
            mBinding.goalValueTv.setText(String.format(Locale.ENGLISH, getString(R.string.textSB), normalGoal));
            // Integer division truncates. Example: 33 earned of a 50 goal gives 66, not 66.67.
            mBinding.earnedProgressbar.setProgress((meterData.getSwagbucks() * 100) / normalGoal);
            String progressText = String.format(getString(R.string.textSBUntilBonus) + " ", normalGoal - meterData.getSwagbucks());
            String bonusText = String.format(getString(R.string.textSB), normalBonus);
            String progressFullString = progressText + bonusText;
            SpannableString spannableString = getSpannedEarnedProgressText(progressFullString, bonusText.length());
            mBinding.earnedProgressRemainingValueTv.setText(spannableString);
        } else {//Second Goal Status
            mBinding.goalValueTv.setText(String.format(Locale.ENGLISH, getString(R.string.textSB), goal));
            mBinding.earnedProgressbar.setProgress((meterData.getSwagbucks() * 100) / goal);
            String progressText = String.format(getString(R.string.textSBUntilBonus) + " ", goal - meterData.getSwagbucks());
            String bonusText = String.format(getString(R.string.textSB), bonus - normalBonus);
            String progressFullString = progressText + bonusText;
            SpannableString spannableString = getSpannedEarnedProgressText(progressFullString, bonusText.length());
            mBinding.earnedProgressRemainingValueTv.setText(spannableString);
        }
        mBinding.earnedValueTv.setText(String.format(Locale.ENGLISH, getString(R.string.textSB), meterData.getSwagbucks()));
        return goal;
    }

    // Starts the countdown to the next midnight (Pacific time) once the server time is known
    private void updateTimerTime() {
        // The duration comes from AppUtility.getMidnightHourPST. It receives the SNTP date string,
        // or an empty string when the time lookup fails, so the timer starts either way.
        SNTPClient.Companion.getDate(getActivity(), TimeZone.getTimeZone("America/Los_Angeles"), new SNTPClient.Listener() {
            @Override
            public void onError(Exception ex) {
                long midnightHourPST = AppUtility.getMidnightHourPST("");
                initCountdownTimer(midnightHourPST);
            }

            @Override
            public void onTimeReceived(String rawDate) {
                long midnightHourPST = AppUtility.getMidnightHourPST(rawDate);
                initCountdownTimer(midnightHourPST);
            }
        });
    }

    /**
     * Any running countdown is cancelled first, so one timer at most updates the label. It ticks
     * every second for the given number of milliseconds.
     */
    private void initCountdownTimer(long millis) {
        try {
            if (timer1 != null) {
                timer1.cancel();
            }
            timer1 = new CountDownTimer(millis, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    // Example: 3,725,000 ms gives 1 hour, 2 minutes and 5 seconds, shown as
                    // "01:02:05". Hours wrap at 24.
                    int seconds = (int) (millisUntilFinished / 1000) % 60;
                    int minutes = (int) ((millisUntilFinished / (1000 * 60)) % 60);
                    int hours = (int) ((millisUntilFinished / (1000 * 60 * 60)) % 24);
                    // The UI is touched only while the fragment is visible, because the timer
                    // keeps running while the fragment is hidden.
                    if (isVisible()) {
                        mBinding.timeLeftTimerTv.setText(String.format(Locale.ENGLISH, "%02d:%02d:%02d", hours, minutes, seconds));
                        mBinding.timeLeftToCompleteTv.setVisibility(View.VISIBLE);
                        mBinding.timeLeftToCompleteTv.setText(R.string.time_left_to_complete);
                    }
                }

                @Override
                public void onFinish() {
                    // At the reset it refetches the goal data only when the card is visible. That
                    // response starts the next countdown through updateTimerTime, and a hidden
                    // card relies on the next onResume instead.
                    if (isVisible()) {
                        getDailyGoalData();
                        mBinding.timeLeftTimerTv.setText(getString(R.string.lbl_completed));
                        mBinding.timeLeftToCompleteTv.setVisibility(View.GONE);
                    }
                }
            };
            timer1.start();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Writes the level line as "L<id>: <name> - <n> SB to Next Level" and the earned total. It
     * loads a level icon whose URL is built from the level id, using the application context so
     * the load is not tied to the activity.
     */
    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    private void updateMemberData(MemberLevelInfo memberLevelInfo) {
        if (memberLevelInfo == null)
            return;
        String data = "L" + memberLevelInfo.getLevelID() + ": " + memberLevelInfo.getLevelName() + " - " + AppUtility.getFormattedNo(memberLevelInfo.getSbToNextLevel()) + " SB to Next Level";
        mBinding.memberRecognitionProgramEnrollTv.setText(data);
        mBinding.sbValueTv.setText(AppUtility.getFormattedNo(memberLevelInfo.getSbEarned()) + " SB");

        // Locale.US keeps the level number in ASCII digits inside the URL.
        String url = String.format(Locale.US, "http://www.rewards.example/content/source/account/member-recognition/images/level-%d.svg", memberLevelInfo.getLevelID());
        if (getActivity() != null)
            AppUtility.INSTANCE.loadSVGlide(getActivity().getApplicationContext(), url, mBinding.diamondBtn);
    }


}
