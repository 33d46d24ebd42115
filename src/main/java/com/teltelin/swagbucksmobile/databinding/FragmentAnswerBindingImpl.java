/*
 * Concrete binding for fragment_answer. A static table maps seven view ids to slots 1–7, the
 * constructor resolves those slots plus the FrameLayout root at slot 0, and the slots become the
 * parent's fields. With no includes, observed fields or variables, the dirty flag holds only the
 * invalidate-all bit, and executing bindings just clears it.
 */
package com.teltelin.swagbucksmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.teltelin.swagbucksmobile.R;

public class FragmentAnswerBindingImpl extends FragmentAnswerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings fills slots from view ids alone.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.webview, 1);
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.web_back_icon, 3);
        sViewsWithIds.put(R.id.web_refresh_button, 4);
        sViewsWithIds.put(R.id.web_forward_icon, 5);
        sViewsWithIds.put(R.id.answer_tab_loader_lyout, 6);
        sViewsWithIds.put(R.id.answer_progress_bar, 7);
    }

    /**
     * -1 sets every bit, so the binding starts out pending.
     */
    private long mDirtyFlags = -1L;

    public FragmentAnswerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0 and the seven id'd views at 1–7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentAnswerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields; the slot-0 root becomes dailyPollsRootLyt, and the other
        // arguments follow the parent's parameter order.
        super(bindingComponent, root, 0
            , (com.wang.avi.AVLoadingIndicatorView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.webkit.WebView) bindings[1]
            );
        // The root is the one slot without an id, so its tag is cleared after resolution before
        // setRootTag attaches this binding.
        this.dailyPollsRootLyt.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, because no field bits exist below it.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever schedules a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole job, because there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
}
