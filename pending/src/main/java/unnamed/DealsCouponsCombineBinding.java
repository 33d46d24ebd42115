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

/**
 * Typed view references for R.layout.layout_deals_coupons_combine, with static bind and inflate
 * helpers.
 */
public abstract class DealsCouponsCombineBinding extends ViewBinding {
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
    * Field order must match the parameter order used by the subclass that passes the bound views.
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
   public static DealsCouponsCombineBinding bind(@NonNull View view, @MaybeNull Object component) {
      // The cast fails if the view was not inflated from this layout.
      return (DealsCouponsCombineBinding)ViewBinding.bind(component, view, R.layout.layout_deals_coupons_combine);
   }

   public static DealsCouponsCombineBinding bind(@NonNull View view) {
      // Uses the process-wide default component; it goes through the deprecated overload.
      return bind(view, BindingComponents.getDefault());
   }

   @NonNull
   public static DealsCouponsCombineBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, BindingComponents.getDefault());
   }

   @NonNull
   public static DealsCouponsCombineBinding inflate(@NonNull LayoutInflater inflater, @MaybeNull ViewGroup root, boolean attachToRoot) {
      // With attachToRoot false, root only supplies layout params and the caller must add the
      // view.
      return inflate(inflater, root, attachToRoot, BindingComponents.getDefault());
   }

   @Deprecated
   @NonNull
   public static DealsCouponsCombineBinding inflate(@NonNull LayoutInflater inflater, @MaybeNull ViewGroup root, boolean attachToRoot, @MaybeNull Object component) {
      return (DealsCouponsCombineBinding)ViewBinding.inflateInternal(inflater, R.layout.layout_deals_coupons_combine, root, attachToRoot, component);
   }

   @Deprecated
   @NonNull
   public static DealsCouponsCombineBinding inflate(@NonNull LayoutInflater inflater, @MaybeNull Object component) {
      // No parent, so the inflated view gets no layout params from one and is not attached.
      return (DealsCouponsCombineBinding)ViewBinding.inflateInternal(inflater, R.layout.layout_deals_coupons_combine, null, false, component);
   }
}
