/*
 * Data-binding base class for its activity layout. It exposes the toolbar, list, progress bar,
 * message text and three layout containers as fields. Every static inflate and bind overload
 * routes to ViewDataBinding with the same layout resource and casts the result to this type.
 * Overloads taking no component fill it in from DataBindingUtil's default component.
 */
package unnamed;

import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.teltelin.swagbucksmobile.R;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class SwagcodeInputBinding extends ViewDataBinding {
   @NonNull
   public final LinearLayout container;
   @NonNull
   public final RelativeLayout contentLayout;
   @NonNull
   public final RelativeLayout footerLayout;
   @NonNull
   public final TextView messageText;
   @NonNull
   public final ProgressBar progressBar;
   @NonNull
   public final RecyclerView recyclerView;
   @NonNull
   public final Toolbar toolbar;

   /**
    * The superclass takes the binding component, root view and count of observed local fields.
    * contentLayout and footerLayout share a type, so swapping their arguments would compile yet
    * bind the wrong views.
    */
   public SwagcodeInputBinding(Object _bindingComponent, View _root, int _localFieldCount, Toolbar toolbar, LinearLayout container, ProgressBar progressBar, RecyclerView recyclerView, RelativeLayout contentLayout, TextView messageText, RelativeLayout footerLayout) {
      super(_bindingComponent, _root, _localFieldCount);
      this.toolbar = toolbar;
      this.container = container;
      this.progressBar = progressBar;
      this.recyclerView = recyclerView;
      this.contentLayout = contentLayout;
      this.messageText = messageText;
      this.footerLayout = footerLayout;
   }

   /**
    * Inflates with no parent, so the root view is not attached and gets no layout params from a
    * parent.
    */
   @NonNull
   public static SwagcodeInputBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   /**
    * When attachToRoot is true, the inflated layout is added to root, which must then be non-null.
    */
   @NonNull
   public static SwagcodeInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   @NonNull
   public static SwagcodeInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      return (SwagcodeInputBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_swagcode_input, root, attachToRoot, component);
   }

   @Deprecated
   @NonNull
   public static SwagcodeInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
      return (SwagcodeInputBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_swagcode_input, null, false, component);
   }

   /**
    * Wraps a view already inflated from the same layout, without inflating again.
    */
   public static SwagcodeInputBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static SwagcodeInputBinding bind(@NonNull View view, @Nullable Object component) {
      return (SwagcodeInputBinding)ViewDataBinding.bind(component, view, R.layout.activity_swagcode_input);
   }
}
