/*
 * Data-binding class for a survey card layout. A static table maps view ids to slots in the array
 * that mapBindings produces, and the second constructor casts those slots into the superclass's
 * view fields. There are no bindable variables, so executeBindings only clears the dirty flags and
 * setVariable reports any variable as handled. The dirty flags are read and written under the
 * instance lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.teltelin.swagbucksmobile.R;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SurveyCardBinding extends AbstractSurveyCardBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    public static final SparseIntArray viewIdsByIndex;

    static {
        // Each number is a slot in the objects array read by the second constructor; slot 0 holds
        // the root layout, which has no entry here.
        viewIdsByIndex = new SparseIntArray();
        viewIdsByIndex.put(R.id.parentItem1, 1);
        viewIdsByIndex.put(R.id.title_1_tv, 2);
        viewIdsByIndex.put(R.id.cb_1_tv, 3);
        viewIdsByIndex.put(R.id.best_value_iv, 4);
        viewIdsByIndex.put(R.id.parentItem2, 5);
        viewIdsByIndex.put(R.id.divider, 6);
        viewIdsByIndex.put(R.id.title_2_tv, 7);
        viewIdsByIndex.put(R.id.cb_2_tv, 8);
        viewIdsByIndex.put(R.id.best_value_iv_2, 9);
    }


    // Pending binding updates; 0 means nothing to rebind
    public long dirtyFlags;


    @NonNull
    public final LinearLayout rootLayout;

    public SurveyCardBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        // Asks for 10 slots: the root plus the 9 ids in viewIdsByIndex, so the count must grow
        // whenever a view id is added.
        this(component, view, ViewDataBinding.mapBindings(component, view, 10, includedLayouts, viewIdsByIndex));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A nonzero flag makes hasPendingBindings true until executeBindings clears it; a
            // rebind is then requested outside the lock.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id, although nothing is stored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change never marks the binding dirty.
        return false;
    }



    public SurveyCardBinding(DataBindingComponent component, View view, Object[] objects) {
        // Argument order must match the superclass constructor, and each index comes from
        // viewIdsByIndex; for example, objects[4] is best_value_iv and objects[9] is
        // best_value_iv_2.
        super(component, view, 0, (ImageView) objects[4], (ImageView) objects[9]
                , (TextView) objects[3], (TextView) objects[8], (View) objects[6], (LinearLayout) objects[1]
                , (LinearLayout) objects[5], (TextView) objects[2], (TextView) objects[7]);
        // Starts with every bit set; invalidateAll below then sets the flags to 1 and requests the
        // first rebind.
        this.dirtyFlags = -1L;
        this.rootLayout = (LinearLayout) objects[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        this.invalidateAll();
    }

}
