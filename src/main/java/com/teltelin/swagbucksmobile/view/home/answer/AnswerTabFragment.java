/*
 * Hosts the answer tab. It keeps an AnswerMainFragment in its child container and routes back
 * presses through the child back stack. It also turns survey clicks from the activity-scoped
 * HomeViewModel into an AnswerActivity launch with an absolute URL, adding the member id for
 * surveys that are not receipt-eligible.
 */
package com.teltelin.swagbucksmobile.view.home.answer;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.teltelin.swagbucksmobile.R;
import com.teltelin.swagbucksmobile.config.Configuration;
import com.teltelin.swagbucksmobile.databinding.FragmentAnswerTabBinding;
import com.teltelin.swagbucksmobile.model.repository.model.response.SurveyResponseBean;
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.utils.Lg;
import com.teltelin.swagbucksmobile.view.home.navigation.HomeNavigationController;
import com.teltelin.swagbucksmobile.viewmodel.HomeViewModel;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

@AndroidEntryPoint
public class AnswerTabFragment extends Hilt_AnswerTabFragment {

    public FragmentAnswerTabBinding tabBinding;

    @Inject
    public AppPreferenceManager prefManager;

    @Inject
    public HomeNavigationController navigationController;

    private HomeViewModel homeViewModel;
    /**
     * Set to TRUE when a survey is launched; nothing in this class reads or clears it.
     */
    public Boolean needToRefreshOnResume = Boolean.FALSE;


    private void openMainFragment() {
        AnswerMainFragment answersMainFragment = new AnswerMainFragment();
        getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.answerContainer, answersMainFragment)
                .addToBackStack(null)
                .commit();
    }

    /**
     * The main fragment's own transaction is the first back-stack entry, so popping happens only
     * above it. With a single entry the decision goes to AnswerMainFragment.canGoBack, and false
     * is returned when the fragment is detached.
     */
    public boolean canGoBack() {
        if (isAdded()) {
            if (getChildFragmentManager().getBackStackEntryCount() > 1) {
                getChildFragmentManager().popBackStack();
                return true;
            } else {
                if (getChildFragmentManager().findFragmentById(R.id.answerContainer) instanceof AnswerMainFragment) {
                    return ((AnswerMainFragment) getChildFragmentManager().findFragmentById(R.id.answerContainer)).canGoBack();
                }
            }

        }

        return false;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_answer_tab;
    }

    @Override
    public void bindView(ViewDataBinding viewDataBinding, View view) {
        this.tabBinding = (FragmentAnswerTabBinding) viewDataBinding;
        // Scoped to the activity, so this click LiveData is the same one other fragments of that
        // activity post to.
        this.homeViewModel = new ViewModelProvider(requireActivity()).get(HomeViewModel.class);

        // After recreation the child manager restores the old fragment, so a new one is added only
        // when the container is empty.
        if (getChildFragmentManager().findFragmentById(R.id.answerContainer) == null) {
            openMainFragment();
        }
        Lg.d("ANSWER","ANSWER TAB ON CREATE CALLED ");
        // Removing first keeps a repeated bindView from registering a second observer that would
        // open the survey twice.
        homeViewModel.getAnswerSurveyClickObserver().removeObservers(this);
        homeViewModel.getAnswerSurveyClickObserver().observe(this, this::openAnswerWebFragment);
    }

    public void openAnswerWebFragment(SurveyResponseBean.SurveysEntity surveysEntity) {
        if (surveysEntity != null) {
            // Clearing the value stops a later re-observe from redelivering the same click; the
            // null this posts is skipped by the check above.
            homeViewModel.getAnswerSurveyClickObserver().postValue(null);
            Lg.d("ANSWER","ANSWER TAB ON OBSERVER CALLED ");
            Bundle bundle = new Bundle();
            String url = surveysEntity.getSurvey_link();
            // Relative links get the base URL: 'survey/7' and '/survey/7' both become base +
            // '/survey/7'.
            if (!url.startsWith("http:")
                    && !url.startsWith("https:")
                    && !url.startsWith("www.")) {
                if (!url.startsWith("/")) {
                    url = Configuration.INSTANCE.getAPPM_BASE_URL() + "/" + url;
                } else {
                    url = Configuration.INSTANCE.getAPPM_BASE_URL() + url;
                }
            }


            if (!surveysEntity.getAnyReceiptEligible()) {
                bundle.putString("url", url.replace("\"", "") + "&memberid=" + prefManager.getString("member_id_key"));
            } else {
                bundle.putString("url", url);
            }
            needToRefreshOnResume = Boolean.TRUE;

            navigationController.navigateToAnswerActivity(bundle);
        }
    }

}
