/*
 * Base binding for the congratulations page layout, holding its title, subtitle, image, amount
 * text and progress bar views. The overloads without a component fill in DataBindingUtil's default
 * component. Every bind and inflate path ends in ViewDataBinding.bind or inflateInternal with the
 * same layout id, and the result is cast to this type.
 */
package unnamed;

import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.teltelin.swagbucksmobile.R;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class CongratsPageBinding extends ViewDataBinding {
   @NonNull
   public final TextView amountText;
   @NonNull
   public final ImageView congratsImage;
   @NonNull
   public final TextView congratsSubtitle;
   @NonNull
   public final TextView congratsTitle;
   @NonNull
   public final ProgressBar progressBar;

   /**
    * Arguments arrive in title, subtitle, image, amount, progress order, which differs from the
    * field declaration order, so callers must pass them in this order.
    */
   public CongratsPageBinding(Object bindingComponent, View root, int localFieldCount, TextView titleView, TextView subtitleView, ImageView imageView, TextView amountView, ProgressBar progress) {
      super(bindingComponent, root, localFieldCount);
      this.congratsTitle = titleView;
      this.congratsSubtitle = subtitleView;
      this.congratsImage = imageView;
      this.amountText = amountView;
      this.progressBar = progress;
   }

   @Deprecated
   public static CongratsPageBinding bind(@NonNull View view, @Nullable Object component) {
      // The cast assumes the view belongs to the activity_congrats_page layout.
      return (CongratsPageBinding)ViewDataBinding.bind(component, view, R.layout.activity_congrats_page);
   }

   public static CongratsPageBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   public static CongratsPageBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   public static CongratsPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   @NonNull
   public static CongratsPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
      return (CongratsPageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_congrats_page, parent, attachToParent, component);
   }

   @Deprecated
   @NonNull
   public static CongratsPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
      // Inflates with a null parent and never attaches, so no parent layout params are applied to
      // the root.
      return (CongratsPageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_congrats_page, null, false, component);
   }
}
