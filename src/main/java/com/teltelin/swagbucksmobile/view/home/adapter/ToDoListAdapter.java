package com.teltelin.swagbucksmobile.view.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teltelin.swagbucksmobile.R;
import com.teltelin.swagbucksmobile.databinding.RowTodolistTaskBinding;
import com.teltelin.swagbucksmobile.model.repository.model.response.ToDoListResponse;
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.view.BaseActivity;
import com.teltelin.swagbucksmobile.view.home.home.DailyPollFragment;

import java.util.ArrayList;

/**
 * The rows of the home to-do card (HomeToDoListFragment). While the card is collapsed the animated
 * tasks are left out; a poll task that is expanded shows the daily poll inline. Clicks report the
 * task's position in the full list.
 */
public class ToDoListAdapter extends RecyclerView.Adapter<ToDoListAdapter.TaskHolder> {

    /** Told how many tasks the card hides. */
    public interface UpdateHiddenCount {
        void onUpdateCount(int count);
    }

    private final Context context;
    private final ArrayList<ToDoListResponse.ActivitiesBean> tasks;
    private final UpdateHiddenCount updateHiddenCount;
    private final AppPreferenceManager prefManager;
    private int hideItemCount;
    private OnItemClickListener onItemClickListener;

    public ToDoListAdapter(Context context, ArrayList<ToDoListResponse.ActivitiesBean> tasks, int hideItemCount,
                           UpdateHiddenCount updateHiddenCount, AppPreferenceManager prefManager) {
        this.context = context;
        this.tasks = tasks;
        this.hideItemCount = hideItemCount;
        this.updateHiddenCount = updateHiddenCount;
        this.prefManager = prefManager;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /** 0 shows every task; any other count leaves the animated tasks out. */
    public void setHideItemCount(int hideItemCount) {
        this.hideItemCount = hideItemCount;
        notifyDataSetChanged();
    }

    /** Position in the full task list of the row at adapterPosition. */
    private int taskIndex(int adapterPosition) {
        int row = -1;
        for (int i = 0; i < tasks.size(); i++) {
            if (hideItemCount > 0 && tasks.get(i).isAnimated()) continue;
            if (++row == adapterPosition) return i;
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (ToDoListResponse.ActivitiesBean task : tasks) {
            if (hideItemCount <= 0 || !task.isAnimated()) count++;
        }
        return count;
    }

    @NonNull
    @Override
    public TaskHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TaskHolder(RowTodolistTaskBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TaskHolder holder, int position) {
        ToDoListResponse.ActivitiesBean task = tasks.get(taskIndex(position));
        RowTodolistTaskBinding binding = holder.binding;
        binding.rowTodoTitleTv.setText(task.getLabel());
        binding.rowTodoDetail.setText(task.getDescription());
        binding.rowTodoSbTv.setText(task.isComplete() ? task.getBtnLabelComplete() : task.getBtnLabel());
        binding.rowTodoThumbIv.setImageResource(task.getImageId());
        binding.todoCheckIcon.setImageResource(task.isComplete() ? R.drawable.todo_checked_checkmark : R.drawable.todo_empty_checkmark);
        binding.titleDescLL.setOnClickListener(v -> {
            if (onItemClickListener != null) onItemClickListener.onItemClick(taskIndex(holder.getAdapterPosition()));
        });
        // An expanded poll task runs the daily poll in the row; closing the poll folds the row.
        boolean showPoll = task.isExpandable() && context instanceof BaseActivity;
        binding.dailyPollsRootLyt.getRoot().setVisibility(showPoll ? View.VISIBLE : View.GONE);
        if (showPoll) {
            DailyPollFragment.newInstance((BaseActivity) context, binding.dailyPollsRootLyt, () -> {
                task.setExpandable(false);
                int hidden = 0;
                for (ToDoListResponse.ActivitiesBean t : tasks) {
                    if (t.isAnimated()) hidden++;
                }
                if (updateHiddenCount != null) updateHiddenCount.onUpdateCount(hidden);
                notifyDataSetChanged();
            }, prefManager);
        }
    }

    public static class TaskHolder extends RecyclerView.ViewHolder {
        public final RowTodolistTaskBinding binding;

        TaskHolder(RowTodolistTaskBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
