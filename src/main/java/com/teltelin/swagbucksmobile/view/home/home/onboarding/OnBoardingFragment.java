package com.teltelin.swagbucksmobile.view.home.home.onboarding;

import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.teltelin.swagbucksmobile.R;
import com.teltelin.swagbucksmobile.databinding.FragmentHomeOnboardingBinding;
import com.teltelin.modules.shared.Resource;
import com.teltelin.modules.shared.Status;
import com.teltelin.swagbucksmobile.model.common.GeneralResponse;
import com.teltelin.swagbucksmobile.model.repository.model.response.OnboardingListResponse;
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.utils.Dialogs;
import com.teltelin.swagbucksmobile.utils.GlobalUtility;
import unnamed.MessageDialog;
import com.teltelin.swagbucksmobile.view.home.adapter.OnBoardingListAdapter;
import com.teltelin.swagbucksmobile.view.home.navigation.OnBoardingNavigationController;
import com.teltelin.swagbucksmobile.viewmodel.DailyPollViewModel;
import com.teltelin.swagbucksmobile.viewmodel.ToDoListViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import dagger.hilt.android.AndroidEntryPoint;
import javax.inject.Inject;

@AndroidEntryPoint
public class OnBoardingFragment extends Hilt_OnBoardingFragment {
    public ViewModelProvider.Factory viewModelFactory;
    @Inject
    public MessageDialog messageDialog;
    @Inject
    public AppPreferenceManager prefManager;
    /**
     * Set in bindView from the activity's ViewModelProvider, so it is the instance the host
     * activity and its other fragments share.
     */
    public DailyPollViewModel dailyPollViewModel;
    private OnBoardingListActivity onBoardingListActivity;
    private FragmentHomeOnboardingBinding mBinding;
    private OnBoardingListAdapter mOnBoardingAdapter;
    /**
     * Both are set in bindView from the stored country code.
     */
    private String countryId, currencyCode;
    /**
     * True for UK, IE or IRL in any letter case; passed to every adapter built in setListData.
     */
    public boolean isUkOrIreland;
    private ToDoListViewModel toDoListViewModel;
    /**
     * One final list: setListData clears and refills it, and the click listener reads tasks from
     * it by adapter position.
     */
    private final List<OnboardingListResponse.OnBoardingOffers> onBoardList = new ArrayList<>();
    @Inject
    public OnBoardingNavigationController navigationController;
    public static final String TAG = OnBoardingFragment.class.getName();

    /**
     * The platform recreates fragments through the no-argument constructor below, which leaves
     * onBoardingListActivity null.
     */
    public OnBoardingFragment(OnBoardingListActivity onBoardingListActivity) {
        this.onBoardingListActivity = onBoardingListActivity;
    }

    public OnBoardingFragment() {
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_home_onboarding;
    }

    /**
     * Shows progress before the network check; with no network it is hidden again and a warning
     * is shown.
     */
    private void activateSwagUp(String swagUpID) {
        showProgressDialog(true, "");
        // Request body: the stored token plus the swag-up id cut from the tapped link.
        HashMap<String, Object> mParams = new HashMap<>();
        mParams.put("token", prefManager.getString("token"));
        mParams.put("swagup", swagUpID);
        if (GlobalUtility.isNetworkAvailable(getActivity())) {
            LiveData<Resource<GeneralResponse>> generalResponseLiveData = dailyPollViewModel.activateSwagUp(mParams);
            generalResponseLiveData.observe(this, responseResource -> {
                // Only an ERROR emission ends the wait here; a LOADING or data-less emission
                // passes the outer test but not the inner one, so progress stays visible and the
                // observer stays attached.
                if (responseResource == null || responseResource.getData() == null || responseResource.getStatus() != Status.SUCCESS)
                    if (responseResource != null && responseResource.getStatus() == Status.ERROR && getActivity() != null) {
                        showProgressDialog(false, "");
                        // Observers were added with the fragment as owner and are removed by the
                        // same owner, so later emissions do not run this callback again.
                        generalResponseLiveData.removeObservers(this);
                    }

                // Any successful response hides progress and detaches; the toast and list refetch
                // follow only when the body's isSuccess is true.
                if (responseResource != null && responseResource.getData() != null && responseResource.getStatus() == Status.SUCCESS) {
                    showProgressDialog(false, "");
                    generalResponseLiveData.removeObservers(this);
                    if (responseResource.getData().isSuccess()) {
                        Toast.makeText(getActivity(), "Swag up activated", Toast.LENGTH_SHORT).show();
                        getOnBoardingApiCall();
                    }
                }
            });
        } else {
            showProgressDialog(false, "");
            Dialogs.INSTANCE.warn(getActivity(), getString(R.string.s_dialog_no_network), null);
        }
    }

