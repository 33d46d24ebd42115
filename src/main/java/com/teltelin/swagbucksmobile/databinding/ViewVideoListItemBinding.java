/*
 * Binding for a video list row: typed final fields reach the row's images, texts and the two
 * layouts that hold them, and a bindable Video holds the data the row shows. The setter is left to
 * a subclass, while the getter reads the stored field. The static inflate and bind methods build
 * the binding from R.layout.view_video_list_item or attach it to an existing view. The overloads
 * without a component fill in DataBindingUtil's default component.
 */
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltelin.swagbucksmobile.R;
import com.teltelin.swagbucksmobile.model.repository.model.Video;

public abstract class ViewVideoListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView FabVideoImg;

  @NonNull
  public final ImageView favVideoOverlayImg;

  @NonNull
  public final ImageView shareVideoImg;

  @NonNull
  public final ImageView thumbVideoRowImg;

  @NonNull
  public final LinearLayout videoActionLayout;

  @NonNull
  public final TextView videoDurationTxt;

  @NonNull
  public final RelativeLayout videoTitleLayout;

  @NonNull
  public final TextView videoTitleTxt;

  @Bindable
  public Video mVideo;

  /**
   * The eight views arrive from a subclass in alphabetical field order and stay fixed afterward.
   */
  public ViewVideoListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView FabVideoImg, ImageView favVideoOverlayImg, ImageView shareVideoImg,
      ImageView thumbVideoRowImg, LinearLayout videoActionLayout, TextView videoDurationTxt,
      RelativeLayout videoTitleLayout, TextView videoTitleTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.FabVideoImg = FabVideoImg;
    this.favVideoOverlayImg = favVideoOverlayImg;
    this.shareVideoImg = shareVideoImg;
    this.thumbVideoRowImg = thumbVideoRowImg;
    this.videoActionLayout = videoActionLayout;
    this.videoDurationTxt = videoDurationTxt;
    this.videoTitleLayout = videoTitleLayout;
    this.videoTitleTxt = videoTitleTxt;
  }

  /**
   * Each concrete subclass decides how a new video is stored and shown; null is allowed.
   */
  public abstract void setVideo(@Nullable Video video);

  @Nullable
  public Video getVideo() {
    // Returns the field directly, so the result is null until a video has been stored.
    return mVideo;
  }

  @NonNull
  public static ViewVideoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewVideoListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewVideoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only lends layout parameters, which suits list rows that
    // their container attaches later.
    return ViewDataBinding.<ViewVideoListItemBinding>inflateInternal(inflater, R.layout.view_video_list_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewVideoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewVideoListItemBinding>inflateInternal(inflater, R.layout.view_video_list_item, null, false, component);
  }

  public static ViewVideoListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewVideoListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding is built for the row view; the result is cast to this
    // type.
    return (ViewVideoListItemBinding)bind(component, view, R.layout.view_video_list_item);
  }
}
