/*
 * Drives a daily poll screen through a view binding and activity passed in by the caller, not
 * through a fragment lifecycle of its own. Construction runs initViews at once, which looks up the
 * poll repository, wires the two vote controls and starts the poll request. Each successful
 * response goes through dailyPollResponseHandler, which shows either an open question with
 * selectable answers or a vote result list. A vote click posts the selected answer and feeds the
 * reply back through the same handler. Once the label reads the 'got it' text, a click closes the
 * poll through the OnDailyPollClose callback.
 */
package com.teltelin.swagbucksmobile.view.home.home;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.teltelin.swagbucksmobile.R;
import com.teltelin.swagbucksmobile.databinding.FragmentDailyPollBinding;
import com.teltelin.swagbucksmobile.di.Injectable;
import com.teltelin.modules.shared.Resource;
import com.teltelin.modules.shared.Status;
import com.teltelin.swagbucksmobile.model.repository.DailyPollRepository;
import com.teltelin.swagbucksmobile.model.repository.model.response.DailyPollResponse;
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.utils.AppUtility;
import com.teltelin.swagbucksmobile.utils.Dialogs;
import com.teltelin.swagbucksmobile.utils.GlobalUtility;
import com.teltelin.swagbucksmobile.view.BaseActivity;
import com.teltelin.swagbucksmobile.view.common.DialogType;
import unnamed.MessageDialog;
import com.teltelin.swagbucksmobile.view.home.adapter.DailyPollResultAdapter;
import com.teltelin.swagbucksmobile.view.home.adapter.OnItemClickListener;
import com.teltelin.swagbucksmobile.view.home.home.onboarding.OnBoardingListActivity;
import com.teltelin.swagbucksmobile.view.home.interfaces.AlertDialogListner;
import com.teltelin.swagbucksmobile.view.home.interfaces.OnDailyPollClose;
import com.teltelin.swagbucksmobile.viewmodel.LogoutViewModel;
import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.EntryPointAccessors;
import dagger.hilt.components.SingletonComponent;

import javax.inject.Inject;

