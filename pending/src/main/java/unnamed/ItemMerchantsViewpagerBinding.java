/*
 * A data-binding class for a layout that shows two entries separated by a divider view; each entry
 * has a container, an image, a text and a label. The constructor receives every child view and
 * stores it in a public field. The static bind and inflate methods pass the layout id to
 * ViewDataBinding and cast the result back to this type. Overloads without a component argument
 * use the default binding component from BindingComponentHolder.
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
import androidx.databinding.ViewDataBinding;
import androidx.annotation.Nullable;

public abstract class ItemMerchantsViewpagerBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout firstLayout;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView firstLabel;

    @NonNull
    public final LinearLayout secondLayout;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView secondLabel;

    @NonNull
    public final View divider;

    /**
     * The parameter order differs from the field declaration order, and each argument is assigned
     * to the field of the same name. Callers must pass the views in this parameter order, or
     * images, texts and layouts end up in the wrong fields.
     */
    public ItemMerchantsViewpagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView firstImage, 
            ImageView secondImage, 
            TextView firstText, 
            TextView secondText, 
            View divider, 
            LinearLayout firstLayout, 
            LinearLayout secondLayout, 
            TextView firstLabel, 
            TextView secondLabel) {
        // The superclass receives the binding component, the root view and the count of observed
        // local fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.firstText = firstText;
        this.secondText = secondText;
        this.divider = divider;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
    }

    public static ItemMerchantsViewpagerBinding bind(@NonNull View view) {
        // Binds a view that is already inflated, using the default component.
        return bind(view, BindingComponentHolder.getDefaultComponent());
    }

    @Deprecated
    public static ItemMerchantsViewpagerBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The cast assumes the view came from item_merchants_viewpager, because ViewDataBinding
        // picks the binding class by that layout id.
        return (ItemMerchantsViewpagerBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.item_merchants_viewpager);
    }

    @NonNull
    public static ItemMerchantsViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
        // The inflated view is not attached to any parent and gets no layout parameters from one.
        return inflate(inflater, BindingComponentHolder.getDefaultComponent());
    }

    @NonNull
    public static ItemMerchantsViewpagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, BindingComponentHolder.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMerchantsViewpagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies the layout parameters and, when attachToRoot is true, receives the
        // inflated view.
        return (ItemMerchantsViewpagerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_merchants_viewpager, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemMerchantsViewpagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Same as the root overload with a null root and attachToRoot false.
        return (ItemMerchantsViewpagerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_merchants_viewpager, null, false, component);
    }
}
