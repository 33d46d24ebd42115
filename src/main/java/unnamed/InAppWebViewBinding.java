package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.teltelin.swagbucksmobile.R;
import com.teltelin.swagbucksmobile.databinding.ViewElevateToolbarBinding;
import com.teltelin.swagbucksmobile.databinding.ViewToolbarBinding;

/**
 * Binding for R.layout.in_app_web_view (InAppWebView), in the generator's shape: the two included
 * toolbars, the progress bar and the container the web view goes into. Variables: uiState (the
 * elevate toolbar shows instead of the default one when its useElevateTheme is set) and loading
 * (the progress bar shows while true). It is not in the app's DataBinderMapperImpl table, so
 * inflate builds it directly; its includes are bound through the table.
 */
public class InAppWebViewBinding extends ViewDataBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0,
        new String[] {"view_toolbar", "view_elevate_toolbar"},
        new int[] {1, 2},
        new int[] {R.layout.view_toolbar, R.layout.view_elevate_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.web_view_progress_bar, 3);
    sViewsWithIds.put(R.id.web_view_container, 4);
  }

  @NonNull
  public final ViewElevateToolbarBinding elevateToolbarLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ViewToolbarBinding toolbarLayout;

  @NonNull
  public final FrameLayout webViewContainer;

  @NonNull
  private final LinearLayout mboundView0;

  @Nullable
  public InAppWebViewUiState mUiState;

  @Nullable
  public Boolean mLoading;

  public InAppWebViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private InAppWebViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.toolbarLayout = (ViewToolbarBinding) bindings[1];
    this.elevateToolbarLayout = (ViewElevateToolbarBinding) bindings[2];
    this.progressBar = (ProgressBar) bindings[3];
    this.webViewContainer = (FrameLayout) bindings[4];
    setContainedBinding(this.toolbarLayout);
    setContainedBinding(this.elevateToolbarLayout);
    setRootTag(root);
    invalidateAll();
  }

  @NonNull
  public static InAppWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InAppWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    View view = inflater.inflate(R.layout.in_app_web_view, root, attachToRoot);
    if (attachToRoot) {
      view = root.getChildAt(root.getChildCount() - 1);
    }
    return new InAppWebViewBinding(DataBindingUtil.getDefaultComponent(), view);
  }

  public void setUiState(@Nullable InAppWebViewUiState uiState) {
    this.mUiState = uiState;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    super.requestRebind();
  }

  public void setLoading(@Nullable Boolean loading) {
    this.mLoading = loading;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    super.requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
    }
    toolbarLayout.invalidateAll();
    elevateToolbarLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return toolbarLayout.hasPendingBindings() || elevateToolbarLayout.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbarLayout.setLifecycleOwner(lifecycleOwner);
    elevateToolbarLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x5L) != 0) {
      boolean elevate = mUiState != null && mUiState.getUseElevateTheme();
      this.toolbarLayout.getRoot().setVisibility(elevate ? View.GONE : View.VISIBLE);
      this.elevateToolbarLayout.getRoot().setVisibility(elevate ? View.VISIBLE : View.GONE);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      this.progressBar.setVisibility(ViewDataBinding.safeUnbox(mLoading) ? View.VISIBLE : View.GONE);
    }
    executeBindingsOn(toolbarLayout);
    executeBindingsOn(elevateToolbarLayout);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
