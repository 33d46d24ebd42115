/*
 * Binds one Video onto a list row: its title text, its formatted duration text and a heart image
 * that switches between a liked and an unliked drawable. Callers pass the video in through
 * setVideo or setVariable. These record a dirty bit and ask for a rebind. executeBindings later
 * reads the bits, pulls fields from the video and pushes them into the views. The views are found
 * once, in the constructor, by slot in the array returned by mapBindings. A long of dirty bits,
 * read and written while synchronized on this object, is the only state the setters and the
 * binding pass share.
 */
package com.teltelin.swagbucksmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.teltelin.swagbucksmobile.R;

public class ViewVideoListItemBindingImpl extends ViewVideoListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that take no bound values to slots 4 through 8 of the bindings array.
     * Slots 0 to 3 hold the root and the three views that receive values. The size 9 passed to
     * mapBindings must cover the highest slot, 8.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.thumbVideoRowImg, 4);
        sViewsWithIds.put(R.id.favVideoOverlayImg, 5);
        sViewsWithIds.put(R.id.videoTitleLayout, 6);
        sViewsWithIds.put(R.id.videoActionLayout, 7);
        sViewsWithIds.put(R.id.shareVideoImg, 8);
    }
    /**
     * Root RelativeLayout from slot 0; it is kept only so its tag can be cleared.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ViewVideoListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewVideoListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks a view by its slot, so the argument order must match both the superclass
        // constructor and the slots put in sViewsWithIds.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags of the root and of the three bound views once they have been mapped into
        // fields.
        this.FabVideoImg.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.videoDurationTxt.setTag(null);
        this.videoTitleTxt.setTag(null);
        setRootTag(root);
        // Runs a first full pass even if setVideo is never called; with no video, videoIsFavorite
        // stays false, so the heart shows the unliked drawable.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, which is harmless because bit 0x2 and bit 0x1
                // trigger the same full pass in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 7 is routed to setVideo; any other id returns false so the caller knows
        // nothing was applied. The cast is unchecked, so a non-Video value throws
        // ClassCastException.
        if (7 == variableId) {
            setVideo((com.teltelin.swagbucksmobile.model.repository.model.Video) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVideo(@Nullable com.teltelin.swagbucksmobile.model.repository.model.Video Video) {
        // The field is written before the lock; bit 0x1 then marks it dirty, and property 7 is
        // announced before the rebind is requested.
        this.mVideo = Video;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a setVideo that lands during this
        // pass sets a fresh bit and gets its own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String videoDuration = null;
        boolean videoIsFavorite = false;
        android.graphics.drawable.Drawable FabVideoImgAndroidDrawableHeartAndroidDrawableHeartLikedHeart = null;
        com.teltelin.swagbucksmobile.model.repository.model.Video video = this.mVideo;
        java.lang.String videoTitletoString = null;

        // 0x3 is the video bit plus the full-refresh bit; either one causes all three views to be
        // rewritten.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null video the locals keep their defaults: a null duration goes to
                // AppUtility.getTimeStringFromSeconds, favorite stays false and the title stays
                // null.
                if (video != null) {
                    // read video.duration
                    videoDuration = video.getDuration();
                    // read video.isFavorite
                    videoIsFavorite = video.isFavorite();
                    // read video.title
                    videoTitletoString = video.getTitle();
                }


                // read AppUtility.getTimeStringFromSeconds(video.duration)
                videoDuration = com.teltelin.swagbucksmobile.utils.AppUtility.getTimeStringFromSeconds(videoDuration);
            if((dirtyFlags & 0x3L) != 0) {
                if(videoIsFavorite) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read video.isFavorite ? @drawable/heart_liked : @drawable/heart
                FabVideoImgAndroidDrawableHeartAndroidDrawableHeartLikedHeart = videoIsFavorite ? androidx.appcompat.content.res.AppCompatResources.getDrawable(FabVideoImg.getContext(), R.drawable.heart_liked) : androidx.appcompat.content.res.AppCompatResources.getDrawable(FabVideoImg.getContext(), R.drawable.heart);
        }
        // Example: a video with isFavorite true and title "Intro" gets heart_liked on FabVideoImg
        // and "Intro" in videoTitleTxt; the duration text is whatever
        // AppUtility.getTimeStringFromSeconds returns for that video's duration string.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.FabVideoImg, FabVideoImgAndroidDrawableHeartAndroidDrawableHeartLikedHeart);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.videoDurationTxt, videoDuration);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.videoTitleTxt, videoTitletoString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): video
        flag 1 (0x2L): null
        flag 2 (0x4L): video.isFavorite ? @drawable/heart_liked : @drawable/heart
        flag 3 (0x8L): video.isFavorite ? @drawable/heart_liked : @drawable/heart
    flag mapping end*/
}
