package com.teltelin.swagbucksmobile.view.welcome;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Pager of plain layouts, one page a layout resource, in the order they are added (the invite
 * pages, the coach marks). Each addResource call appends its layouts to those already held.
 */
public class ViewPagerAdapter extends PagerAdapter {

    private final ArrayList<Integer> layouts = new ArrayList<>();

    @Inject
    public ViewPagerAdapter() {
    }

    public void addResource(int[] layoutIds) {
        for (int layoutId : layoutIds) {
            layouts.add(layoutId);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return layouts.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext()).inflate(layouts.get(position), container, false);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
