/*
 * Data-binding base for the activity_view_all_search_results layout, exposing its image, recycler,
 * title and root layout views as fields. The overloads that take no component supply
 * DataBindingUtil's default component. inflate ends in ViewDataBinding.inflateInternal and bind in
 * ViewDataBinding.bind, and both cast the result to this type.
 */
package unnamed;

import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teltelin.swagbucksmobile.R;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityViewAllSearchResultsBinding2 extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * The views arrive already resolved from the inflated layout; fieldCount goes straight to
     * ViewDataBinding.
     */
    public ActivityViewAllSearchResultsBinding2(Object component, View root, int fieldCount,
                                                ImageView imageView, RecyclerView recyclerView,
                                                TextView titleView, RelativeLayout rootLayout) {
        super(component, root, fieldCount);
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.rootLayout = rootLayout;
    }

    @NonNull
    public static ActivityViewAllSearchResultsBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityViewAllSearchResultsBinding2 inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent decides whether the inflated root is added to parent, which may be null.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityViewAllSearchResultsBinding2 inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent,
                                                               boolean attachToParent,
                                                               @Nullable Object component) {
        return (ActivityViewAllSearchResultsBinding2) ViewDataBinding.inflateInternal(inflater,
                R.layout.activity_view_all_search_results, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static ActivityViewAllSearchResultsBinding2 inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable Object component) {
        // Without a parent the root is inflated detached, so no container supplies its layout
        // parameters.
        return (ActivityViewAllSearchResultsBinding2) ViewDataBinding.inflateInternal(inflater,
                R.layout.activity_view_all_search_results, null, false, component);
    }

    public static ActivityViewAllSearchResultsBinding2 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityViewAllSearchResultsBinding2 bind(@NonNull View view,
                                                            @Nullable Object component) {
        // The view must be the root of this layout; the layout id tells the binding mapper which
        // binding class to create.
        return (ActivityViewAllSearchResultsBinding2) ViewDataBinding.bind(component, view,
                R.layout.activity_view_all_search_results);
    }
}
