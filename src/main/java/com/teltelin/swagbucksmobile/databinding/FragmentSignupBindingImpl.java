/*
 * Concrete binding for the sign-up layout that resolves twenty-two views and passes all of them to
 * the parent constructor. The layout root is the ScrollView in slot 0, exposed through the
 * parent's scrollview field rather than a private field. Nothing is bound from data: there are no
 * variables, observed fields or includes. The dirty flags therefore only track invalidation, and
 * executeBindings just resets them.
 */
package com.teltelin.swagbucksmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teltelin.swagbucksmobile.R;

public class FragmentSignupBindingImpl extends FragmentSignupBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Twenty-one id entries fill slots 1 to 21; slot 0 is the root and is found without an id
        // entry.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout, 1);
        sViewsWithIds.put(R.id.imgvBack, 2);
        sViewsWithIds.put(R.id.txtvw_title, 3);
        sViewsWithIds.put(R.id.lnr_email_address, 4);
        sViewsWithIds.put(R.id.tv_email_hint, 5);
        sViewsWithIds.put(R.id.etEmail, 6);
        sViewsWithIds.put(R.id.idViewEmail, 7);
        sViewsWithIds.put(R.id.txtvw_email_error, 8);
        sViewsWithIds.put(R.id.lnr_password, 9);
        sViewsWithIds.put(R.id.txtvw_password_hint, 10);
        sViewsWithIds.put(R.id.edtxt_password, 11);
        sViewsWithIds.put(R.id.imgvw_eye, 12);
        sViewsWithIds.put(R.id.idViewPswd, 13);
        sViewsWithIds.put(R.id.txtvw_password_error, 14);
        sViewsWithIds.put(R.id.txtvw_terms_condition, 15);
        sViewsWithIds.put(R.id.txtvw_action_btn, 16);
        sViewsWithIds.put(R.id.idLLOr, 17);
        sViewsWithIds.put(R.id.idLLSignUpWithFB, 18);
        sViewsWithIds.put(R.id.lnr_login, 19);
        sViewsWithIds.put(R.id.txtvw_login_msg, 20);
        sViewsWithIds.put(R.id.txtvw_login, 21);
    }
    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 0x1;
     * executeBindings later sets the word to 0.
     */
    private long mDirtyFlags = -1L;
    public FragmentSignupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty-two slots: the root plus the twenty-one mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentSignupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, so the slots are out of sequence. For
        // example, edtxtPassword is slot 11 but the second argument, and the root ScrollView in
        // slot 0 is the thirteenth.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[6]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[13]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ScrollView) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tag used to identify the root during mapping; setRootTag then stores this
        // binding on the root view so it can be found from that view later.
        this.scrollview.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks the binding pending and asks for a rebind, whose executeBindings pass only
                // clears this flag.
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
        // No variable is stored; every call returns true whatever the id or value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is nothing to react to, so no field change ever triggers a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
