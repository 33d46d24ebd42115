/*
 * Shows the user's daily Swagbucks goal, day streak and monthly bonus, fetched through the
 * injected DailyPollRepository. Values cached in AppPreferenceManager fill the goal texts at bind
 * time. Each onResume then starts the daily goal and monthly bonus requests and applies the
 * enrolled or unenrolled layout. The daily goal response updates the shared isUserEnrolled flag
 * and meterData and saves goal and earned values back to preferences. For enrolled users it also
 * picks a streak tier, which is laid out against a Los Angeles date taken from an SNTP clock. Taps
 * enroll the user, claim the bonus or open web pages.
 */
package com.teltelin.swagbucksmobile.view.home.home;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.teltelin.swagbucksmobile.R;
import com.teltelin.swagbucksmobile.databinding.FragmentDailyGoalBinding;
import com.teltelin.modules.shared.Resource;
import com.teltelin.modules.shared.Status;
import com.teltelin.swagbucksmobile.model.common.GeneralResponse;
import com.teltelin.swagbucksmobile.model.constants.AppConstants;
import com.teltelin.swagbucksmobile.model.repository.model.response.DailyGoalMeter;
import com.teltelin.swagbucksmobile.model.repository.model.response.GetMonthlyBonusResp;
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
import com.teltelin.swagbucksmobile.view.home.home.onboarding.OnBoardingListActivity;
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
public class DailyGoalFragment extends Hilt_DailyGoalFragment implements CSProgressBar.ProgressBarChangedListener, View.OnClickListener {
    private OnBoardingListActivity onBoardingListActivity;
    /**
     * isUserEnrolled starts from the stored "userEnrolled" preference in bindView and is
     * overwritten by each daily goal response. onExpandClicked and streaksResponseHandler read it
     * to decide what to show.
     */
    private boolean isGoalExpanded = false, isUserEnrolled = false;

    @Inject
    public DailyPollRepository dailyPollRepository;

    private FragmentDailyGoalBinding mBinding;

    @Inject
    public MessageDialog messageDialog;
    /**
     * Holds the meter of the latest daily goal response. updateProgressData reads it, so it must
     * be set first, as dailyGoalResponseHandler does just before that call.
     */
    private Meter meterData;

    @Inject
    public AppPreferenceManager preferenceManager;
    private CountDownTimer timer1;


