package com.teltelin.swagbucksmobile.view.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teltelin.swagbucksmobile.R;
import com.teltelin.swagbucksmobile.databinding.RowTodolistTaskBinding;
import com.teltelin.swagbucksmobile.model.repository.model.response.OnboardingListResponse;
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;

import java.util.List;

/**
 * The rows of the older onboarding task list (OnBoardingFragment), in the task row of the to-do
 * card: at most maxCount tasks, each with its heading, text, reward and done mark. Clicks report
 * the task's position in the list.
 */
public class OnBoardingListAdapter extends RecyclerView.Adapter<ToDoListAdapter.TaskHolder> {
    private final Context context;
    private final List<OnboardingListResponse.OnBoardingOffers> tasks;
    private final boolean isUkOrIreland;
    private final AppPreferenceManager prefManager;
    private int maxCount;
    private OnItemClickListener onItemClickListener;

    public OnBoardingListAdapter(Context context, List<OnboardingListResponse.OnBoardingOffers> tasks, boolean isUkOrIreland,
                                 AppPreferenceManager prefManager) {
        this.context = context;
        this.tasks = tasks;
        this.isUkOrIreland = isUkOrIreland;
        this.prefManager = prefManager;
    }

    /** Shows no more than this many tasks; 0 or less shows them all. */
    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return maxCount > 0 ? Math.min(maxCount, tasks.size()) : tasks.size();
    }

    @NonNull
    @Override
    public ToDoListAdapter.TaskHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ToDoListAdapter.TaskHolder(RowTodolistTaskBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ToDoListAdapter.TaskHolder holder, int position) {
        OnboardingListResponse.OnBoardingOffers task = tasks.get(position);
        RowTodolistTaskBinding binding = holder.binding;
        binding.rowTodoTitleTv.setText(task.getOfferHeader() != null ? task.getOfferHeader() : task.getH2());
        binding.rowTodoDetail.setText(task.getDesc() != null ? task.getDesc() : task.getOfferSubHeader());
        binding.rowTodoSbTv.setText(task.getEarnSb() == null ? "" : "+" + task.getEarnSb() + " SB");
        binding.rowTodoThumbIv.setImageResource(task.getImageId() != 0 ? task.getImageId()
                : isUkOrIreland ? R.drawable.ic_shop_bonus_pounds : R.drawable.ic_todo_list);
        binding.todoCheckIcon.setImageResource(task.isComplete() ? R.drawable.todo_checked_checkmark : R.drawable.todo_empty_checkmark);
        binding.dailyPollsRootLyt.getRoot().setVisibility(View.GONE);
        binding.titleDescLL.setOnClickListener(v -> {
            if (onItemClickListener != null) onItemClickListener.onItemClick(holder.getAdapterPosition());
        });
    }
}
