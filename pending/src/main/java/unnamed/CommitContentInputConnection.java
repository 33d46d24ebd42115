/*
 * Passes commitContent through to the delegate InputConnection that the base class supplies. Both
 * constructor arguments go straight to the base class, so this class adds only the content-commit
 * path.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputContentInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

/**
 * InputConnection.commitContent exists only from API 25, hence the minimum level.
 */
@RequiresApi(Build.VERSION_CODES.N_MR1)
public class CommitContentInputConnection extends DelegatingInputConnection {

    public CommitContentInputConnection(@NotNull InputConnection connectionTarget, @NotNull Function1<? super EditorInputConnection, Unit> setComposingRegion) {
        super(connectionTarget, setComposingRegion);
    }

    /**
     * Declared final, so subclasses cannot change how committed content reaches the delegate.
     */
    @Override
    public final boolean commitContent(@NotNull InputContentInfo inputContentInfo, int flags, @Nullable Bundle opts) {
        // The delegate is read once into a local, so the null check and the forwarded call use the
        // same reference.
        InputConnection inputConnection = getDelegate();
        // With no delegate, false reports that the content was not committed.
        if (inputConnection != null) {
            return inputConnection.commitContent(inputContentInfo, flags, opts);
        } else {
            return false;
        }
    }
}
