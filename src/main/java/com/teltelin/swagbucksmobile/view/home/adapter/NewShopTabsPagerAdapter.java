/*
 * Serves shop tab fragments to a ViewPager from fragments registered through addFragments, keeping
 * a title list in step with them.
 */
package com.teltelin.swagbucksmobile.view.home.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.teltelin.swagbucksmobile.view.ShopBaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the shop tabs
 */
public class NewShopTabsPagerAdapter extends FragmentStatePagerAdapter {

    private final List<ShopBaseFragment> fragmentList = new ArrayList<>();
    private final List<String> fragmentNameList = new ArrayList<>();
    public FragmentManager fragmentManager;

    public NewShopTabsPagerAdapter(FragmentManager fm) {
        super(fm);
        this.fragmentManager = fm;
    }

    /**
     * Appends the pair at the same index in both lists; nothing here notifies, so adding after the
     * adapter is attached needs notifyDataSetChanged from the caller.
     */
    public void addFragments(ShopBaseFragment fragment, String title) {
        fragmentList.add(fragment);
        fragmentNameList.add(title);
    }

    /**
     * Looks up the fragment in fragmentList at this position; any failure returns false.
     */
    public boolean canScrollVertically(int position, int direction) {
        try {
            return fragmentList.get(position).canScrollVertically(direction);
        } catch (Exception ignored) {
        }
        return false;
    }

    public void cleanAll() {
        try {
            // Empties both lists and then the FragmentManager's fragment list; an exception stops
            // the remaining clears and is ignored.
            fragmentList.clear();
            fragmentNameList.clear();
            fragmentManager.getFragments().clear();
        } catch (Exception ignored) {}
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
    public ShopBaseFragment getItem(int position) {
        // Returns the registered instance itself, so each position always maps to the fragment
        // added there.
        return fragmentList.get(position);
    }
}
