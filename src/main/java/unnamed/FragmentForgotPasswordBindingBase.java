package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The abstract half of FragmentForgotPasswordBinding (R.layout.fragment_forgot_password): the views it passes up by position.
 */
public abstract class FragmentForgotPasswordBindingBase extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout constraintLayout;

  @NonNull
  public final android.widget.EditText etEmail;

  @NonNull
  public final android.widget.LinearLayout frameLayout;

  @NonNull
  public final android.widget.ImageView imgvwBack;

  @NonNull
  public final android.widget.TextView textView;

  @NonNull
  public final android.widget.TextView tvEmailHint;

  @NonNull
  public final android.widget.TextView tvErrorEmail;

  @NonNull
  public final android.widget.TextView txtvwForgetPasswordMsg;

  @NonNull
  public final android.widget.TextView txtvwSendEmail;

  @NonNull
  public final android.view.View view;

  public FragmentForgotPasswordBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout constraintLayout,
      android.widget.EditText etEmail,
      android.widget.LinearLayout frameLayout,
      android.widget.ImageView imgvwBack,
      android.widget.TextView textView,
      android.widget.TextView tvEmailHint,
      android.widget.TextView tvErrorEmail,
      android.widget.TextView txtvwForgetPasswordMsg,
      android.widget.TextView txtvwSendEmail,
      android.view.View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.etEmail = etEmail;
    this.frameLayout = frameLayout;
    this.imgvwBack = imgvwBack;
    this.textView = textView;
    this.tvEmailHint = tvEmailHint;
    this.tvErrorEmail = tvErrorEmail;
    this.txtvwForgetPasswordMsg = txtvwForgetPasswordMsg;
    this.txtvwSendEmail = txtvwSendEmail;
    this.view = view;
  }
}
