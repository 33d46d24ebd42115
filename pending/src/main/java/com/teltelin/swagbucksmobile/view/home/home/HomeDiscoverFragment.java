/*
 * Shows the Discover tab of the home screen: a two-column offer grid and a short survey list, both
 * fed through LiveData by a DiscoverViewModel tied to the host activity. onViewsInitialized wires
 * click listeners, subscribes to offers, builds the survey adapter and then subscribes to survey
 * data. Offer results go to discoverOffers, which refills the shared offers list and rebuilds the
 * grid through setOffer. Survey results are filtered into the shared surveys list and decide which
 * of the answer-task view, the default answer-task view and the survey list is visible. Taps on
 * either answer-task view or on a survey row are handed to the host HomeActivity.
 */
package com.teltelin.swagbucksmobile.view.home.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.teltelin.swagbucksmobile.R;
import com.teltelin.swagbucksmobile.databinding.FragmentHomeDiscoverBinding;
import com.teltelin.swagbucksmobile.model.apiServices.Resource;
import com.teltelin.swagbucksmobile.model.apiServices.Status;
import com.teltelin.swagbucksmobile.model.repository.model.response.OfferResponse;
import com.teltelin.swagbucksmobile.model.repository.model.response.SurveyResponseBean;
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.utils.AppUtility;
import com.teltelin.swagbucksmobile.utils.GlobalUtility;
import com.teltelin.swagbucksmobile.view.BaseFragment;
import com.teltelin.swagbucksmobile.view.common.DialogType;
import com.teltelin.swagbucksmobile.view.common.MessageDialog;
import com.teltelin.swagbucksmobile.view.common.TabHelper;
import com.teltelin.swagbucksmobile.view.home.activity.HomeActivity;
import com.teltelin.swagbucksmobile.view.home.adapter.HomeDiscoverOfferAdapter;
import com.teltelin.swagbucksmobile.view.home.adapter.OnItemClickListener;
import com.teltelin.swagbucksmobile.view.home.adapter.SurveysAdapter;
import com.teltelin.swagbucksmobile.view.home.discover.SbOfferDetailActivity;
import com.teltelin.swagbucksmobile.view.home.interfaces.AlertDialogListner;
import com.teltelin.swagbucksmobile.viewmodel.DiscoverViewModel;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Screen for Discover Offer Tab
 *
 **/
public class HomeDiscoverFragment extends BaseFragment implements View.OnClickListener, OnItemClickListener, AlertDialogListner {
    public static final String TAG =HomeDiscoverFragment.class.getName();
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    @Inject
    public MessageDialog mMessageDialog;
    @Inject
    public TabHelper tabHelper;
    @Inject
    public AppPreferenceManager prefManager;

