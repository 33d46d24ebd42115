/*
 * Shows surveys as rows with reward, survey id, length, a note icon and a featured badge, plus a
 * bonus line when a promo multiplier is set. Unless showAllSurvey is set, at most five rows are
 * shown. A row tap reports its bound position to the OnItemClickListener, and the note icon opens
 * a popup with the note text. setPromoMultiplier rebinds every row. setSurveysEntities replaces
 * the list contents in place without notifying.
 */
package com.teltelin.swagbucksmobile.view.home.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.teltelin.swagbucksmobile.R;
import com.teltelin.swagbucksmobile.databinding.RowAnswerSurveysBinding;
import com.teltelin.swagbucksmobile.model.repository.model.response.SurveyResponseBean;
import com.teltelin.swagbucksmobile.utils.Dialogs;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SurveysAdapter extends RecyclerView.Adapter<SurveysAdapter.SurveysHolder> {

    private final Activity mContext;
    public List<SurveyResponseBean.SurveysEntity> surveysEntities;
    /**
     * The three-argument constructor leaves this false, so that adapter caps the list at five
     * rows.
     */
    private boolean showAllSurvey = false;
    private final OnItemClickListener mOnItemClickListener;
    /**
     * Zero or less means no bonus line is shown.
     */
    private double promoMultiplier = 0;

    public SurveysAdapter(Activity mContext, ArrayList<SurveyResponseBean.SurveysEntity> surveysEntities, OnItemClickListener onItemClickListener, boolean showAllSurvey) {
        this.mContext = mContext;
        this.showAllSurvey = showAllSurvey;
        this.surveysEntities = surveysEntities;
        mOnItemClickListener = onItemClickListener;
    }

    public SurveysAdapter(Activity mContext, ArrayList<SurveyResponseBean.SurveysEntity> surveysEntities, OnItemClickListener onItemClickListener) {
        this.mContext = mContext;
        this.surveysEntities = surveysEntities;
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // With 8 surveys and showAllSurvey false this gives min(8, 5) = 5 rows; with 3 surveys it
        // gives 3.
        return showAllSurvey ? surveysEntities.size() : Math.min(surveysEntities.size(), 5);
    }

    public void setPromoMultiplier(double promoMultiplier) {
        this.promoMultiplier = promoMultiplier;
        notifyDataSetChanged();
    }

    public void setSurveysEntities(List<SurveyResponseBean.SurveysEntity> surveysEntities) {
        // Clears the list passed to the constructor, which is the caller's own list. Passing that
        // same list here empties it before the copy, leaving no surveys.
        if (!this.surveysEntities.isEmpty()) this.surveysEntities.clear();
        this.surveysEntities.addAll(surveysEntities);
    }


    @Override
    public void onBindViewHolder(SurveysHolder viewHolder, int i) {
        viewHolder.bindSurvey(surveysEntities.get(i), i);
    }

    @Override
    public SurveysHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        RowAnswerSurveysBinding rowAnswerSurveysBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.row_answer_surveys, viewGroup, false);
        return new SurveysHolder(rowAnswerSurveysBinding);
    }

    public class SurveysHolder extends RecyclerView.ViewHolder {

        public RowAnswerSurveysBinding binding;

        public SurveysHolder(RowAnswerSurveysBinding rowAnswerSurveysBinding) {
            super(rowAnswerSurveysBinding.getRoot());
            binding = rowAnswerSurveysBinding;
        }

        @SuppressLint("DefaultLocale")
        public void bindSurvey(SurveyResponseBean.SurveysEntity surveys, int position) {
            // getSb and getLoi must return integer types, because %d throws
            // IllegalFormatConversionException for other types. An sb of 40 reads "40 SB".
            binding.sbAmount.setText(String.format(Locale.ENGLISH, "%d SB", surveys.getSb()));
            binding.surveyNameTv.setText(String.format(Locale.ENGLISH, "Survey #%s", surveys.getSurvey_id()));
            binding.surveyTimeTv.setText(String.format(Locale.ENGLISH,"%d min", surveys.getLoi()));
            // The listener must be non-null. It receives the position captured at bind time.
            binding.surveyRootCV.setOnClickListener(v -> mOnItemClickListener.onItemClick(position));
            binding.surveyNode.setVisibility(TextUtils.isEmpty(surveys.getNote()) ? View.GONE : View.VISIBLE);
            binding.featuredImage.setVisibility(surveys.isFeatured() ? View.VISIBLE : View.GONE);
            // The popup is anchored to the note icon itself.
            binding.surveyNode.setOnClickListener(v -> Dialogs.INSTANCE.getPopupWindow(mContext, binding.surveyNode, surveys.getNote(), false));

            if (promoMultiplier > 0) {
                // With a multiplier of 0.5 and 40 SB, the bonus is 20.0, shown as "+20 SB BONUS".
                // The int cast truncates, so 0.25 × 10 = 2.5 shows "+2 SB BONUS".
                double bonusSb = promoMultiplier * surveys.getSb();
                // A survey worth 0 SB gives a bonus of 0, so the line stays hidden even with a
                // promo active.
                binding.sbBonusAmount.setVisibility((bonusSb > 0) ? View.VISIBLE : View.GONE);
                binding.sbBonusAmount.setText(String.format("+%d SB Bonus", (int) bonusSb).toUpperCase());
            } else {
                binding.sbBonusAmount.setVisibility(View.GONE);
            }
        }

    }
}
