package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.teltelin.swagbucksmobile.R;
import com.teltelin.swagbucksmobile.view.capacitor.CapacitorWebView;

/**
 * View binding of R.layout.activity_capacitor_overlay (CapacitorOverlayActivity): the toolbar whose
 * navigation button closes the overlay, above the Capacitor web view that shows the promo.
 */
public final class ActivityCapacitorOverlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CapacitorWebView capacitorWebView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityCapacitorOverlayBinding(@NonNull LinearLayout rootView,
      @NonNull CapacitorWebView capacitorWebView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.capacitorWebView = capacitorWebView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCapacitorOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCapacitorOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_capacitor_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCapacitorOverlayBinding bind(@NonNull View rootView) {
    return new ActivityCapacitorOverlayBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.capacitorWebView), rootView.findViewById(R.id.toolbar));
  }
}
