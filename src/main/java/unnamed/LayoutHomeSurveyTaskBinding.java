package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teltelin.swagbucksmobile.R;

/**
 * Binding for R.layout.layout_home_survey_task, one task card of the home survey card
 * (FragmentHomeSurveyBinding builds it on the included card's root). The layout has no data-binding
 * expressions, so the binding is built from its views.
 */
public class LayoutHomeSurveyTaskBinding extends ViewDataBinding {
  @NonNull
  public final TextView rewardText;

  public LayoutHomeSurveyTaskBinding(@Nullable DataBindingComponent component, @NonNull View root) {
    super(component, root, 0);
    this.rewardText = root.findViewById(R.id.home_survey_reward_text);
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
