/*
 * Binds the views of the overlay_camera_view layout to typed public fields. Inflation never
 * attaches directly: attaching is a separate addView, and bind then resolves each child by id
 * before building the object. Lookups run in field order, and the first missing id aborts with a
 * NullPointerException carrying that id's resource name. The root is reachable only through
 * getRoot, since no public root field exists.
 */
package com.microblink.camera.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.microblink.camera.ui.DynamicViewPort;
import com.microblink.camera.ui.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;

/**
 * Instances come only from bind or the inflate overloads that route into it, so every field of a
 * built binding refers to a view found in the layout.
 */
public final class OverlayCameraViewBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot. bind casts the given view to ConstraintLayout, so
   * any other root type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actions;

  @NonNull
  public final ImageButton cameraButton;

  @NonNull
  public final TextView cameraCaptureHint;

  @NonNull
  public final TextView cameraCaptureTip;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final FrameLayout capturedFrameOverlay;

  @NonNull
  public final FrameLayout capturedFrameShutter;

  @NonNull
  public final TextView done;

  @NonNull
  public final DynamicViewPort dynamicViewPort;

  @NonNull
  public final TextView framesCaptured;

  @NonNull
  public final TextView leftReceiptEdge;

  @NonNull
  public final TextView moveCloserLabel;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView rightReceiptEdge;

  @NonNull
  public final ImageButton torchButton;

  /**
   * Only stores references; bind has already rejected any null view, so the NonNull annotations
   * hold.
   */
  private OverlayCameraViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actions, @NonNull ImageButton cameraButton,
      @NonNull TextView cameraCaptureHint, @NonNull TextView cameraCaptureTip,
      @NonNull TextView cancel, @NonNull FrameLayout capturedFrameOverlay,
      @NonNull FrameLayout capturedFrameShutter, @NonNull TextView done,
      @NonNull DynamicViewPort dynamicViewPort, @NonNull TextView framesCaptured,
      @NonNull TextView leftReceiptEdge, @NonNull TextView moveCloserLabel,
      @NonNull ProgressBar progressBar, @NonNull TextView rightReceiptEdge,
      @NonNull ImageButton torchButton) {
    this.rootView = rootView;
    this.actions = actions;
    this.cameraButton = cameraButton;
    this.cameraCaptureHint = cameraCaptureHint;
    this.cameraCaptureTip = cameraCaptureTip;
    this.cancel = cancel;
    this.capturedFrameOverlay = capturedFrameOverlay;
    this.capturedFrameShutter = capturedFrameShutter;
    this.done = done;
    this.dynamicViewPort = dynamicViewPort;
    this.framesCaptured = framesCaptured;
    this.leftReceiptEdge = leftReceiptEdge;
    this.moveCloserLabel = moveCloserLabel;
    this.progressBar = progressBar;
    this.rightReceiptEdge = rightReceiptEdge;
    this.torchButton = torchButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OverlayCameraViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout attributes have no container to resolve
    // against until the view is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OverlayCameraViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root itself, not the parent.
    // Passing the parent still lets it generate layout parameters for the root.
    View root = inflater.inflate(R.layout.overlay_camera_view, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Reports only the first missing view in lookup order. For example, a layout without cancel and
   * done fails on cancel, because done is checked later.
   */
  @NonNull
  public static OverlayCameraViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed check breaks out of this block past the constructor call, leaving id set to the
    // view that was not found.
    missingId: {
      id = R.id.actions;
      // The search covers the root's descendants, not the root itself. A matching id on a view of
      // another type throws ClassCastException here instead of the missing-view error.
      LinearLayout actions = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (actions == null) {
        break missingId;
      }

      id = R.id.camera_button;
      ImageButton cameraButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (cameraButton == null) {
        break missingId;
      }

      id = R.id.camera_capture_hint;
      TextView cameraCaptureHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cameraCaptureHint == null) {
        break missingId;
      }

      id = R.id.camera_capture_tip;
      TextView cameraCaptureTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cameraCaptureTip == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.captured_frame_overlay;
      FrameLayout capturedFrameOverlay = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (capturedFrameOverlay == null) {
        break missingId;
      }

      id = R.id.captured_frame_shutter;
      FrameLayout capturedFrameShutter = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (capturedFrameShutter == null) {
        break missingId;
      }

      id = R.id.done;
      TextView done = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.dynamic_view_port;
      DynamicViewPort dynamicViewPort = (DynamicViewPort) ViewBindings.findChildViewById(rootView, id);
      if (dynamicViewPort == null) {
        break missingId;
      }

      id = R.id.frames_captured;
      TextView framesCaptured = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (framesCaptured == null) {
        break missingId;
      }

      id = R.id.left_receipt_edge;
      TextView leftReceiptEdge = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (leftReceiptEdge == null) {
        break missingId;
      }

      id = R.id.move_closer_label;
      TextView moveCloserLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (moveCloserLabel == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.right_receipt_edge;
      TextView rightReceiptEdge = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rightReceiptEdge == null) {
        break missingId;
      }

      id = R.id.torch_button;
      ImageButton torchButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (torchButton == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded.
      return new OverlayCameraViewBinding((ConstraintLayout) rootView, actions, cameraButton,
          cameraCaptureHint, cameraCaptureTip, cancel, capturedFrameOverlay, capturedFrameShutter,
          done, dynamicViewPort, framesCaptured, leftReceiptEdge, moveCloserLabel, progressBar,
          rightReceiptEdge, torchButton);
    }
    // The resource name gives the message the readable package:type/entry form of the failing id
    // instead of its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
