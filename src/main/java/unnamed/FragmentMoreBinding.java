/*
 * A data binding class for a fragment layout that holds views but binds no variables. Its static
 * table gives each of the seven child view ids a slot in the bindings array that mapBindings
 * fills, and the constructor casts each slot to its view type. A single dirty flag tracks pending
 * work: invalidateAll sets it and requests a rebind, and executeBindings only clears it.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.github.ybq.android.spinkit.SpinKitView;
import com.teltelin.swagbucksmobile.R;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.Nullable;

public class FragmentMoreBinding extends FragmentMoreBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final FrameLayout rootLayout;
    /**
     * Starts with every bit set and becomes 1 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1;

    static {
        sIncludes = null;
        // The numbers are slot indexes in the bindings array, not view ids. Slot 0 is left for the
        // root layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.webview, 1);
        sViewsWithIds.put(R.id.web_view_nav_bar, 2);
        sViewsWithIds.put(R.id.webview_back_button, 3);
        sViewsWithIds.put(R.id.webview_refresh_button, 4);
        sViewsWithIds.put(R.id.answer_tab_loader_lyout, 5);
        sViewsWithIds.put(R.id.progress_bar, 6);
        sViewsWithIds.put(R.id.listview_empty_view_shop, 7);
    }

    public FragmentMoreBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 8 is the array length: the root in slot 0 plus the seven mapped views in slots 1 to 7.
        this(bindingComponent,view, ViewDataBinding.mapBindings(bindingComponent,view,
                8, sIncludes, sViewsWithIds));
    }

    public FragmentMoreBinding(DataBindingComponent bindingComponent,View root, Object[] bindings) {
        // Each index must match the slot assigned in sViewsWithIds. For example, slot 5 is the
        // loader LinearLayout and slot 6 is the progress SpinKitView.
        super(bindingComponent, root, 0, (LinearLayout) bindings[5], (TextView) bindings[7], (SpinKitView) bindings[6], (RelativeLayout) bindings[2], (WebView) bindings[1], (ImageView) bindings[3], (ImageView) bindings[4]);
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the root's tag, which the binding framework reads while mapping bindings.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that invalidateAll and executeBindings use to write the flag.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // No variables or expressions are bound, so executing the bindings only resets the dirty
        // flag.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variable id and stores nothing.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are tracked, so no field change triggers a
        // rebind.
        return false;
    }
}
