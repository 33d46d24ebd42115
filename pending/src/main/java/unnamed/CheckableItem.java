package unnamed;

import android.widget.Checkable;
import androidx.annotation.RestrictTo;
import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

/** A checkable item with an id that reports changes of its checked state.
 *
 * @param <T> the implementing type
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface CheckableItem<T extends CheckableItem<T>> extends Checkable {

    /**
     * The self-bounded type parameter lets listeners receive the implementing type without a cast.
     * The id is an id resource.
     */
    @IdRes
    int getId();

    /**
     * Register a callback to be invoked when the checked state of this Checkable
     * changes.
     *
     * @param listener the callback to call on checked state change
     */
    void setInternalOnCheckedChangeListener(@Nullable OnCheckedChangeListener<T> listener);

    /**
     * Interface definition for a callback to be invoked when the checked state
     * changed.
     *
     * @param <C> The type of the item being assigned its checked state.
     */
    interface OnCheckedChangeListener<C> {
        /**
         * Called when the checked state has changed.
         *
         * @param checkableItem The item whose state has changed.
         * @param isChecked  The new checked state of checkableItem.
         */
        void onCheckedChanged(C checkableItem, boolean isChecked);
    }
}
