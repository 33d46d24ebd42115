/*
 * Data-binding class for the layout_deals_coupons layout, exposing its frame container,
 * empty-state text view and recycler. Every static factory ends in ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with that layout id, then casts the result. The non-deprecated factories
 * supply DataBindingUtil's default component.
 */
package unnamed;

import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teltelin.swagbucksmobile.R;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.Nullable;

public abstract class LayoutDealsCouponsBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final TextView emptyView;
    @NonNull
    public final RecyclerView dealsRecycler;

    /**
     * The views arrive as recycler, empty view, container, which is the reverse of the field
     * declarations, so callers must pass them in this order.
     */
    public LayoutDealsCouponsBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView dealsRecycler, TextView emptyView, FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dealsRecycler = dealsRecycler;
        this.emptyView = emptyView;
        this.container = container;
    }

    /**
     * Inflates with no parent and without attaching, so the root view gets no layout params from a
     * parent.
     */
    @NonNull
    public static LayoutDealsCouponsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithDefaults(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutDealsCouponsBinding inflateInto(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return inflateIntoDeprecated(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutDealsCouponsBinding inflateIntoDeprecated(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable Object _bindingComponent) {
        return (LayoutDealsCouponsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_deals_coupons, root, attachToParent, _bindingComponent);
    }

    @Deprecated
    @NonNull
    public static LayoutDealsCouponsBinding inflateWithDefaults(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        return (LayoutDealsCouponsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_deals_coupons, null, false, _bindingComponent);
    }

    /**
     * Binds to a view already inflated from this layout instead of inflating a new one.
     */
    public static LayoutDealsCouponsBinding bind(@NonNull View view) {
        return bindWithTag(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutDealsCouponsBinding bindWithTag(@NonNull View view, @Nullable Object component) {
        return (LayoutDealsCouponsBinding) ViewDataBinding.bind(component, view, R.layout.layout_deals_coupons);
    }
}
