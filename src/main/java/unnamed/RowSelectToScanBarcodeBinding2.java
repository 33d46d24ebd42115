/*
 * Data binding class for the row_select_to_scan_barcode layout. It holds final references to a
 * card, a content layout, two images and two text views, set once through the constructor of a
 * concrete subclass. Every bind and inflate method goes through ViewDataBinding with that layout
 * id. The overloads without a component argument supply DataBindingUtil's default component and
 * delegate to the deprecated versions that take one.
 */
package unnamed;

import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.teltelin.swagbucksmobile.R;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class RowSelectToScanBarcodeBinding2 extends ViewDataBinding {
    @NonNull
    public final CardView cardRoot;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final ImageView imgArrow;
    @NonNull
    public final TextView tvSubtitle;
    @NonNull
    public final TextView tvTitle;

    public RowSelectToScanBarcodeBinding2(Object _bindingComponent, View _root, int _localFieldCount, CardView cardRoot, LinearLayout contentLayout, ImageView iconImage, ImageView imgArrow, TextView tvSubtitle, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardRoot = cardRoot;
        this.contentLayout = contentLayout;
        this.iconImage = iconImage;
        this.imgArrow = imgArrow;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

    @Deprecated
    public static RowSelectToScanBarcodeBinding2 bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding builds the binding from the layout id, and the result is cast to this
        // type.
        return (RowSelectToScanBarcodeBinding2) ViewDataBinding.bind(component, view, R.layout.row_select_to_scan_barcode);
    }

    public static RowSelectToScanBarcodeBinding2 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowSelectToScanBarcodeBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RowSelectToScanBarcodeBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the row is inflated on its own. The caller
        // must add the root view, and the root's XML layout params get no parent to apply to.
        return (RowSelectToScanBarcodeBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.row_select_to_scan_barcode, null, false, component);
    }

    @NonNull
    public static RowSelectToScanBarcodeBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing the list parent with attachToRoot false keeps that parent's layout params
        // without attaching, as adapters need.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RowSelectToScanBarcodeBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the row to root immediately, so root must be non-null for that
        // case.
        return (RowSelectToScanBarcodeBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.row_select_to_scan_barcode, root, attachToRoot, component);
    }
}
