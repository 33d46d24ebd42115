/*
 * Shows the survey screen: a sortable list of surveys, plus a bottom sheet that holds receipt
 * offers and one "About Me" profile row. A load starts in setSurveyObserver, which keeps the
 * survey response in surveyResponse and then fetches in-store offers. When that fetch ends,
 * getPopularList turns eligible offers into receiptSurveys and calls filterSurveyAndShow. That
 * method splits and sorts the surveys, rebuilds the sheet through initBottomSheet, and then
 * appends the profile row through setProfileSurveyObserver. Reloads come from swipe-to-refresh,
 * the verify button, and onResume when the parent AnswerTabFragment has set needToRefreshOnResume;
 * each cancels timer1 first.
 */
package com.teltelin.swagbucksmobile.view.home.answer;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.teltelin.swagbucksmobile.R;
import com.teltelin.swagbucksmobile.config.Configuration;
import com.teltelin.swagbucksmobile.databinding.FragmentAnswerMainBinding;
import com.teltelin.modules.shared.Resource;
import com.teltelin.swagbucksmobile.model.constants.Permissions;
import com.teltelin.swagbucksmobile.model.repository.model.response.HomeInstoreOfferResp;
import com.teltelin.swagbucksmobile.model.repository.model.response.SurveyProfileResponseBean;
import com.teltelin.swagbucksmobile.model.repository.model.response.SurveyResponseBean;
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.utils.AppUtility;
import com.teltelin.swagbucksmobile.utils.GlobalUtility;
import com.teltelin.swagbucksmobile.utils.RuntimePermissionFragment;
import com.teltelin.swagbucksmobile.utils.SNTPClient;
import unnamed.MessageDialog;
import com.teltelin.swagbucksmobile.view.home.activity.HomeActivity;
import com.teltelin.swagbucksmobile.view.home.adapter.OnItemClickListener;
import com.teltelin.swagbucksmobile.view.home.adapter.OnSurveyItemClickListener;
import com.teltelin.swagbucksmobile.view.home.adapter.SurveysAdapter;
import com.teltelin.swagbucksmobile.view.home.adapter.SurveysBottomSheetAdapter;
import com.teltelin.swagbucksmobile.view.home.answer.activity.AnswerProfileSurveyActivity;
import com.teltelin.swagbucksmobile.view.home.answer.activity.SurveyBottomSheetEntiry;
import com.teltelin.swagbucksmobile.view.home.fragment.CategoriesCache;
import com.teltelin.swagbucksmobile.view.home.interfaces.AlertDialogListner;
import com.teltelin.swagbucksmobile.viewmodel.AnswerViewModel;
import com.teltelin.swagbucksmobile.viewmodel.ShopViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import java.util.TimeZone;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

@AndroidEntryPoint
public class AnswerMainFragment extends Hilt_AnswerMainFragment implements OnItemClickListener, AlertDialogListner, OnSurveyItemClickListener {

    public static final String TAG = AnswerMainFragment.class.getName();

    /**
     * Surveys for the main list. initSurveyUi hands this same list object to the adapter, so the
     * list is only cleared, refilled and sorted in place, followed by notifyDataSetChanged.
     * onItemClick indexes it by adapter position.
     */
    private final ArrayList<SurveyResponseBean.SurveysEntity> surveysList = new ArrayList<>();
    /**
     * Receipt offers converted to survey entities by getPopularList. initRecyclerView copies them
     * into surveyBottomSheetList in the same order, so onSurveyItemClick can index this list with
     * a bottom-sheet position for non-profile rows.
     */
    private final ArrayList<SurveyResponseBean.SurveysEntity> receiptSurveys = new ArrayList<>();
    /**
     * Featured surveys of project type 101, kept out of surveysList by filterSurveyAndShow.
     */
    private final ArrayList<SurveyResponseBean.SurveysEntity> locationsSurveys = new ArrayList<>();
    @Inject
    public AppPreferenceManager preferenceManager;
    /**
     * Scoped to this fragment through ViewModelProvider(this) in bindView.
     */
    public AnswerViewModel answerViewModel;
    /**
     * Holds the LiveData that getMagicReceiptsList observed, so getPopularList can detach
     * instoreOffersObserver from it.
     */
    public LiveData<Resource<HomeInstoreOfferResp>> instoreOffersLiveData;
    /**
     * Bottom-sheet rows. initRecyclerView rebuilds them from receiptSurveys, and updateAboutMe
     * appends at most one profile row after them.
     */
    public ArrayList<SurveyBottomSheetEntiry> surveyBottomSheetList = new ArrayList<>();
    /**
     * Last survey response with a non-null survey list. It is stored before the receipt fetch
     * starts, because getPopularList renders it once that fetch ends.
     */
    public SurveyResponseBean surveyResponse;
    @Inject
    public MessageDialog messageDialog;
    public FragmentAnswerMainBinding binding;
    private SurveysAdapter mSurveysAdapter;
    /**
     * Bonus countdown. It is cancelled before every reload and in onDestroy, so an old timer does
     * not keep writing into the bonus header.
     */
    private CountDownTimer timer1;
    private SurveysBottomSheetAdapter mSurveysBottomSheetAdapter;
    private BottomSheetBehavior mBottomSheetBehaviour;
    /**
     * Fraction shown as a percentage by the timer, e.g. 0.25 becomes "25% Bonus".
     */
    private Double promoMultiplier = 0.0;
    /**
     * 0 = featured, 1 = SB, 2 = time. filterSurveyAndShow reads it to reapply the chosen sort
     * after each reload.
     */
    private int tabPosition = 0;
    private ShopViewModel mShopViewModel;
    /**
     * A single stored instance, so observe and removeObserver get the same reference. A new method
     * reference at each call would not match the attached observer.
     */
    private final Observer<Resource<HomeInstoreOfferResp>> instoreOffersObserver = this::getPopularList;

