/*
 * An InputConnection with one added call, used to commit an edit that the editor is holding as
 * pending.
 */
package unnamed;

import android.view.inputmethod.InputConnection;

public interface EditorInputConnection extends InputConnection {
    void commitPendingEdit();
}
