/*
 * Pairs an image file with an optional frame descriptor and exposes the descriptor's values. When
 * the descriptor is absent each accessor falls back to a fixed value: blur score 0, id null, index
 * -1, and false for the three flags.
 */
package com.microblink;

import androidx.annotation.NonNull;

import com.microblink.internal.FrameDescriptor;

import java.io.File;

import androidx.annotation.Nullable;

/**
 * Models information about uploaded receipt frame image.
 */
final class FrameUpload {

  @NonNull
  private final File file;

  @Nullable
  private final FrameDescriptor frameDescriptor;

  public FrameUpload(@NonNull File file, @Nullable FrameDescriptor descriptor) {
    this.file = file;
    this.frameDescriptor = descriptor;
  }

  public float blurScore() {
    return frameDescriptor != null ? frameDescriptor.blurScore() : 0.0f;
  }

  @NonNull
  public File file() {
    return file;
  }

  @Nullable
  public String id() {
    return frameDescriptor != null ? frameDescriptor.receiptId() : null;
  }

  /**
   * With no descriptor, -1 is returned, which the uploader sends as index 0 after adding one.
   */
  public int index() {
    return frameDescriptor != null ? frameDescriptor.index() : -1;
  }

  public boolean isBlurry() {
    return frameDescriptor != null && frameDescriptor.blurry();
  }

  public boolean isScreen(){
    return frameDescriptor != null && frameDescriptor.isScreen();
  }

  /**
   * A missing descriptor gives false here, so the frame counts as a receipt.
   */
  public boolean notReceipt() {
    return frameDescriptor != null && !frameDescriptor.receipt();
  }

  @Override
  public String toString() {
    return "FrameUpload{" +
      "file=" + file +
      ", frameDescriptor=" + frameDescriptor +
      '}';
  }

}
