/*
 * Concrete binding for activity_web_view. It nests the view_toolbar binding and toggles the
 * progress bar and web view from the nullable Boolean mComplete. setMComplete stores the value,
 * sets dirty bit 0x2 and requests a rebind. executeBindings snapshots and clears the flags under
 * the lock, and when bit 0x2 or the invalidate-all bit 0x4 is set it unboxes mComplete, with null
 * becoming false. It then shows the web view for true and the progress bar for false. The toolbar
 * is registered as a contained binding, and invalidation, pending checks, lifecycle owner and
 * execution are all passed on to it.
 */
package com.teltelin.swagbucksmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.teltelin.swagbucksmobile.R;

public class ActivityWebViewBindingImpl extends ActivityWebViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: the toolbar include fills slot 3 under root slot 0, the container is
        // id-mapped to slot 4, and slots 1 and 2 end up holding the web view and progress bar.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"view_toolbar"},
            new int[] {3},
            new int[] {R.layout.view_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 4);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityWebViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityWebViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for the included toolbar binding, whose
        // changes come back through onFieldChange.
        super(bindingComponent, root, 1
            , (FrameLayout) bindings[4]
            , (ProgressBar) bindings[2]
            , (ViewToolbarBinding) bindings[3]
            , (WebView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        // Ties the toolbar binding to this one as a child so its changes reach onFieldChange as
        // local field 0.
        setContainedBinding(this.toolbarView);
        this.webView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the invalidate-all bit; executeBindings tests it through the 0x6
                // mask, so a full invalidation reapplies both visibilities.
                mDirtyFlags = 0x4L;
        }
        // Invalidates the nested toolbar as well, so the whole tree rebinds and not just this
        // level.
        toolbarView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here, even when this binding's own flags
        // are clear.
        if (toolbarView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 4 is the only one accepted; any other id returns false and leaves the state
        // unchanged. A non-Boolean value for id 4 fails the cast.
        if (4 == variableId) {
            setMComplete((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMComplete(@Nullable Boolean MComplete) {
        this.mComplete = MComplete;
        synchronized(this) {
            // Bit 0x2 marks mComplete as changed; ORing it in keeps any other pending bits.
            mDirtyFlags |= 0x2L;
        }
        // Uses the same id 4 that setVariable matches, so observers of this binding hear about the
        // change.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the included toolbar follows the same lifecycle as this
        // binding.
        toolbarView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarView((ViewToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarView(ViewToolbarBinding ToolbarView, int fieldId) {
        // field id 0 stands for any change of the included binding
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 is outside the 0x6 mask, so a toolbar change alone sets no
                    // visibility here; executeBindingsOn still rebinds the toolbar itself.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Taking a snapshot and clearing it under the lock means a setter called during execution
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean mComplete = this.mComplete;
        boolean androidXDatabindingViewDataBindingSafeUnboxMComplete = false;
        int mComplete2 = 0;
        int mCompleteViewVISIBLEViewGONE = 0;
        boolean mCompleteMComplete = false;

        // Mask 0x6 covers the mComplete bit 0x2 and the invalidate-all bit 0x4; a toolbar-only
        // change (0x1) skips this block.
        if ((dirtyFlags & 0x6L) != 0) {
                    // read MComplete
                    androidXDatabindingViewDataBindingSafeUnboxMComplete = ViewDataBinding.safeUnbox(mComplete);
                if((dirtyFlags & 0x6L) != 0) {
                    if(androidXDatabindingViewDataBindingSafeUnboxMComplete) {
                            // Bits 0x8 to 0x40 record which branch each condition took, but only
                            // in the local copy; they never reach mDirtyFlags.
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
            // read !MComplete
            mCompleteMComplete = !androidXDatabindingViewDataBindingSafeUnboxMComplete;
                if((dirtyFlags & 0x6L) != 0) {
                    if(mCompleteMComplete) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            // read MComplete ? View.VISIBLE : View.GONE
            mComplete2 = ((androidXDatabindingViewDataBindingSafeUnboxMComplete) ? (View.VISIBLE) : (View.GONE));
            // read !MComplete ? View.VISIBLE : View.GONE
            mCompleteViewVISIBLEViewGONE = ((mCompleteMComplete) ? (View.VISIBLE) : (View.GONE));
        }
        // For example, setMComplete(true) sets 0x2, so the web view becomes VISIBLE and the
        // progress bar GONE; setMComplete(null) unboxes to false and gives the reverse.
        if ((dirtyFlags & 0x6L) != 0) {
            this.progressBar.setVisibility(mCompleteViewVISIBLEViewGONE);
            this.webView.setVisibility(mComplete2);
        }
        // Runs the toolbar's own pending bindings on every pass, whatever this binding's flags
        // are.
        executeBindingsOn(toolbarView);
    }
    /**
     * All bits are set until the constructor's invalidateAll narrows the value to 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
