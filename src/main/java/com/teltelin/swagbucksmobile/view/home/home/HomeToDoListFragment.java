package com.teltelin.swagbucksmobile.view.home.home;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.teltelin.swagbucksmobile.R;
import com.teltelin.swagbucksmobile.databinding.FragmentHomeTodolistBinding;
import com.teltelin.modules.shared.Resource;
import com.teltelin.modules.shared.Status;
import com.teltelin.swagbucksmobile.model.constants.AppConstants;
import com.teltelin.swagbucksmobile.model.repository.model.response.ToDoListResponse;
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.utils.AppUtility;
import com.teltelin.swagbucksmobile.utils.GlobalUtility;
import unnamed.MessageDialog;
import com.teltelin.swagbucksmobile.view.home.activity.HomeActivity;
import com.teltelin.swagbucksmobile.view.home.adapter.OnItemClickListener;
import com.teltelin.swagbucksmobile.view.home.adapter.ToDoListAdapter;
import com.teltelin.swagbucksmobile.view.termsprivacy.InAppWebView;
import com.teltelin.swagbucksmobile.viewmodel.ToDoListViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import dagger.hilt.android.AndroidEntryPoint;
import javax.inject.Inject;

@AndroidEntryPoint
public class HomeToDoListFragment extends Hilt_HomeToDoListFragment implements OnItemClickListener, View.OnClickListener, ToDoListAdapter.UpdateHiddenCount {

