/*
 * Data binding for an intro pager layout. ViewDataBinding.mapBindings gathers the root and eight
 * id-tagged views into a nine-slot array, and the three-argument constructor casts each slot to
 * its widget type for the base class. The layout has no binding variables, so executeBindings only
 * resets dirtyFlags. hasPendingBindings stays true from invalidateAll until executeBindings runs.
 * Every access to dirtyFlags synchronizes on this.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewpager.widget.ViewPager;

import com.teltelin.swagbucksmobile.R;
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class IntroPagerBinding extends IntroPagerBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray viewIds;

    @NonNull
    public final ConstraintLayout rootLayout;

    public long dirtyFlags;

    // Maps layout view ids to their index in the bindings array
    static {
        SparseIntArray sIViewIds = new SparseIntArray();
        viewIds = sIViewIds;
        // Index 0 is kept for the root layout, so the view ids start at 1; these indexes are the
        // slots the constructor casts.
        sIViewIds.put(R.id.view_pager, 1);
        sIViewIds.put(R.id.iv_back, 2);
        sIViewIds.put(R.id.btnSkip, 3);
        sIViewIds.put(R.id.pageIndicatorView, 4);
        sIViewIds.put(R.id.btnNext, 5);
        sIViewIds.put(R.id.guideline12, 6);
        sIViewIds.put(R.id.guideline13, 7);
        sIViewIds.put(R.id.guideline17, 8);
    }

    public IntroPagerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus the eight mapped views; sIncludes is null, so no included
        // layouts are mapped.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, viewIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A non-zero value makes hasPendingBindings return true until executeBindings clears
            // it.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as handled, although nothing is stored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never triggers a rebind.
        return false;
    }

    public IntroPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the index map, for example bindings[5] is btnNext and bindings[3]
        // is btnSkip; a mismatch fails with ClassCastException.
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[3], (Guideline) bindings[6], (Guideline) bindings[7], (Guideline) bindings[8], (AppCompatImageView) bindings[2], (SpringDotsIndicator) bindings[4], (ViewPager) bindings[1]);
        // -1 sets every flag bit; invalidateAll below then replaces it with 1.
        this.dirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        // The root's tag is cleared after mapping, and setRootTag then links the root view to this
        // binding.
        constraintLayout.setTag(null);
        setRootTag(root);
        // Schedules the first rebind.
        invalidateAll();
    }
}
