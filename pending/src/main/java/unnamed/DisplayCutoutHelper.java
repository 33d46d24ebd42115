package unnamed;

import android.view.WindowManager;

import org.jetbrains.annotations.NotNull;

/**
 * Needs API level 28.
 */
@MinApi(28)
public final class DisplayCutoutHelper {
    @NotNull
    public static final DisplayCutoutHelper INSTANCE = new DisplayCutoutHelper();

    /**
     * Changes the passed layout params directly; the window only sees the change once the params
     * are applied to it.
     */
    @NoInline
    public final void enableCutoutOverlay(@NotNull WindowManager.LayoutParams layoutParams) {
        // 3 lets the window always lay out into the display cutout area
        layoutParams.layoutInDisplayCutoutMode = 3;
    }
}
