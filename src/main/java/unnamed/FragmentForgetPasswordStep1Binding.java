package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teltelin.swagbucksmobile.R;

/**
 * Binding of R.layout.fragment_forget_password_step1 (ForgotPasswordStep1): the views by index,
 * no variables.
 */
public class FragmentForgetPasswordStep1Binding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivBackHeader, 1);
        sViewsWithIds.put(R.id.tv_email_hint, 2);
        sViewsWithIds.put(R.id.etEmail, 3);
        sViewsWithIds.put(R.id.view, 4);
        sViewsWithIds.put(R.id.tvErrorEmail, 5);
        sViewsWithIds.put(R.id.btnSubmitForgotPWS, 6);
    }

    public long mDirtyFlags = -1L;

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ImageView ivBackHeader;
    @NonNull
    public final TextView tvEmailHint;
    @NonNull
    public final EditText etEmail;
    @NonNull
    public final View view;
    @NonNull
    public final TextView tvErrorEmail;
    @NonNull
    public final Button btnSubmitForgotPWS;

    public FragmentForgetPasswordStep1Binding(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 7, sIncludes, sViewsWithIds));
    }

    public FragmentForgetPasswordStep1Binding(DataBindingComponent component, View root, Object[] objects) {
        super(component, root, 0);
        this.rootLayout = (LinearLayout) objects[0];
        this.ivBackHeader = (ImageView) objects[1];
        this.tvEmailHint = (TextView) objects[2];
        this.etEmail = (EditText) objects[3];
        this.view = (View) objects[4];
        this.tvErrorEmail = (TextView) objects[5];
        this.btnSubmitForgotPWS = (Button) objects[6];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
