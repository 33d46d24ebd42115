/*
 * Data-binding class for the layout_deals_coupons_combine layout, exposing its root view,
 * container, icon, title and body as fields. The static bind and inflate overloads all end in
 * ViewDataBinding.bind or inflateInternal with that layout id. The overloads without a component
 * argument pass DataBindingUtil's default component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.teltelin.swagbucksmobile.R;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class DealsCouponsCombineBinding extends ViewDataBinding {
   @NonNull
   public final View root;
   @NonNull
   public final RelativeLayout layoutContainer;
   @NonNull
   public final ImageView icon;
   @NonNull
   public final TextView title;
   @NonNull
   public final LinearLayout body;

   /**
    * The three leading arguments go to ViewDataBinding; the remaining views are stored as the
    * public fields.
    */
   public DealsCouponsCombineBinding(Object _bindingComponent, View _root, int _localFieldCount, View root, RelativeLayout layoutContainer, ImageView icon, TextView title, LinearLayout body) {
      super(_bindingComponent, _root, _localFieldCount);
      this.root = root;
      this.layoutContainer = layoutContainer;
      this.icon = icon;
      this.title = title;
      this.body = body;
   }

   @Deprecated
   public static DealsCouponsCombineBinding bind(@NonNull View view, @Nullable Object component) {
      // Binds an already inflated view; the cast assumes the view was inflated from this layout.
      return (DealsCouponsCombineBinding)ViewDataBinding.bind(component, view, R.layout.layout_deals_coupons_combine);
   }

   public static DealsCouponsCombineBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   public static DealsCouponsCombineBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   public static DealsCouponsCombineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   @NonNull
   public static DealsCouponsCombineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      return (DealsCouponsCombineBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_deals_coupons_combine, root, attachToRoot, component);
   }

   @Deprecated
   @NonNull
   public static DealsCouponsCombineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
      // Inflates with no parent and without attaching, so the caller must add the returned root to
      // a hierarchy.
      return (DealsCouponsCombineBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_deals_coupons_combine, null, false, component);
   }
}
