/*
 * Gives typed access to the views of R.layout.fragment_home_todolist: a to-do RecyclerView, two
 * text views, a collapse card with its text and icon, and the circular progress include held as a
 * nested binding. Instances come from the static inflate and bind methods. The forms without a
 * component supply DataBindingUtil.getDefaultComponent() and call the deprecated forms, which pass
 * the layout id to ViewDataBinding. The constructor stores each view once in a final field.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teltelin.swagbucksmobile.R;

public abstract class FragmentHomeTodolistBinding extends ViewDataBinding {
  @NonNull
  public final ImageView collapseIcon;

  @NonNull
  public final CardView collapseTaskCard;

  @NonNull
  public final TextView collapseText;

  /**
   * This is a binding, not a View. The ring's own views are reached through its fields.
   */
  @NonNull
  public final LayoutCircularProgressBinding donutProgress;

  @NonNull
  public final TextView getItStartedTv;

  @NonNull
  public final LinearLayout homwTodolistParent;

  @NonNull
  public final TextView moreTaskUntilTv;

  @NonNull
  public final RecyclerView todoList;

  /**
   * The parameter order must match the subclass call that picks each view from a mapped slot.
   * Three TextViews share a type, so a swapped pair would still compile.
   */
  public FragmentHomeTodolistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView collapseIcon, CardView collapseTaskCard, TextView collapseText,
      LayoutCircularProgressBinding donutProgress, TextView getItStartedTv,
      LinearLayout homwTodolistParent, TextView moreTaskUntilTv, RecyclerView todoList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collapseIcon = collapseIcon;
    this.collapseTaskCard = collapseTaskCard;
    this.collapseText = collapseText;
    this.donutProgress = donutProgress;
    this.getItStartedTv = getItStartedTv;
    this.homwTodolistParent = homwTodolistParent;
    this.moreTaskUntilTv = moreTaskUntilTv;
    this.todoList = todoList;
  }

  @NonNull
  public static FragmentHomeTodolistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates under root, attaching only when attachToRoot is true. A null root is allowed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeTodolistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeTodolistBinding>inflateInternal(inflater, R.layout.fragment_home_todolist, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeTodolistBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree: the delegate passes a null root and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeTodolistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeTodolistBinding>inflateInternal(inflater, R.layout.fragment_home_todolist, null, false, component);
  }

  public static FragmentHomeTodolistBinding bind(@NonNull View view) {
    // The view must be the root of a fragment_home_todolist tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeTodolistBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind uses the layout id to create the binding, and the cast assumes the result is
    // this type.
    return (FragmentHomeTodolistBinding)bind(component, view, R.layout.fragment_home_todolist);
  }
}
