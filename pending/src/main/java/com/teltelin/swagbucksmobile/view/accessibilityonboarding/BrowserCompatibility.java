/*
 * Second onboarding page: it places a settings icon relative to screen height. After it becomes
 * the current page, it waits three seconds and moves the pager to page 2. The host must be
 * AccessibilityOnboardingActivity; otherwise the cast fails, and the exception is printed and
 * swallowed.
 */
package com.teltelin.swagbucksmobile.view.accessibilityonboarding;

import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.teltelin.swagbucksmobile.R;
import com.teltelin.swagbucksmobile.databinding.FragmentBrowserCompatibilityBinding;
import com.teltelin.swagbucksmobile.utils.AppUtility;
import com.teltelin.swagbucksmobile.view.BaseFragment;

public class BrowserCompatibility extends BaseFragment
{

    private FragmentBrowserCompatibilityBinding mBinding;
    /**
     * Bound to the looper of the thread that creates the fragment, which is where the delayed
     * runnable later runs.
     */
    private final Handler handler = new Handler();

    public BrowserCompatibility()
    {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param params fragment arguments, may be null.
     * @return A new instance of fragment BrowserCompatibility.
     */
    public static BrowserCompatibility newInstance(Bundle params)
    {
        BrowserCompatibility fragment = new BrowserCompatibility();
        fragment.setArguments(params);
        return fragment;
    }

    @Override
    public void onViewsInitialized(ViewDataBinding binding, View view)
    {
        mBinding = (FragmentBrowserCompatibilityBinding) binding;
        Display display = getLifecycleActivity().getWindowManager().getDefaultDisplay();
        int height = display.getHeight();
        // Top padding is a third of the display height minus the pixel value
        // AppUtility.convertDpToPx returns for 60 dp. For example, a 1920 px display with a 180 px
        // result gives 640 - 180 = 460 px.
        mBinding.settingsIcon.setPadding(0, height / 3 - (int) AppUtility.convertDpToPx(getLifecycleActivity(), 60.0F), 0, 0);
    }

    @Override
    public void setMenuVisibility(boolean menuVisible)
    {
        super.setMenuVisibility(menuVisible);

        // FragmentPagerAdapter passes true here when this fragment becomes the current page, and
        // each true call posts a new delayed runnable.
        if (menuVisible)
        {
            handler.postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    try
                    {
                        if (getLifecycleActivity() != null)
                        {
                            // Checked after the delay, so a swipe away from page 1 within the
                            // three seconds cancels the advance.
                            if (((AccessibilityOnboardingActivity) getLifecycleActivity()).getViewPagerItem() == 1)
                            {
                                ((AccessibilityOnboardingActivity) getLifecycleActivity()).switchPager(2);
                            }
                        }
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            }, 3000);
        }
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.fragment_browser_compatibility;
    }
}
