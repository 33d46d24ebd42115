/*
 * Data binding base class for the survey success offer item layout, holding an image, a list, a
 * constraint layout and three text views. Every static factory ends in ViewDataBinding.bind or
 * inflateInternal with that layout id. The overloads that take no component fill in
 * DataBindingUtil's default component. This class is abstract, so each factory returns a concrete
 * subclass, whose constructor passes the views found in the layout into the fields here.
 */
package unnamed;

import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.teltelin.swagbucksmobile.R;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class AnswerSurveySuccessOfferBinding extends ViewDataBinding {

    @Deprecated
    public static AnswerSurveySuccessOfferBinding bindDeprecated(
            @NonNull View view, @Nullable Object component) {
        // The result is cast to this type, so the view must come from the offer item layout.
        return (AnswerSurveySuccessOfferBinding) ViewDataBinding.bind(component, view, R.layout.activity_answer_survey_success_offeritem);
    }

    @NonNull
    @Deprecated
    public static AnswerSurveySuccessOfferBinding inflate(
            @NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup,
            boolean attachToParent,
            @Nullable Object component) {
        return (AnswerSurveySuccessOfferBinding) ViewDataBinding.inflateInternal(
                layoutInflater, R.layout.activity_answer_survey_success_offeritem, viewGroup, attachToParent, component);
    }

    public static AnswerSurveySuccessOfferBinding bind(@NonNull View view) {
        return bindDeprecated(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AnswerSurveySuccessOfferBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AnswerSurveySuccessOfferBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AnswerSurveySuccessOfferBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // Always inflates with no parent and without attaching, so no parent layout params are
        // applied to the root.
        return (AnswerSurveySuccessOfferBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_answer_survey_success_offeritem, null, false, component);
    }

    public AnswerSurveySuccessOfferBinding(Object component, View view, int localFieldCount, View rootView, ImageView imageView, RecyclerView recyclerView, ConstraintLayout constraintLayout, TextView primaryTextView, TextView secondaryTextView, TextView tertiaryTextView) {
        // localFieldCount is passed to the base class, which uses it to size its list of observed
        // fields.
        super(component, view, localFieldCount);
        this.rootView = rootView;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.constraintLayout = constraintLayout;
        this.primaryTextView = primaryTextView;
        this.secondaryTextView = secondaryTextView;
        this.tertiaryTextView = tertiaryTextView;
    }

    /**
     * Each view field is assigned once in the constructor and stays fixed for the lifetime of the
     * binding.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final TextView primaryTextView;

    @NonNull
    public final TextView secondaryTextView;

    @NonNull
    public final TextView tertiaryTextView;
}
