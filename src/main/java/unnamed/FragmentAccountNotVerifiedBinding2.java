/*
 * Binding for the fragment_account_not_verified layout that holds typed references to its image,
 * title, subtitle, body, action, close, resend and email views. The static inflate methods inflate
 * that layout through ViewDataBinding.inflateInternal, and the bind methods attach to a view that
 * already exists. The methods without a component argument pass DataBindingUtil's default
 * component, and every method casts the result to this type.
 */
package unnamed;

import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.teltelin.swagbucksmobile.R;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.Nullable;

public abstract class FragmentAccountNotVerifiedBinding2 extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView bodyText;

  @NonNull
  public final AppCompatTextView actionText;

  @NonNull
  public final android.widget.ImageView ivClose;

  @NonNull
  public final android.widget.TextView tvResendEmail;

  @NonNull
  public final android.widget.TextView tvEmail;

  public FragmentAccountNotVerifiedBinding2(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView imageView,
      AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView bodyText,
      AppCompatTextView actionText,
      android.widget.ImageView ivClose,
      android.widget.TextView tvResendEmail,
      android.widget.TextView tvEmail) {
    // The root view and the local field count go to ViewDataBinding; the constructor only stores
    // the view references it is given.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.bodyText = bodyText;
    this.actionText = actionText;
    this.ivClose = ivClose;
    this.tvResendEmail = tvResendEmail;
    this.tvEmail = tvEmail;
  }

  @NonNull
  public static FragmentAccountNotVerifiedBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, the same as calling the component overload below with root null and
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAccountNotVerifiedBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // the layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAccountNotVerifiedBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast assumes that the layout id maps to this binding type.
    return (FragmentAccountNotVerifiedBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_account_not_verified, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentAccountNotVerifiedBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentAccountNotVerifiedBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_account_not_verified, null, false, component);
  }

  /**
   * The view must come from this layout, because the binding looks up its children by that
   * layout's structure.
   */
  public static FragmentAccountNotVerifiedBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAccountNotVerifiedBinding2 bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind takes the component first, then the view and the layout id.
    return (FragmentAccountNotVerifiedBinding2)ViewDataBinding.bind(component, view, R.layout.fragment_account_not_verified);
  }
}
