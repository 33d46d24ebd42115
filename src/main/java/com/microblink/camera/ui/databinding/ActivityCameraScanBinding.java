/*
 * Wraps the activity_camera_scan layout: inflate builds the view tree and passes its root to bind,
 * bind looks up the RecognizerView child and stores it with the FrameLayout root, and getRoot
 * returns that root. Because the constructor is private, every instance comes from bind, so
 * recognizer is never null once a binding exists.
 */
package com.microblink.camera.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.microblink.RecognizerView;
import com.microblink.camera.ui.R;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityCameraScanBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecognizerView recognizer;

  @NonNull
  public static ActivityCameraScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand afterwards, so the parent still supplies
    // layout params; passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_camera_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  private ActivityCameraScanBinding(@NonNull FrameLayout rootView,
      @NonNull RecognizerView recognizer) {
    this.rootView = rootView;
    this.recognizer = recognizer;
  }

  @NonNull
  public static ActivityCameraScanBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup break out with id still holding the id that was not
    // found, which the code below turns into the exception message.
    missingId: {
      id = R.id.recognizer;
      RecognizerView recognizer = (RecognizerView) ViewBindings.findChildViewById(rootView, id);
      if (recognizer == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout whose root is another type throws
      // ClassCastException here.
      return new ActivityCameraScanBinding((FrameLayout) rootView, recognizer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
