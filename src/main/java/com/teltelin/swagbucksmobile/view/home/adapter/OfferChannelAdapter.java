package com.teltelin.swagbucksmobile.view.home.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teltelin.swagbucksmobile.model.repository.model.OfferChannel;

import java.util.List;

/**
 * Rows of the older discover page's offer channels (OtherDiscoverFragment): each channel's icon
 * and title, the row tagged with its title. A tap hands the row to the listener in
 * AdapterView.OnItemClickListener's form (no parent view, the row, its position and its id).
 * The first commit's call names a DiscoverOfferAdapter of this form; the one it holds lists
 * offers instead.
 */
public class OfferChannelAdapter extends RecyclerView.Adapter<OfferChannelAdapter.ChannelHolder> {
    private final Context mContext;
    private final List<OfferChannel> mChannels;
    private final AdapterView.OnItemClickListener mListener;

    public OfferChannelAdapter(Context context, List<OfferChannel> channels, AdapterView.OnItemClickListener listener) {
        mContext = context;
        mChannels = channels;
        mListener = listener;
    }

    @NonNull
    @Override
    public ChannelHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView row = new TextView(mContext);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        row.setPadding(20, 20, 20, 20);
        row.setCompoundDrawablePadding(20);
        return new ChannelHolder(row);
    }

    @Override
    public void onBindViewHolder(@NonNull ChannelHolder holder, int position) {
        OfferChannel channel = mChannels.get(position);
        TextView row = (TextView) holder.itemView;
        row.setText(channel.getTitle());
        row.setTag(channel.getTitle());
        row.setCompoundDrawablesWithIntrinsicBounds(channel.getIconResId(), 0, 0, 0);
        row.setOnClickListener(v -> mListener.onItemClick(null, v, holder.getBindingAdapterPosition(), getItemId(holder.getBindingAdapterPosition())));
    }

    @Override
    public int getItemCount() {
        return mChannels.size();
    }

    static class ChannelHolder extends RecyclerView.ViewHolder {
        ChannelHolder(TextView row) {
            super(row);
        }
    }
}