    public static final String TAG = HomeToDoListFragment.class.getName();

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_home_todolist;
    }

    /**
     * Assigned in bindView; every later method that touches views assumes bindView has already
     * run.
     */
    private FragmentHomeTodolistBinding mBinding;
    private ToDoListViewModel toDoListViewModel;
    private ToDoListAdapter toDoListAdapter;
    @Inject
    public MessageDialog messageDialog;
    public ViewModelProvider.Factory viewModelFactory;
    @Inject
    public AppPreferenceManager prefManager;
    /**
     * Number of animated tasks, which the collapse card hides or shows; addImages recounts it and
     * the adapter updates it through onUpdateCount.
     */
    private int hideImageCount;
    /**
     * Stays null when the no-argument constructor is used, and then onClick skips the scroll call.
     */
    private HomeFragment homeFragment;

    public HomeToDoListFragment(HomeFragment homeFragment) {
        this.homeFragment=homeFragment;
    }

    public HomeToDoListFragment() {
        // Required empty public constructor
    }

    /**
     * To do list api call
     * fetches the list of to do tasks
     */
    public void getToDoListApiCall() {
        // The request carries only the saved token.
        HashMap<String, String> mQueryMap = new HashMap<>();
        mQueryMap.put("token", prefManager.getString("token"));

        // Without a network nothing is requested, and the view keeps whatever it showed before,
        // such as the saved donut progress.
        if (GlobalUtility.isNetworkAvailable(getActivity())) {
            LiveData<Resource<ToDoListResponse>> toDoListData = toDoListViewModel.getToDoList(mQueryMap);
            // Observed and removed with the fragment as owner.
            toDoListData.observe(this, resource -> {
                // Loading states match neither branch, so the observer keeps waiting until a
                // success or error arrives.
                if (resource != null && resource.getData() != null && resource.getStatus() == Status.SUCCESS) {
                    toDoListData.removeObservers(this);
                    // Publishing to the view model triggers the bindView observer, which builds
                    // the task list from this response.
                    toDoListViewModel.setMutableLiveData(resource.getData());
                    buildUI(resource.getData());

                } else if (resource != null && resource.getStatus() == Status.ERROR) {
                    // When detached, the observer is left in place; LiveData drops it once the
                    // fragment owner is destroyed.
                    if (getActivity() != null) {
                        toDoListData.removeObservers(this);
                    }
                }
            });
        }
    }

    /**
     * @param data of complete tasks setup view
     */
    private void buildUI(ToDoListResponse data) {
        mBinding.donutProgress.maxProgressText.setText(String.format(Locale.ENGLISH, "of %d", data.getActivitiesRequiredForComplete()));
        mBinding.donutProgress.progressText.setText(String.format(Locale.ENGLISH, "%d", data.getActivitiesCompleted()));
        // Float division: 3 of 5 gives 0.6, so the bar shows 60 and 60 is saved. A total of 0
        // yields NaN or Infinity instead of throwing.
        float progressBarProgress = (float) data.getActivitiesCompleted() / (float) data.getActivitiesRequiredForComplete();
        // Zero is raised to 0.01 (bar value 1) so an untouched list still shows a sliver of
        // progress.
        progressBarProgress = progressBarProgress == 0 ? 0.01f : progressBarProgress;
        mBinding.donutProgress.circularProgressbar.setProgress(progressBarProgress * 100f);
        // Stored as an int percent so bindView can show it before the next fetch returns.
        prefManager.save("todoProgress", (int) (progressBarProgress * 100f));
        // Always uses the expand wording and down chevron, whatever the card's selection; "Task"
        // is used only when the count is exactly 1.
        mBinding.collapseText.setText(String.format(Locale.ENGLISH, getString(R.string.expand_task_test), hideImageCount, hideImageCount == 1 ? "Task" : "Tasks"));
        mBinding.collapseIcon.setImageResource(R.drawable.down_chevron);

        String underPart;
        String upperPart;
        int reward;

        // Two thresholds apply: activitiesRequired for the first award and
        // activitiesRequiredForComplete for the full list. For example, with 3 required and 1
        // completed, the upper text counts 2 more tasks and the coloured part shows ptsAward.
        if (data.getActivitiesCompleted() < data.getActivitiesRequired()) {
            // The started wording is picked once at least one activity is done.
            mBinding.getItStartedTv.setText(String.format(Locale.ENGLISH, data.getActivitiesCompleted() > 0 ? getString(R.string.you_got_it_started) : getString(R.string.get_it_started), data.getActivitiesCompleted(), data.getActivitiesRequiredForComplete()));
            underPart = String.format(Locale.ENGLISH, "%d SB", data.getPtsAward());
            upperPart = String.format(Locale.ENGLISH, getString(R.string.more_task_text), data.getActivitiesRequired() - data.getActivitiesCompleted());
            reward = 1;
        } else {
            // At or past the first threshold, completed_done is used only when every activity is
            // done; otherwise almost_done is used.
            String formatString = getString(data.getActivitiesCompleted() == data.getActivitiesRequiredForComplete() ? R.string.completed_done : R.string.almost_done);
            mBinding.getItStartedTv.setText(String.format(Locale.ENGLISH, formatString, data.getActivitiesCompleted(), data.getActivitiesRequiredForComplete()));
            underPart = String.format(Locale.ENGLISH, "%d SB", data.getPtsAwardForComplete());

            // Tasks left to the full count. With 5 of 5, reward is 0, so the congrats text shows
            // ptsAwardedForComplete plus ptsAwarded and the coloured part is dropped. With 4 of 5,
            // it shows 1 more task and ptsAwardForComplete.
            reward = data.getActivitiesRequiredForComplete() - data.getActivitiesCompleted();
            upperPart = reward <= 0 ? String.format(getString(R.string.congrats_todo_complete), data.getPtsAwardedForComplete() + data.getPtsAwarded()) :
                    String.format(Locale.ENGLISH, getString(R.string.more_task_text), data.getActivitiesRequiredForComplete() - data.getActivitiesCompleted());
        }

        SpannableString ss = new SpannableString(underPart);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#36A93F"));
        // The whole points string is coloured with one fixed colour.
        ss.setSpan(foregroundColorSpan, 0, ss.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        // When reward is 0 or less, an empty string follows the space, so only the upper text
        // shows.
        mBinding.moreTaskUntilTv.setText(TextUtils.concat(upperPart, " ", reward <= 0 ? "" : ss));

        mBinding.collapseTaskCard.setVisibility(hideImageCount <= 0 ? View.GONE : View.VISIBLE);

    }

    /**
     * @param savedInstanceState binding of the inflated layout; sets up the view model, observers and listeners
     */
    @Override
    public void bindView(ViewDataBinding savedInstanceState, View mView) {
        // The first parameter is the binding; the cast only holds while getLayoutResId returns
        // this layout.
        mBinding = (FragmentHomeTodolistBinding) savedInstanceState;
        // Scoped to the activity, so the same view model instance and its stored tasks are shared
        // across this fragment's view recreations.
        toDoListViewModel = new ViewModelProvider(getActivity()).get(ToDoListViewModel.class);

        // getString must not return null here, because equalsIgnoreCase is called on the result;
        // any code not listed below falls to "D".
        String countryCode = prefManager.getString("country_code");
        String bit;
        if (countryCode.equalsIgnoreCase("UK") || countryCode.equalsIgnoreCase("GB")) {
            bit = "P";
        } else if (countryCode.equalsIgnoreCase("IE") || countryCode.equalsIgnoreCase("IRL") || countryCode.equalsIgnoreCase("DE") || countryCode.equalsIgnoreCase("FR") || countryCode.equalsIgnoreCase("ES")) {
            bit = "E";
        } else {
            bit = "D";
        }

        toDoListViewModel.getMutableLiveData().observe(getViewLifecycleOwner(), toDoListResponse -> {
            if (toDoListResponse == null) {
                return;
            }

            toDoListViewModel.setToDoListTask(toDoListResponse.getActivities());
            addImages();
            // Posting null makes a later redelivery of the same value, for example to a recreated
            // view, hit the null check and be skipped.
            toDoListViewModel.getMutableLiveData().postValue(null);
        });
        // Fills the view model's image map from the one-letter value; addImages looks up each
        // task's activity bit in that map.
        toDoListViewModel.putImagesToMap(bit);
        mBinding.collapseTaskCard.setOnClickListener(this);
        // Restores the last saved percent so the donut is not empty while the fetch runs.
        mBinding.donutProgress.circularProgressbar.setProgress(prefManager.getInt("todoProgress"));
    }

    private void addImages() {
        // Recounted from zero on every rebuild, so a stale count from a previous list is
        // discarded.
        hideImageCount = 0;
        HashMap<Integer, Integer> imagesList = toDoListViewModel.getImagesMap();
        ArrayList<ToDoListResponse.ActivitiesBean> toDoListTask = toDoListViewModel.getToDoListTask();
        for (ToDoListResponse.ActivitiesBean activitiesBean : toDoListTask) {
            // Only incomplete poll tasks start expanded.
            activitiesBean.setExpandable(activitiesBean.getLink().contains("/polls") && !activitiesBean.isComplete());
            if (activitiesBean.isAnimated()) {
                hideImageCount += 1;
            }
            // A missing map or an unknown bit falls back to the default to-do icon.
            if (imagesList != null && imagesList.containsKey(activitiesBean.getActivityBit())) {
                activitiesBean.setImageId(imagesList.get(activitiesBean.getActivityBit()));
            } else {
                activitiesBean.setImageId(R.drawable.ic_to_do_default);
            }
            if (activitiesBean.getActivityBit() == 4) {
                // A task with activity bit 4 and an empty description gets the daily poll text
                // filled with AppUtility.getPSTDate(); a non-empty description is kept.
                activitiesBean.setDescription(TextUtils.isEmpty(activitiesBean.getDescription()) ? String.format(getString(R.string.daily_poll_text), AppUtility.getPSTDate()) : activitiesBean.getDescription());
            }
        }

        mBinding.collapseTaskCard.setVisibility(hideImageCount > 0 ? View.VISIBLE : View.GONE);
        // Selected means the animated tasks are hidden and the card offers to expand them; it
        // starts selected whenever any exist.
        mBinding.collapseTaskCard.setSelected(hideImageCount > 0);
        // An empty list builds no adapter, so whatever adapter was set before stays.
        if (toDoListViewModel.getToDoListTask() != null && toDoListViewModel.getToDoListTask().size() > 0) {
            initToDoAdapter();
        }

    }

    /**
     * Init to do task adapter
     */
    private void initToDoAdapter() {
        mBinding.todoList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // A fresh adapter is created on every list update; it receives the current hidden count
        // and this fragment as its UpdateHiddenCount callback.
        toDoListAdapter = new ToDoListAdapter(getActivity(), toDoListViewModel.getToDoListTask(), hideImageCount, this, prefManager);
        mBinding.todoList.setAdapter(toDoListAdapter);
        toDoListAdapter.setOnItemClickListener(this);


    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.collapse_task_card) {
                // Each tap toggles selection: selected passes hideImageCount to the adapter to
                // hide those items, and unselected passes 0 to show all.
                mBinding.collapseTaskCard.setSelected(!mBinding.collapseTaskCard.isSelected());
                mBinding.collapseIcon.setImageResource(mBinding.collapseTaskCard.isSelected() ? R.drawable.down_chevron : R.drawable.up_chevron);
                // The parent scroll only happens when collapsing and when a HomeFragment was
                // passed in.
                if (mBinding.collapseTaskCard.isSelected() && homeFragment!=null){
                    homeFragment.scrollTodoList();
                }
                updateCollapseUI();
                toDoListAdapter.setHideItemCount(mBinding.collapseTaskCard.isSelected() ? hideImageCount : 0);
        }
    }

    /**
     * Reports the tapped task's activity bit with the token; the reply is only used to stop
     * observing.
     */
    private void updateFireOnClickStatus(ToDoListResponse.ActivitiesBean activitiesBean){
        HashMap<String, String> mQueryMap = new HashMap<>();
        mQueryMap.put("token", prefManager.getString("token"));
        mQueryMap.put("bit", String.valueOf(activitiesBean.getActivityBit()));

        if (GlobalUtility.isNetworkAvailable(getActivity())) {
            LiveData<Resource<String>> toDoListData = toDoListViewModel.updateToDoListItem(mQueryMap);
            toDoListData.observe(this, resource -> {
                if (resource != null && resource.getData() != null && resource.getStatus() == Status.SUCCESS) {
                    toDoListData.removeObservers(this);
                } else if (resource != null && resource.getStatus() == Status.ERROR) {
                    if (getActivity() != null) {
                        toDoListData.removeObservers(this);
                    }
                }
            });
        }
    }

    @Override
    public void onItemClick(int position) {
        // Negative positions, such as -1 for no position, are ignored.
        if (position < 0) {
            return;
        }

        // Only ActivityNotFoundException is caught; any other exception still propagates.
        try {
            final ArrayList<ToDoListResponse.ActivitiesBean> toDoListTask = toDoListViewModel.getToDoListTask();
            // The status report is sent before navigation, whichever route follows.
            if (toDoListTask.get(position).isFireOnClick()){
                updateFireOnClickStatus(toDoListTask.get(position));
            }

            // Routing is by path suffix and the first match wins; for example, a link ending in
            // "/discover" opens the discover tab. The watch branch also matches activity bit 32
            // whatever its path.
            String path = Uri.parse(toDoListTask.get(position).getLink()).getPath();
            if (path.endsWith("/shop/in-store")) {
                // Saves the flag before switching to the shop tab, which is passed 1 where the
                // other tabs get 0.
                prefManager.save(AppConstants.INSTANCE.getIS_FROM_ONBOARDING(),true);
                ((HomeActivity) getActivity()).setPushSelectedTab(R.id.nav_shop,1);
            } else if (path.endsWith("/discover")) {
                ((HomeActivity) getActivity()).setPushSelectedTab(R.id.navigation_discover_tab,0);
            } else if (path.endsWith("/watch") || path.endsWith("/ncrave")||toDoListTask.get(position).getActivityBit() == 32) {
                ((HomeActivity) getActivity()).setPushSelectedTab(R.id.watchTab,0);
            } else if (path.endsWith("/polls")) {
                // Poll tasks never navigate; the expanded flag flips in place and the whole list
                // is redrawn.
                toDoListTask.get(position).setExpandable(!toDoListTask.get(position).isExpandable());
                toDoListAdapter.notifyDataSetChanged();
            } else if (path.endsWith("surveys") || path.endsWith("/answer")) {
                ((HomeActivity) getActivity()).setPushSelectedTab(R.id.navigation_answer_tab,0);
            } else {

                // Any other link is first resolved as a Firebase dynamic link. If resolved, it is
                // opened with an ACTION_VIEW intent; if not, or on failure, it opens in the in-app
                // web view titled with the task label.
                Uri dynamicLinkUri = Uri.parse(toDoListTask.get(position).getLink());

                FirebaseDynamicLinks.getInstance()
                        .getDynamicLink(dynamicLinkUri)
                        .addOnSuccessListener(pendingDynamicLinkData -> {
                            if (pendingDynamicLinkData != null) {
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setData(dynamicLinkUri);
                                startActivity(intent);

                            }
                            else {
                                InAppWebView.start(getActivity(), false, toDoListTask.get(position).getLink(), toDoListTask.get(position).getLabel());
                            }
                        }).addOnFailureListener(e -> InAppWebView.start(getActivity(), false, toDoListTask.get(position).getLink(), toDoListTask.get(position).getLabel()));
            }
            // Every handled click, including poll toggles, logs a To_Do_List analytics event
            // carrying the task label.
            Bundle bundle = new Bundle();
            bundle.putString("ItemValue", toDoListTask.get(position).getLabel());
            AppUtility.INSTANCE.fireBaseCustomAnalytics(getActivity(), "To_Do_List", "To_Do_List", bundle);
        } catch (ActivityNotFoundException notFoundException) {
            notFoundException.printStackTrace();
        }
    }

    /**
     * on Resume of this fragment
     * get to do list api call
     */
    @Override
    public void onResume() {
        super.onResume();
        // Refetches on every resume, so the counts and the list are refreshed each time the
        // fragment returns.
        getToDoListApiCall();
    }

    @Override
    public void onUpdateCount(int count) {
        // When the count rises from zero, the card is selected first so the newly counted tasks
        // start hidden.
        if (hideImageCount == 0) {
            mBinding.collapseTaskCard.setSelected(true);
        }
        hideImageCount = count;
        updateCollapseUI();
    }

    private void updateCollapseUI() {
        // Shown only while at least one animated task exists. With a count of 2, the text uses
        // "Tasks" and picks the expand or collapse string from the selection.
        mBinding.collapseTaskCard.setVisibility(hideImageCount > 0 ? View.VISIBLE : View.GONE);
        if (mBinding.collapseTaskCard.isSelected()) {
            mBinding.collapseText.setText(String.format(Locale.ENGLISH, getString(R.string.expand_task_test), hideImageCount, hideImageCount == 1 ? "Task" : "Tasks"));
        } else {
            mBinding.collapseText.setText(String.format(Locale.ENGLISH, getString(R.string.collapse_task_test), hideImageCount, hideImageCount == 1 ? "Task" : "Tasks"));
        }
    }
}
