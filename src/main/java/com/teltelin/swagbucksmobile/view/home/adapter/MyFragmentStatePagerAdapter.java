package com.teltelin.swagbucksmobile.view.home.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

/**
 * Base of the shop's offer pagers: a state pager whose pages are made again when their adapter
 * says POSITION_NONE.
 */
public abstract class MyFragmentStatePagerAdapter extends FragmentStatePagerAdapter {
    public MyFragmentStatePagerAdapter(FragmentManager fm) {
        super(fm);
    }
}
