/*
 * Adds callbacks for a View being attached and detached to ViewListener.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewAttachListener extends ViewListener {

    void onViewAttached(@NonNull View view);

    void onViewDetached(@NonNull View view);

}
