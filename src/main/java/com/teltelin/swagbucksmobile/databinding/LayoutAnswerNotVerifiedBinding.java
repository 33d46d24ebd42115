/*
 * Gives typed, final access to five named views of layout_answer_not_verified: three TextViews, a
 * RelativeLayout and an ArcLayout. It also supplies static bind and inflate factories. Each
 * convenience overload adds DataBindingUtil's default component and calls a deprecated overload.
 * That overload passes the layout id to the library and casts the returned binding to this type.
 * The root view has no field here; the subclass keeps it privately.
 */
package com.teltelin.swagbucksmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltelin.swagbucksmobile.R;
import com.teltelin.swagbucksmobile.view.custom.ArcLayout;

public abstract class LayoutAnswerNotVerifiedBinding extends ViewDataBinding {

  @NonNull
  public final ArcLayout arcLayout;

  @NonNull
  public final RelativeLayout constraintLayout;

  @NonNull
  public final TextView txtvwMsg;

  @NonNull
  public final TextView txtvwTitle;

  @NonNull
  public final TextView txtvwVerified;

  /**
   * The five view references are fixed for the life of the binding, and _localFieldCount is
   * forwarded to the superclass untouched.
   */
  public LayoutAnswerNotVerifiedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ArcLayout arcLayout, RelativeLayout constraintLayout, TextView txtvwMsg,
      TextView txtvwTitle, TextView txtvwVerified) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arcLayout = arcLayout;
    this.constraintLayout = constraintLayout;
    this.txtvwMsg = txtvwMsg;
    this.txtvwTitle = txtvwTitle;
    this.txtvwVerified = txtvwVerified;
  }

  public static LayoutAnswerNotVerifiedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutAnswerNotVerifiedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAnswerNotVerifiedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the binding that belongs to
    // layout_answer_not_verified.
    return (LayoutAnswerNotVerifiedBinding)bind(component, view, R.layout.layout_answer_not_verified);
  }

  @Deprecated
  @NonNull
  public static LayoutAnswerNotVerifiedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutAnswerNotVerifiedBinding)inflateInternal(inflater, R.layout.layout_answer_not_verified, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAnswerNotVerifiedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAnswerNotVerifiedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the root comes back detached and without
    // parent layout parameters.
    return (LayoutAnswerNotVerifiedBinding)inflateInternal(inflater, R.layout.layout_answer_not_verified, null, false, component);
  }
}
