/*
 * Binds the swago board layout, exposing its CardView and RecyclerView as final fields set once in
 * the constructor. Static inflate and bind factories create the binding. The forms without a
 * component add the default binding component and call their deprecated forms. Those ask
 * ViewDataBinding to inflate or bind the layout resource and cast the result.
 */
package com.teltelin.swagbucksmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teltelin.swagbucksmobile.R;

public abstract class LayoutSwagoBoardBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final RecyclerView idRvSwagBoard;

  /**
   * The card comes before the RecyclerView, and a subclass must pass its views in that order.
   */
  public LayoutSwagoBoardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, RecyclerView idRvSwagBoard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.idRvSwagBoard = idRvSwagBoard;
  }

  @NonNull
  public static LayoutSwagoBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component lets callers skip the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSwagoBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the binding class, and attachToRoot decides whether the new views join
    // root.
    return ViewDataBinding.<LayoutSwagoBoardBinding>inflateInternal(inflater, R.layout.layout_swago_board, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSwagoBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSwagoBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds the tree with no parent, so the caller must attach the root view.
    return ViewDataBinding.<LayoutSwagoBoardBinding>inflateInternal(inflater, R.layout.layout_swago_board, null, false, component);
  }

  public static LayoutSwagoBoardBinding bind(@NonNull View view) {
    // Forwards with the default component; the view must come from the swago board layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSwagoBoardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when ViewDataBinding returns the binding for this layout id.
    return (LayoutSwagoBoardBinding)bind(component, view, R.layout.layout_swago_board);
  }
}
