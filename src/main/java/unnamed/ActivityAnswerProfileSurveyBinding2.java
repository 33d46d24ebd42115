package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teltelin.swagbucksmobile.R;

/**
 * Binds the views and the two included layouts of activity_answer_profile_survey; the layout declares no variables.
 */
public class ActivityAnswerProfileSurveyBinding2 extends ActivityAnswerProfileSurveyBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"activity_celebration", "no_question_about_me"},
            new int[] {5, 8},
            new int[] {R.layout.activity_celebration, R.layout.no_question_about_me});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.answerContainer, 1);
        sViewsWithIds.put(R.id.backBtn, 3);
        sViewsWithIds.put(R.id.backIV, 4);
        sViewsWithIds.put(R.id.nextBtn, 7);
        sViewsWithIds.put(R.id.questionTV, 11);
        sViewsWithIds.put(R.id.sbEarnTV, 12);
        sViewsWithIds.put(R.id.scrollView, 13);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAnswerProfileSurveyBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityAnswerProfileSurveyBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.teltelin.swagbucksmobile.databinding.ActivityCelebrationBinding) bindings[5]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.Button) bindings[7]
            , (com.teltelin.swagbucksmobile.databinding.NoQuestionAboutMeBinding) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (androidx.core.widget.NestedScrollView) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ProgressBar) bindings[15]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.answersRV.setTag(null);
        this.loader.setTag(null);
        this.questionCountTV.setTag(null);
        this.questionLayout.setTag(null);
        this.surveyLayout.setTag(null);
        this.surveyProgress.setTag(null);
        setContainedBinding(this.celebrationLayout);
        setContainedBinding(this.noQuestionsLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        celebrationLayout.invalidateAll();
        noQuestionsLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (celebrationLayout.hasPendingBindings()) {
            return true;
        }
        if (noQuestionsLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        celebrationLayout.setLifecycleOwner(lifecycleOwner);
        noQuestionsLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCelebrationLayout((com.teltelin.swagbucksmobile.databinding.ActivityCelebrationBinding) object, fieldId);
            case 1 :
                return onChangeNoQuestionsLayout((com.teltelin.swagbucksmobile.databinding.NoQuestionAboutMeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCelebrationLayout(com.teltelin.swagbucksmobile.databinding.ActivityCelebrationBinding CelebrationLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNoQuestionsLayout(com.teltelin.swagbucksmobile.databinding.NoQuestionAboutMeBinding NoQuestionsLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(celebrationLayout);
        executeBindingsOn(noQuestionsLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
