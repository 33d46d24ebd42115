/*
 * Binding for a layout with a ScrollView root and ten child views that have ids. It maps the
 * inflated tree into an array, passes the child views to the base binding and keeps the root
 * itself. The layout has no variables or observed fields, so binding work is only a dirty flag:
 * invalidateAll sets it and schedules a rebind, executeBindings clears it, and hasPendingBindings
 * reports it. Each read and write of the flag is synchronized on the instance.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.teltelin.swagbucksmobile.R;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.Nullable;

public class FragmentForgotPasswordBinding extends FragmentForgotPasswordBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each id maps to a slot in the array from mapBindings; slot 0 is the root, which has no
        // entry here.
        sViewsWithIds.put(R.id.constraintLayout, 1);
        sViewsWithIds.put(R.id.imgvw_back, 2);
        sViewsWithIds.put(R.id.textView, 3);
        sViewsWithIds.put(R.id.txtvw_forget_password_msg, 4);
        sViewsWithIds.put(R.id.frameLayout, 5);
        sViewsWithIds.put(R.id.tv_email_hint, 6);
        sViewsWithIds.put(R.id.etEmail, 7);
        sViewsWithIds.put(R.id.view, 8);
        sViewsWithIds.put(R.id.tvErrorEmail, 9);
        sViewsWithIds.put(R.id.txtvw_send_email, 10);
    }

    /**
     * Starts at -1, all bits set, so bindings count as pending before the constructor's
     * invalidateAll runs.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final ScrollView scrollView;

    public FragmentForgotPasswordBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // 11 is the array size: the root plus the ten views with ids.
        this(component, root, ViewDataBinding.mapBindings(component, root, 11, sIncludes, sViewsWithIds));
    }

    public FragmentForgotPasswordBinding(DataBindingComponent component, View root, Object[] objects) {
        // The literal 0 is the count of observed local fields, which matches onFieldChange
        // returning false.
        super(component, root, 0
                , (LinearLayout) objects[1]
                , (EditText) objects[7]
                , (LinearLayout) objects[5]
                , (ImageView) objects[2]
                , (TextView) objects[3]
                , (TextView) objects[6]
                , (TextView) objects[9]
                , (TextView) objects[4]
                , (TextView) objects[10]
                , (View) objects[8]
        );

        this.scrollView = (ScrollView) objects[0];
        // The root's tag is cleared first; setRootTag then tags the root with this binding.
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id, although no variable is stored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
