package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teltelin.swagbucksmobile.R;
import com.teltelin.swagbucksmobile.databinding.ViewToolbarBinding;

/**
 * Binding for R.layout.activity_general (GeneralActivity): the included toolbar (view_toolbar) and
 * the container the activity's fragment is shown in. The layout has no data-binding expressions,
 * so the binding is built from its views.
 */
public class ActivityGeneralBinding extends ViewDataBinding {
  @NonNull
  public final ViewToolbarBinding includeToolbar;

  @NonNull
  public final FrameLayout fragmentContainer;

  public ActivityGeneralBinding(@Nullable DataBindingComponent component, @NonNull View root) {
    super(component, root, 0);
    this.includeToolbar = ViewToolbarBinding.bind(root.findViewById(R.id.include_toolbar));
    this.fragmentContainer = root.findViewById(R.id.fragment_container);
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
