/*
 * Shows a five-page onboarding slider, records that the welcome board was shown, and sends sign-up
 * and login taps to the login screen through NavigationController. setBinding does all the setup.
 * It stores the binding, colours the status bar, saves the preference flag, builds the pager,
 * wires the listeners and then starts a Timer that advances the page. Every page change, whether
 * from a swipe or the timer, recolours the status bar by position. onDestroy stops the timer.
 */
package com.teltelin.swagbucksmobile.view.welcome;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.teltelin.swagbucksmobile.R;
import com.teltelin.swagbucksmobile.databinding.ActivityLandingBinding;
import com.teltelin.swagbucksmobile.di.AppInjector;
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.view.login.LoginFragment;
import com.teltelin.swagbucksmobile.view.login.SignupFragment;

import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class LandingActivity extends Hilt_LandingActivity implements View.OnClickListener {

    @Inject
    public NavigationController navigationController;
    @Inject
    public ViewPagerAdapter adapter;
    @Inject
    public AppPreferenceManager prefManager;

    private ActivityLandingBinding binding;

    private Timer timer;

    /**
     * Built during field initialisation from AppInjector.getActivity(), so that call must return a
     * live activity when this object is constructed. The five entries line up by index with
     * LandingPagerAdapter's background colours.
     */
    public int[] statusBarColors = new int[]{AppInjector.getActivity().getResources().getColor(R.color.color_ob_green),
            AppInjector.getActivity().getResources().getColor(R.color.color_ob_orange),
            AppInjector.getActivity().getResources().getColor(R.color.color_ob_cyan),
            AppInjector.getActivity().getResources().getColor(R.color.color_ob_purple),
            AppInjector.getActivity().getResources().getColor(R.color.base_blue)};

    @Override
    public void setBinding(ViewDataBinding v) {
        binding = (ActivityLandingBinding) v;

        getWindow().setStatusBarColor(statusBarColors[0]);

        // Stores the flag under the key "welcome_board_displayed" with the value true.
        prefManager.save("welcome_board_displayed", true);

        setUpAdapter();
        // The page listener indexes statusBarColors by position, so the pager's page count must
        // not exceed that array's five entries.
        initListeners();

        timer = new Timer();
        // The first advance comes after 2000 ms, then one every 3000 ms, on the Timer's own
        // background thread.
        timer.scheduleAtFixedRate(new SliderTimer(), 2000, 3000);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_landing;
    }

    @Override
    public void onDestroy() {
        // timer stays null only when setBinding never ran.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    private void initListeners() {
        binding.idBtnSignUp.setOnClickListener(this);
        binding.idTvLogin.setOnClickListener(this);
        binding.idTvSignUpWithFB.setOnClickListener(this);

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                getWindow().setStatusBarColor(statusBarColors[position]);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void setUpAdapter() {
        LandingPagerAdapter landingPagerAdapter = new LandingPagerAdapter(LandingActivity.this);
        binding.viewPager.setAdapter(landingPagerAdapter);
        binding.viewPager.setPagingEnabled(true);
        binding.pageIndicatorView.setViewPager(binding.viewPager);
    }

    /**
     * Both targets pass true for the setAnimation flag. NavigationController then finishes this
     * activity.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.idBtnSignUp) {
                navigationController.openLoginScreen(SignupFragment.TAG, true);
        } else if (id == R.id.idTvLogin) {
                navigationController.openLoginScreen(LoginFragment.TAG, true);
        }
    }

    /**
     * The timer thread must not touch views, so the page change is posted to the UI thread. Pages
     * 0 to 3 advance by one and page 4 wraps to 0, for example 3 goes to 4 and 4 goes to 0. The 4
     * matches the last index of the five-page adapter.
     */
    public class SliderTimer extends TimerTask {
        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (binding.viewPager.getCurrentItem() < 4) {
                        binding.viewPager.setCurrentItem(binding.viewPager.getCurrentItem() + 1);
                    } else {
                        binding.viewPager.setCurrentItem(0);
                    }
                }
            });

        }
    }
}
