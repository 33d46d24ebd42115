/*
 * Wraps the dynamic_view_port layout: bind looks up four Guideline children, four border views and
 * a view with id window, and stores them with the ConstraintLayout root; inflate builds the tree
 * and passes it to bind, and getRoot returns the root. Lookups run in a fixed order and stop at
 * the first absent id, so the exception names only that one even when several are missing.
 */
package com.microblink.camera.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.microblink.camera.ui.R;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DynamicViewPortBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The guideline fields are only held here; the binding itself sets no guideline position.
   */
  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final View viewPortBottom;

  @NonNull
  public final View viewPortLeft;

  @NonNull
  public final View viewPortRight;

  @NonNull
  public final View viewPortTop;

  @NonNull
  public final View window;

  @NonNull
  public static DynamicViewPortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicViewPortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached and then added to the parent by hand, so layout params come
    // from the parent without a double attach; attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.dynamic_view_port, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private DynamicViewPortBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomGuideline, @NonNull Guideline endGuideline,
      @NonNull Guideline startGuideline, @NonNull Guideline topGuideline,
      @NonNull View viewPortBottom, @NonNull View viewPortLeft, @NonNull View viewPortRight,
      @NonNull View viewPortTop, @NonNull View window) {
    this.rootView = rootView;
    this.bottomGuideline = bottomGuideline;
    this.endGuideline = endGuideline;
    this.startGuideline = startGuideline;
    this.topGuideline = topGuideline;
    this.viewPortBottom = viewPortBottom;
    this.viewPortLeft = viewPortLeft;
    this.viewPortRight = viewPortRight;
    this.viewPortTop = viewPortTop;
    this.window = window;
  }

  @NonNull
  public static DynamicViewPortBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last value is still in scope after a break,
    // where it names the missing view.
    int id;
    missingId: {
      // Lookups follow the field declaration order; for example, if both end_guideline and window
      // are absent, the loop-like sequence stops at end_guideline and only that id appears in the
      // message.
      id = R.id.bottom_guideline;
      Guideline bottomGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.end_guideline;
      Guideline endGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.start_guideline;
      Guideline startGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.top_guideline;
      Guideline topGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = R.id.view_port_bottom;
      // Border views and window are fetched as plain View with no cast, so any view type with that
      // id is accepted, while the guideline lookups above throw ClassCastException unless the view
      // is a Guideline.
      View viewPortBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewPortBottom == null) {
        break missingId;
      }

      id = R.id.view_port_left;
      View viewPortLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewPortLeft == null) {
        break missingId;
      }

      id = R.id.view_port_right;
      View viewPortRight = ViewBindings.findChildViewById(rootView, id);
      if (viewPortRight == null) {
        break missingId;
      }

      id = R.id.view_port_top;
      View viewPortTop = ViewBindings.findChildViewById(rootView, id);
      if (viewPortTop == null) {
        break missingId;
      }

      id = R.id.window;
      View window = ViewBindings.findChildViewById(rootView, id);
      if (window == null) {
        break missingId;
      }

      // Arguments must follow the private constructor's parameter order; several share the type
      // View or Guideline, so swapping two of the same type would compile and silently mislabel
      // the fields.
      return new DynamicViewPortBinding((ConstraintLayout) rootView, bottomGuideline, endGuideline,
          startGuideline, topGuideline, viewPortBottom, viewPortLeft, viewPortRight, viewPortTop,
          window);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName returns the full package:type/entry form of the id, so the message
    // identifies exactly which view is missing from the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
