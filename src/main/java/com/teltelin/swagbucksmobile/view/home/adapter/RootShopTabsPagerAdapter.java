/*
 * Backs a ViewPager with fragments and titles that are added in pairs and served in the order they
 * were added. Only the visible fragment is resumed.
 */
package com.teltelin.swagbucksmobile.view.home.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class RootShopTabsPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragmentList = new ArrayList<>();
    private final List<String> fragmentNameList = new ArrayList<>();

    public RootShopTabsPagerAdapter(FragmentManager fm) {
        // With this behaviour only the current page's fragment reaches RESUMED, while the other
        // pages stay at STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    /**
     * Both lists grow together, so index i in one matches index i in the other.
     */
    public void addFragments(Fragment fragment, String title) {
        fragmentList.add(fragment);
        fragmentNameList.add(title);
    }

    /**
     * Both lists are emptied. This method does not notify the pager of the change.
     */
    public void cleanAll() {
        try {
            fragmentList.clear();
            fragmentNameList.clear();
        } catch (Exception ignore) {
        }
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return super.getPageTitle(position);
    }

    @Override
    public Fragment getItem(int position) {
        new StringBuilder().append(position).append("---").append(fragmentList.get(position).toString());
        // Pages map straight to insertion order, so position 0 is the first fragment added.
        return fragmentList.get(position);
    }
}
