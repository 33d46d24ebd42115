/*
 * Data-binding implementation for a shop item row, mapping seven views into the fields of
 * RowAllShopitemNewerBindingBase. The layout binds no variables: setVariable accepts any id, and
 * executeBindings only clears the dirty flag. The flag starts at -1. invalidateAll sets it to 1
 * and requests a rebind, and hasPendingBindings reports true until executeBindings resets it to 0.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.teltelin.swagbucksmobile.R;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class RowAllShopitemNewerBinding extends RowAllShopitemNewerBindingBase {
   @Nullable
   public static final ViewDataBinding.IncludedLayouts sIncludes = null;
   @Nullable
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   // Non-zero while bindings are pending
   public long mDirtyFlags = -1L;

   static {
      // Each id maps to its slot in the bindings array that mapBindings fills; slot 0 is reserved
      // for the root layout.
      sViewsWithIds.put(R.id.rowMerchantHeartClickArea, 1);
      sViewsWithIds.put(R.id.rowMerchantHeartIV, 2);
      sViewsWithIds.put(R.id.rowMerchantHeartAnimation, 3);
      sViewsWithIds.put(R.id.rowMerchantClickArea, 4);
      sViewsWithIds.put(R.id.rowMerchantTitleTV, 5);
      sViewsWithIds.put(R.id.rowMerchantSbTV, 6);
   }

   public RowAllShopitemNewerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // The count 7 is the root plus the six ids registered in the static block.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
   }

   public RowAllShopitemNewerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Casts must match the slot numbers above, e.g. slot 4 is the merchant click area
      // LinearLayout and slot 5 the title TextView.
      super(
         bindingComponent,
         root,
         0,
         (ConstraintLayout)bindings[0],
         (LinearLayout)bindings[4],
         (LottieAnimationView)bindings[3],
         (LinearLayout)bindings[1],
         (ImageView)bindings[2],
         (TextView)bindings[6],
         (TextView)bindings[5]
      );
      // Clears the layout tag that data binding used while mapping views, then tags the root so
      // later bind calls find this binding.
      this.rootLayout.setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         // Locked because the flag may be set from another thread by invalidateAll.
         if (this.mDirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         this.mDirtyFlags = 1L;
      }

      // Called outside the lock so the rebind request does not run while holding this object's
      // monitor.
      this.requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      // Reports every variable id as accepted without storing anything.
      return true;
   }

   @Override
   public void executeBindings() {
      synchronized (this) {
         // No view updates run here; marking the flag clean is the whole binding pass.
         this.mDirtyFlags = 0L;
         return;
      }
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }
}
