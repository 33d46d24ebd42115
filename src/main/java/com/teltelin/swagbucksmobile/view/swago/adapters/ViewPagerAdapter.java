/*
 * Splits a list of Swago activities into pages of five and shows each page as a vertical
 * RecyclerView inside a ViewPager. The constructor fixes the page count once, getSupportedList
 * copies the slice for a position, and instantiateItem builds the RecyclerView and reports touch
 * down and up to a RecyclerScrollListener. The page root is both the view and the key object, so
 * destroyItem and isViewFromObject work on it directly.
 */
package com.teltelin.swagbucksmobile.view.swago.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.teltelin.swagbucksmobile.R;
import com.teltelin.swagbucksmobile.databinding.LayoutCommonRecyclerBinding;
import unnamed.SwagoInfo;

import java.util.ArrayList;

/*
 * The Class is used as an Adapter for the ViewPager within the Swago Module
 */
public class ViewPagerAdapter extends PagerAdapter {
	/**
	 * Set once in the constructor, so later changes to the list's size do not change the number of
	 * pages.
	 */
	private final int count;

	public ViewPagerAdapter(Context context, ArrayList<SwagoInfo.SwagoActivity> supportedActivities, SupportedActivityAdapter.SupportedActivityClickListener clickListener, RecyclerScrollListener recyclerScrollListener) {
		this.context = context;
		this.supportedActivities = supportedActivities;
		this.clickListener = clickListener;
		this.recyclerScrollListener = recyclerScrollListener;
		// The count is the ceiling of size divided by five: 12 activities give 2 full pages plus 1
		// for the remainder, 3 in all, and an empty list gives 0. A single activity yields 1 on
		// either branch.
		if (supportedActivities.size() == 1) {
			this.count = supportedActivities.size();
		} else {
			int fullPages = (supportedActivities.size() / 5);
			int actualCount = supportedActivities.size() % 5 != 0 ? fullPages + 1 : fullPages;
			this.count = actualCount;
		}
	}

	public SupportedActivityAdapter.SupportedActivityClickListener clickListener;
	public Context context;
	public ArrayList<SwagoInfo.SwagoActivity> supportedActivities;
	public RecyclerScrollListener recyclerScrollListener;

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	/**
	 * Position 2 with 12 activities covers indices 10 up to 12, which is two items, because the
	 * end is clamped to the list size. The slice is copied into a new list rather than passed on
	 * as a subList view.
	 */
	private ArrayList<SwagoInfo.SwagoActivity> getSupportedList(int position, ArrayList<SwagoInfo.SwagoActivity> supportedActivities) {
		int startIndex = position * 5;
		int endIndex = startIndex + 5;
		if (endIndex > supportedActivities.size()) {
			endIndex = supportedActivities.size();
		}
		return new ArrayList<>(supportedActivities.subList(startIndex, endIndex));
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public int getCount() {
		return count;
	}

	@NonNull
	@Override
	public Object instantiateItem(@NonNull ViewGroup container, final int position) {
		// Inflated unattached and then added with addView below, so the page is in the container
		// exactly once.
		LayoutCommonRecyclerBinding view = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_common_recycler, container, false);
		/*
		 * The adapter initializer and the adjustment
		 */
		view.commonRecycler.setAdapter(new SupportedActivityAdapter(context, getSupportedList(position, supportedActivities), position, clickListener));
		view.commonRecycler.setHasFixedSize(true);
		LinearLayoutManager layoutManager = new LinearLayoutManager(container.getContext());
		view.commonRecycler.setLayoutManager(layoutManager);
		container.addView(view.getRoot());
		view.commonRecycler.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
			@Override
			public boolean onInterceptTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent motionEvent) {
				// Returning false keeps the events flowing to the RecyclerView's own scrolling.
				// The listener only observes ACTION_DOWN and ACTION_UP; other actions, such as a
				// cancel, are not reported.
				switch (motionEvent.getAction()) {
					case MotionEvent.ACTION_DOWN:
						if (recyclerScrollListener != null) {
							recyclerScrollListener.onScroll(recyclerView);
						}
						break;
					case MotionEvent.ACTION_UP:
						if (recyclerScrollListener != null) {
							recyclerScrollListener.onScrollRelease(recyclerView);
						}
				}
				return false;
			}

			@Override
			public void onTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent motionEvent) {

			}

			@Override
			public void onRequestDisallowInterceptTouchEvent(boolean b) {

			}
		});
		return view.getRoot();
	}

	public interface RecyclerScrollListener {
		void onScroll(RecyclerView recyclerView);

		void onScrollRelease(RecyclerView recyclerView);
	}

}
