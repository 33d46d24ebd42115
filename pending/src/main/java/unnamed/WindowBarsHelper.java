/*
 * Styles a window's status and navigation bars. Bar colors come from the theme. When
 * forceDarkIcons is set they turn transparent instead, with a half-transparent navigation scrim
 * below API 27, and content may draw behind the bars. The caller's colors, or the theme background
 * when a color is unset or transparent, decide only whether each bar's icons use the light
 * appearance.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.annotation.ColorInt;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class WindowBarsHelper {

  public static final int SCRIM_ALPHA = 128;

  public static void applyDefaultSystemBarStyle(@NonNull Window window, boolean forceDarkIcons) {
    applySystemBarStyle(window, forceDarkIcons, null, null);
  }

  public static void applySystemBarStyle(@NonNull Window window, boolean forceDarkIcons,
      @Nullable @ColorInt Integer statusBarColor, @Nullable @ColorInt Integer navBarColor) {

    // Null is checked first, so the comparison never unboxes a null Integer.
    boolean statusTransparent = statusBarColor == null || statusBarColor == Color.TRANSPARENT;
    boolean navTransparent = navBarColor == null || navBarColor == Color.TRANSPARENT;

    // Unset or transparent colors fall back to the theme's background color.
    if (statusTransparent || navTransparent) {
      // Opaque black is used when the theme does not resolve colorBackground.
      int defaultBackground = MaterialColors.getColor(window.getContext(),
          android.R.attr.colorBackground, 0xFF000000);
      if (statusTransparent) {
        statusBarColor = defaultBackground;
      }
      if (navTransparent) {
        navBarColor = defaultBackground;
      }
    }

    // With forceDarkIcons the window stops fitting system windows, so content extends under the
    // bars.
    WindowCompat.setDecorFitsSystemWindows(window, !forceDarkIcons);

    int navigationBarColor = getNavigationBarColor(window.getContext(), forceDarkIcons);
    int statusBarScrim = getStatusBarColor(window.getContext(), forceDarkIcons);

    window.setStatusBarColor(statusBarScrim);
    window.setNavigationBarColor(navigationBarColor);

    // The bar colors set above are the scrims; the caller's colors only feed the lightness check.
    setStatusBarIconsLight(window,
        shouldUseLightIcons(statusBarScrim, MaterialColors.isColorLight(statusBarColor)));
    setNavigationBarIconsLight(window,
        shouldUseLightIcons(navigationBarColor, MaterialColors.isColorLight(navBarColor)));
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public static int getStatusBarColor(Context context, boolean forceDarkIcons) {
    int color;
    if (forceDarkIcons) {
      color = Color.TRANSPARENT;
    } else {
      color = MaterialColors.getColor(context, android.R.attr.statusBarColor,
          0xFF000000);
    }
    return color;
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public static int getNavigationBarColor(Context context, boolean forceDarkIcons) {
    int color;
    if (forceDarkIcons) {
      if (Build.VERSION.SDK_INT < 27) {
        // Below API 27 the theme's navigation bar color is used with a half-transparent alpha.
        int darkColor = MaterialColors.getColor(context, android.R.attr.navigationBarColor,
            0xFF000000);
        // E.g. an opaque black theme color 0xFF000000 becomes 0x80000000.
        int scrimAlpha = 128;
        color = ColorUtils.setAlphaComponent(darkColor, scrimAlpha);
      } else {
        color = Color.TRANSPARENT;
      }
    } else {
      color = MaterialColors.getColor(context, android.R.attr.navigationBarColor,
          0xFF000000);
    }
    return color;
  }

  public static boolean shouldUseLightIcons(int scrimColor, boolean forceDarkIcons) {
    // The light appearance is chosen for a light scrim, or for a transparent scrim when the second
    // argument is true, which at both call sites means the content color is light.
    return MaterialColors.isColorLight(scrimColor) || (scrimColor == Color.TRANSPARENT
        && forceDarkIcons);
  }

  public static void setNavigationBarIconsLight(@NonNull Window window, boolean value) {
    (WindowCompat.getInsetsController(window, window.getDecorView())).setAppearanceLightNavigationBars(value);
  }

  public static void setStatusBarIconsLight(@NonNull Window window, boolean value) {
    (WindowCompat.getInsetsController(window, window.getDecorView())).setAppearanceLightStatusBars(value);
  }
}
