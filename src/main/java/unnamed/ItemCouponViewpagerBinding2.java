/*
 * Concrete binding for a coupon pager item layout that has no binding variables. The constructor
 * maps thirteen views into an array and hands slots 1 to 12 to the parent class. The dirty-flag
 * methods only track whether executeBindings has run since the last invalidation.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.teltelin.swagbucksmobile.R;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.Nullable;

public class ItemCouponViewpagerBinding2 extends ItemCouponViewpagerBinding
{

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with all bits set. invalidateAll sets it to 1 and executeBindings clears it to 0, so
     * any nonzero value means a rebind is pending.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final LinearLayout rootLayout;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, giving 13
        // slots, the count passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.best_value_iv, 1);
        sViewsWithIds.put(R.id.parentItem1, 2);
        sViewsWithIds.put(R.id.title_1_tv, 3);
        sViewsWithIds.put(R.id.code_text_1_tv, 4);
        sViewsWithIds.put(R.id.exp_1_tv, 5);
        sViewsWithIds.put(R.id.copy_button_1, 6);
        sViewsWithIds.put(R.id.parentItem2, 7);
        sViewsWithIds.put(R.id.divider, 8);
        sViewsWithIds.put(R.id.title_2_tv, 9);
        sViewsWithIds.put(R.id.code_text_2_tv, 10);
        sViewsWithIds.put(R.id.exp_2_tv, 11);
        sViewsWithIds.put(R.id.copy_button_2, 12);
    }

    public ItemCouponViewpagerBinding2(@Nullable DataBindingComponent lifecycle, @NonNull View root)
    {
        this(lifecycle, root, ViewDataBinding.mapBindings(lifecycle, root, 13, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // The flag is set before requestRebind, so the scheduled pass finds work pending.
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout declares no variables, yet every id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false;
    }

    public ItemCouponViewpagerBinding2(DataBindingComponent lifecycle, View root, Object[] bindings) {
        // Slots are cast in the parent constructor's parameter order, not slot order; for example,
        // slot 4, code_text_1_tv, is passed second.
        super(lifecycle, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[12]
                , (android.view.View) bindings[8]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[11]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[9]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag ties the root to this binding, and
        // invalidateAll then schedules the first bind.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
