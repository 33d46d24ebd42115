/*
 * Shows survey entries in a RecyclerView, one row each, inflated from the every-day-receipt layout
 * through data binding. onCreateViewHolder inflates a row, and onBindViewHolder hands the entry at
 * that position to SurveysHolder.bindData. bindData fills in the title, icon, message and earn
 * text, and sends row taps to the listener. The adapter stores the caller's list reference, so
 * later changes to that list appear only after the adapter is notified.
 */
package com.teltelin.swagbucksmobile.view.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.teltelin.swagbucksmobile.R;
import com.teltelin.swagbucksmobile.databinding.LayoutEveryDayReceiptBinding;
import com.teltelin.swagbucksmobile.view.home.answer.activity.SurveyBottomSheetEntiry;

import java.util.ArrayList;
import java.util.List;

public class SurveysBottomSheetAdapter extends RecyclerView.Adapter<SurveysBottomSheetAdapter.SurveysHolder> {

    private final Context mContext;

    public List<SurveyBottomSheetEntiry> surveyList;


    /**
     * Listener for the click events from the list items.
     */
    private final OnSurveyItemClickListener mOnItemClickListener;

    /**
     * The list must not be null, because getItemCount and onBindViewHolder use it directly.
     */
    public SurveysBottomSheetAdapter(Context context, ArrayList<SurveyBottomSheetEntiry> surveysEntities
            , OnSurveyItemClickListener onItemClickListener) {


        mContext = context;
        surveyList = surveysEntities;
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return surveyList.size();
    }


    @Override
    public void onBindViewHolder(SurveysHolder viewHolder, final int position) {
        viewHolder.bindData(surveyList.get(position), position);
    }

    @Override
    public SurveysHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        LayoutEveryDayReceiptBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.layout_every_day_receipt,
                viewGroup, false);
        return new SurveysHolder(binding);
    }


    public class SurveysHolder extends RecyclerView.ViewHolder{

        public LayoutEveryDayReceiptBinding binding;

        public SurveysHolder(LayoutEveryDayReceiptBinding b) {
            super(b.getRoot());
            this.binding = b;
        }

        public void bindData(SurveyBottomSheetEntiry surveys, final int position)  {


            binding.textEveryDayReceipt.setText(surveys.getTitle());

            // Profile entries get the profile icon, and every other entry gets the receipt icon.
            if (surveys.isProfile())
                binding.receiptImageView.setImageResource(R.drawable.ic_profile_srvy);
            else
                binding.receiptImageView.setImageResource(R.drawable.ic_receipt_srvy);


            binding.textReceiptDesc.setText(surveys.getMsg());

            // The earn line is hidden once the entry's limit is reached, but its text is still set
            // below.
            binding.textSbsEarned.setVisibility(!surveys.isLimitReached() ? View.VISIBLE : View.GONE);
            // With an earned value of 50, a profile entry reads "Earn 50 SB" and any other entry
            // reads "Earn 50 " with a trailing space.
            binding.textSbsEarned.setText(String.format(
                    "Earn %s " + (!surveys.isProfile() ? "" : "SB"), surveys.getEarnedSb()));

            // The listener receives the position captured when this row was last bound, not the
            // holder's current adapter position.
            binding.surveyRootRl.setOnClickListener(view -> {
                mOnItemClickListener.onSurveyItemClick(position);
            });


        }


    }

}
