/*
 * Holds typed, final references to five views of layout_board_item, including the root
 * RelativeLayout as parentLayout, and offers static bind and inflate factories. The
 * default-component overloads delegate to deprecated overloads that take a component. Those
 * overloads pass the layout id to the library and cast the result to this type. Callers set the
 * icons and number text through the fields; nothing here changes the views.
 */
package com.teltelin.swagbucksmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltelin.swagbucksmobile.R;

public abstract class LayoutBoardItemBinding extends ViewDataBinding {

  @NonNull
  public final ImageView activityCheckIcon;

  @NonNull
  public final RelativeLayout completeStatusLl;

  @NonNull
  public final ImageView idIvDot;

  @NonNull
  public final TextView idTvNumber;

  @NonNull
  public final RelativeLayout parentLayout;

  /**
   * Each argument lands in the field of the same name; the Impl passes them from array slots in a
   * different order, so its argument order must match this parameter list.
   */
  public LayoutBoardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView activityCheckIcon, RelativeLayout completeStatusLl, ImageView idIvDot,
      TextView idTvNumber, RelativeLayout parentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityCheckIcon = activityCheckIcon;
    this.completeStatusLl = completeStatusLl;
    this.idIvDot = idIvDot;
    this.idTvNumber = idTvNumber;
    this.parentLayout = parentLayout;
  }

  public static LayoutBoardItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutBoardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBoardItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from layout_board_item; the cast depends on the library
    // returning this layout's binding.
    return (LayoutBoardItemBinding)bind(component, view, R.layout.layout_board_item);
  }

  @Deprecated
  @NonNull
  public static LayoutBoardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutBoardItemBinding)inflateInternal(inflater, R.layout.layout_board_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBoardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutBoardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and attachToRoot false.
    return (LayoutBoardItemBinding)inflateInternal(inflater, R.layout.layout_board_item, null, false, component);
  }
}
