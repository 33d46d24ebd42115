package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.mukeshsolanki.OtpView;
import com.teltelin.swagbucksmobile.R;
import com.teltelin.swagbucksmobile.view.phoneverification.OtpViewModel;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Abstract binding for R.layout.fragment_otpview; a subclass supplies the two variable setters and
 * the view lookup passed to the constructor.
 */
public abstract class FragmentOtpviewBinding2 extends ViewDataBinding {

  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final TextView resendText;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatImageView clearButton;

  @NonNull
  public final TextView helperText;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final OtpView otpView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView errorText;

  @NonNull
  public final AppCompatTextView timerText;

  @NonNull
  public final AppCompatTextView countryCodeText;

  @NonNull
  public final AppCompatTextView phoneNumberText;

  @Bindable
  public OtpViewModel viewState;

  @Bindable
  public OtpScreenModel viewModel;

  @NonNull
  public static FragmentOtpviewBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default DataBindingComponent, so no custom binding adapters component
    // is passed.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentOtpviewBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToParent) {
    return inflate(inflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOtpviewBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object object) {
    // The cast holds only if fragment_otpview is bound to this class; a layout or class rename has
    // to keep the two in step.
    return (FragmentOtpviewBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_otpview, viewGroup,
        attachToParent, object);
  }

  @Deprecated
  @NonNull
  public static FragmentOtpviewBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object object) {
    // Inflated with no parent and never attached, so the caller must add the returned root to a
    // hierarchy itself.
    return (FragmentOtpviewBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_otpview, null, false,
        object);
  }

  @Deprecated
  public static FragmentOtpviewBinding2 bind(@NonNull View view, @Nullable Object object) {
    return (FragmentOtpviewBinding2) ViewDataBinding.bind(object, view, R.layout.fragment_otpview);
  }

  public static FragmentOtpviewBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public OtpScreenModel getViewModel() {
    return this.viewModel;
  }

  /**
   * getViewModel only reads the field, so an implementation must assign viewModel itself for the
   * getter to return the new value.
   */
  public abstract void setViewModel(@Nullable OtpScreenModel obj);

  @Nullable
  public OtpViewModel getViewState() {
    return this.viewState;
  }

  public abstract void setViewState(@Nullable OtpViewModel otpViewModel);

  /**
   * Six parameters share the type AppCompatTextView and are assigned by position (title, subtitle,
   * error, timer, country code, phone number); a swapped argument compiles but wires the wrong
   * view.
   */
  public FragmentOtpviewBinding2(Object object, View view, int i, AppCompatButton appCompatButton,
      TextView textView, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2,
      TextView textView2, ConstraintLayout constraintLayout, OtpView otpView,
      AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2,
      AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4,
      AppCompatTextView appCompatTextView5, AppCompatTextView appCompatTextView6) {
    super(object, view, i);
    this.submitButton = appCompatButton;
    this.resendText = textView;
    this.backButton = appCompatImageView;
    this.clearButton = appCompatImageView2;
    this.helperText = textView2;
    this.rootLayout = constraintLayout;
    this.otpView = otpView;
    this.titleText = appCompatTextView;
    this.subtitleText = appCompatTextView2;
    this.errorText = appCompatTextView3;
    this.timerText = appCompatTextView4;
    this.countryCodeText = appCompatTextView5;
    this.phoneNumberText = appCompatTextView6;
  }
}
