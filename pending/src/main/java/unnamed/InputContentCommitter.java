/*
 * Forwards a content commit to the given InputConnection through one shared instance, and is
 * marked for API level 25, where InputConnection.commitContent exists.
 */
package unnamed;

import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputContentInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import androidx.annotation.RequiresApi;

@RequiresApi(25)
public final class InputContentCommitter {

    @NotNull public static final InputContentCommitter INSTANCE = new InputContentCommitter();

    public final boolean commitContent(
            @NotNull InputConnection inputConnection,
            @NotNull InputContentInfo inputContentInfo,
            int flags,
            @Nullable Bundle opts) {
        // Returns the connection's own result, with flags and opts passed through untouched.
        return inputConnection.commitContent(inputContentInfo, flags, opts);
    }
}
