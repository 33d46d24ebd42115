/*
 * Abstract data binding for the phone verification layout that holds each view as a final field,
 * plus one bindable ui state. A subclass implements setUiState. Every inflate and bind overload
 * passes the same layout resource to ViewDataBinding, and the overloads without a component
 * argument supply DataBindingUtil's default one.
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
 * Binding for R.layout.fragment_verify_your_account_main: the phone number form that VerifyYourAccountMainFragment reaches (country code, number, error, bonus line, continue and close), and its uiState variable.
 */
public abstract class VerifyAccountMainBinding extends ViewDataBinding {
  /**
   * Each view field is set once in the constructor and marked non-null, so the layout is expected
   * to contain every one of these views.
   */
  @NonNull
  public final android.widget.Button btnContinue;

  @NonNull
  public final android.widget.LinearLayout errorLayout;

  @NonNull
  public final android.widget.EditText etNumber;

  @NonNull
  public final android.widget.ImageView ivClose;

  @NonNull
  public final android.widget.LinearLayout llBonus;

  @NonNull
  public final android.widget.LinearLayout llNumber;

  @NonNull
  public final android.widget.TextView secondPart;

  @NonNull
  public final android.widget.TextView tvCountryCode;

  @NonNull
  public final android.widget.TextView tvError;

  @NonNull
  public final android.widget.TextView tvVerifywithEmail;

  /**
   * Backing field for the bindable uiState variable. It is protected so that the subclass's
   * setUiState can write it, and it stays null until then.
   */
  @Bindable
  protected com.teltelin.swagbucksmobile.view.phoneverification.PhoneVerificationUiState mUiState;

  @NonNull
  public final android.widget.Button btnCheckEmail;

  @NonNull
  public final android.widget.Button btnRequestCode;

  /**
   * The subclass passes the binding component, the root view and its count of locally observed
   * fields, then the views in the order the fields are assigned below. super runs first, as Java
   * requires.
   */
  protected VerifyAccountMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnContinue,
      android.widget.LinearLayout errorLayout,
      android.widget.EditText etNumber,
      android.widget.ImageView ivClose,
      android.widget.LinearLayout llBonus,
      android.widget.LinearLayout llNumber,
      android.widget.TextView secondPart,
      android.widget.TextView tvCountryCode,
      android.widget.TextView tvError,
      android.widget.TextView tvVerifywithEmail,
      android.widget.Button btnCheckEmail,
      android.widget.Button btnRequestCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.errorLayout = errorLayout;
    this.etNumber = etNumber;
    this.ivClose = ivClose;
    this.llBonus = llBonus;
    this.llNumber = llNumber;
    this.secondPart = secondPart;
    this.tvCountryCode = tvCountryCode;
    this.tvError = tvError;
    this.tvVerifywithEmail = tvVerifywithEmail;
    this.btnCheckEmail = btnCheckEmail;
    this.btnRequestCode = btnRequestCode;
  }

  public abstract void setUiState(@Nullable com.teltelin.swagbucksmobile.view.phoneverification.PhoneVerificationUiState uiState);

  @Nullable
  public com.teltelin.swagbucksmobile.view.phoneverification.PhoneVerificationUiState getUiState() {
    // Reads mUiState directly, so it returns only what setUiState has stored, or null before that.
    return mUiState;
  }

  @NonNull
  public static VerifyAccountMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VerifyAccountMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root view gets no parent layout
    // params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VerifyAccountMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource with the given component and casts the
    // resulting binding to this type.
    return ViewDataBinding.<VerifyAccountMainBinding>inflateInternal(inflater, R.layout.fragment_verify_your_account_main, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static VerifyAccountMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VerifyAccountMainBinding>inflateInternal(inflater, R.layout.fragment_verify_your_account_main, null, false, component);
  }

  public static VerifyAccountMainBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VerifyAccountMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (VerifyAccountMainBinding)bind(component, view, R.layout.fragment_verify_your_account_main);
  }
}
