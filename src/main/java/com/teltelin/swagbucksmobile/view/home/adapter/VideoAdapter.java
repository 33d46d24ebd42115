package com.teltelin.swagbucksmobile.view.home.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teltelin.swagbucksmobile.databinding.ViewVideoListItemBinding;
import com.teltelin.swagbucksmobile.model.repository.model.Video;
import com.teltelin.swagbucksmobile.view.home.interfaces.VideoClickListner;
import com.teltelin.swagbucksmobile.view.social.callbacks.Sharable;

import java.util.ArrayList;
import java.util.List;

/**
 * The watch list's rows (view_video_list_item), one VideoHolder each; thumbnail and heart clicks go
 * to the VideoClickListner, share clicks to the Sharable.
 */
public class VideoAdapter extends RecyclerView.Adapter<VideoHolder> {

    private final List<Video> videos = new ArrayList<>();
    private VideoClickListner videoClickListner;
    private Sharable shareSelectionListener;

    public void addVideo(List<Video> list, VideoClickListner listner) {
        videos.clear();
        if (list != null) {
            videos.addAll(list);
        }
        videoClickListner = listner;
        notifyDataSetChanged();
    }

    public Video getItem(int position) {
        return videos.get(position);
    }

    public void removeAt(int position) {
        videos.remove(position);
        notifyItemRemoved(position);
    }

    public void setShareSelectionListener(Sharable listener) {
        shareSelectionListener = listener;
    }

    @NonNull
    @Override
    public VideoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewVideoListItemBinding binding = ViewVideoListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new VideoHolder(binding, videoClickListner);
    }

    @Override
    public void onBindViewHolder(@NonNull VideoHolder holder, int position) {
        holder.setSelectionListner(videoClickListner);
        holder.setShareSelectionListener(shareSelectionListener);
        holder.bindView(videos.get(position));
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }
}