    //highlights the selected tab
    private void changeUI(TextView tabSelected) {
        // ContextCompat needs a Context, so nothing is drawn while the fragment is detached.
        if (getContext() == null) return;
        tabSelected.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.blue_bg_round));
        tabSelected.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
    }

    /**
     * Linear scan that returns true as soon as any row is marked as the profile row. updateAboutMe
     * uses it to avoid adding a second "About Me" row when profile data arrives more than once.
     */
    private boolean checkIfProfileSurveyExists(ArrayList<SurveyBottomSheetEntiry> surveyBottomSheetList) {
        for (SurveyBottomSheetEntiry entiry : surveyBottomSheetList) {
            if (entiry.isProfile()) {
                return true;
            }
        }
        return false;
    }

    /**
     * True once at least SESSION_UPDATE_DELAY milliseconds have passed since the stored timestamp.
     * For example, with a stored 1,000 and a current time of 1,000 plus the delay, the difference
     * equals the delay and the result is true.
     */
    private boolean checkSessionTime() {
        long lastTimeStamp = preferenceManager.getLong("user_session_timestamp");
        long currentTimeStamp = System.currentTimeMillis();
        long diff = currentTimeStamp - lastTimeStamp;
        return diff >= Configuration.SESSION_UPDATE_DELAY;
    }

    /**
     * Rebuilds surveysList and locationsSurveys from data and sets which panels are visible. data
     * must be non-null; setSurveyObserver only stores responses with a survey list. receiptSurveys
     * is not cleared here because getPopularList owns it.
     */
    private void filterSurveyAndShow(SurveyResponseBean data) {
        surveysList.clear();
        locationsSurveys.clear();
        if (!data.isSurveys_disabled()) {
            // Starts from the normal state; the profile, empty-list and disabled cases below
            // override parts of it.
            binding.answerLayout.setVisibility(View.VISIBLE);
            binding.bottomSheet.setVisibility(View.VISIBLE);
            binding.llTabs.setVisibility(View.VISIBLE);
            binding.noSurveyLayout.notSurveyLayout.setVisibility(View.GONE);
            binding.layoutFirstSurvey.setVisibility(View.GONE);
            binding.surveyBlockedLayout.noSurveyLayout.setVisibility(View.GONE);
            // The bonus header is only started when the promo flag is set and the end date is
            // positive.
            if (isBonusSurvey(data)) {
                getIsBonusSurvey(data);
            }
            // While the profile is incomplete, the first-survey prompt replaces the tabs and the
            // bottom sheet.
            if (!data.isProfile_complete()) {
                binding.layoutFirstSurvey.setVisibility(View.VISIBLE);
                binding.bottomSheet.setVisibility(View.GONE);
                binding.llTabs.setVisibility(View.GONE);
            }

            // Type 104 is dropped. Featured type 101 goes to locationsSurveys, and everything else
            // goes to the main list. For example, a non-featured 101 still lands in surveysList.
            for (SurveyResponseBean.SurveysEntity i : data.getSurveys()) {
                if (i.getProject_type() != 104) {
                    if (i.isFeatured() && i.getProject_type() == 101) {
                        locationsSurveys.add(i);
                    } else {
                        surveysList.add(i);
                    }
                }
            }
            // Reapplies the sort of the chosen tab; positions other than 0 and 1 fall back to
            // time.
            switch (tabPosition) {
                case 0:
                    sortFeature();
                    break;
                case 1:
                    sortSb();
                    break;
                default:
                    sortTime();
            }

            // The multiplier is only passed on when positive; otherwise the adapter keeps whatever
            // it had.
            if (data.getAnswerPromoMultiplier() > 0) {
                mSurveysAdapter.setPromoMultiplier(data.getAnswerPromoMultiplier());
            }
            // Order matters: initBottomSheet clears the sheet rows and makes a new adapter, and
            // only then does setProfileSurveyObserver append the profile row. Reversing the two
            // would wipe that row.
            initBottomSheet();
            setProfileSurveyObserver();
            // With no surveys left, the empty-state layout shows, but the sheet stays visible so
            // receipts and "About Me" remain reachable.
            if (surveysList.isEmpty()) {
                binding.answerLayout.setVisibility(View.GONE);
                binding.noSurveyLayout.notSurveyLayout.setVisibility(View.VISIBLE);
                binding.surveyBlockedLayout.noSurveyLayout.setVisibility(View.GONE);
                binding.bottomSheet.setVisibility(View.VISIBLE);
            }
        } else {
            // Surveys are disabled: the list is hidden.
            binding.answerLayout.setVisibility(View.GONE);
            if (!data.isSurveys_disabled() && data.getSurveys().size() == 0) {
                binding.noSurveyLayout.notSurveyLayout.setVisibility(View.VISIBLE);
            } else {
                binding.bottomSheet.setVisibility(View.GONE);
                binding.noSurveyLayout.notSurveyLayout.setVisibility(View.GONE);
                binding.surveyBlockedLayout.noSurveyLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Asks SNTPClient for the current time in the Los Angeles time zone. Success and failure both
     * go to updateBonusView; failure passes an empty date and leaves AppUtility.getBonusTime to
     * decide. The result comes back through the listener, so the header appears later, and
     * exceptions thrown while starting the request are only printed.
     */
    private void getIsBonusSurvey(SurveyResponseBean data) {
        try {
            if (data.getAnswerPromoEndDate() > 0) {
                SNTPClient.Companion.getDate(getActivity(), TimeZone.getTimeZone("America/Los_Angeles"), new SNTPClient.Listener() {
                    @Override
                    public void onError(Exception ex) {
                        updateBonusView("", data);
                    }

                    @Override
                    public void onTimeReceived(String rawDate) {
                        updateBonusView(rawDate, data);
                    }
                });
            } else {
                binding.headerBonus.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Attaches the shared observer only when the LiveData has no active observer, so one load
     * never attaches it twice. getPopularList detaches it on SUCCESS or ERROR, which lets the next
     * load attach it again.
     */
    private void getMagicReceiptsList() {
        instoreOffersLiveData = mShopViewModel.getInstoreOffers();
        if (!instoreOffersLiveData.hasActiveObservers()) {
            instoreOffersLiveData.observe(this, instoreOffersObserver);
        }
    }

    /**
     * Statuses other than SUCCESS and ERROR are ignored. Both of those detach the observer and
     * then render surveyResponse, so the survey list waits for the offer fetch to finish either
     * way. On ERROR, receiptSurveys keeps its previous rows.
     */
    private void getPopularList(@NonNull Resource<HomeInstoreOfferResp> res) {
        switch (res.getStatus()) {
            case SUCCESS:
                // The stored observer is the same object that was passed to observe(), so this
                // call detaches it and later emissions do not run filterSurveyAndShow again.
                instoreOffersLiveData.removeObserver(instoreOffersObserver);
                // A missing or empty offer list leaves receiptSurveys as it was.
                if (res.getData() != null &&
                        res.getData().getData() != null &&
                        res.getData().getData().size() > 0) {

                    receiptSurveys.clear();
                    for (HomeInstoreOfferResp.DataBean data : res.getData().getData()) {
                        // Only offers marked eligible for any receipt become rows.
                        if (data.isAnyReceiptEligible()) {
                            SurveyResponseBean.SurveysEntity instore = new SurveyResponseBean.SurveysEntity();
                            // The offer ID is stored as text; initRecyclerView parses it back with
                            // Integer.parseInt.
                            instore.setSurvey_id(String.valueOf(data.getOfferID()));
                            // Html.fromHtml drops markup, so the row shows plain text.
                            instore.setPoints(Html.fromHtml(data.getLine4()).toString());
                            instore.setAnyReceiptEligible(true);
                            // Domain and detail path are joined with no separator: domain "D" and
                            // path "/p" give "D/p".
                            instore.setSurvey_link(String.format("%s%s", Configuration.INSTANCE.getDOMAIN(), data.getDetailUrl()));
                            instore.setNote(Html.fromHtml(data.getLine2()).toString());
                            instore.setSurvey_display_name(Html.fromHtml(data.getLine1()).toString());
                            instore.setProfiler(false);
                            receiptSurveys.add(instore);
                        }
                    }
                }
                filterSurveyAndShow(surveyResponse);
                break;
            case ERROR:
                instoreOffersLiveData.removeObserver(instoreOffersObserver);
                filterSurveyAndShow(surveyResponse);
                break;
            default:
                break;
        }
    }

    /**
     * Runs on every filterSurveyAndShow and replaces the previous callback. The callback stores
     * expanded or collapsed under "isSheepExpanded", so setBottomSheetState can restore the sheet
     * after a reload.
     */
    private void initBottomSheet() {
        mBottomSheetBehaviour = BottomSheetBehavior.from(binding.bottomSheet);
        mBottomSheetBehaviour.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Collapsed shows the teaser views and the expand layer, and expanded hides them.
                // Dragging also hides them but saves nothing, so only settled states are
                // remembered. Settling and hidden change nothing.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    binding.textEarnMoreSB.setVisibility(View.VISIBLE);
                    binding.llCollapseView.setVisibility(View.VISIBLE);
                    binding.expendLayer.setVisibility(View.VISIBLE);
                    preferenceManager.save("isSheepExpanded", false);
                } else if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    binding.textEarnMoreSB.setVisibility(View.GONE);
                    binding.llCollapseView.setVisibility(View.GONE);
                    binding.expendLayer.setVisibility(View.GONE);
                    preferenceManager.save("isSheepExpanded", true);
                } else if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    binding.textEarnMoreSB.setVisibility(View.GONE);
                    binding.llCollapseView.setVisibility(View.GONE);
                    binding.expendLayer.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
        // Also recreates the sheet adapter, which updateAboutMe later notifies.
        initRecyclerView();
    }

    /**
     * secondTimer is the total handed to CountDownTimer, which counts in milliseconds, with one
     * tick per second. Creation errors are swallowed, and the bonus header then shows no
     * countdown.
     */
    private void initCountdownTimer(long secondTimer) {
        try {
            timer1 = new CountDownTimer(secondTimer, 1000) {
                @SuppressLint("DefaultLocale")
                public void onTick(long millisUntilFinished) {
                    // For example, 3,725,000 ms gives hour 1, minute 2 and second 5, shown as
                    // "01:02:05"; hours are not wrapped at 24.
                    int second = (int) (millisUntilFinished / 1000) % 60;
                    int minute = (int) (millisUntilFinished / (1000 * 60) % 60);
                    int hour = (int) (millisUntilFinished / (1000 * 60 * 60));
                    // The timer can outlive the visible view, so text is only written while the
                    // fragment is visible.
                    if (isVisible()) {
                        binding.SurveyBonus.tvBonusTime.setText(String.format(Locale.ENGLISH, "%02d:%02d:%02d", hour, minute, second));
                        // The cast truncates, so 0.155 shows as "15% Bonus".
                        binding.SurveyBonus.tvBonusMultiplier.setText(String.format("%d%% Bonus", (int) (promoMultiplier * 100)));
                    }
                }

                public void onFinish() {
                    // Only the time text is hidden; the header itself stays.
                    if (isVisible())
                        binding.SurveyBonus.tvBonusTime.setVisibility(View.GONE);
                }
            }.start();
        } catch (Exception ignored) {
        }
    }

    //initialize or refresh RecyclerView Adapter
    private void initRecyclerView() {
        // Rows are rebuilt in the same order as receiptSurveys, which onSurveyItemClick depends
        // on. Any earlier profile row is lost here and added back by setProfileSurveyObserver.
        surveyBottomSheetList.clear();
        for (SurveyResponseBean.SurveysEntity data : receiptSurveys) {
            SurveyBottomSheetEntiry surveyBottomSheetEntiry = new SurveyBottomSheetEntiry();
            // The ID was made with String.valueOf of the offer ID in getPopularList.
            surveyBottomSheetEntiry.setSurveyId(Integer.parseInt(data.getSurvey_id()));
            surveyBottomSheetEntiry.setEarnedSb(data.getPoints());
            surveyBottomSheetEntiry.setMsg(data.getNote());
            surveyBottomSheetEntiry.setTitle(data.getSurvey_display_name());
            surveyBottomSheetEntiry.setProfile(false);
            surveyBottomSheetList.add(surveyBottomSheetEntiry);
        }
        mSurveysBottomSheetAdapter = new SurveysBottomSheetAdapter(requireActivity(), surveyBottomSheetList, this);
        binding.answerRecyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.answerRecyclerView.setAdapter(mSurveysBottomSheetAdapter);
    }

    //initialize or refresh RecyclerView Adapter
    private void initSurveyUi() {
        // Built once in bindView over the shared surveysList. It must exist before the first
        // response, because filterSurveyAndShow calls setPromoMultiplier and the sort methods
        // notify it.
        mSurveysAdapter = new SurveysAdapter(requireActivity(), surveysList, this, true);
        binding.rvSurvey.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.rvSurvey.setAdapter(mSurveysAdapter);
    }

    private boolean isBonusSurvey(SurveyResponseBean data) {
        return data.isHasAnswerPromo() && data.getAnswerPromoEndDate() > 0;
    }

    //reset color of tabs
    private void resetUI() {
        // Sets all three tabs to the unselected look; changeUI then highlights the chosen one.
        if (getContext() == null) return;
        binding.tabFeatured.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_answer_tbas));
        binding.tabFeatured.setTextColor(ContextCompat.getColor(getContext(), R.color.gray2));
        binding.tabSB.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_answer_tbas));
        binding.tabSB.setTextColor(ContextCompat.getColor(getContext(), R.color.gray2));
        binding.tabTime.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_answer_tbas));
        binding.tabTime.setTextColor(ContextCompat.getColor(getContext(), R.color.gray2));
    }

    /**
     * Does nothing until initBottomSheet has created the behaviour, as on a first load that
     * returns an empty list. The sheet expands only when it is visible and the saved flag is true;
     * otherwise it collapses.
     */
    private void setBottomSheetState() {
        if (mBottomSheetBehaviour == null) return;
        if (binding.bottomSheet.getVisibility() == View.VISIBLE && preferenceManager.getBoolean("isSheepExpanded", false))
        {
            mBottomSheetBehaviour.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
        else
        {
            mBottomSheetBehaviour.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    private void setClicks() {
        // Each tab stores its position before sorting, so later reloads keep the same order.
        binding.tabFeatured.setOnClickListener(v -> {
            tabPosition = 0;
            resetUI();
            changeUI(binding.tabFeatured);
            sortFeature();
        });
        binding.tabSB.setOnClickListener(v -> {
            tabPosition = 1;
            resetUI();
            changeUI(binding.tabSB);
            sortSb();
        });
        binding.tabTime.setOnClickListener(v -> {
            tabPosition = 2;
            resetUI();
            changeUI(binding.tabTime);
            sortTime();
        });
        binding.expendLayer.setOnClickListener(v -> {
            if (mBottomSheetBehaviour != null) {
                // The teaser views are hidden at once, instead of waiting for the callback to
                // report the expanded state.
                binding.textEarnMoreSB.setVisibility(View.GONE);
                binding.llCollapseView.setVisibility(View.GONE);
                mBottomSheetBehaviour.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
        binding.surveyBlockedLayout.btnCustomerSupport.setOnClickListener(v -> {
            if (getActivity() != null) {
                ((HomeActivity) getActivity()).navigationController.navigateToHelpCenter();
            }
        });
    }

    /**
     * Uses the profile data cached on HomeActivity when present; otherwise it fetches that data
     * and caches it. Clearing the cache (swipe, verify button, profile tap) forces a new fetch. On
     * SUCCESS the observer stays attached, so later emissions call updateAboutMe again, whose
     * duplicate check keeps a single row. ERROR detaches it.
     */
    private void setProfileSurveyObserver() {
        if (GlobalUtility.isNetworkAvailable(getContext())) {
            if (((HomeActivity) getActivity()).mAboutMeData != null) {
                updateAboutMe(((HomeActivity) getActivity()).mAboutMeData);
            } else {
                final LiveData<Resource<SurveyProfileResponseBean>> about_me_surveys = answerViewModel.getLegacyProfileSurveyData();
                about_me_surveys.observe(this, new Observer<Resource<SurveyProfileResponseBean>>() {
                    @Override
                    public void onChanged(@Nullable Resource<SurveyProfileResponseBean> surveyResponsePojoResource) {
                        if (surveyResponsePojoResource != null) {
                            switch (surveyResponsePojoResource.getStatus()) {
                                case SUCCESS: {
                                    if (surveyResponsePojoResource.getData() != null) {
                                        ((HomeActivity) getActivity()).mAboutMeData = surveyResponsePojoResource.getData();
                                        updateAboutMe(surveyResponsePojoResource.getData());
                                    }
                                }
                                break;
                                case ERROR: {
                                    about_me_surveys.removeObserver(this);
                                }
                                break;
                            }
                        }
                    }
                });
            }

        } else {
            // Without a network, no "About Me" row is added and only a dialog is shown.
            messageDialog.simpleMsg(getActivity(), getResources().getString(R.string.s_dialog_no_network));
        }
    }

    /**
     * Entry point for every load. It shows the progress bar, drops this fragment's observers from
     * an earlier call so one emission is not handled twice, and observes again.
     */
    private void setSurveyObserver() {
        binding.progressBar.setVisibility(View.VISIBLE);
        if (answerViewModel.getLegacySurveyData().hasActiveObservers()) {
            answerViewModel.getLegacySurveyData().removeObservers(this);
        }
        if (GlobalUtility.isNetworkAvailable(getContext())) {
            final LiveData<Resource<SurveyResponseBean>> surveys = answerViewModel.getLegacySurveyData();
            surveys.observe(this, new Observer<Resource<SurveyResponseBean>>() {
                @Override
                public void onChanged(@Nullable Resource<SurveyResponseBean> surveyResponsePojoResource) {
                    if (surveyResponsePojoResource != null) {
                        switch (surveyResponsePojoResource.getStatus()) {
                            case SUCCESS: {
                                binding.swipeRefresh.setRefreshing(false);
                                binding.progressBar.setVisibility(View.GONE);
                                // An unverified account hides every panel and shows the verify
                                // layout. Its button clears the profile cache, stops the timer and
                                // starts a new load.
                                if (surveyResponsePojoResource.getData() != null && !surveyResponsePojoResource.getData().isVerified()) {
                                    binding.answerLayout.setVisibility(View.GONE);
                                    binding.bottomSheet.setVisibility(View.GONE);
                                    binding.noSurveyLayout.notSurveyLayout.setVisibility(View.GONE);
                                    binding.shadow.setVisibility(View.GONE);
                                    binding.noVerifiedLayout.getRoot().setVisibility(View.VISIBLE);
                                    binding.noVerifiedLayout.txtvwVerified.setOnClickListener(v -> {
                                        ((HomeActivity) getActivity()).mAboutMeData = null;
                                        if (timer1 != null)
                                            timer1.cancel();
                                        setSurveyObserver();
                                    });

                                } else if (surveyResponsePojoResource.getData() != null && surveyResponsePojoResource.getData().getSurveys() != null) {
                                    // An empty list shows the empty state right away. The offer
                                    // fetch still runs, and filterSurveyAndShow sets the layout
                                    // again when it ends.
                                    if (surveyResponsePojoResource.getData().getSurveys().isEmpty()) {
                                        binding.answerLayout.setVisibility(View.GONE);
                                        binding.noSurveyLayout.notSurveyLayout.setVisibility(View.VISIBLE);
                                        binding.surveyBlockedLayout.noSurveyLayout.setVisibility(View.GONE);
                                        binding.bottomSheet.setVisibility(View.VISIBLE);
                                        setBottomSheetState();
                                    }
                                    // Must be set before getMagicReceiptsList, because
                                    // getPopularList renders this field.
                                    surveyResponse = surveyResponsePojoResource.getData();
                                    getMagicReceiptsList();
                                } else {
                                    // Null data or a null survey list shows the blocked layout
                                    // with the support button.
                                    binding.answerLayout.setVisibility(View.GONE);
                                    binding.bottomSheet.setVisibility(View.GONE);
                                    binding.noSurveyLayout.notSurveyLayout.setVisibility(View.GONE);
                                    binding.surveyBlockedLayout.noSurveyLayout.setVisibility(View.VISIBLE);
                                }
                            }
                            break;
                            // The observer is detached and the layout is left as it was; the next
                            // setSurveyObserver attaches a new one.
                            case ERROR: {
                                binding.swipeRefresh.setRefreshing(false);
                                binding.progressBar.setVisibility(View.GONE);
                                surveys.removeObserver(this);
                            }
                            break;
                        }
                    }
                }
            });
        } else {
            // Stops both loading indicators, since no request is made without a network.
            binding.swipeRefresh.setRefreshing(false);
            binding.progressBar.setVisibility(View.GONE);
            messageDialog.simpleMsg(getActivity(), getResources().getString(R.string.s_dialog_no_network));
        }
    }

    /**
     * Shows a message left in CategoriesCache for 6 seconds, then clears it and the survey ID so
     * it appears only once. For example, message "M" with surveyId "42" displays "M Survey 42".
     * onSurveyItemClick stores surveyId for receipt rows.
     */
    private void showSurveyMessage() {
        if (!TextUtils.isEmpty(CategoriesCache.web_txt_mess)) {
            binding.swagbucksEarned.setVisibility(View.VISIBLE);
            String msg = CategoriesCache.web_txt_mess;
            if (!TextUtils.isEmpty(CategoriesCache.surveyId)) {
                msg += " Survey " + CategoriesCache.surveyId;
            }
            binding.textViewSurveyResponse.setText(Html.fromHtml(msg));

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    CategoriesCache.web_txt_mess = "";
                    CategoriesCache.surveyId = "";
                    binding.swagbucksEarned.setVisibility(View.GONE);
                }
            }, 6000);
        }
    }

    /**
     * Builds the single profile row. Its adapter must already exist; initBottomSheet creates it
     * before setProfileSurveyObserver can call this method.
     */
    private void updateAboutMe(SurveyProfileResponseBean surveyResponse) {
        SurveyBottomSheetEntiry surveyBottomSheetEntiry = new SurveyBottomSheetEntiry();
        surveyBottomSheetEntiry.setEarnedSb(String.valueOf(surveyResponse.getAwardAmount()));
        String msg;
        // Any of these shows the limit-reached text: award 0, disabled flag null or true, no
        // question, or no answers.
        if (surveyResponse.getAwardAmount() == 0
                || surveyResponse.getSurveysDisabled() == null || surveyResponse.getSurveysDisabled()
                || surveyResponse.getQuestion() == null || surveyResponse.getQuestion().getAnswers() == null) {
            msg = "Limit reached, earn more tomorrow";
            surveyBottomSheetEntiry.setLimitReached(true);
        } else {
            // For example, award 10 and 5 answers per award give "Earn 10 SB for every 5
            // questions".
            msg = String.format("Earn %d SB for every %d questions", surveyResponse.getAwardAmount(), surveyResponse.getAnswersForAward());
            surveyBottomSheetEntiry.setLimitReached(false);
        }
        surveyBottomSheetEntiry.setMsg(msg);
        surveyBottomSheetEntiry.setTitle("About Me");
        surveyBottomSheetEntiry.setProfile(true);


        if (surveyBottomSheetList != null && !checkIfProfileSurveyExists(surveyBottomSheetList)) {
            surveyBottomSheetList.add(surveyBottomSheetEntiry);
        }
        // Runs even when the row was already there, so the list still redraws and the sheet state
        // is restored.
        mSurveysBottomSheetAdapter.notifyDataSetChanged();
        setBottomSheetState();
    }

    /**
     * getBonusTime turns the server date and the promo end date into the time left; a negative
     * result shows nothing.
     */
    private void updateBonusView(String rawServerDate, SurveyResponseBean data) {
        long secondTimer = AppUtility.getBonusTime(rawServerDate, data.getAnswerPromoEndDate());
        if (secondTimer >= 0) {
            if (data.getAnswerPromoMultiplier() > 0) {
                promoMultiplier = data.getAnswerPromoMultiplier();
            }
            initCountdownTimer(secondTimer);
            // Clears the promo on this response so that rendering the same surveyResponse again
            // makes isBonusSurvey false and does not start a second timer.
            data.setAnswerPromoEndDate(0);
            data.setAnswerPromoMultiplier(0.0);
            data.setHasAnswerPromo(false);
            binding.headerBonus.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns true only when it collapsed a sheet that was not already collapsed, so the caller
     * can treat the back press as handled. With no sheet, or an already collapsed sheet, it
     * returns false.
     */
    public boolean canGoBack() {
        boolean isCollapsed = false;
        if (mBottomSheetBehaviour != null && mBottomSheetBehaviour.getState() != BottomSheetBehavior.STATE_COLLAPSED) {
            mBottomSheetBehaviour.setState(BottomSheetBehavior.STATE_COLLAPSED);
            isCollapsed = true;
        }
        return isCollapsed;
    }

    @Override
    public void onItemClick(int position) {
        // Requires the parent to be an AnswerTabFragment. The position indexes surveysList, which
        // is the adapter's own list.
        if (getActivity() == null || getParentFragment() == null) return;
        AppUtility.FireBaseCustomAnalytics(getContext(),
                "Survey_select",
                "Survey_select");
        ((AnswerTabFragment) getParentFragment()).openAnswerWebFragment(surveysList.get(position));
        ((AnswerTabFragment) getParentFragment()).needToRefreshOnResume = Boolean.TRUE;
    }

    @Override
    public void onPermissionGranted() {

    }

    @Override
    public void onPermissionNeverAsk(String permission) {

    }

    @Override
    public void onPermissionDeclined() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_answer_main;
    }

    @Override
    public void okDialogButton(String message) {

    }

    @Override
    public void cancelDialogButton() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Once the session delay has passed, it stores a new timestamp and requests location and
        // camera permissions, both with code 111.
        if (checkSessionTime()) {
            preferenceManager.save("user_session_timestamp", System.currentTimeMillis());
            setPermissions(Permissions.INSTANCE.getLOCATION_PERMISSION_ARRAY(), 111);
            setPermissions(Permissions.INSTANCE.getCAMERA_ARRAY(), 111);
        }
        showSurveyMessage();
        // The parent's flag, set by the click handlers, decides whether returning to this screen
        // reloads the surveys.
        if (getParentFragment() != null && ((AnswerTabFragment) getParentFragment()).needToRefreshOnResume) {
            if (timer1 != null)
                timer1.cancel();
            setSurveyObserver();
        }
    }

    @Override
    public void onDestroy() {
        // Stops the countdown so it no longer runs after the fragment is gone.
        if (timer1 != null)
            timer1.cancel();
        super.onDestroy();
    }

    @Override
    public void onSurveyItemClick(int position) {
        // Tapping the profile row clears the profile cache before opening
        // AnswerProfileSurveyActivity, so the next load fetches fresh profile data. Other rows
        // index receiptSurveys with the same position; this works because receipt rows come before
        // the appended profile row.
        if (surveyBottomSheetList.get(position).isProfile()) {
            ((HomeActivity) getActivity()).mAboutMeData = null;
            AppUtility.FireBaseCustomAnalytics(getContext()
                    , "Profile_survey_select"
                    , "Profile_survey_select");
            startActivity(new Intent(requireContext(), AnswerProfileSurveyActivity.class));
        } else {
            AppUtility.FireBaseCustomAnalytics(getContext(),
                    "Survey_receipt_select",
                    "Survey_receipt_select");
            CategoriesCache.surveyId = String.valueOf(receiptSurveys.get(position).getSurvey_id());
            ((AnswerTabFragment) getParentFragment()).openAnswerWebFragment(receiptSurveys.get(position));
        }
        ((AnswerTabFragment) getParentFragment()).needToRefreshOnResume = Boolean.TRUE;
    }

    @Override
    public void bindView(ViewDataBinding binding, View view) {
        // Order matters: the adapter is created before the first load can use it, and setClicks
        // runs before performClick so the featured-tab listener exists when it fires.
        this.binding = (FragmentAnswerMainBinding) binding;
        answerViewModel = new ViewModelProvider(this).get(AnswerViewModel.class);
        mShopViewModel = new ViewModelProvider(this).get(ShopViewModel.class);
        initSurveyUi();
        setSurveyObserver();
        setClicks();
        // Pulling to refresh clears the profile cache and stops the timer before reloading.
        this.binding.swipeRefresh.setOnRefreshListener(() -> {
            ((HomeActivity) getActivity()).mAboutMeData = null;
            if (timer1 != null)
                timer1.cancel();
            setSurveyObserver();
        });
        //set featured tab selected at screen open
        this.binding.tabFeatured.performClick();
    }

    /**
     * Two sorts with Collections.sort, which is stable: first by position, then featured first, so
     * each group keeps position order. For example, [3F, 1N, 2F] becomes [1N, 2F, 3F] and then
     * [2F, 3F, 1N].
     */
    public void sortFeature() {
        Collections.sort(surveysList, (first, second) -> first.getPosition() - second.getPosition());
        Collections.sort(surveysList, (first, second) -> Boolean.compare(!first.isFeatured(), !second.isFeatured()));
        mSurveysAdapter.notifyDataSetChanged();
    }

    public void sortSb() {
        // Highest SB first, with featured surveys then moved ahead while keeping that order.
        Collections.sort(surveysList, (first, second) -> second.getSb() - first.getSb());
        Collections.sort(surveysList, (first, second) -> Boolean.compare(!first.isFeatured(), !second.isFeatured()));
        mSurveysAdapter.notifyDataSetChanged();
    }

    public void sortTime() {
        // Shortest LOI first, with featured surveys then moved ahead while keeping that order.
        Collections.sort(surveysList, (first, second) -> first.getLoi() - second.getLoi());
        Collections.sort(surveysList, (first, second) -> Boolean.compare(!first.isFeatured(), !second.isFeatured()));
        mSurveysAdapter.notifyDataSetChanged();
    }

}
