/*
 * Concrete binding for a swipe-to-refresh list screen that has no variables. The constructor maps
 * views into three slots and passes them to the superclass. invalidateAll sets a single dirty bit
 * that executeBindings clears. Because nothing is bound, rebinding only resets that flag, and
 * variable or field updates have no effect.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.teltelin.swagbucksmobile.R;
import com.teltelin.swagbucksmobile.databinding.FragmentSwagbucksPrivonorBinding;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.Nullable;

public class FragmentSwagbucksPrivonorBinding2 extends FragmentSwagbucksPrivonorBinding {

  @Nullable
  public static final IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps view ids to binding slots: the list to slot 1 and its empty view to slot 2. Slot 0 is
    // the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.discover_privonor_listview, 1);
    sViewsWithIds.put(R.id.listview_empty_view_discover, 2);
  }

  public long mDirtyFlags = -1L;

  public FragmentSwagbucksPrivonorBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots are collected: the root plus the two views with ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public FragmentSwagbucksPrivonorBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[1]
        , (TextView) bindings[2]
        , (SwipeRefreshLayout) bindings[0]
        );
    // Clears the layout's tag after mapping, and setRootTag then links the root back to this
    // binding.
    this.swiperefresh.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // One bit is enough because the binding has no variables to track separately.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int localFieldId, @Nullable Object data) {
    // Reports every variable as accepted even though none is stored.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object data, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Rebinding has nothing to apply, so it only clears the pending flag.
      mDirtyFlags = 0;
    }
  }
}
