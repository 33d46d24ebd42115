/*
 * Binds a popup layout's views. The static id table tells ViewDataBinding.mapBindings where to
 * place each view it finds, and the constructor hands those views to the base class and keeps the
 * root frame. setVariable and onFieldChange do nothing. mDirtyFlags, guarded by synchronizing on
 * this, only records whether a rebind is pending.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.teltelin.swagbucksmobile.R;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PopupWindowBinding extends PopupWindowBindingBase {
   @Nullable
   public static final ViewDataBinding.IncludedLayouts sIncludes = null;
   /**
    * Maps each view id to its slot in the bindings array. Slot 0 holds the root frame, so four
    * slots are requested below.
    */
   @Nullable
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public long mDirtyFlags;
   @NonNull
   public final FrameLayout rootLayout;

   static {
      sViewsWithIds.put(R.id.bg, 1);
      sViewsWithIds.put(R.id.top_point, 2);
      sViewsWithIds.put(R.id.mess, 3);
   }

   public PopupWindowBinding(@Nullable DataBindingComponent component, @NonNull View root) {
      this(component, root, ViewDataBinding.mapBindings(component, root, 4, sIncludes, sViewsWithIds));
   }

   public PopupWindowBinding(DataBindingComponent component, View root, Object[] bindings) {
      // Slots 1, 3 and 2 go to the base class as the bg, mess and top_point views, following the
      // id table above.
      super(component, root, 0, (LinearLayout)bindings[1], (TextView)bindings[3], (View)bindings[2]);
      // Flags start at -1, then markDirty sets them to 1 and requests a rebind, so a new binding
      // always reports pending bindings.
      this.mDirtyFlags = -1L;
      this.rootLayout = (FrameLayout)bindings[0];
      this.rootLayout.setTag(null);
      this.setRootTag(root);
      this.markDirty();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         // Any non-zero flag value, including the initial -1, counts as pending.
         if (this.mDirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // invalidateAll and markDirty both set the flag to 1 and request a rebind. The flag is
         // written under the lock, but requestRebind runs outside it.
         this.mDirtyFlags = 1L;
      }
      this.requestRebind();
   }

   @Override
   public void markDirty() {
      synchronized(this) {
         this.mDirtyFlags = 1L;
      }
      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int fieldId, Object object, int changeId) {
      return false;
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object value) {
      // Returns true for every variableId and ignores value.
      return true;
   }
}
