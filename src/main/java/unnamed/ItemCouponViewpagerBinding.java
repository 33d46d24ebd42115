/*
 * Data-binding class exposing the twelve views of the item_coupon_viewpager layout as final
 * fields. Every static factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with that layout id. It casts the result to this type and uses DataBindingUtil's default
 * component when the caller gives none.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.teltelin.swagbucksmobile.R;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.Nullable;

public abstract class ItemCouponViewpagerBinding extends ViewDataBinding {
    @NonNull
    public final ImageView couponImage;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView priceView;

    @NonNull
    public final TextView codeView;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView expiryView;

    @NonNull
    public final TextView statusView;

    @NonNull
    public final LinearLayout buttonLayout;

    @NonNull
    public final LinearLayout detailLayout;

    @NonNull
    public final TextView storeNameView;

    @NonNull
    public final TextView valueView;

    /**
     * Stores the views the caller has already located, unchanged. The first three arguments go
     * straight to ViewDataBinding.
     */
    public ItemCouponViewpagerBinding(Object _bindingComponent, View _root,
                                         int _localFieldCount, ImageView couponImage, TextView titleView,
                                         TextView subtitleView, TextView priceView, TextView codeView,
                                         View divider, TextView expiryView, TextView statusView,
                                         LinearLayout buttonLayout, LinearLayout detailLayout,
                                         TextView storeNameView, TextView valueView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.couponImage = couponImage;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.priceView = priceView;
        this.codeView = codeView;
        this.divider = divider;
        this.expiryView = expiryView;
        this.statusView = statusView;
        this.buttonLayout = buttonLayout;
        this.detailLayout = detailLayout;
        this.storeNameView = storeNameView;
        this.valueView = valueView;
    }

    /**
     * Passes no parent view and no attachment, via the deprecated two-argument overload.
     */
    @NonNull
    public static ItemCouponViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default binding component from DataBindingUtil.getDefaultComponent() with no parent view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCouponViewpagerBinding bindWithComponent(@NonNull
                                                               View view, @Nullable Object component) {
        // The cast assumes the view was inflated from item_coupon_viewpager. The component may be
        // null and is passed through as given.
        return (ItemCouponViewpagerBinding) ViewDataBinding.bind(component, view, R.layout.item_coupon_viewpager);
    }

    @NonNull
    public static ItemCouponViewpagerBinding inflate(@NonNull
                                                     LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload, so root and attachToRoot reach inflateInternal
        // unchanged. With attachToRoot false, root only supplies layout parameters and the
        // inflated view is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemCouponViewpagerBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable Object component) {
        // Inflates with a null parent and attachToRoot false. The returned root view carries no
        // container layout parameters until it is added to a parent.
        return (ItemCouponViewpagerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_coupon_viewpager, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ItemCouponViewpagerBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // All other inflate overloads end here. The layout id is fixed, so only the parent, attach
        // flag and component vary between callers.
        return (ItemCouponViewpagerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_coupon_viewpager, root, attachToRoot, component);
    }

    public static ItemCouponViewpagerBinding bind(@NonNull View view) {
        // Same as bindWithComponent with the default component.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }
}
