/*
 * Wraps the inflated in-store layout. A static table gives each of four view IDs a slot in the
 * array that mapBindings fills, and the private constructor casts those slots to their widget
 * types and passes them to the parent's public fields. The layout binds no expressions, so the
 * dirty flag only records whether a rebind is pending: invalidateAll sets it and asks for a
 * rebind, and executeBindings clears it.
 */
package com.teltelin.swagbucksmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teltelin.swagbucksmobile.R;

/**
 * LayoutBinderImpl of the layout file.
 *
 * @see {@link #FragmentInStoreBindingImpl(DataBindingComponent, android.view.View)}
 */
public class FragmentInStoreBindingImpl extends FragmentInStoreBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot numbers start at 1 because slot 0 holds the root view, so the size passed to
        // mapBindings is the highest slot plus one, here 4 + 1 = 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.inwebView, 1);
        sViewsWithIds.put(R.id.answer_tab_loader_lyout, 2);
        sViewsWithIds.put(R.id.answer_progress_bar, 3);
        sViewsWithIds.put(R.id.listview_empty_view_shop, 4);
    }

    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentInStoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentInStoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero passed up is the count of observable local fields, which is why onFieldChange
        // has nothing to react to.
        super(bindingComponent, root, 0
            , (com.wang.avi.AVLoadingIndicatorView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.webkit.WebView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // The root FrameLayout is taken from slot 0 and its tag is cleared before setRootTag
        // stores this binding on the root.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The mDirtyFlags initializer runs before this body, so this call leaves the flag at 1
        // until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag, including the all-ones starting value, counts as a pending
            // binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
