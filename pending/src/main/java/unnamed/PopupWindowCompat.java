package unnamed;

import android.view.View;
import android.widget.PopupWindow;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import androidx.annotation.RequiresApi;

/**
 * Helper for accessing features of {@link PopupWindow}.
 */
public final class PopupWindowCompat {
    /**
     * Reflection fields left unused by the methods shown, which all call Api23Impl directly.
     */
    public static final String CLASS_NAME = "PopupWindowCompatApi21";

    public static Field layoutTypeField;
    public static boolean layoutTypeFieldFetched;

    public static Method overlapAnchorSetter;
    public static boolean overlapAnchorSetterFetched;

    public static Method overlapAnchorGetter;
    public static boolean overlapAnchorGetterFetched;

    /**
     * Return whether the popup will overlap its anchor view.
     *
     * @return true if the popup is set to overlap its anchor view
     */
    public static boolean isOverlapAnchor(PopupWindow popupWindow) {
        // Calls the API 23 method directly, so this expects API 23 or higher.
        return Api23Impl.isOverlapAnchor(popupWindow);
    }

    /**
     * Return the layout type for this window.
     *
     * @return the current window layout type.
     * @see #setWindowLayoutType(PopupWindow, int)
     */
    public static int getWindowLayoutType(PopupWindow popupWindow) {
        // Same direct API 23 call as isOverlapAnchor.
        return Api23Impl.getWindowLayoutType(popupWindow);
    }

    /**
     * Set whether this popup should overlap its anchor view when displayed.
     *
     * @param overlapAnchor true if the popup should overlap its anchor
     */
    public static void setOverlapAnchor(
            PopupWindow popupWindow, boolean overlapAnchor) {
        // Has effect only for the next time the popup is shown.
        Api23Impl.setOverlapAnchor(popupWindow, overlapAnchor);
    }

    /**
     * Set the window layout type for this window.
     *
     * @param layoutType Layout type for this window.
     * @see #getWindowLayoutType(PopupWindow)
     */
    public static void setWindowLayoutType(PopupWindow popupWindow, int layoutType) {
        // Needs to be set before the popup is shown.
        Api23Impl.setWindowLayoutType(popupWindow, layoutType);
    }

    /**
     * Shows the popup anchored to the given view.
     *
     * @param anchor    the view on which to pin the popup window
     * @param xOff      A horizontal offset from the anchor in pixels
     * @param yOff      A vertical offset from the anchor in pixels
     * @param gravity   Alignment of the popup relative to the anchor
     *
     * @deprecated Use {@link PopupWindow#showAsDropDown(View, int, int, int)}.
     */
    @ReplaceWithCall(expression = "popup.showAsDropDown(anchor, xoff, yoff, gravity)")
    @Deprecated
    public static void showAsDropDownCompat(PopupWindow popupWindow,
            View anchor, int xOff, int yOff, int gravity) {
        // Now a direct call to the platform method.
        popupWindow.showAsDropDown(anchor, xOff, yOff, gravity);
    }

    /**
     * Kept in a separate class so that the API 23 calls are only loaded where they exist.
     */
    @RequiresApi(23)
    public static class Api23Impl {
        public static boolean isOverlapAnchor(PopupWindow popupWindow) {
            return popupWindow.getOverlapAnchor();
        }

        public static int getWindowLayoutType(PopupWindow popupWindow) {
            return popupWindow.getWindowLayoutType();
        }

        public static void setOverlapAnchor(
                PopupWindow popupWindow, boolean overlapAnchor
        ) {
            popupWindow.setOverlapAnchor(overlapAnchor);
        }

        public static void setWindowLayoutType(PopupWindow popupWindow, int layoutType) {
            popupWindow.setWindowLayoutType(layoutType);
        }
    }
}
