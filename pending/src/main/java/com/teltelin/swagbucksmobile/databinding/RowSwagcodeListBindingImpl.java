/*
 * Concrete binding for row_swagcode_list. mapBindings fills a six-slot array from the root view,
 * with slot 0 holding the root LinearLayout and slots 1 to 5 holding the views named in
 * sViewsWithIds. The private constructor hands those slots to the base class in its parameter
 * order. No variables or observed fields exist here, so invalidateAll sets bit 0,
 * hasPendingBindings reports it, and executeBindings clears it without touching any view.
 */
package com.teltelin.swagbucksmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teltelin.swagbucksmobile.R;

public class RowSwagcodeListBindingImpl extends RowSwagcodeListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.messageRowLL, 1);
        sViewsWithIds.put(R.id.sb2_swagcode_alert_row_title, 2);
        sViewsWithIds.put(R.id.sb2_swagcode_alert_row_message, 3);
        sViewsWithIds.put(R.id.sb2_swagcode_alert_row_date, 4);
        sViewsWithIds.put(R.id.delete_notification_imgvw, 5);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public RowSwagcodeListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover the root at index 0 plus the mapped indices 1 to 5; the size must exceed
        // the largest index in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RowSwagcodeListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: deleteNotificationImgvw
        // takes bindings[5] because delete_notification_imgvw was put at 5, while messageRowLL
        // takes bindings[1].
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root, so the binding
        // can later be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
    /**
     * Starts with every bit set; the constructor's invalidateAll, which runs after this
     * initializer, replaces it with bit 0.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