    /**
     * Called only from getOnBoardingApiCall, after the response has been stored in the view model.
     */
    private void setListData(OnboardingListResponse onboardingListResponse) {
        // The progress block needs both arrays and at least one finished task; otherwise
        // progressLayout keeps whatever visibility it had.
        if (onboardingListResponse.getAllDoneOptions() != null && onboardingListResponse.getOptionsArray() != null && onboardingListResponse.getAllDoneOptions().size() > 0) {
            mBinding.progressLayout.setVisibility(View.VISIBLE);
            String progressText = String.format(Locale.ENGLISH, getString(R.string.you_got_it_started), onboardingListResponse.getAllDoneOptions().size(), onboardingListResponse.getOptionsArray().size());
            mBinding.getItStartedTv.setText(progressText);
            // Remaining count is total minus done, e.g. 8 options with 3 done gives "5 More Tasks
            // to Get You Started Right!".
            String moreTaskStr = String.format(Locale.ENGLISH, "%d More Tasks to Get You Started Right!", (onboardingListResponse.getOptionsArray().size() - onboardingListResponse.getAllDoneOptions().size()));
            mBinding.moreTaskUntilTv.setText(moreTaskStr);
            mBinding.donutProgress.maxProgressText.setText(String.format(Locale.ENGLISH, "of %d", onboardingListResponse.getOptionsArray().size()));
            mBinding.donutProgress.progressText.setText(String.format(Locale.ENGLISH, "%d", onboardingListResponse.getAllDoneOptions().size()));
            // Float division gives the done fraction, scaled to a percentage below: 3 of 8 gives
            // 0.375 and a progress of 37.5.
            float result = (float) onboardingListResponse.getAllDoneOptions().size() / onboardingListResponse.getOptionsArray().size();
            if (result == 0.0)
                result = 0.01f;
            mBinding.donutProgress.circularProgressbar.setProgress(result * 100);
        }
        onBoardList.clear();
        // The shown list comes from the view model's sorted data, not straight from the response
        // argument.
        onBoardList.addAll(toDoListViewModel.getSortedData());
        // A new adapter is built on every call and replaces the previous one on the RecyclerView
        // at the end of this method.
        mOnBoardingAdapter = new OnBoardingListAdapter(getContext(), onBoardList, isUkOrIreland, prefManager);
        // A positive server maxCount wins; otherwise the limit is the remaining count, e.g. 8
        // options, 3 done and maxCount 0 gives 5. With neither array present, setMaxCount is not
        // called.
        if (onboardingListResponse.getMaxCount() > 0) {
            mOnBoardingAdapter.setMaxCount(onboardingListResponse.getMaxCount());
        } else if (onboardingListResponse.getOptionsArray() != null && onboardingListResponse.getAllDoneOptions() != null && onboardingListResponse.getOptionsArray().size() > 0)
            mOnBoardingAdapter.setMaxCount((onboardingListResponse.getOptionsArray().size() - onboardingListResponse.getAllDoneOptions().size()));
        mOnBoardingAdapter.setOnItemClickListener(pos -> {
            // Checks only for an empty list and a negative position before indexing onBoardList.
            if (onBoardList.size() > 0 && pos >= 0) {
                Uri uri = Uri.parse(onBoardList.get(pos).getAndroidLink());
                String path = uri.getPath();
                if (path == null) return;
                // For a path such as "/swagup/id=42", splitting on "id=" leaves "42" at index 1,
                // which becomes the swag-up id.
                if (path.startsWith("/swagup") && path.contains("id=")) {
                    String id = path.split("id=")[1];
                    activateSwagUp(id);
                } else if ("activateDailyGoalRow".equals(onBoardList.get(pos).getOptionName()) || path.endsWith("/joinmrp")) {
                    updatedDailyGoalFragment(path.endsWith("/joinmrp"));
                } else {
                    navigationController.navigateToRequiredScreen(onBoardList.get(pos));
                }
            }
        });
        mBinding.todoList.setAdapter(mOnBoardingAdapter);
    }

