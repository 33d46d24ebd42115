package com.teltelin.swagbucksmobile.view.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teltelin.swagbucksmobile.R;
import com.teltelin.swagbucksmobile.databinding.CategoryListItemBinding;
import com.teltelin.swagbucksmobile.model.repository.model.Channel;
import com.teltelin.swagbucksmobile.view.home.interfaces.ClickEventListner;

import java.util.List;

/**
 * Lists Channel items as data-bound category_list_item rows and marks the one whose title matches
 * a chosen text. addItems supplies the list, the selected text and a click listener. It must run
 * before the RecyclerView asks for a count or a bind, because channelList is null until then. Each
 * bind rewrites the channel's selected and current positions and forwards taps to the listener
 * along with the row's position.
 */
public class CategoryListAdapters extends RecyclerView.Adapter<CategoryListAdapters.ViewHolder> {
    private List<Channel> channelList;
    private String selectedText;
    private ClickEventListner clickEventListner;
    /**
     * Swaps in the list by reference without calling notifyDataSetChanged, so an adapter that is
     * already attached shows the new data only after the caller refreshes it.
     */
    public void addItems(List<Channel> list, String selectedText, ClickEventListner clickEventListner) {
        this.channelList=list;
        this.selectedText =selectedText;
        this.clickEventListner = clickEventListner;
    }
    /**
     * Returns Object rather than Channel, so callers must cast.
     */
    public Object getItem(int position) {
        return channelList.get(position);
    }
    @Override
    public int getItemCount() {
        return channelList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        Channel channel=channelList.get(position);
        // The title match ignores case. For example, selectedText "Music" and title "music" at
        // position 3 set selectedPos to 3, while any other title sets -1. selectedText must not be
        // null.
        channel.setSelectedPos(selectedText.equalsIgnoreCase(channel.getTitle()) ? position : -1);
        channel.setCurrentPos(position);
        // Puts the same object back into its slot; the channel was already changed in place by the
        // two setters above.
        channelList.set(position,channel);
        holder.getBinding().setChannel(channelList.get(position));
        holder.getBinding().parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the index captured at bind time, so if items move without a rebind
                // the listener receives the old index.
                clickEventListner.onClickView(v,position);
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.category_list_item, parent, false);
        return new ViewHolder(binding);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final CategoryListItemBinding binding;

        public ViewHolder(ViewDataBinding itemView) {
            super(itemView.getRoot());
            // The cast holds because onCreateViewHolder always inflates category_list_item.
            binding = (CategoryListItemBinding) itemView;
        }

        public CategoryListItemBinding getBinding() {
            return binding;
        }
    }
}
