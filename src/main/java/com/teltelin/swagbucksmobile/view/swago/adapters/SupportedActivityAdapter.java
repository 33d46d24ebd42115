package com.teltelin.swagbucksmobile.view.swago.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.teltelin.swagbucksmobile.R;
import com.teltelin.swagbucksmobile.databinding.LayoutSquaresBinding;

import java.util.ArrayList;

import unnamed.SwagoInfo;

/*
 * The Class is used as an Adapter for one page of the Swago activity list (five squares of the
 * board per page, see ViewPagerAdapter): the square's number, its label and its info icon.
 */
public class SupportedActivityAdapter extends RecyclerView.Adapter<SupportedActivityAdapter.ViewHolder> {
	private final Context context;
	private final ArrayList<SwagoInfo.SwagoActivity> supportedActivities;
	private final int page;
	private final SupportedActivityClickListener clickListener;

	public SupportedActivityAdapter(Context context, ArrayList<SwagoInfo.SwagoActivity> supportedActivities, int page, SupportedActivityClickListener clickListener) {
		this.context = context;
		this.supportedActivities = supportedActivities;
		this.page = page;
		this.clickListener = clickListener;
	}

	@NonNull
	@Override
	public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		LayoutSquaresBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_squares, parent, false);
		return new ViewHolder(binding);
	}

	@Override
	public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
		final SwagoInfo.SwagoActivity activity = supportedActivities.get(position);
		holder.binding.swaggoRedeemNo.setText(String.valueOf(activity.getIndexValue()));
		holder.binding.subText.setText(activity.getLabel());
		// A completed square shows selected, in the square's own colour.
		holder.binding.squaresRedeemCodeBg.setSelected(activity.isComplete());
		try {
			holder.binding.squaresRedeemCodeBg.setColorFilter(Color.parseColor(activity.getActivityHexColor()));
		} catch (Exception ignored) {
			// no colour, or one that does not parse: the square keeps its drawable
			holder.binding.squaresRedeemCodeBg.clearColorFilter();
		}
		// The info icon tells on which days the square can be completed, so it shows only for
		// squares that name days.
		boolean hasDays = activity.getActivityPlacementsArray() != null && !activity.getActivityPlacementsArray().isEmpty();
		holder.binding.infoIcon.setVisibility(hasDays ? View.VISIBLE : View.GONE);
		holder.binding.infoIcon.setOnClickListener(v -> {
			if (clickListener != null) clickListener.onInfoClicked(v, activity);
		});
		holder.binding.getRoot().setOnClickListener(v -> {
			if (clickListener != null) clickListener.onActivityClicked(activity);
		});
	}

	@Override
	public int getItemCount() {
		return supportedActivities.size();
	}

	static class ViewHolder extends RecyclerView.ViewHolder {
		final LayoutSquaresBinding binding;

		ViewHolder(LayoutSquaresBinding binding) {
			super(binding.getRoot());
			this.binding = binding;
		}
	}

	public interface SupportedActivityClickListener {
		void onActivityClicked(SwagoInfo.SwagoActivity supportedActivity);

		void onInfoClicked(View anchorView, SwagoInfo.SwagoActivity supportedActivity);
	}
}