    /**
     * With no network this does nothing and shows no dialog. Each call attaches a new observer to
     * the LiveData the view model returns.
     */
    public void getOnBoardingApiCall() {
        HashMap<String, String> mParams = new HashMap<>();
        mParams.put("token", prefManager.getString("token"));
        if (GlobalUtility.isNetworkAvailable(getActivity())) {
            LiveData<Resource<OnboardingListResponse>> listLiveData = toDoListViewModel.getOnBoardingList(mParams);
            listLiveData.observe(this, response -> {
                // An ERROR detaches the observer without any message to the user; LOADING or
                // data-less emissions keep it attached.
                if (response == null || response.getData() == null || response.getStatus() != Status.SUCCESS)
                    if (response != null && response.getStatus() == Status.ERROR && getActivity() != null) {
                        listLiveData.removeObservers(this);
                    }

                if (response != null && response.getData() != null && response.getStatus() == Status.SUCCESS) {
                    listLiveData.removeObservers(this);
                    // The view model gets the response before setListData, which reads the view
                    // model's sorted data.
                    toDoListViewModel.setOnboardingRespData(response.getData());
                    setListData(response.getData());
                }
            });

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetching on every resume updates the list and progress after returning from a task
        // screen.
        getOnBoardingApiCall();
    }

    @Override
    public void bindView(ViewDataBinding binding, View root) {
        mBinding = (FragmentHomeOnboardingBinding) binding;
        // Both view models are scoped to the host activity, so getActivity must be non-null here.
        dailyPollViewModel = new ViewModelProvider(getActivity()).get(DailyPollViewModel.class);
        toDoListViewModel = new ViewModelProvider(getActivity()).get(ToDoListViewModel.class);
        // The empty observer keeps this LiveData active for the view's lifetime; it does nothing
        // with the value.
        // One observer object per view: a lambda that captures nothing is a single shared instance,
        // which LiveData refuses to add again for the next list's view while this one still holds it.
        toDoListViewModel.getMutableLiveData().observe(getViewLifecycleOwner(), new androidx.lifecycle.Observer<Object>() {
            @Override
            public void onChanged(Object response) {
            }
        });
        mBinding.todoList.setLayoutManager(new LinearLayoutManager(getActivity()));
        countryId = prefManager.getString("country_code");
        isUkOrIreland = countryId.equalsIgnoreCase("UK") || countryId.toUpperCase().equalsIgnoreCase("IE") || countryId.toUpperCase().equalsIgnoreCase("IRL");
        // Maps the country to a one-letter code: UK or GB give P; IE, IRL, DE, FR or ES give E;
        // anything else gives D. Matching ignores case, so "fr" gives E.
        if (countryId.equalsIgnoreCase("UK") || countryId.equalsIgnoreCase("GB"))
            currencyCode = "P";
        else if (countryId.equalsIgnoreCase("IE") || countryId.equalsIgnoreCase("IRL")
                || countryId.equalsIgnoreCase("DE") || countryId.equalsIgnoreCase("FR") || countryId.equalsIgnoreCase("ES"))
            currencyCode = "E";
        else
            currencyCode = "D";

        toDoListViewModel.putImagesToMap(currencyCode);
    }

    /**
     * Sends activate=true for a daily goal or enroll=true for MRP, never both, along with the
     * token.
     */
    public void updatedDailyGoalFragment(boolean isMRP) {
        HashMap<String, String> mParams = new HashMap<>();
        if (!isMRP)
            mParams.put("activate", "true");
        if (isMRP)
            mParams.put("enroll", "true");
        mParams.put("token", prefManager.getString("token"));
        // Progress is shown only after the network check, so the no-network branch has nothing to
        // hide.
        if (GlobalUtility.isNetworkAvailable(getActivity())) {
            showProgressDialog(true, getStringResource(R.string.please_wait));
            LiveData<Resource<GeneralResponse>> generalResponseLiveData = dailyPollViewModel.getDailyGoalData(mParams);
            generalResponseLiveData.observe(this, dataResource -> {
                if (dataResource == null || dataResource.getData() == null || dataResource.getStatus() != Status.SUCCESS)
                    if (dataResource != null && dataResource.getStatus() == Status.ERROR && getActivity() != null) {
                        // The progress shown above is hidden on error before the dialog is
                        // added.
                        showProgressDialog(false, getStringResource(R.string.please_wait));
                        messageDialog.simpleMsg(getActivity(), getString(R.string.error_something_went_wrong));
                        generalResponseLiveData.removeObservers(this);
                    }

                if (dataResource != null && dataResource.getData() != null && dataResource.getStatus() == Status.SUCCESS) {
                    int message;
                    // Any exception in the success handling is only printed; if it occurs before
                    // removeObservers, the observer stays attached.
                    try {
                        showProgressDialog(false, getStringResource(R.string.please_wait));
                        // The list is refetched before the toast, so the tasks and donut reflect
                        // the new goal or enrollment.
                        getOnBoardingApiCall();
                        if (isMRP) {
                            message = R.string.join_mrp_text;
                        } else {
                            message = R.string.dialy_goal_activate_text;
                        }
                        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
                        generalResponseLiveData.removeObservers(this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            Dialogs.INSTANCE.warn(getActivity(), getString(R.string.s_dialog_no_network), null);
        }
    }

}
