/*
 * Data-binding implementation for a profile survey option row, mapping a checkbox, two text views,
 * a relative layout and a frame layout. No variables are bound. mDirtyFlags starts at -1 and
 * invalidateAll sets it to 1, so hasPendingBindings is true until executeBindings resets it to 0.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.teltelin.swagbucksmobile.R;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class RowProfileSurveyBinding extends RowProfileSurveyBindingBase {
   @Nullable
   public static final ViewDataBinding.IncludedLayouts sIncludes = null;
   @Nullable
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   // Non-zero while bindings are pending
   public long mDirtyFlags = -1L;

   static {
      // Slot numbers index the bindings array; slot 0 is the root RelativeLayout, not listed here.
      sViewsWithIds.put(R.id.progressTextTv, 1);
      sViewsWithIds.put(R.id.radio_layout, 2);
      sViewsWithIds.put(R.id.optionRb, 3);
      sViewsWithIds.put(R.id.optionTV, 4);
   }

   public RowProfileSurveyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // The count 5 is the root plus the four ids above.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
   }

   public RowProfileSurveyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Argument order follows the base constructor: slot 3 the CheckBox, slot 4 the option text,
      // slot 0 the root, slot 1 progress text, slot 2 the radio frame.
      super(
         bindingComponent, root, 0, (CheckBox)bindings[3], (TextView)bindings[4], (RelativeLayout)bindings[0], (TextView)bindings[1], (FrameLayout)bindings[2]
      );
      // Clears the binding-time tag on the root layout, then records this binding on the root
      // view.
      this.rootLayout.setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         // A value of 0 means the last executeBindings ran after the latest invalidation.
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

      // Requested after leaving the lock; the rebind later calls executeBindings, which clears the
      // flag.
      this.requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      // Any variable id is reported as handled, though nothing is stored.
      return true;
   }

   @Override
   public void executeBindings() {
      synchronized (this) {
         // The only work done is resetting the flag, as this layout has no bound expressions.
         this.mDirtyFlags = 0L;
         return;
      }
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }
}
