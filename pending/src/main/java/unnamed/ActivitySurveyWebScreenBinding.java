/*
 * Binds a survey web screen layout and its included toolbar. The constructor casts the mapped view
 * slots into typed fields and registers the toolbar binding. Toolbar field changes or
 * invalidateAll set bits in mDirtyFlags, and executeBindings clears those bits and runs the
 * toolbar's bindings. The flags are read and written only under the binding's own monitor.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.teltelin.swagbucksmobile.R;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class ActivitySurveyWebScreenBinding extends ActivitySurveyWebScreenBinding2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 records a toolbar field change and bit 2 a full invalidation; zero means nothing is
     * pending.
     */
    public long mDirtyFlags;

    @NonNull
    public final LinearLayout mboundView0;

    @NonNull
    public final FrameLayout mboundView1;

    @Nullable
    public final IncludedViewBinding mboundView2;

    static {
        sIncludes.setIncludes(0, new String[]{"view_toolbar"}, new int[]{3}, new int[]{R.layout.view_toolbar});
        sViewsWithIds = new SparseIntArray();
        // Each id maps to the slot that the second constructor casts, so these numbers and the
        // casts must stay in step; the toolbar include uses slot 3.
        sViewsWithIds.put(R.id.fragment_deals_all_view_container_lyt, 4);
        sViewsWithIds.put(R.id.deals_webview, 5);
        sViewsWithIds.put(R.id.fragment_deals_progressbar, 6);
        sViewsWithIds.put(R.id.fragment_deals_video_container_lyt, 7);
    }

    public ActivitySurveyWebScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public ActivitySurveyWebScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, matching the single toolbar field that
        // onFieldChange handles.
        super(bindingComponent, root, 1, (WebView) bindings[5], (LinearLayout) bindings[4], (ProgressBar) bindings[6], (FrameLayout) bindings[7], (ViewToolbarBinding) bindings[3]);
        // Starts with all bits set; invalidateAll below then narrows it to 2.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Slot 2 may be empty, so its nested binding is created only when a view was found there.
        Object _view = bindings[2];
        this.mboundView2 = _view != null ? IncludedViewBinding.bind((View) _view) : null;
        setContainedBinding(this.includedBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the toolbar binding also counts when this binding's own flags are zero.
        if (this.includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any earlier bits with the full-invalidation bit, and the toolbar is
            // invalidated too before the rebind is requested.
            this.mDirtyFlags = 2L;
        }
        this.includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every id is reported as set.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar binding, is observed; any other id reports the change as
        // unhandled.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewState((ViewToolbarBinding) object, fieldId);
    }

    public final boolean onChangeViewState(ViewToolbarBinding ViewState, int fieldId) {
        // Only toolbar field id 0 sets bit 1; other ids return false and leave the flags
        // unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clears all pending flags before the included toolbar's bindings run.
            this.mDirtyFlags = 0L;
        }
        executeBindingsOn(this.includedBinding);
    }

}
