/*
 * Lists daily poll answers in one of two modes fixed at construction. With isAnswer set it shows
 * results: each bar animates to the answer's percent, and the percent text replaces the checkbox.
 * Otherwise it lets the user choose: the bar of the answer whose ID equals selectedId fills to 100
 * and its checkbox is checked. Tapping a bar or checkbox stores that answer's ID, tells the
 * listener in choice mode only, and rebinds every row so at most one answer appears selected.
 */
package com.teltelin.swagbucksmobile.view.home.adapter;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.teltelin.swagbucksmobile.R;
import unnamed.RowDailyPollAnswerBinding;
import com.teltelin.swagbucksmobile.model.repository.model.response.DailyPollResponse;

import java.util.ArrayList;

public class DailyPollResultAdapter extends RecyclerView.Adapter<DailyPollResultAdapter.PollHolder> {
    private final Context mContext;
    private final ArrayList<DailyPollResponse.PollEntity.AnswersEntity> mAnswersList;
    private final OnItemClickListener itemClickListener;
    private final boolean isAnswer;


    /**
     * Answer ID of the current choice; it stays 0 until a row is tapped or setSelectedId is
     * called, so no row shows as selected unless an answer has ID 0.
     */
    private int selectedId = 0;

    public DailyPollResultAdapter(Context mContext, ArrayList<DailyPollResponse.PollEntity.AnswersEntity> mAnswersList, boolean isAnswer, OnItemClickListener itemClickListener) {
        this.mContext = mContext;
        this.itemClickListener = itemClickListener;
        this.mAnswersList = mAnswersList;
        this.isAnswer = isAnswer;
    }

    @Override
    public int getItemCount() {
        return mAnswersList.size();
    }

    public int getSelectedId() {
        return selectedId;
    }

    public void setSelectedId(int selectedId) {
        this.selectedId = selectedId;
    }

    @Override
    public void onBindViewHolder(@NonNull PollHolder viewHolder, int position) {
        viewHolder.bindData(mAnswersList.get(position), position);
    }

    @NonNull
    @Override
    public PollHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RowDailyPollAnswerBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.row_daily_poll_answer, parent, false);
        return new PollHolder(mBinding);
    }

    public class PollHolder extends RecyclerView.ViewHolder {
        public RowDailyPollAnswerBinding binding;

        public PollHolder(RowDailyPollAnswerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        private void setProgressAnimate(ProgressBar pb, int progressTo) {
            // Animates from the bar's present value, so a recycled holder starts from the previous
            // row's progress; it runs 500 ms with ease-in-out.
            ObjectAnimator animation = ObjectAnimator.ofInt(pb, "progress", pb.getProgress(), progressTo);
            animation.setDuration(500);
            animation.setInterpolator(new AccelerateDecelerateInterpolator());
            animation.start();
        }

        public void bindData(DailyPollResponse.PollEntity.AnswersEntity answer, int position) {
            // Answers under 5 percent get the clip-corner drawable (3 percent, for example), while
            // 5 and above get the rounded one.
            binding.progressBar.setProgressDrawable(ContextCompat.getDrawable(mContext, answer.getPercent() < 5 ? R.drawable.clip_corner_progress_bar : R.drawable.rounded_corner_progress_bar));
            if (isAnswer) {
                setProgressAnimate(binding.progressBar, answer.getPercent());
            } else {
                // Choice mode shows no proportions: the chosen bar is full and all others are
                // empty.
                binding.progressBar.setProgress(selectedId == answer.getAnswerID() ? 100 : 0);
            }
            binding.answerText.setText(answer.getAnswer());
            // A percent of 42 is shown as 42%.
            binding.percentText.setText(String.format("%s%%", answer.getPercent()));
            binding.checkBox.setVisibility(isAnswer ? View.GONE : View.VISIBLE);
            binding.percentText.setVisibility(isAnswer ? View.VISIBLE : View.GONE);
            binding.checkBox.setChecked(selectedId == answer.getAnswerID());
            // The bar and the checkbox share the same handler, so tapping either one selects the
            // answer.
            binding.progressBar.setOnClickListener(view -> {
                setSelectedId(answer.getAnswerID());
                if (itemClickListener != null && !isAnswer) {
                    itemClickListener.onItemClick(position);
                }
                // A full refresh is needed because the previously selected row must also redraw as
                // unselected.
                notifyDataSetChanged();
            });
            binding.checkBox.setOnClickListener(view -> {
                setSelectedId(answer.getAnswerID());
                if (itemClickListener != null && !isAnswer) {
                    itemClickListener.onItemClick(position);
                }
                notifyDataSetChanged();
            });
        }
    }
}
