/*
 * Shows the answers to one survey question as tappable rows and records which answers the user
 * picks. setList swaps in a new question's answers and clears both selections. Question type 1
 * selects single-choice mode, which keeps one id in selectedId; any other type selects
 * multi-choice mode, which keeps a set of ids. A tap on a row or on its option button updates the
 * selection, reports the adapter position to the listener, then rebinds every row so the checked
 * state and background follow. Callers check getIsRadioButton to know whether to read
 * getSelectedId or getSelectedAnswerIds.
 */
package com.teltelin.swagbucksmobile.view.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.teltelin.swagbucksmobile.R;
import com.teltelin.swagbucksmobile.databinding.RowProfileSurveyBinding;
import com.teltelin.swagbucksmobile.model.repository.model.response.SurveyProfileResponseBean;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ProfileSurveyAdapter extends RecyclerView.Adapter<ProfileSurveyAdapter.PollHolder> {
    private final Context mContext;
    private final OnItemClickListener itemClickListener;
    /**
     * The caller's list is kept by reference, and setList clears and refills it in place, so the
     * caller's list changes too.
     */
    private final ArrayList<SurveyProfileResponseBean.Question.Answer> mAnswersList;
    /**
     * Holds the single-choice answer; setList resets it to 0 to stand for no answer chosen.
     */
    private long selectedId = 0;
    /**
     * Holds the multi-choice answers. getSelectedAnswerIds returns this same set, so callers see
     * later taps.
     */
    private final HashSet<Long> selectedAnswersIds = new HashSet<>();
    private Boolean isRadioButton = true;

    public ProfileSurveyAdapter(Context mCtx, ArrayList<SurveyProfileResponseBean.Question.Answer> answersList, OnItemClickListener itemClickListener) {
        mContext = mCtx;
        this.itemClickListener = itemClickListener;
        this.mAnswersList = answersList;
    }

    @Override
    public int getItemCount() {
        return mAnswersList.size();
    }

    public HashSet<Long> getSelectedAnswerIds() {
        return selectedAnswersIds;
    }

    public long getSelectedId() {
        return selectedId;
    }

    /**
     * The list is replaced first, then both selections are cleared and the mode is set, so the
     * rebind shows no row checked. For example, questionType 2 sets isRadioButton to false, and
     * rows are then checked from the id set.
     */
    public void setList(List<SurveyProfileResponseBean.Question.Answer> rewardsBanners, long questionType) {
        mAnswersList.clear();
        mAnswersList.addAll(rewardsBanners);
        setSelectedId(0);
        selectedAnswersIds.clear();
        isRadioButton = questionType == 1;
        notifyDataSetChanged();
    }

    public void setSelectedId(long selectedId) {
        this.selectedId = selectedId;
    }

    @Override
    public void onBindViewHolder(final PollHolder viewHolder, final int position) {
        final SurveyProfileResponseBean.Question.Answer obj = mAnswersList.get(position);
        viewHolder.bindData(obj, position);

    }

    @Override
    public @NonNull
    PollHolder onCreateViewHolder(final @NotNull ViewGroup viewGroup, final int pos) {
        RowProfileSurveyBinding rowSurveyBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.row_profile_survey, viewGroup, false);
        return new PollHolder(rowSurveyBinding);
    }

    public class PollHolder extends RecyclerView.ViewHolder {
        public RowProfileSurveyBinding binding;

        public PollHolder(RowProfileSurveyBinding rowBinding) {
            super(rowBinding.getRoot());
            this.binding = rowBinding;
        }

        public void bindData(SurveyProfileResponseBean.Question.Answer obj, int pos) {
            binding.progressTextTv.setText(obj.getAnswerText());
            // The checked state comes only from adapter state and never from the recycled view, so
            // a reused holder always shows the right answer.
            if (isRadioButton)
                binding.optionRb.setChecked(selectedId == obj.getAnswerId());
            else
                binding.optionRb.setChecked(selectedAnswersIds.contains(obj.getAnswerId()));
            // This must run after setChecked, because the background is chosen from isChecked.
            binding.progBar.setBackground(ContextCompat.getDrawable(mContext, (binding.optionRb.isChecked() ? R.drawable.survey_background_select : R.drawable.survey_background_unselect)));
            // In single-choice mode, tapping the same answer again keeps it selected. In
            // multi-choice mode a tap toggles the answer: a first tap on id 5 adds it and a second
            // tap removes it.
            binding.progBar.setOnClickListener(v -> {
                if (isRadioButton)
                    setSelectedId(obj.getAnswerId());
                else {
                    if (!selectedAnswersIds.contains(obj.getAnswerId())) {
                        selectedAnswersIds.add(obj.getAnswerId());
                    } else
                        selectedAnswersIds.remove(obj.getAnswerId());
                }
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(getAdapterPosition());
                }
                // A full rebind is needed because, in single-choice mode, the row that was checked
                // before must now show as unchecked.
                notifyDataSetChanged();
            });
            // The option button hands its click to the row, so both run the same selection code.
            binding.optionRb.setOnClickListener(view -> binding.progBar.performClick());
        }
    }

    public boolean getIsRadioButton() {
        return isRadioButton;
    }
}
