package com.teltelin.swagbucksmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltelin.swagbucksmobile.R;

/**
 * Binding of row_todolist_task (a task of the home to-do card): its check mark, picture, title,
 * detail and button text, and the daily poll that a poll task shows inline.
 */
public abstract class RowTodolistTaskBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout completeStatusLl;

  @NonNull
  public final FragmentDailyPollBinding dailyPollsRootLyt;

  @NonNull
  public final TextView rowTodoDetail;

  @NonNull
  public final LinearLayout rowTodoParentLyt;

  @NonNull
  public final TextView rowTodoSbTv;

  @NonNull
  public final ImageView rowTodoThumbIv;

  @NonNull
  public final TextView rowTodoTitleTv;

  @NonNull
  public final LinearLayout titleDescLL;

  @NonNull
  public final ImageView todoCheckIcon;

  protected RowTodolistTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout completeStatusLl, FragmentDailyPollBinding dailyPollsRootLyt, TextView rowTodoDetail,
      LinearLayout rowTodoParentLyt, TextView rowTodoSbTv, ImageView rowTodoThumbIv, TextView rowTodoTitleTv,
      LinearLayout titleDescLL, ImageView todoCheckIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.completeStatusLl = completeStatusLl;
    this.dailyPollsRootLyt = dailyPollsRootLyt;
    this.rowTodoDetail = rowTodoDetail;
    this.rowTodoParentLyt = rowTodoParentLyt;
    this.rowTodoSbTv = rowTodoSbTv;
    this.rowTodoThumbIv = rowTodoThumbIv;
    this.rowTodoTitleTv = rowTodoTitleTv;
    this.titleDescLL = titleDescLL;
    this.todoCheckIcon = todoCheckIcon;
  }

  @NonNull
  public static RowTodolistTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<RowTodolistTaskBinding>inflateInternal(inflater, R.layout.row_todolist_task, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
