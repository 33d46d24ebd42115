package unnamed;

import android.view.WindowManager;

import org.jetbrains.annotations.NotNull;
import androidx.annotation.DoNotInline;
import androidx.annotation.RequiresApi;

/**
 * Needs API level 28.
 */
@RequiresApi(28)
public final class DisplayCutoutHelper {
    @NotNull
    public static final DisplayCutoutHelper INSTANCE = new DisplayCutoutHelper();

    /**
     * Changes the passed layout params directly; the window only sees the change once the params
     * are applied to it.
     */
    @DoNotInline
    public final void enableCutoutOverlay(@NotNull WindowManager.LayoutParams layoutParams) {
        // 3 lets the window always lay out into the display cutout area
        layoutParams.layoutInDisplayCutoutMode = 3;
    }
}
