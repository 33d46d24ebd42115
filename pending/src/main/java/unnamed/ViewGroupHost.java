/*
 * A ViewStateBase that listens to its own views and keeps the inherited viewContainer in step with
 * them. Attach events add a view to the container and detach events remove it. fromGroup looks up
 * the instance stored for a ViewGroup and casts it to this type.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

public class ViewGroupHost extends ViewStateBase implements ViewStateListener {

    public static ViewGroupHost fromGroup(ViewGroup root) {
        // The cast fails with a ClassCastException if the ViewGroup holds a different
        // ViewStateBase subtype.
        return (ViewGroupHost) ViewStateBase.fromViewGroup(root);
    }

    public ViewGroupHost(Context context, ViewGroup parent, View view) {
        super(context, parent, view);
    }

    // region : ViewStateListener impl
    @Override
    public void onViewAttached(@NonNull View view) {
        // Attach and detach must arrive in pairs for the container to match the views that are
        // currently attached.
        viewContainer.add(view);
    }

    @Override
    public void onViewDetached(@NonNull View view) {
      viewContainer.remove(view);
    }
    // endregion
}
