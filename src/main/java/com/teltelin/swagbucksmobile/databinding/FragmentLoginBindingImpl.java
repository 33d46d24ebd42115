package com.teltelin.swagbucksmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teltelin.swagbucksmobile.R;

/**
 * Binding of R.layout.fragment_login (the legacy email login page), in the generator's shape: the
 * layout declares no variables, so it only holds view references; the root is the scroll view.
 */
public class FragmentLoginBindingImpl extends FragmentLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout, 1);
        sViewsWithIds.put(R.id.edtxtPassword, 2);
        sViewsWithIds.put(R.id.etEmail, 3);
        sViewsWithIds.put(R.id.idLLOr, 4);
        sViewsWithIds.put(R.id.idLLloginWithFB, 5);
        sViewsWithIds.put(R.id.idViewEmail, 6);
        sViewsWithIds.put(R.id.idViewPswd, 7);
        sViewsWithIds.put(R.id.imgvBack, 8);
        sViewsWithIds.put(R.id.imgvw_eye, 9);
        sViewsWithIds.put(R.id.lnrEmailAddress, 10);
        sViewsWithIds.put(R.id.lnrPassword, 11);
        sViewsWithIds.put(R.id.tvEmailHint, 12);
        sViewsWithIds.put(R.id.txtvwEmailError, 13);
        sViewsWithIds.put(R.id.txtvw_forget_password, 14);
        sViewsWithIds.put(R.id.txtvwItsLookLike, 15);
        sViewsWithIds.put(R.id.txtvw_login, 16);
        sViewsWithIds.put(R.id.txtvwLoginMsg, 17);
        sViewsWithIds.put(R.id.txtvwPasswordError, 18);
        sViewsWithIds.put(R.id.txtvwPasswordHint, 19);
        sViewsWithIds.put(R.id.txtvw_signup, 20);
        sViewsWithIds.put(R.id.txtvwTermsCondition, 21);
        sViewsWithIds.put(R.id.txtvwTitle, 22);
    }

    public FragmentLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private FragmentLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ScrollView) bindings[0]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            );
        this.scrollview.setTag(null);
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
        return true;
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
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
