/*
 * Keeps tab fragments and their titles in two parallel lists, so index i of each list describes
 * the same tab. The fragments are handed to FragmentStatePagerAdapter by position. addFragments
 * appends to both lists. cleanAll empties both lists and also tries to clear the FragmentManager's
 * fragment list.
 */
package com.teltelin.swagbucksmobile.view.home.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.teltelin.swagbucksmobile.view.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class ShopTabsPagerAdapter extends FragmentStatePagerAdapter {

    private final List<BaseFragment> fragmentList = new ArrayList<>();
    private final List<String> fragmentNameList = new ArrayList<>();
    private final FragmentManager fragmentManager;

    public ShopTabsPagerAdapter(FragmentManager fm) {
        super(fm);
        fragmentManager = fm;
    }

    public void addFragments(BaseFragment fragment, String title) {
        fragmentList.add(fragment);
        fragmentNameList.add(title);
    }

    /**
     * Any exception from clearing is swallowed; if one occurs partway, the later lists are left as
     * they were.
     */
    public void cleanAll() {
        try {
            fragmentList.clear();
            fragmentNameList.clear();
            fragmentManager.getFragments().clear();
        } catch (Exception ignored) {

        }
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Defers to the superclass, so titles stored by addFragments are not returned from here.
        return super.getPageTitle(position);
    }

    @NonNull
    @Override
    public BaseFragment getItem(int position) {
        new StringBuilder().append(position).append("---").append(fragmentList.get(position).toString());
        return fragmentList.get(position);
    }
}
