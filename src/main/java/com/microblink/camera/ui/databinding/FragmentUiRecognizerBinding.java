/*
 * Binds the views of the fragment_ui_recognizer layout to typed final fields, so callers reach
 * each child without repeated lookups. Either inflate overload inflates the layout detached, adds
 * it to the parent only on request, and passes the root to bind. bind looks up each required child
 * by id in a fixed order and builds the object only when every lookup succeeds. The first missing
 * child ends the lookups and raises a NullPointerException naming that id. The root
 * ConstraintLayout is held privately for getRoot and is also exposed through the public root
 * field.
 */
package com.microblink.camera.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.microblink.RecognizerView;
import com.microblink.camera.ui.DynamicViewPort;
import com.microblink.camera.ui.R;
import com.microblink.camera.ui.internal.ChipContainer;
import com.microblink.camera.ui.internal.Tooltip;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;

/**
 * Holds one reference per child view, each assigned once in the private constructor. Instances
 * come only from bind, directly or through the inflate overloads, so a built binding always has
 * every field filled.
 */
public final class FragmentUiRecognizerBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, returned by getRoot. bind gets it by casting the view it was
   * given, so that view must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Tooltip alignNextImageTooltip;

  @NonNull
  public final Tooltip blurryTooltip;

  @NonNull
  public final ImageButton captureButton;

  @NonNull
  public final FrameLayout capturedFrameCapturingView;

  @NonNull
  public final ConstraintLayout capturedFrameOverlay;

  @NonNull
  public final FrameLayout capturedFrameShutter;

  @NonNull
  public final ImageButton confirmButton;

  @NonNull
  public final Guideline controlGuideline;

  @NonNull
  public final DynamicViewPort dynamicViewPort;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ImageButton exitButton;

  @NonNull
  public final ImageButton finishScanButton;

  @NonNull
  public final ChipContainer foundReceiptPropertyContainer;

  @NonNull
  public final View guidelineHintView;

  @NonNull
  public final Tooltip initialReceiptTooltip;

  @NonNull
  public final TextView leftReceiptEdge;

  @NonNull
  public final Tooltip longReceiptTooltip;

  @NonNull
  public final Tooltip missingDataTooltip;

  @NonNull
  public final TextView moveCloserSuggestion;

  @NonNull
  public final TextView moveFurtherSuggestion;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecognizerView recognizerView;

  @NonNull
  public final ImageButton retakePhotoButton;

  @NonNull
  public final TextView rightReceiptEdge;

  /**
   * Same object as rootView: bind casts the passed view again for this field, which gives public
   * access to the root without a call to getRoot.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final ImageButton torchButton;

  /**
   * Only stores references. Every null check happens in bind before this runs, which is what makes
   * the NonNull annotations on the fields hold.
   */
  private FragmentUiRecognizerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Tooltip alignNextImageTooltip, @NonNull Tooltip blurryTooltip,
      @NonNull ImageButton captureButton, @NonNull FrameLayout capturedFrameCapturingView,
      @NonNull ConstraintLayout capturedFrameOverlay, @NonNull FrameLayout capturedFrameShutter,
      @NonNull ImageButton confirmButton, @NonNull Guideline controlGuideline,
      @NonNull DynamicViewPort dynamicViewPort, @NonNull Guideline endGuideline,
      @NonNull ImageButton exitButton, @NonNull ImageButton finishScanButton,
      @NonNull ChipContainer foundReceiptPropertyContainer, @NonNull View guidelineHintView,
      @NonNull Tooltip initialReceiptTooltip, @NonNull TextView leftReceiptEdge,
      @NonNull Tooltip longReceiptTooltip, @NonNull Tooltip missingDataTooltip,
      @NonNull TextView moveCloserSuggestion, @NonNull TextView moveFurtherSuggestion,
      @NonNull ProgressBar progressBar, @NonNull RecognizerView recognizerView,
      @NonNull ImageButton retakePhotoButton, @NonNull TextView rightReceiptEdge,
      @NonNull ConstraintLayout root, @NonNull Guideline startGuideline,
      @NonNull ImageButton torchButton) {
    this.rootView = rootView;
    this.alignNextImageTooltip = alignNextImageTooltip;
    this.blurryTooltip = blurryTooltip;
    this.captureButton = captureButton;
    this.capturedFrameCapturingView = capturedFrameCapturingView;
    this.capturedFrameOverlay = capturedFrameOverlay;
    this.capturedFrameShutter = capturedFrameShutter;
    this.confirmButton = confirmButton;
    this.controlGuideline = controlGuideline;
    this.dynamicViewPort = dynamicViewPort;
    this.endGuideline = endGuideline;
    this.exitButton = exitButton;
    this.finishScanButton = finishScanButton;
    this.foundReceiptPropertyContainer = foundReceiptPropertyContainer;
    this.guidelineHintView = guidelineHintView;
    this.initialReceiptTooltip = initialReceiptTooltip;
    this.leftReceiptEdge = leftReceiptEdge;
    this.longReceiptTooltip = longReceiptTooltip;
    this.missingDataTooltip = missingDataTooltip;
    this.moveCloserSuggestion = moveCloserSuggestion;
    this.moveFurtherSuggestion = moveFurtherSuggestion;
    this.progressBar = progressBar;
    this.recognizerView = recognizerView;
    this.retakePhotoButton = retakePhotoButton;
    this.rightReceiptEdge = rightReceiptEdge;
    this.root = root;
    this.startGuideline = startGuideline;
    this.torchButton = torchButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUiRecognizerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout parameters from, so the root's
    // XML layout attributes go unused until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUiRecognizerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the call returns the layout root
    // rather than the parent. The parent is still passed so layout parameters are generated for
    // it.
    View root = inflater.inflate(R.layout.fragment_ui_recognizer, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow the field order and the first absent id wins, so only the earliest missing view
   * is reported. For example, a layout lacking both blurry_tooltip and torch_button fails on
   * blurry_tooltip and never checks torch_button.
   */
  @NonNull
  public static FragmentUiRecognizerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block lets each failed check jump straight past the constructor call to the
    // error path, with id still holding the id that failed.
    missingId: {
      id = R.id.align_next_image_tooltip;
      // ViewBindings.findChildViewById searches the root's descendants, not the root itself. A
      // view with this id but another type throws ClassCastException at the cast, not the
      // missing-view error.
      Tooltip alignNextImageTooltip = (Tooltip) ViewBindings.findChildViewById(rootView, id);
      if (alignNextImageTooltip == null) {
        break missingId;
      }

      id = R.id.blurry_tooltip;
      Tooltip blurryTooltip = (Tooltip) ViewBindings.findChildViewById(rootView, id);
      if (blurryTooltip == null) {
        break missingId;
      }

      id = R.id.capture_button;
      ImageButton captureButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (captureButton == null) {
        break missingId;
      }

      id = R.id.captured_frame_capturing_view;
      FrameLayout capturedFrameCapturingView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (capturedFrameCapturingView == null) {
        break missingId;
      }

      id = R.id.captured_frame_overlay;
      ConstraintLayout capturedFrameOverlay = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (capturedFrameOverlay == null) {
        break missingId;
      }

      id = R.id.captured_frame_shutter;
      FrameLayout capturedFrameShutter = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (capturedFrameShutter == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      ImageButton confirmButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.control_guideline;
      Guideline controlGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (controlGuideline == null) {
        break missingId;
      }

      id = R.id.dynamic_view_port;
      DynamicViewPort dynamicViewPort = (DynamicViewPort) ViewBindings.findChildViewById(rootView, id);
      if (dynamicViewPort == null) {
        break missingId;
      }

      id = R.id.end_guideline;
      Guideline endGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.exit_button;
      ImageButton exitButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (exitButton == null) {
        break missingId;
      }

      id = R.id.finish_scan_button;
      ImageButton finishScanButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (finishScanButton == null) {
        break missingId;
      }

      id = R.id.found_receipt_property_container;
      ChipContainer foundReceiptPropertyContainer = (ChipContainer) ViewBindings.findChildViewById(rootView, id);
      if (foundReceiptPropertyContainer == null) {
        break missingId;
      }

      id = R.id.guideline_hint_view;
      // Kept as a plain View, so a view of any type with this id is accepted without a cast.
      View guidelineHintView = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHintView == null) {
        break missingId;
      }

      id = R.id.initial_receipt_tooltip;
      Tooltip initialReceiptTooltip = (Tooltip) ViewBindings.findChildViewById(rootView, id);
      if (initialReceiptTooltip == null) {
        break missingId;
      }

      id = R.id.left_receipt_edge;
      TextView leftReceiptEdge = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (leftReceiptEdge == null) {
        break missingId;
      }

      id = R.id.long_receipt_tooltip;
      Tooltip longReceiptTooltip = (Tooltip) ViewBindings.findChildViewById(rootView, id);
      if (longReceiptTooltip == null) {
        break missingId;
      }

      id = R.id.missing_data_tooltip;
      Tooltip missingDataTooltip = (Tooltip) ViewBindings.findChildViewById(rootView, id);
      if (missingDataTooltip == null) {
        break missingId;
      }

      id = R.id.move_closer_suggestion;
      TextView moveCloserSuggestion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (moveCloserSuggestion == null) {
        break missingId;
      }

      id = R.id.move_further_suggestion;
      TextView moveFurtherSuggestion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (moveFurtherSuggestion == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recognizer_view;
      RecognizerView recognizerView = (RecognizerView) ViewBindings.findChildViewById(rootView, id);
      if (recognizerView == null) {
        break missingId;
      }

      id = R.id.retake_photo_button;
      ImageButton retakePhotoButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (retakePhotoButton == null) {
        break missingId;
      }

      id = R.id.right_receipt_edge;
      TextView rightReceiptEdge = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rightReceiptEdge == null) {
        break missingId;
      }

      // The root needs no lookup: it is the passed view cast directly, and a root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.start_guideline;
      Guideline startGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.torch_button;
      ImageButton torchButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (torchButton == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view. The root is cast again for the
      // private rootView field.
      return new FragmentUiRecognizerBinding((ConstraintLayout) rootView, alignNextImageTooltip,
          blurryTooltip, captureButton, capturedFrameCapturingView, capturedFrameOverlay,
          capturedFrameShutter, confirmButton, controlGuideline, dynamicViewPort, endGuideline,
          exitButton, finishScanButton, foundReceiptPropertyContainer, guidelineHintView,
          initialReceiptTooltip, leftReceiptEdge, longReceiptTooltip, missingDataTooltip,
          moveCloserSuggestion, moveFurtherSuggestion, progressBar, recognizerView,
          retakePhotoButton, rightReceiptEdge, root, startGuideline, torchButton);
    }
    // getResourceName turns the failing id into its full resource name, in package:type/entry
    // form, so the message names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
