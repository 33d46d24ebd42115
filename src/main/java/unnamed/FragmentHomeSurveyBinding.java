package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teltelin.swagbucksmobile.R;

/**
 * Binding for R.layout.fragment_home_survey (HomeSurveyFragment): the two included task cards
 * (layout_home_survey_task), the header with its title and "view all" row, and the survey list.
 * The layout has no data-binding expressions, so the binding is built from its views.
 */
public class FragmentHomeSurveyBinding extends ViewDataBinding {
  @NonNull
  public final LayoutHomeSurveyTaskBinding answerTask;

  @NonNull
  public final LayoutHomeSurveyTaskBinding defaultAnswerTask;

  @NonNull
  public final LinearLayout surveysSection;

  @NonNull
  public final LinearLayout surveysHeader;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout titleScreenLayout;

  @NonNull
  public final TextView viewAllButton;

  @NonNull
  public final ImageView viewAllIcon;

  @NonNull
  public final RecyclerView surveysRecyclerView;

  public FragmentHomeSurveyBinding(@Nullable DataBindingComponent component, @NonNull View root) {
    super(component, root, 0);
    this.answerTask = new LayoutHomeSurveyTaskBinding(component, root.findViewById(R.id.home_answer_task));
    this.defaultAnswerTask = new LayoutHomeSurveyTaskBinding(component, root.findViewById(R.id.home_default_answer_task));
    this.surveysSection = (LinearLayout) root;
    this.surveysHeader = root.findViewById(R.id.home_survey_header);
    this.titleText = root.findViewById(R.id.home_survey_title_text);
    this.titleScreenLayout = root.findViewById(R.id.home_survey_title_screen_layout);
    this.viewAllButton = root.findViewById(R.id.home_survey_view_all_button);
    this.viewAllIcon = root.findViewById(R.id.view_all_icon);
    this.surveysRecyclerView = root.findViewById(R.id.home_survey_recycler_view);
    setRootTag(root);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  protected void executeBindings() {
  }
}