    private FragmentHomeDiscoverBinding mBinding;
    public List<OfferResponse.OffersBean> offers = new ArrayList<>();
    public ArrayList<SurveyResponseBean.SurveysEntity> surveys = new ArrayList<>();
    private DiscoverViewModel mDiscoverViewModel;
    private HomeDiscoverOfferAdapter mOfferChannelAdapter;
    private SurveysAdapter mSurveysAdapter;
    private HomeFragment homeFragment;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_discover;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreate so the @Inject fields are set before later
        // lifecycle callbacks, such as onViewsInitialized, read them.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewsInitialized(ViewDataBinding mBinding, View view) {
        this.mBinding = (FragmentHomeDiscoverBinding) mBinding;
        // The ViewModel is keyed to the host activity, not to this fragment, so it outlives this
        // fragment's view and is shared with other fragments of the same activity.
        mDiscoverViewModel = ViewModelProviders.of(activity, viewModelFactory).get(DiscoverViewModel.class);
        this.mBinding.homeAnswerTask.getRoot().setOnClickListener(this);
        this.mBinding.homeDefaultAnswerTask.getRoot().setOnClickListener(this);
        loadOffers();
        // Order matters here: initSurveyUi must create mSurveysAdapter before setSurveyObserver
        // attaches an observer that calls into it.
        initSurveyUi();
        setSurveyObserver();
    }

    /**
     * Handles one offer emission. A null resource is ignored and LOADING changes nothing. On
     * SUCCESS with HTTP 200 the list is replaced only when the response holds at least one offer,
     * so an empty reply keeps the offers already shown. On ERROR the grid is redrawn from whatever
     * offers are already held.
     */
    private void discoverOffers(Resource<OfferResponse> offerResponseResource) {
        if (offerResponseResource != null) {
            switch (offerResponseResource.status) {
                case SUCCESS:
                    if (offerResponseResource.data.getHttpStatus() == 200) {
                        if (offerResponseResource.data.getOffers() != null && offerResponseResource.data.getOffers().size() > 0) {
                            offers.clear();
                            offers.addAll(offerResponseResource.data.getOffers());
                        }
                        setOffer();
                    } else {
                        // A non-200 success whose HTTP status or body status is 400 opens the
                        // logout dialog with the server message. Any other code is dropped without
                        // feedback.
                        if (offerResponseResource.data.getHttpStatus() == 400 || offerResponseResource.data.getStatus() == 400) {
                            if (activity != null) {
                                mMessageDialog.logoutDialog(activity, offerResponseResource.data.message);
                            }
                        }
                    }
                    break;
                case ERROR:
                    setOffer();
                    break;
                case LOADING:
                    break;
            }
        }
    }

    /**
     * Refills in place the surveys list object that was handed to SurveysAdapter. It keeps the
     * first five entries whose project type is neither 104 nor 101, in input order. For types
     * [101, 5, 104, 7, 8, 9, 10, 11] it keeps 5, 7, 8, 9 and 10, then stops on 11 because the list
     * already holds five.
     */
    private void getFilterTop5Surveys(ArrayList<SurveyResponseBean.SurveysEntity> surveys1) {
        surveys.clear();
        // Keep at most 5 surveys, skipping project types 104 and 101
        for (SurveyResponseBean.SurveysEntity entity : surveys1) {
            // The size check runs before the type check, so the loop ends on the first element it
            // sees after five have been kept.
            if (surveys.size() == 5) {
                break;
            }
            if (entity.getProject_type() != 104 && entity.getProject_type() != 101) {
                surveys.add(entity);
            }
        }
    }

    /**
     * Rebuilds the offer grid from scratch on each call, with a new layout manager and a new
     * adapter over the offers list.
     */
    private void initUi() {
        GridLayoutManager lLayout = new GridLayoutManager(getLifecycleActivity(), 2);
        lLayout.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The first offer spans both columns and every later one takes one column. Five
                // offers therefore lay out as 0 alone, then 1 and 2, then 3 and 4.
                if (position == 0) {
                    return 2;
                } else {
                    return 1;
                }
            }
        });
        mBinding.discoverList.setLayoutManager(lLayout);
        // The adapter reports the tapped position, which is used to index offers directly.
        mOfferChannelAdapter = new HomeDiscoverOfferAdapter(activity, offers, position -> {
            launchOfferDetail(position);
        });
        mBinding.discoverList.setAdapter(mOfferChannelAdapter);
    }

    private void initSurveyUi() {
        mSurveysAdapter = new SurveysAdapter(activity, surveys, this);
        mBinding.surveysRv.setLayoutManager(new LinearLayoutManager(activity));
        mBinding.surveysRv.setAdapter(mSurveysAdapter);
    }

    private void launchOfferDetail(int position) {
        // The analytics event is wrapped so that an exception while building or sending it does
        // not stop the navigation below.
        try {
            Bundle bundle = new Bundle();
            bundle.putString("ItemValue", offers.get(position).getHeader());
            bundle.putInt("ClickLocation", 2);
            AppUtility.FireBaseCustomAnalytics(getContext(), "Discover_select_home", "Discover_select_home", bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (GlobalUtility.isNetworkAvailable(activity)) {
            Intent intent = new Intent(activity, SbOfferDetailActivity.class);
            // The placement ID is passed as a String extra under key_offer_placement_id, along
            // with the fixed key_revu extra.
            intent.putExtra("key_offer_placement_id", String.valueOf(offers.get(position).getPlacementID()));
            intent.putExtra("key_revu", "RevU");
            AppUtility.startActivityWithAnimation(activity, intent);
        } else {
            mMessageDialog.simpleMsg(getLifecycleActivity(), getResourceString(R.string.s_dialog_no_network));
        }
    }

    /**
     * When offers is non-empty the grid is rebuilt, and any exception during the rebuild is
     * printed and swallowed. When offers is empty the method only makes the list view visible.
     */
    private void setOffer() {
        if (offers.size() > 0) {
            try {
                initUi();
                mOfferChannelAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            showNoOffersPageOnTop();
        }
    }

    private void setSurveyObserver() {
        // Removes observers this fragment already registered on the survey data, so calling this
        // again does not stack duplicate observers.
        if (mDiscoverViewModel.getSurveyData().hasObservers()) {
            mDiscoverViewModel.getSurveyData().removeObservers(HomeDiscoverFragment.this);
        }
        // Without a network connection no observer is attached. The connection dialog uses this
        // fragment as its listener, and its OK and cancel callbacks do nothing.
        if (GlobalUtility.isNetworkAvailable(getContext())) {
            LiveData<Resource<SurveyResponseBean>> surveyResponsePojoLiveData = mDiscoverViewModel.getSurveyData();
            surveyResponsePojoLiveData.observe(HomeDiscoverFragment.this, new Observer<Resource<SurveyResponseBean>>() {
                @Override
                public void onChanged(@Nullable Resource<SurveyResponseBean> surveyResponsePojoResource) {

                    if (surveyResponsePojoResource != null && surveyResponsePojoResource.data != null) {
                        if (surveyResponsePojoResource.status == Status.SUCCESS) {

                            // is_survey is saved as true when surveys are disabled or the profile
                            // is complete. The save happens before any of the visibility branches
                            // below can return.
                            prefManager.save("is_survey", surveyResponsePojoResource.data.isSurveys_disabled() || surveyResponsePojoResource.data.isProfile_complete());

                            // The checks run in a fixed order of priority. An unverified account
                            // always sees the answer-task prompt, even when surveys are disabled;
                            // only verified accounts reach the disabled and profile-complete
                            // checks.
                            if (!surveyResponsePojoResource.data.isVerified()) {
                                mBinding.answerLayout.setVisibility(View.VISIBLE);
                                mBinding.homeAnswerTask.getRoot().setVisibility(View.VISIBLE);
                                mBinding.surveysRv.setVisibility(View.GONE);
                                return;
                            }

                            if (surveyResponsePojoResource.data.isSurveys_disabled()) {
                                mBinding.homeAnswerTask.getRoot().setVisibility(View.GONE);
                                mBinding.answerDescTv.setVisibility(View.GONE);
                                mBinding.answerTv.setVisibility(View.GONE);

                                mBinding.surveysRv.setVisibility(View.GONE);

                                return;
                            }

                            // With a complete profile, the default answer-task view is shown in
                            // two cases: the server sends no surveys, or none remain after
                            // filtering.
                            if (surveyResponsePojoResource.data.isProfile_complete()) {
                                mBinding.answerLayout.setVisibility(View.VISIBLE);
                                if (surveyResponsePojoResource.data.getSurveys().isEmpty()) {

                                    mBinding.homeDefaultAnswerTask.getRoot().setVisibility(View.VISIBLE);
                                    mBinding.homeAnswerTask.getRoot().setVisibility(View.GONE);

                                    mBinding.surveysRv.setVisibility(View.GONE);
                                    return;
                                }

                                getFilterTop5Surveys(surveyResponsePojoResource.data.getSurveys());
                                // The multiplier is forwarded only when it is positive, so a zero
                                // or negative value leaves any earlier multiplier on the adapter.
                                if (surveyResponsePojoResource.data.getAnswerPromoMultiplier() > 0) {
                                    mSurveysAdapter.setPromoMultiplier(surveyResponsePojoResource.data.getAnswerPromoMultiplier());
                                }
                                if (surveys.isEmpty()) {

                                    mBinding.homeDefaultAnswerTask.getRoot().setVisibility(View.VISIBLE);
                                    mBinding.homeAnswerTask.getRoot().setVisibility(View.GONE);

                                    mBinding.surveysRv.setVisibility(View.GONE);
                                    return;
                                }
                                // Reached only when at least one survey survived filtering. The
                                // adapter redraws from the refilled list and the heading texts are
                                // shown.
                                mSurveysAdapter.notifyDataSetChanged();
                                mBinding.answerDescTv.setVisibility(View.VISIBLE);
                                mBinding.answerTv.setVisibility(View.VISIBLE);
                                mBinding.homeAnswerTask.getRoot().setVisibility(View.GONE);
                                mBinding.surveysRv.setVisibility(View.VISIBLE);

                            } else {
                                // A verified account with an incomplete profile sees the
                                // answer-task prompt instead of surveys.
                                mBinding.answerLayout.setVisibility(View.VISIBLE);
                                mBinding.homeAnswerTask.getRoot().setVisibility(View.VISIBLE);
                                mBinding.surveysRv.setVisibility(View.GONE);
                            }
                        }
                    } else if (surveyResponsePojoResource != null && surveyResponsePojoResource.data == null && surveyResponsePojoResource.status == Status.ERROR) {
                        // An ERROR with no data detaches this observer, so later survey emissions
                        // are ignored until setSurveyObserver runs again.
                        surveyResponsePojoLiveData.removeObserver(this);
                    } else if (surveyResponsePojoResource != null && surveyResponsePojoResource.status == Status.LOADING) {
                    }
                }
            });
        } else {
            showConnectionDialog("", getString(R.string.dialog_title_message), getString(R.string.s_dialog_no_network), DialogType.DIALOG_OK, this);
        }
    }

    private void showNoOffersPageOnTop() {
        mBinding.discoverList.setVisibility(View.VISIBLE);
    }

    /**
     * Subscribes to getDiscoverOffers(1), and the hasObservers check stops a second observer being
     * added when one is already attached. When offline it redraws from the offers already held; on
     * a first load that list is empty, so only the empty-list branch of setOffer runs.
     */
    public void loadOffers() {
        if (GlobalUtility.isNetworkAvailable(activity)) {
            mDiscoverViewModel.getDiscoverOffers(1).removeObserver(resource -> discoverOffers(resource));
            if (!mDiscoverViewModel.getDiscoverOffers(1).hasObservers()) {
                mDiscoverViewModel.getDiscoverOffers(1).observe(this, resource -> discoverOffers(resource));
            }
        } else {
            setOffer();
        }
    }

    @Override
    public void okDialogButton(String tag) {

    }

    @Override
    public void cancelDialogButton() {

    }

    public HomeFragment getHomeFragment() {
        return homeFragment;
    }

    public void setHomeFragment(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onClick(View v) {
        // Both the answer-task card and the default answer-task card lead to the same HomeActivity
        // action, with no survey selected.
        if (v.getId() == R.id.home_answer_task || v.getId() == R.id.home_default_answer_task) {
            // The cast requires the host to be HomeActivity. The null check skips the tap when the
            // fragment has no activity.
            if (getLifecycleActivity() != null) {
                /*FireBase Analytics Event*/
                AppUtility.FireBaseCustomAnalytics(getContext(), "Profile_Survey_select_home", "Profile_Survey_select_home");
                ((HomeActivity) getLifecycleActivity()).selectAnswerWithSurvey(null);
            }
        }
    }

    /**
     * The position indexes the filtered surveys list, the same list SurveysAdapter was built over,
     * and the chosen survey is passed to HomeActivity.
     */
    @Override
    public void onItemClick(int position) {
        if (getLifecycleActivity() != null) {
            /*FireBase Analytics Event*/
            AppUtility.FireBaseCustomAnalytics(getContext(), "Survey_select_home", "Survey_select_home");
            ((HomeActivity) getLifecycleActivity()).selectAnswerWithSurvey(surveys.get(position));
        }
    }
}
