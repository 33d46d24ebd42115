package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teltelin.swagbucksmobile.R;

/**
 * Generated view binding for the all-coupons screen; the fields mirror views in
 * R.layout.activity_all_coupons.
 */
public abstract class ActivityAllCouponsBinding extends vtp {
	@NonNull
	public final RecyclerView recyclerView;

	@NonNull
	public final IncludedLayoutBinding emptyState;

	public ActivityAllCouponsBinding(Object bindingComponent, View view, int localFieldCount, RecyclerView recyclerView,
	                                 IncludedLayoutBinding emptyState) {
		super(bindingComponent, view, localFieldCount);
		this.recyclerView = recyclerView;
		this.emptyState = emptyState;
	}

	public static ActivityAllCouponsBinding bind(@NonNull View view) {
		// Uses the shared default binding component, so callers need not supply one.
		return bind(view, s26.i());
	}

	@Deprecated
	public static ActivityAllCouponsBinding bind(@NonNull View view, @gug Object bindingComponent) {
		// The cast holds only when the view was inflated from activity_all_coupons; any other
		// layout gives a different binding type.
		return (ActivityAllCouponsBinding) vtp.o(bindingComponent, view, R.layout.activity_all_coupons);
	}

	@NonNull
	public static ActivityAllCouponsBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, s26.i());
	}

	@NonNull
	public static ActivityAllCouponsBinding inflate(@NonNull LayoutInflater inflater,
	                                                @gug ViewGroup parent,
	                                                boolean attach) {
		return inflate(inflater, parent, attach, s26.i());
	}

	@Deprecated
	@NonNull
	public static ActivityAllCouponsBinding inflate(@NonNull LayoutInflater inflater,
	                                                @gug ViewGroup parent, boolean attach,
	                                                @gug Object bindingComponent) {
		return (ActivityAllCouponsBinding) vtp.l0(inflater, R.layout.activity_all_coupons,
				parent, attach, bindingComponent);
	}

	@Deprecated
	@NonNull
	public static ActivityAllCouponsBinding inflate(@NonNull LayoutInflater inflater,
	                                                @gug Object bindingComponent) {
		// A null parent with attach false returns a detached root; layout params from a parent are
		// not applied.
		return (ActivityAllCouponsBinding) vtp.l0(inflater, R.layout.activity_all_coupons,
				null, false, bindingComponent);
	}
}
