/*
 * Data binding for a deals pager item that shows two entries, each with a title, an expiry text
 * and a claim button, separated by a divider. A static table maps view ids to slots in the
 * bindings array, the constructor passes the views in those slots to the base class, and slot 0 is
 * the root. The layout has no variables or observable fields, so executeBindings only clears the
 * dirty flag that invalidateAll sets.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.teltelin.swagbucksmobile.R;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.Nullable;

public class ItemDealsViewpagerBinding extends DealsViewPagerItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its index in the bindings array; indices 1 to 9 hold these views and
        // index 0 holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.parentItem1, 1);
        sViewsWithIds.put(R.id.title_1_tv, 2);
        sViewsWithIds.put(R.id.exp_1_tv, 3);
        sViewsWithIds.put(R.id.claim_button_1, 4);
        sViewsWithIds.put(R.id.parentItem2, 5);
        sViewsWithIds.put(R.id.divider, 6);
        sViewsWithIds.put(R.id.title_2_tv, 7);
        sViewsWithIds.put(R.id.exp_2_tv, 8);
        sViewsWithIds.put(R.id.claim_button_2, 9);
    }
    @NonNull
    public final LinearLayout rootLayout;

    public ItemDealsViewpagerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 10 covers the root plus the nine mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ItemDealsViewpagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the base constructor, not the index order; for example, index
        // 4 is the first claim button and index 9 the second.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            );

        rootLayout = (LinearLayout) bindings[0];
        // This clears any tag on the root layout, then marks the root as belonging to this
        // binding.
        rootLayout.setTag(null);
        this.setRootTag(root);
        // invalidateAll sets the flag to 1 and requests a rebind, so a new binding starts out
        // pending.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        // The flag is read under the same lock that invalidateAll and executeBindings use to write
        // it.
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }
    // Clears the dirty flags.
    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L ;
        }
    }

    // dirty flag
    public  long dirtyFlags = -1L;

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are bound, so a field change never triggers a rebind.
        return false;
    }
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Every variable id is reported as accepted, although nothing is stored.
        return true;
    }
}
