/*
 * Abstract data-binding base for the one-time-code screen. All of its static factories end in the
 * library's inflateInternal or bind with the same layout resource. A concrete subclass receives
 * the looked-up views through the protected constructor and supplies setUiState. Callers use the
 * public final view fields directly and pass screen state through setUiState. getUiState only
 * reads the protected mUiState field back.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltelin.swagbucksmobile.R;

/**
 * Binding for R.layout.fragment_otpview: the PIN field, the verify button, the resend link and timer and the "code not received" text that OtpViewFragment reaches, and its uiState variable.
 */
public abstract class FragmentOtpviewBinding2 extends ViewDataBinding {
  @NonNull
  public final com.mukeshsolanki.OtpView pinOtpView;

  @NonNull
  public final android.widget.TextView resendLink;

  @NonNull
  public final android.widget.TextView resendTimer;

  @NonNull
  public final android.widget.TextView tvOtpNotReceived;

  @NonNull
  public final android.widget.Button verifyButton;

  @Bindable
  protected com.teltelin.swagbucksmobile.view.phoneverification.OtpUiState mUiState;

  @NonNull
  public final android.widget.TextView tryAgainText;

  @NonNull
  public final android.widget.ImageView backButton;

  /**
   * Every view reference is stored once here and never reassigned. _localFieldCount is forwarded
   * unchanged to the base binding.
   */
  protected FragmentOtpviewBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      com.mukeshsolanki.OtpView pinOtpView,
      android.widget.TextView resendLink,
      android.widget.TextView resendTimer,
      android.widget.TextView tvOtpNotReceived,
      android.widget.Button verifyButton,
      android.widget.TextView tryAgainText,
      android.widget.ImageView backButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pinOtpView = pinOtpView;
    this.resendLink = resendLink;
    this.resendTimer = resendTimer;
    this.tvOtpNotReceived = tvOtpNotReceived;
    this.verifyButton = verifyButton;
    this.tryAgainText = tryAgainText;
    this.backButton = backButton;
  }

  /**
   * Subclasses store the state and schedule the bindings that depend on it. Null is allowed.
   */
  public abstract void setUiState(@Nullable com.teltelin.swagbucksmobile.view.phoneverification.OtpUiState uiState);

  @Nullable
  public com.teltelin.swagbucksmobile.view.phoneverification.OtpUiState getUiState() {
    return mUiState;
  }

  /**
   * Uses the process-wide default binding component, so it matches the four-argument overload with
   * that component filled in.
   */
  @NonNull
  public static FragmentOtpviewBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentOtpviewBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, through the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOtpviewBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflation ends here, tied to fragment_otpview. When attachToRoot is true, root must be
    // non-null for the attach to happen.
    return ViewDataBinding.<FragmentOtpviewBinding2>inflateInternal(inflater, R.layout.fragment_otpview, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentOtpviewBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the layout params from the root element are not
    // resolved against any parent.
    return ViewDataBinding.<FragmentOtpviewBinding2>inflateInternal(inflater, R.layout.fragment_otpview, null, false, component);
  }

  /**
   * Binds to a view that was already inflated from this layout, using the default component.
   */
  public static FragmentOtpviewBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOtpviewBinding2 bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout is fragment_otpview.
    return (FragmentOtpviewBinding2)bind(component, view, R.layout.fragment_otpview);
  }
}
