package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teltelin.swagbucksmobile.R;

/**
 * View binding of urban_alert_dialog_layout (the in-app push alert): its title, message and the
 * cancel and visit buttons.
 */
public final class UrbanAlertDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView visitButton;

  private UrbanAlertDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelButton, @NonNull TextView messageText, @NonNull TextView titleText,
      @NonNull TextView visitButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.messageText = messageText;
    this.titleText = titleText;
    this.visitButton = visitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UrbanAlertDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.urban_alert_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UrbanAlertDialogLayoutBinding bind(@NonNull View rootView) {
    return new UrbanAlertDialogLayoutBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.cancelButton), rootView.findViewById(R.id.messageText),
        rootView.findViewById(R.id.titleText), rootView.findViewById(R.id.visitButton));
  }
}