public class DailyPollFragment implements Injectable, AlertDialogListner,
        View.OnClickListener, OnItemClickListener {

    /** The legacy poll calls (apm-20, apm-21), reached from this plain object through the singleton component. */
    @EntryPoint
    @InstallIn(SingletonComponent.class)
    public interface PollEntryPoint {
        DailyPollRepository dailyPollRepository();
    }

    public FragmentDailyPollBinding binding;
    public AppPreferenceManager prefManager;

    @Inject
    public
    ViewModelProvider.Factory viewModelFactory;
    public
    DailyPollRepository viewModel;
    @Inject
    public
    MessageDialog messageDialog;

    /**
     * Set only when an open poll is shown; a close click uses it to decide whether to show the
     * onboarding list, then clears it.
     */
    private boolean isFirstTime;
    private final BaseActivity baseActivity;
    private final OnDailyPollClose onDailyPollClose;

    public DailyPollResultAdapter resultAdapter;
    private Typeface tfBold;
    /**
     * Last response passed to the handler; voteSubmit reads the poll ID from it.
     */
    private DailyPollResponse mDailyPollResp;
    /**
     * Held in a field so the observer lambda can detach itself from the same LiveData once a final
     * status arrives.
     */
    private LiveData<Resource<DailyPollResponse>> dailyPollLiveData;

    /**
     * initViews runs here, so the binding must already be inflated and baseActivity non-null. The
     * poll request starts before the constructor returns.
     */
    public DailyPollFragment(BaseActivity baseActivity,
                             FragmentDailyPollBinding binding,
                             OnDailyPollClose onDailyPollClose, AppPreferenceManager prefManager) {
        this.baseActivity = baseActivity;
        this.binding = binding;
        this.onDailyPollClose = onDailyPollClose;
        this.prefManager = prefManager;
        initViews();
    }

    public static DailyPollFragment newInstance(BaseActivity baseActivity,
                                                FragmentDailyPollBinding binding,
                                                OnDailyPollClose onDailyPollClose, AppPreferenceManager prefManager) {

        return new DailyPollFragment(baseActivity, binding,
                onDailyPollClose, prefManager);
    }

    private void DailyPollQuestionCall() {
        if (GlobalUtility.isNetworkAvailable(baseActivity)) {
            // Nothing is requested when offline; the progress bar shown by initViews is hidden
            // and a no-network dialog is shown in that case.
            dailyPollLiveData = viewModel.getDailyPollData();
            dailyPollLiveData.observe( baseActivity,
                    resource ->

                    {
                        // Any emission other than LOADING, including null, hides the progress bar
                        // shown by initViews.
                        if (resource == null || resource.getStatus() != Status.LOADING)
                            binding.progressBar.setVisibility(View.GONE);
                        if (resource != null && resource.getData() != null && resource.getStatus() == Status.SUCCESS) {
                            // Observers are removed before handling, so later emissions for this
                            // request cannot render the poll twice. On ERROR they are removed too,
                            // and the header is shown without a question being set.
                            dailyPollLiveData.removeObservers(baseActivity);
                            dailyPollResponseHandler(resource.getData());
                            binding.dailyPollHeaderLL.setVisibility(View.VISIBLE);
                        } else if (resource != null && resource.getStatus() == Status.LOADING) {
                            // still loading, keep observing
                        } else if (resource != null && resource.getStatus() == Status.ERROR) {
                            binding.progressBar.setVisibility(View.GONE);
                            binding.dailyPollHeaderLL.setVisibility(View.VISIBLE);
                            dailyPollLiveData.removeObservers(baseActivity);
                        }
                    });
        } else {
            binding.progressBar.setVisibility(View.GONE);
            Dialogs.INSTANCE.simple(baseActivity, baseActivity.getString(R.string.s_dialog_no_network));
        }
    }

    private void dailyPollResponseHandler(DailyPollResponse data) {
        mDailyPollResp = data;
        // A 200 with a poll shows the question and answers for voting. A 200 without one shows the
        // votes block's question and results with the 'got it' label, which turns the next click
        // into a close. A 400 shows a logout dialog only if messageDialog was injected, and any
        // other status changes nothing.
        if (data.getStatus() == 200) {
            if (data.getPoll() != null) {
                isFirstTime = true;
                binding.dailyPollQuesTv.setText(data.getPoll().getQuestion());
                binding.voteText.setText(R.string.view_earn_1_sb);

            } else {
                binding.voteText.setText(R.string.vote_got_it);
                binding.dailyPollQuesTv.setTextColor(Color.parseColor("#333333"));
                binding.dailyPollQuesTv.setText(data.getVotes().getQuestion());
            }
            setAdapter(data);
        } else if (data.getStatus() == 400) {
            if (baseActivity != null && messageDialog != null) {
                messageDialog.showLogoutDialog(baseActivity, baseActivity, data.getMessage(), new ViewModelProvider(baseActivity).get(LogoutViewModel.class));
            }
        }
    }

    private void setAdapter(DailyPollResponse data) {
        // When the poll is null, the adapter gets the vote results list and true as its third
        // argument; otherwise it gets the poll's answers and false.
        resultAdapter = new DailyPollResultAdapter(baseActivity, data.getPoll() == null ? data.getVotes().getAnswersList() : data.getPoll().getAnswers(), data.getPoll() == null, this);
        binding.pollAnswerRv.setLayoutManager(new LinearLayoutManager(baseActivity));
        binding.pollAnswerRv.setAdapter(resultAdapter);
    }

    private void voteSubmit() {
        try {
            // A selected ID of 0 means no answer was picked, so only a toast is shown. Any
            // exception, such as a missing poll in mDailyPollResp, is caught and printed.
            if (resultAdapter.getSelectedId() != 0) {
                int pollID = mDailyPollResp.getPoll().getPollID();
                int answerID = resultAdapter.getSelectedId();
                if (GlobalUtility.isNetworkAvailable(baseActivity)) {

                    final LiveData<Resource<DailyPollResponse>> dailyPollResultData = viewModel.getDailyPollResultData(String.valueOf(pollID), String.valueOf(answerID));

                    dailyPollResultData.observe(baseActivity,
                            resource ->

                            {
                                if (resource != null && resource.getData() != null && resource.getStatus() == Status.SUCCESS) {
                                    dailyPollResultData.removeObservers(baseActivity);
                                    // A 200 reply re-renders through the same handler as the first
                                    // fetch, while a 400 shows its message in a simple dialog
                                    // instead of the logout dialog used there.
                                    if (resource.getData().getStatus() == 200)
                                        dailyPollResponseHandler(resource.getData());
                                    else if (resource.getData().getStatus() == 400)
                                        Dialogs.INSTANCE.simple(baseActivity, resource.getData().getMessage());
                                } else if (resource != null && resource.getStatus() == Status.ERROR) {
                                    dailyPollResultData.removeObservers(baseActivity);
                                }
                            });
                } else {
                    Dialogs.INSTANCE.simple(baseActivity, baseActivity.getString(R.string.s_dialog_no_network));
                }
            } else {
                Toast.makeText(baseActivity, "Please select answer", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void okDialogButton(String tag) {

    }

    @Override
    public void cancelDialogButton() {

    }

    public void initViews() {
        // The repository comes from the application's singleton component through the entry point,
        // because this object is built with new and not by Hilt.
        viewModel = EntryPointAccessors.fromApplication(baseActivity,
                PollEntryPoint.class).dailyPollRepository();
        binding.voteSubmitLL.setOnClickListener(this);
        binding.voteText.setOnClickListener(this);


        tfBold = Typeface.createFromAsset(baseActivity.getAssets(), "fonts/OpenSans-ExtraBold.ttf");
        binding.dailyPollQuesTv.setTypeface(tfBold);

        // Shown before the request; DailyPollQuestionCall hides it when offline or on the first
        // non-loading emission.
        binding.progressBar.setVisibility(View.VISIBLE);
        DailyPollQuestionCall();
    }

    @Override
    public void onClick(View v) {
        // Both wired views land here. They vote while the label differs, ignoring case, from the
        // 'got it' string; any other click closes the poll.
        if ((v.getId() == R.id.voteSubmitLL || v.getId() == R.id.vote_text) && !binding.voteText.getText().toString().equalsIgnoreCase(baseActivity.getString(R.string.vote_got_it))) {
            try {
                // A click before the first poll response has no adapter yet and is ignored.
                if (resultAdapter == null)
                    return;
                AppUtility.FireBaseCustomAnalytics(baseActivity, "Daily_Poll_Vote", "Daily_Poll_Vote");
                // The stored timestamp is reset to 0 before voteSubmit runs, so the reset happens
                // even when no answer is selected or the device is offline.
                prefManager.save("PREF_LAST_DAILY_POLL_TIMESTAMP", 0L);
                voteSubmit();
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            // The onboarding list opens only after an open poll was shown, and only when the host
            // is an OnBoardingListActivity.
            if (baseActivity != null && isFirstTime) {
                if (baseActivity instanceof OnBoardingListActivity) {
                    ((OnBoardingListActivity) baseActivity).showOnBoardingList();
                }
            }
            // Cleared on every close, so a repeated close does not open the onboarding list again.
            isFirstTime = false;
            if (onDailyPollClose != null)
                onDailyPollClose.onClose();
        }
    }

    /**
     * Item clicks are ignored; voteSubmit reads the choice from resultAdapter.getSelectedId()
     * instead.
     */
    @Override
    public void onItemClick(int position) {

    }
}
