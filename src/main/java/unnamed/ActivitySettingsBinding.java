package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.teltelin.swagbucksmobile.R;
import com.teltelin.swagbucksmobile.databinding.ViewToolbarBinding;

/**
 * Binding for R.layout.activity_settings (SettingsActivity), in the generator's shape: the
 * included toolbar, the content column, the language row with its current language and the
 * export row. No variables.
 */
public class ActivitySettingsBinding extends ViewDataBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0,
        new String[] {"view_toolbar"},
        new int[] {1},
        new int[] {R.layout.view_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.content_layout, 2);
    sViewsWithIds.put(R.id.layout_language, 3);
    sViewsWithIds.put(R.id.language_text, 4);
    sViewsWithIds.put(R.id.layout_extract, 5);
  }

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView languageText;

  @NonNull
  public final TextView layoutExtract;

  @NonNull
  public final LinearLayout layoutLanguage;

  @NonNull
  public final ViewToolbarBinding toolbarLayout;

  @NonNull
  private final LinearLayout mboundView0;

  public ActivitySettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ActivitySettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.toolbarLayout = (ViewToolbarBinding) bindings[1];
    this.contentLayout = (LinearLayout) bindings[2];
    this.layoutLanguage = (LinearLayout) bindings[3];
    this.languageText = (TextView) bindings[4];
    this.layoutExtract = (TextView) bindings[5];
    setContainedBinding(this.toolbarLayout);
    setRootTag(root);
    invalidateAll();
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_settings, null, false);
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    toolbarLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return toolbarLayout.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbarLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(toolbarLayout);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
