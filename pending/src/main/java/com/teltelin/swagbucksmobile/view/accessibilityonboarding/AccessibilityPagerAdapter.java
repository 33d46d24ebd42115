/*
 * Supplies the four onboarding pages to a ViewPager and passes the signup flag only to the first
 * page. It is built with BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the page on screen is
 * resumed.
 */
package com.teltelin.swagbucksmobile.view.accessibilityonboarding;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class AccessibilityPagerAdapter extends FragmentPagerAdapter {
    private final boolean isFromSignup;

    public AccessibilityPagerAdapter(FragmentManager fm, boolean isFromSignup) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.isFromSignup = isFromSignup;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                Bundle bundle = new Bundle();
                // This key must match the one EnableCashbackFragment.onCreate reads, or that
                // fragment falls back to false.
                bundle.putBoolean("IS_FROM_SIGNUP", isFromSignup);
                return EnableCashbackFragment.newInstance(bundle);
            case 1:
                return BrowserCompatibility.newInstance(null);
            case 2:
                return SupportBrowserFragment.newInstance(null);
            case 3:
                return OpenPermissionFragment.newInstance(null);
            default:
                // A page created here has no arguments, so its isFromSignUp stays false.
                return new EnableCashbackFragment();
        }
    }


    @Override
    public int getCount() {
        return 4;
    }
}
