/*
 * Binding for the activity_all_coupons layout that exposes its RecyclerView and an included
 * toolbar binding as final fields. Every static bind and inflate overload ends in
 * ViewDataBinding.bind or ViewDataBinding.inflateInternal with that layout id, and the shorter
 * overloads fill in DataBindingUtil's default component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teltelin.swagbucksmobile.R;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract, so instances come only through the static factories below, which cast the library
 * result to this type.
 */
public abstract class ActivityAllCouponsBinding extends ViewDataBinding {
	@NonNull
	public final RecyclerView recyclerView;

	/**
	 * Typed as the included toolbar binding, so views inside the include are reached through this
	 * object, not directly.
	 */
	@NonNull
	public final com.teltelin.swagbucksmobile.databinding.CouponDealsToolbarBinding emptyState;

	/**
	 * Keeps the views handed in by the library; the localFieldCount tells the base class how many
	 * observable fields to track.
	 */
	public ActivityAllCouponsBinding(Object bindingComponent, View view, int localFieldCount, RecyclerView recyclerView,
	                                 com.teltelin.swagbucksmobile.databinding.CouponDealsToolbarBinding emptyState) {
		super(bindingComponent, view, localFieldCount);
		this.recyclerView = recyclerView;
		this.emptyState = emptyState;
	}

	public static ActivityAllCouponsBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ActivityAllCouponsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
		// The cast holds only when the view was laid out from activity_all_coupons.
		return (ActivityAllCouponsBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_all_coupons);
	}

	@NonNull
	public static ActivityAllCouponsBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivityAllCouponsBinding inflate(@NonNull LayoutInflater inflater,
	                                                @Nullable ViewGroup parent,
	                                                boolean attach) {
		return inflate(inflater, parent, attach, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ActivityAllCouponsBinding inflate(@NonNull LayoutInflater inflater,
	                                                @Nullable ViewGroup parent, boolean attach,
	                                                @Nullable Object bindingComponent) {
		return (ActivityAllCouponsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_all_coupons,
				parent, attach, bindingComponent);
	}

	@Deprecated
	@NonNull
	public static ActivityAllCouponsBinding inflate(@NonNull LayoutInflater inflater,
	                                                @Nullable Object bindingComponent) {
		// A null parent with attach false leaves the inflated root detached, so the caller must
		// add it to a hierarchy.
		return (ActivityAllCouponsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_all_coupons,
				null, false, bindingComponent);
	}
}
