/*
 * Data binding for a merchant row that writes the merchant's name into merchantName. The dirty
 * bits in mDirtyFlags, changed only under the object's lock, record what must be re-bound.
 * setMerchantData sets bit 0, invalidateAll resets the flags to bit 1, and executeBindings takes
 * and clears them before updating the text.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.teltelin.core.model.shop.MerchantData;
import com.teltelin.swagbucksmobile.R;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class RowAllShopMerchantListNewBinding extends DataBindingBase {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the rowMerchantSbTV view id to bindings slot 2, so mapBindings places that view there.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.rowMerchantSbTV, 2);
    }

    public RowAllShopMerchantListNewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public RowAllShopMerchantListNewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[0], (TextView) bindings[2], (TextView) bindings[1]);
        // All bits stay set until invalidateAll below replaces them with bit 1.
        this.mDirtyFlags = -1L;
        this.merchantRow.setTag(null);
        this.merchantName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setMerchantData(@Nullable MerchantData merchantData) {
        this.merchantData = merchantData;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reads and clears the flags under the lock, so a setMerchantData that arrives during
            // binding sets its bit for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        MerchantData data = this.merchantData;
        // bit 0: merchant data changed, bit 1: everything invalidated
        long changedFlags = dirtyFlags & 3L;
        // With flag 1 or 2 set and data present, the name is read; with null data the text is set
        // to null; with no bit set, nothing is written.
        String name = changedFlags != 0L && data != null ? data.getName() : null;
        if (changedFlags != 0L) {
            TextViewBindingAdapter.setText(this.merchantName, name);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 2 is the same id that notifyPropertyChanged uses for merchantData; any other id
        // returns false.
        if (2 == variableId) {
            setMerchantData((MerchantData) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
