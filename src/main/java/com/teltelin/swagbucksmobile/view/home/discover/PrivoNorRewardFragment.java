/*
 * Shows a pull-to-refresh list of PrivoNor reward offers with a header message above it. bindView
 * casts the binding it is given, obtains a DiscoverViewModel for this fragment and wires up the
 * list and the refresh control. getAdGemsOffers runs on a swipe, or one second after the fragment
 * becomes menu-visible. A successful Resource hands its JSON string to the view model, and the
 * view model's offer list then feeds a new adapter. mBinding and mDiscoverViewModel stay null
 * until bindView runs.
 */
package com.teltelin.swagbucksmobile.view.home.discover;

import android.graphics.Typeface;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.teltelin.swagbucksmobile.R;
import com.teltelin.swagbucksmobile.databinding.FragmentSwagbucksPrivonorBinding;
import com.teltelin.modules.shared.Resource;
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.utils.GlobalUtility;
import com.teltelin.swagbucksmobile.utils.Lg;
import dagger.hilt.android.AndroidEntryPoint;
import unnamed.MessageDialog;
import com.teltelin.swagbucksmobile.view.home.adapter.PrivoNorRewardListAdapter;
import unnamed.HeaderItemDecoration;
import com.teltelin.swagbucksmobile.viewmodel.DiscoverViewModel;

import javax.inject.Inject;

@AndroidEntryPoint
public class PrivoNorRewardFragment extends Hilt_PrivoNorRewardFragment {

    public static final String TAG = PrivoNorRewardFragment.class.getName();
    private PrivoNorRewardListAdapter privoNorRewardListAdapter;
    private DiscoverViewModel mDiscoverViewModel;
    private FragmentSwagbucksPrivonorBinding mBinding;
    public LiveData<Resource<String>> gemsOffersResource;
    public ViewModelProvider.Factory viewModelFactory;
    @Inject
    public MessageDialog messageDialog;
    @Inject
    public AppPreferenceManager preferenceManager;


    @Override
    public int getLayoutResId() {
        return R.layout.fragment_swagbucks_privonor;
    }

    @Override
    public void bindView(ViewDataBinding binding, View view) {
        mBinding = (FragmentSwagbucksPrivonorBinding) binding;
        // ViewModelProvider(this) ties the view model to this fragment, so a recreated view gets
        // the same instance along with its loaded offer list.
        mDiscoverViewModel = new ViewModelProvider(this).get(DiscoverViewModel.class);

        initUi();
    }

    /**
     * Each call with true posts another fetch delayed by 1000 ms on the calling thread's looper,
     * and nothing here cancels an earlier one.
     */
    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        if (menuVisible) {
            (new Handler()).postDelayed(this::getAdGemsOffers, 1000);
        }
    }

    /**
     * Only SUCCESS and ERROR are handled; any other status leaves the list and the refresh spinner
     * as they are, while both handled cases stop the spinner.
     */
    private void addGemsOffers(Resource<String> jsonObjectResource) {
        switch (jsonObjectResource.getStatus()) {
            case SUCCESS:
                if (gemsOffersResource != null) {
                    // Removes observers registered under either owner, so this handler does not
                    // run again for later values of the same LiveData. getViewLifecycleOwner
                    // throws when the fragment has no view, so this step needs the view to exist.
                    gemsOffersResource.removeObservers(this);
                    gemsOffersResource.removeObservers(getViewLifecycleOwner());
                }
                if (jsonObjectResource.getData() != null) {
                    // Each success rebuilds the adapter from the view model's list and passes it
                    // the member id read from preferences under member_id_key.
                    mDiscoverViewModel.setAdGemsOffersList(jsonObjectResource.getData());
                    privoNorRewardListAdapter = new PrivoNorRewardListAdapter(getActivity(), mDiscoverViewModel.getmAdGemOffersList(), preferenceManager.getString("member_id_key"));
                    mBinding.discoverPrivonorListview.setAdapter(privoNorRewardListAdapter);
                    privoNorRewardListAdapter.notifyDataSetChanged();
                    mBinding.listviewEmptyViewDiscover.setVisibility(View.GONE);
                } else {
                    // With null data the empty view is shown even if older offers are still
                    // listed, and its text changes only in the case that showNoOffers checks.
                    mBinding.listviewEmptyViewDiscover.setVisibility(View.VISIBLE);
                    showNoOffers();
                }
                mBinding.swiperefresh.setRefreshing(false);
                break;
            case ERROR:
                showNoOffers();
                mBinding.swiperefresh.setRefreshing(false);
                Lg.e(TAG, jsonObjectResource.getMessage());
                break;
        }
    }

    private void initUi() {
        TextView textView = getHeaderMessage();
        HeaderItemDecoration headerDecoration = new HeaderItemDecoration(textView, false, 1f, 1f, 1);
        mBinding.discoverPrivonorListview.addItemDecoration(headerDecoration);
        mBinding.discoverPrivonorListview.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBinding.swiperefresh.setColorSchemeResources(R.color.blue_text, R.color.blue_text);
        // A pull gesture runs the same fetch as the delayed visibility trigger.
        mBinding.swiperefresh.setOnRefreshListener(() -> getAdGemsOffers());

    }

    private TextView getHeaderMessage() {
        TextView textView = new TextView(getActivity());
        textView.setText(getString(R.string.msg_privonor));
        textView.setTextColor(getResources().getColor(R.color.c_shop_color));
        textView.setTypeface(null, Typeface.NORMAL);
        // Padding and margins here are raw pixel values, so the header's spacing looks smaller on
        // denser screens.
        textView.setPadding(20, 20, 20, 10);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = 10;
        layoutParams.topMargin = 10;
        textView.setLayoutParams(layoutParams);
        return textView;
    }

    /**
     * The empty message is shown only when the view model's gems offer list is missing or empty.
     * Offers that are already loaded stay visible after an error.
     */
    private void showNoOffers() {
        if (mDiscoverViewModel.getmAdGemOffersList() == null || mDiscoverViewModel.getmAdGemOffersList().isEmpty()) {
            mBinding.listviewEmptyViewDiscover.setVisibility(View.VISIBLE);
            mBinding.listviewEmptyViewDiscover.setText(getStringResource(R.string.no_offers_found));
        }
    }

    public void getAdGemsOffers() {

        try {
            if (GlobalUtility.isNetworkAvailable(getActivity())) {

            } else {
                // Without a network the spinner is stopped and a dialog is shown; the empty view's
                // text changes but its visibility does not.
                mBinding.swiperefresh.setRefreshing(false);
                messageDialog.showMessageDialog(getActivity(), getStringResource(R.string.s_dialog_no_network));
                mBinding.listviewEmptyViewDiscover.setText(getStringResource(R.string.msg_network_unavailable));
            }
        } catch (Exception e) {
        }
    }

}