    /**
     * The activity is kept in a field, not in the empty arguments bundle, so it can be null on a
     * fragment created another way. dailyGoalResponseHandler checks it before use.
     */
    public static DailyGoalFragment newInstance(OnBoardingListActivity onBoardingListActivity) {
        DailyGoalFragment fragment = new DailyGoalFragment();
        fragment.setOnBoardingListActivity(onBoardingListActivity);
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Each resume starts both requests and at once applies the layout for the enrollment flag
     * already known, so the right container shows before either response arrives. Each successful
     * response applies it again.
     */
    @Override
    public void onResume() {
        super.onResume();
        getDailyGoalData();
        getMonthlyBonus();
        onExpandClicked();
    }

    public void setOnBoardingListActivity(OnBoardingListActivity onBoardingListActivity) {
        this.onBoardingListActivity = onBoardingListActivity;
    }


    @Override
    public void onProgressChanged(int percentage) {

    }

    @Override
    public void onCheckPointCleared(int checkPoinIndex) {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_daily_goal;
    }

    /**
     * Casts the binding to this fragment's layout and fills the goal and earned texts from the
     * preferences saved by the last daily goal response, so values show before the network
     * answers.
     */
    @Override
    public void bindView(ViewDataBinding mViewDataBinding, View mView) {
        mBinding = (FragmentDailyGoalBinding) mViewDataBinding;
        mBinding.enrollBtn.setOnClickListener(this);
        mBinding.earnedProgressRemainingValueTv.setOnClickListener(this);

        isUserEnrolled = preferenceManager.getBoolean("userEnrolled", false);
        mBinding.goalValueTv.setText(String.format(Locale.ENGLISH, "%d SB", preferenceManager.getInt("daily_sb")));
        mBinding.earnedValueTv.setText(String.format(Locale.ENGLISH, "%d SB", preferenceManager.getInt("earnedSB")));


        // The extra-bold font is loaded from assets on every bind and applied to both value texts.
        Typeface type = Typeface.createFromAsset(getContext().getAssets(), "fonts/OpenSans-ExtraBold.ttf");
        mBinding.goalValueTv.setTypeface(type);
        mBinding.earnedValueTv.setTypeface(type);

    }

    /**
     * Switches between the enrolled and unenrolled containers according to isUserEnrolled. It runs
     * after every successful response because that response may have changed the flag.
     */
    private void onExpandClicked() {
        if (isUserEnrolled) {
            mBinding.unEnrolledDailyGoalCL.setVisibility(View.GONE);
            mBinding.enrolledDailyGoalCL.setVisibility(View.VISIBLE);
            mBinding.currentStreakEnrollGroup.setVisibility(View.VISIBLE);

        } else {
            mBinding.enrolledDailyGoalCL.setVisibility(View.GONE);
            mBinding.unEnrolledDailyGoalCL.setVisibility(View.VISIBLE);
            mBinding.unEnrolledCurrentStreakGroup.setVisibility(View.VISIBLE);

        }

    }

    /**
     * Streak figures are computed only for enrolled users; unenrolled users see the other
     * container.
     */
    private void streaksResponseHandler(DailyGoalMeter body) {
        if (isUserEnrolled) {
            getStreaksData(body);
        }
    }


    /**
     * Picks the next streak tier (7, 14 or 21 days, or the month's last day) with its bonus (25,
     * 100, 200 or 300) and the days already made within that tier. A streak sitting exactly on a
     * tier boundary stays in the lower tier when today's lower goal is already met, so its bar
     * shows full. For example, 7 days with the goal met gives next 7 and progress 7, while 8 days
     * gives next 14, bonus 100 and progress 1.
     */
    private void getStreaksData(DailyGoalMeter body) {

        int nextStreak = 0;
        int bonusAmount = 0;
        int streakProgress = 0;
        Calendar now = Calendar.getInstance();  // Gets the current date and time
        int daysInMonth = now.getActualMaximum(Calendar.DAY_OF_MONTH); //return last day or max day of month

        int consecutiveDays = body.getConsecutiveDays();
        int swagBuckCount = body.getMeter().getSwagbucks();

        // Set to 1 when today's swagbucks reach the smaller of the two daily goals.
        int compareTo = 0;
        if (Math.min(body.getMeter().getStaticbucks().getGoal(),
                body.getMeter().getPersonalSwagBucks().getGoal()) <= swagBuckCount)
            compareTo = 1;

        if (consecutiveDays >= 7 && (consecutiveDays != 7 || compareTo != 1)) {
            if (consecutiveDays >= 14 && (consecutiveDays != 14 || compareTo != 1)) {
                if (consecutiveDays >= 21 && (consecutiveDays != 21 || compareTo != 1)) {
                    // Past 21 days the target becomes the month's final day, and progress counts
                    // the days beyond 21 toward it.
                    nextStreak = daysInMonth;
                    bonusAmount = 300;
                    streakProgress = consecutiveDays - 21;
                } else {
                    nextStreak = 21;
                    bonusAmount = 200;
                    streakProgress = consecutiveDays - 14;
                }
            } else {
                nextStreak = 14;
                bonusAmount = 100;
                streakProgress = consecutiveDays - 7;
            }
        } else {
            nextStreak = 7;
            bonusAmount = 25;
            streakProgress = consecutiveDays;
        }

        setStreaksData(consecutiveDays, nextStreak, bonusAmount, streakProgress);
    }


    /**
     * The SNTP request needs an activity; with none, the device clock in Los Angeles time is used
     * at once.
     */
    private void setStreaksData(int currentStreak, int nextStreak, int bonusAmount, int streakProgress) {

        if (getActivity()!=null){

            // The streak day is judged on Los Angeles time from a network clock, so a changed
            // device clock does not move it. If onError fires, the device-clock time in Los
            // Angeles is used instead.
            SNTPClient.Companion.getDate(getActivity(),TimeZone.getTimeZone("America/Los_Angeles"),new SNTPClient.Listener() {
                @Override public void onTimeReceived(String rawDate) {

                    // The raw date is parsed as Los Angeles time; a ParseException falls back to
                    // the device clock, as onError does.
                    SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss-SSS");
                    format2.setTimeZone(TimeZone.getTimeZone("America/Los_Angeles"));
                    try {
                        Date date = format2.parse(rawDate);

                        TimeZone laTimeZone = TimeZone.getTimeZone("America/Los_Angeles");
                        int laOffset = laTimeZone.getOffset(date.getTime()); // Offset from UTC

                        TimeZone deviceTimeZone = TimeZone.getDefault();
                        int utcOffset = deviceTimeZone.getOffset(date.getTime());

                        // Moves the parsed instant back by the device offset minus the Los Angeles
                        // offset. With a device at UTC+5:30 and Los Angeles at UTC-7, res is 12.5
                        // hours in milliseconds, subtracted before the Los Angeles calendar is
                        // built.
                        int res = utcOffset - laOffset;
                        long millis = date.getTime() - res;

                        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("America/Los_Angeles"));
                        cal.setTimeInMillis(millis);

                        disableStreaks(streakProgress,cal,currentStreak,nextStreak,bonusAmount);
                    } catch (ParseException e) {
                        e.printStackTrace();
                        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("America/Los_Angeles"));

                        disableStreaks(streakProgress,cal,currentStreak,nextStreak,bonusAmount);
                    }
                }

                @Override public void onError(Exception ex) {
                    Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("America/Los_Angeles"));

                    disableStreaks(streakProgress,cal,currentStreak,nextStreak,bonusAmount);
                }
            });

        }else {
            Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("America/Los_Angeles"));

            disableStreaks(streakProgress,cal,currentStreak,nextStreak,bonusAmount);
        }

    }

    /**
     * Fills the streak texts and bar for the given tier and date. Any exception inside is caught
     * and ignored, so a failure leaves the views as they were.
     */
    @SuppressLint("SetTextI18n")
    private void disableStreaks(int streakProgress,Calendar cal,int currentStreak,int nextStreak,int bonusAmount) {
        try {
            int currentDay  = cal.getTime().getDate();  // Return the day of month
            int maxDay = cal.getActualMaximum(Calendar.DATE);

            ///  Set Current Streak With No of Days
            if (currentStreak == 1)
                mBinding.currentStreakDaysTv.setText(String.format(getString(R.string.textDay), currentStreak));
            else mBinding.currentStreakDaysTv.setText(String.format(getString(R.string.textDays), currentStreak));


            /// Progress bar Set Up
            mBinding.currentStreakProgressbar.setProgress((streakProgress*100)/(nextStreak - currentStreak + streakProgress));
            // daysRemaining counts the days after today in the month, so day 28 of 30 gives 2.
            int daysRemaining = (maxDay - currentDay);

            // When even the 7-day tier cannot be reached before the month ends, nextStreak becomes
            // 0. For example, a 3-day streak on day 28 of 30 gives 3 + 2 = 5, which is below 7.
            if (currentStreak + daysRemaining < 7)
                nextStreak = 0;

            if (nextStreak == 0) {
                int maxRemainingDays;
                // The bar is then redrawn against the days still available. A streakProgress of 3
                // with 2 days left gives 300 / 5 = 60, and the floor of 1 keeps the divisor
                // positive.
                maxRemainingDays = daysRemaining + streakProgress;
                if (maxRemainingDays <= 0)
                    maxRemainingDays = 1;
                mBinding.currentStreakProgressbar.setProgress((streakProgress*100)/maxRemainingDays);

                mBinding.nextStreakTv.setText("");
                mBinding.nextStreakDaysTv.setText("");
                mBinding.streakProgressRemainingValueTv.setText("Continue your streak next month");

            } else {
                // The next tier label and its day count use the singular or plural string
                // depending on the value.
                mBinding.nextStreakTv.setText(R.string.next_streak);
                if (nextStreak == 1)
                    mBinding.nextStreakDaysTv.setText(String.format(getString(R.string.textDay), nextStreak));
                else mBinding.nextStreakDaysTv.setText(String.format(getString(R.string.textDays), nextStreak));


                // The number of days still needed for the bonus, held at 0 when the streak already
                // equals or passes the tier.
                int sbRemaining = 0;
                sbRemaining = nextStreak - currentStreak;
                if (sbRemaining < 0)
                    sbRemaining = 0;

                String sbRemainingText = String.format(Locale.ENGLISH, getString(R.string.textMoreDaysUntilBonus), sbRemaining);
                String valueText = String.format(getString(R.string.textSB), bonusAmount);
                String finalMessage = sbRemainingText + " " + valueText;

                // Only the bonus part, the last valueText.length() characters of the message, is
                // colored green.
                mBinding.streakProgressRemainingValueTv.setText(getSpannedEarnedProgressText(finalMessage, valueText.length()));
            }
        }catch (Exception e){}
    }




    /**
     * Dispatches taps by view id. enrollBtn and earnedProgressRemainingValueTv are wired in
     * bindView, and the monthly bonus views in setMonthlyBonus. The bonus branch logs an analytics
     * event before claiming.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.enrollBtn) {
            updateDailyGoalData();
        }else if (v.getId() == R.id.joinBtn) {
            navigateToMemberJoinWebPage();
        }  else if (v.getId() == R.id.earnedProgressRemainingValueTv) {
            infoIconPressed();
        } else if (v.getId() == R.id.monthlyBonusCL || v.getId() == R.id.monthlyBonusIBtn) {
            AppUtility.INSTANCE.fireBaseCustomAnalytics(getActivity(),"monthly_bonus","monthly_bonus", null);
             claimMonthlyBonus();
        }  else if (v.getId() == R.id.memberProfileEnrollTv) {
            navigateToMemberProfileWebPage();
        }
    }

    /**
     * Shows a popup anchored to the earned progress text, filling the textClainBonus template with
     * the next and current month names.
     */
    private void infoIconPressed() {
        String lastMonthWithCurrentMonth = String.format(getString(R.string.textClainBonus),AppUtility.getFullNextMonth(),AppUtility.getFullCurrentMonth());
        Dialogs.INSTANCE.getPopupWindow(getActivity(), mBinding.earnedProgressRemainingValueTv, lastMonthWithCurrentMonth, true);
    }

    /**
     * Logs an analytics event, then opens the member join URL in the in-app web view.
     */
    private void navigateToMemberJoinWebPage() {
        AppUtility.INSTANCE.fireBaseCustomAnalytics(getContext(),"join_memberrecognition_home","join_memberrecognition_home", null);


        InAppWebView.Launcher.start(getContext(), false, UrlConfig.memberJoinUrl(), getString(R.string.join), false);
    }

    private void navigateToMemberProfileWebPage() {
        // The member profile URL template is filled with the stored first name and opened for a
        // result through the activity.
        String memberProfileUrl = String.format(UrlConfig.memberProfileUrl(),preferenceManager.getString("first_name"));
        InAppWebView.Launcher.startForResult(getActivity(), false, memberProfileUrl,
                getString(R.string.member_profile));
    }

    /**
     * Logs the monthly_bonus event and opens the monthly bonus URL in the in-app web view.
     */
    private void navigateToMonthlyBonusWebPage() {
        AppUtility.INSTANCE.fireBaseCustomAnalytics(getContext(),"monthly_bonus","monthly_bonus", null);


        InAppWebView.Launcher.start(getContext(), false, UrlConfig.monthlyBonusUrl(), getString(R.string.monthly_bonus), false);
    }

    /**
     * Sends the stored token to claim the bonus. A SUCCESS whose GeneralResponse reports success
     * reloads the bonus data, so the banner moves to its claimed state. Without a network no
     * request is made and nothing is shown.
     */
    private void claimMonthlyBonus() {
        HashMap<String, Object> hashMap = new HashMap<String, Object>();
        hashMap.put("token", preferenceManager.getString("token"));
        if (GlobalUtility.isNetworkAvailable(getActivity())) {
            LiveData<? extends Resource> monthlyBonusLiveData = dailyPollRepository.claimMonthlyBonus(hashMap);
            // The observer is dropped on SUCCESS. On ERROR, with or without data, it is dropped
            // only while getActivity() is non-null. Any other status keeps it waiting.
            monthlyBonusLiveData.observe(this, resource -> {
                if (resource != null && resource.getData() != null) {

                    switch (resource.getStatus()) {
                        case SUCCESS:
                            monthlyBonusLiveData.removeObservers(this);

                            if (((GeneralResponse) resource.getData()).isSuccess()) {
                                getMonthlyBonus();
                            }
                            break;
                        case ERROR:
                            if (getActivity() != null) {

                                monthlyBonusLiveData.removeObservers(this);
                            }
                            break;
                    }
                } else if (null != resource && resource.getStatus() == Status.ERROR && getActivity() != null) {
                    monthlyBonusLiveData.removeObservers(this);

                }
            });
        }
    }

    /**
     * Applies a daily goal response. It shows the main layout first, then returns early on a
     * missing meter, leaving the flag and preferences unchanged. For enrolled users it hides the
     * onboarding navigation button and computes the streak. Inactive users stop before any goal
     * figures are drawn.
     */
    private void dailyGoalResponseHandler(DailyGoalMeter data) {


        mBinding.constraintLayout.setVisibility(View.VISIBLE);

        meterData = data.getMeter();
        if (meterData == null) return;
        isUserEnrolled = data.isActive();

        if (onBoardingListActivity != null && isUserEnrolled)
            onBoardingListActivity.showNavigationButton(false);

        // Saved so that the next bindView can choose the layout before any response arrives.
        preferenceManager.save("userEnrolled", isUserEnrolled);
        streaksResponseHandler(data);
        if (!data.isActive()) return;
        // updateProgressData draws the bar and texts and returns the higher goal, which is used
        // below for the stored goal and the completion check.
        int finalGoal = updateProgressData();
        int earnedSB = meterData.getSwagbucks();
        preferenceManager.save("earnedSB", earnedSB);
        // The stored goal is the lower goal until it is reached, then the higher goal.
        int lowerGoal = Math.min(meterData.getPersonalSwagBucks().getGoal(), meterData.getStaticbucks().getGoal());
        if (earnedSB < lowerGoal)
            preferenceManager.save("daily_sb", lowerGoal);
        else
            preferenceManager.save("daily_sb", finalGoal);

        mBinding.goalValueTv.setText(String.format(Locale.ENGLISH, "%d SB", preferenceManager.getInt("daily_sb")));

        mBinding.goalTv.setVisibility(View.VISIBLE);
        mBinding.goalValueTv.setVisibility(View.VISIBLE);
        // Reaching the higher goal replaces the progress texts with the completion message and
        // fills the bar to 100.
        if (earnedSB >= finalGoal) {
            if (timer1 != null)
                timer1.cancel();
            mBinding.earnedTv.setText(getString(R.string.daily_goal_completed));
            mBinding.earnedValueTv.setText(getString(R.string.congrats));

            // The larger of the two bonuses is shown. Coloring 3 + its length covers the number
            // and the trailing " SB", for example "50 SB" in "You have earned 50 SB".
            String extraText = meterData.getStaticbucks().getBonus() > meterData.getPersonalSwagBucks().getBonus() ? "" + meterData.getStaticbucks().getBonus() : "" + meterData.getPersonalSwagBucks().getBonus();
            String completedText = "You have earned " + extraText + " SB";
            mBinding.earnedProgressRemainingValueTv.setText(getSpannedEarnedProgressText(completedText, 3 + extraText.length()));
            mBinding.goalTv.setVisibility(View.GONE);
            mBinding.goalValueTv.setVisibility(View.GONE);
            mBinding.earnedProgressbar.setProgress(100);
        }
    }


    /**
     * Fetches the meter with activate set to "false", so it only reads the state. On success it
     * feeds dailyGoalResponseHandler and then reapplies the layout for the updated flag. Without a
     * network nothing is requested and the cached values stay on screen.
     */
    private void getDailyGoalData() {
        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("activate", "false");
        hashMap.put("token", preferenceManager.getString("token"));
        if (GlobalUtility.isNetworkAvailable(getActivity())) {
            LiveData<? extends Resource> dailyGoalDataLiveData = dailyPollRepository.getDailyGoalData(hashMap);
            dailyGoalDataLiveData.observe(this, resource -> {
                if (resource != null && resource.getData() != null) {

                    switch (resource.getStatus()) {
                        case SUCCESS:
                            // Observers are removed after the first terminal result so one request
                            // is handled once. They are keyed to the fragment, the owner given to
                            // observe().
                            dailyGoalDataLiveData.removeObservers(this);
                            dailyGoalResponseHandler((DailyGoalMeter) resource.getData());
                            onExpandClicked();
                            break;
                        case ERROR:
                            if (getActivity() != null) {
                                dailyGoalDataLiveData.removeObservers(this);
                            }
                            break;
                    }
                } else if (null != resource && resource.getStatus() == Status.ERROR && getActivity() != null) {
                    dailyGoalDataLiveData.removeObservers(this);

                }
            });
        }
    }

    /**
     * Fetches the monthly bonus with the stored token and hands a successful response to
     * setMonthlyBonus, then reapplies the enrollment layout.
     */
    private void getMonthlyBonus() {
        HashMap<String, Object> hashMap = new HashMap<String, Object>();
        hashMap.put("token", preferenceManager.getString("token"));
        if (GlobalUtility.isNetworkAvailable(getActivity())) {
            LiveData<? extends Resource> monthlyBonusLiveData = dailyPollRepository.getMonthlyBonusData(hashMap);
            monthlyBonusLiveData.observe(this, resource -> {
                if (resource != null && resource.getData() != null) {

                    switch (resource.getStatus()) {
                        case SUCCESS:
                            monthlyBonusLiveData.removeObservers(this);
                            setMonthlyBonus(((GetMonthlyBonusResp) resource.getData()));
                            onExpandClicked();
                            break;
                        case ERROR:
                            if (getActivity() != null) {
                                monthlyBonusLiveData.removeObservers(this);
                            }
                            break;
                    }
                } else if (null != resource && resource.getStatus() == Status.ERROR && getActivity() != null) {
                    monthlyBonusLiveData.removeObservers(this);

                }
            });
        }
    }




    /**
     * Colors the last greenTextLength characters of text with green_base. greenTextLength must not
     * exceed the text length, since the span starts at the length minus it.
     */
    private SpannableString getSpannedEarnedProgressText(String text, int greenTextLength) {

        SpannableString greenSpannable = new SpannableString(text);
        greenSpannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.green_base)), greenSpannable.length() - greenTextLength, greenSpannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return greenSpannable;
    }

    private void setMonthlyBonus(GetMonthlyBonusResp body) {

        // Unexpired with a positive, unclaimed total makes the banner clickable for claiming.
        // Unexpired with a zero total prompts completing the daily goal. Expired and awarded shows
        // the claimed month. Expired and unawarded hides the whole section. A positive total that
        // is already awarded but not expired shows the claimed month.
        if (!body.getBonusPage().isBonusExpired()) {
            if (body.getTotalBonus() > 0 && !body.getAlreadyAwarded()) {
                mBinding.monthlyBonusTv.setVisibility(View.VISIBLE);
                mBinding.monthlyBonusTv.setText(String.format(getString(R.string.textBonus),AppUtility.getFullLastMonth(body.getBonusPage().getBonusMonthNo()), body.getTotalBonus()));
                // Registering this fragment on both the button and the banner routes either tap to
                // claimMonthlyBonus through onClick.
                mBinding.monthlyBonusIBtn.setOnClickListener(this);
                mBinding.monthlyBonusCL.setOnClickListener(this);
            } else if (body.getTotalBonus() == 0) {
                mBinding.monthlyBonusTv.setVisibility(View.VISIBLE);
                mBinding.monthlyBonusIBtn.setVisibility(View.GONE);
                mBinding.monthlyBonusTv.setText(R.string.complete_daily_goal_bonus);
            } else if (body.getAlreadyAwarded()) {
                mBinding.monthlyBonusTv.setVisibility(View.VISIBLE);
                mBinding.monthlyBonusIBtn.setVisibility(View.GONE);
                mBinding.monthlyBonusTv.setText(String.format(getString(R.string.you_have_claimed), AppUtility.getFullLastMonth(body.getBonusPage().getBonusMonthNo())));
                // Removing the listener and clickability keeps the banner from starting another
                // claim once the bonus is awarded.
                mBinding.monthlyBonusCL.setOnClickListener(null);
                mBinding.monthlyBonusCL.setClickable(false);
            }
        } else if (body.getAlreadyAwarded()) {
            mBinding.monthlyBonusTv.setVisibility(View.VISIBLE);
            mBinding.monthlyBonusIBtn.setVisibility(View.GONE);
            mBinding.monthlyBonusTv.setText(String.format(getString(R.string.you_have_claimed), AppUtility.getFullLastMonth(body.getBonusPage().getBonusMonthNo())));

        } else {
            // Hiding the text, the banner and the divider removes the whole section.
            mBinding.monthlyBonusTv.setVisibility(View.GONE);
            mBinding.monthlyBonusCL.setVisibility(View.GONE);
            mBinding.earnedDivider.setVisibility(View.GONE);

        }
    }



    /**
     * Orders the two goals. higherGoal and goalBonus come from the larger goal, while staticGoal
     * and staticBonus hold the smaller goal and its bonus, whichever source that is; equal goals
     * take the else branch. Below the smaller goal, the bar and text target it and show its bonus.
     * Otherwise they target the higher goal and show only the extra bonus. For example, goals
     * 150/30 and 100/10 with 120 earned give 80%, 30 SB remaining and 20 SB shown.
     */
    private int updateProgressData() {
        int higherGoal;
        int goalBonus, staticGoal, staticBonus;
        if (meterData.getPersonalSwagBucks().getGoal() > meterData.getStaticbucks().getGoal()) {

            higherGoal = meterData.getPersonalSwagBucks().getGoal();
            staticBonus = meterData.getStaticbucks().getBonus();
            goalBonus = meterData.getPersonalSwagBucks().getBonus();
            staticGoal = meterData.getStaticbucks().getGoal();

        } else {
            higherGoal = meterData.getStaticbucks().getGoal();
            staticBonus = meterData.getPersonalSwagBucks().getBonus();
            goalBonus = meterData.getStaticbucks().getBonus();
            staticGoal = meterData.getPersonalSwagBucks().getGoal();
        }

        if (meterData.getSwagbucks() < staticGoal) {
            mBinding.goalValueTv.setText(String.format(Locale.ENGLISH, getString(R.string.textSB), staticGoal));

            int percentage = (meterData.getSwagbucks() * 100) / staticGoal;
            mBinding.earnedProgressbar.setProgress(percentage);

            String textCalculate = String.format(getString(R.string.textSBUntilBonus) + " ", (staticGoal - meterData.getSwagbucks()));
            String displayText = String.format(getString(R.string.textSB), staticBonus);
            textCalculate += displayText;
            int greenTextLength = displayText.length();
            mBinding.earnedProgressRemainingValueTv.setText(getSpannedEarnedProgressText(textCalculate, greenTextLength));

        } else {
            mBinding.goalValueTv.setText(String.format(Locale.ENGLISH, getString(R.string.textSB), higherGoal));
            int percentage = (meterData.getSwagbucks() * 100) / higherGoal;
            mBinding.earnedProgressbar.setProgress(percentage);

            String textCalculate = String.format(getString(R.string.textSBUntilBonus) + " ", (higherGoal - meterData.getSwagbucks()));
            String displayText = String.format(getString(R.string.textSB), goalBonus - staticBonus);
            textCalculate += displayText;
            int greenTextLength = displayText.length();
            mBinding.earnedProgressRemainingValueTv.setText(getSpannedEarnedProgressText(textCalculate, greenTextLength));

        }

        // The earned text is reset to the current count, replacing the cached value written in
        // bindView.
        mBinding.earnedValueTv.setText(String.format(Locale.ENGLISH, getString(R.string.textSB), meterData.getSwagbucks()));
        return higherGoal;
    }

    /**
     * Enrolls the user by calling the same endpoint with activate set to "true" behind a progress
     * dialog. On success it closes the dialog and refetches through getDailyGoalData, whose
     * response updates isUserEnrolled. The onExpandClicked call here still sees the old flag until
     * that response reapplies the layout. Errors close the dialog and show a generic message; with
     * no network, the no-network dialog is shown instead.
     */
    private void updateDailyGoalData() {
        AppUtility.INSTANCE.fireBaseCustomAnalytics(getContext(),"activate_dailygoal_home","activate_dailygoal_home", null);

        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("activate", "true");
        hashMap.put("token", preferenceManager.getString("token"));
        if (GlobalUtility.isNetworkAvailable(getActivity())) {
            showProgressDialog(true, getStringResource(R.string.please_wait));
            LiveData<? extends Resource> dailyGoalDataLiveData = dailyPollRepository.getDailyGoalData(hashMap);
            dailyGoalDataLiveData.observe(this, resource -> {
                if (resource != null && resource.getData() != null) {

                    switch (resource.getStatus()) {
                        case SUCCESS:
                            // An exception thrown in the success path is printed rather than
                            // propagated, so the observer may stay attached.
                            try {
                                showProgressDialog(false, getStringResource(R.string.please_wait));

                                getDailyGoalData();
                                onExpandClicked();
                                Toast.makeText(getContext(), R.string.dialy_goal_earn_text, Toast.LENGTH_SHORT).show();
                                dailyGoalDataLiveData.removeObservers(this);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        case ERROR:
                            if (getActivity() != null) {
                                showProgressDialog(false, getStringResource(R.string.please_wait));
                                messageDialog.showMessageDialog(getActivity(), getString(R.string.error_something_went_wrong));
                                dailyGoalDataLiveData.removeObservers(this);
                            }
                            break;
                    }
                } else if (null != resource && resource.getStatus() == Status.ERROR && getActivity() != null) {
                    showProgressDialog(false, getStringResource(R.string.please_wait));
                    messageDialog.showMessageDialog(getActivity(), getString(R.string.error_something_went_wrong));
                    dailyGoalDataLiveData.removeObservers(this);

                }
            });
        } else {
            messageDialog.showMessageDialog(getActivity(), getString(R.string.s_dialog_no_network));
        }
    }
}
