package unnamed;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teltelin.swagbucksmobile.R;
import com.teltelin.swagbucksmobile.databinding.ViewToolbarBinding;

/**
 * Binding for R.layout.activity_responsive_webview (ResponsiveWebViewActivity), made by the app's
 * DataBinderMapperImpl: the toolbar (view_toolbar), the web view that shows the offer and the
 * progress bar shown while a page loads. The layout declares no variables.
 */
public class ActivityResponsiveWebviewBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0,
        new String[] {"view_toolbar"},
        new int[] {1},
        new int[] {R.layout.view_toolbar});
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.deals_webview, 2);
    sViewsWithIds.put(R.id.pb_loading, 3);
  }

  @NonNull
  public final ViewToolbarBinding toolbarLayout;

  @NonNull
  public final WebView dealsWebview;

  @NonNull
  public final ProgressBar pbLoading;

  public ActivityResponsiveWebviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ActivityResponsiveWebviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.toolbarLayout = (ViewToolbarBinding) bindings[1];
    this.dealsWebview = (WebView) bindings[2];
    this.pbLoading = (ProgressBar) bindings[3];
    ((View) bindings[0]).setTag(null);
    setContainedBinding(this.toolbarLayout);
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
    return toolbarLayout.hasPendingBindings();
  }

  @Override
  public void invalidateAll() {
    toolbarLayout.invalidateAll();
  }

  @Override
  protected void executeBindings() {
    executeBindingsOn(toolbarLayout);
  }
}
