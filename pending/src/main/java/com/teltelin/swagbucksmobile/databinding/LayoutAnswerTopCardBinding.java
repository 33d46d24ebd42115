/*
 * Exposes the twelve views of layout_answer_top_card as public final fields and offers static
 * factories that inflate that layout or bind to a view already inflated from it. Each overload
 * without a component fetches DataBindingUtil.getDefaultComponent() and delegates to the overload
 * that takes one. That overload passes R.layout.layout_answer_top_card to inflateInternal or to
 * the base bind. The class holds no variables and no listeners, only view references. A concrete
 * subclass locates the views and hands them to the constructor in one fixed order.
 */
package com.teltelin.swagbucksmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltelin.swagbucksmobile.R;

public abstract class LayoutAnswerTopCardBinding extends ViewDataBinding {
  @NonNull
  public final CardView answerCV;

  @NonNull
  public final TextView cardEarnedTV;

  @NonNull
  public final ImageView cardIV;

  @NonNull
  public final TextView cardMsgTV;

  @NonNull
  public final TextView cardSBTV;

  @NonNull
  public final ConstraintLayout msgCL;

  @NonNull
  public final TextView msgTV;

  @NonNull
  public final TextView msgTitleTV;

  @NonNull
  public final TextView pointsTV;

  @NonNull
  public final LinearLayout surveyRL;

  @NonNull
  public final TextView surveyTV;

  @NonNull
  public final TextView timeTV;

  /**
   * The parameters come in a fixed order that the subclass in this package matches one cast at a
   * time, for example answerCV from slot 3 and cardEarnedTV from slot 8. Reordering or adding a
   * parameter therefore means updating those casts as well.
   */
  public LayoutAnswerTopCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView answerCV, TextView cardEarnedTV, ImageView cardIV, TextView cardMsgTV,
      TextView cardSBTV, ConstraintLayout msgCL, TextView msgTV, TextView msgTitleTV,
      TextView pointsTV, LinearLayout surveyRL, TextView surveyTV, TextView timeTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answerCV = answerCV;
    this.cardEarnedTV = cardEarnedTV;
    this.cardIV = cardIV;
    this.cardMsgTV = cardMsgTV;
    this.cardSBTV = cardSBTV;
    this.msgCL = msgCL;
    this.msgTV = msgTV;
    this.msgTitleTV = msgTitleTV;
    this.pointsTV = pointsTV;
    this.surveyRL = surveyRL;
    this.surveyTV = surveyTV;
    this.timeTV = timeTV;
  }

  /**
   * With attachToRoot true, the card is added to root. With a null root, no parent layout params
   * are applied to the card's root.
   */
  @NonNull
  public static LayoutAnswerTopCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_answer_top_card, root, attachToRoot, component)
   */
  @Deprecated
  @NonNull
  public static LayoutAnswerTopCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here is what makes inflateInternal produce this binding type.
    return ViewDataBinding.<LayoutAnswerTopCardBinding>inflateInternal(inflater, R.layout.layout_answer_top_card, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the result is detached until the caller adds it somewhere.
   */
  @NonNull
  public static LayoutAnswerTopCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_answer_top_card, null, false, component)
   */
  @Deprecated
  @NonNull
  public static LayoutAnswerTopCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutAnswerTopCardBinding>inflateInternal(inflater, R.layout.layout_answer_top_card, null, false, component);
  }

  /**
   * Reuses an already inflated view. The cast in the two-argument overload depends on that view
   * coming from layout_answer_top_card.
   */
  public static LayoutAnswerTopCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static LayoutAnswerTopCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutAnswerTopCardBinding)bind(component, view, R.layout.layout_answer_top_card);
  }
}
