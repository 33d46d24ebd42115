/*
 * View binding for the entry activity layout, holding the root ConstraintLayout and the fragment
 * container that hosts navigation. inflate builds the layout and passes it to bind, which looks up
 * the container by id and throws when it is absent. The root is cast without a check, so bind must
 * receive the layout's root view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.teltelin.swagbucksmobile.R;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityEntryBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FragmentContainerView homeNavHostFragment;

    public ActivityEntryBinding(@NonNull ConstraintLayout constraintLayout, @NonNull FragmentContainerView fragmentContainerView) {
        this.rootView = constraintLayout;
        this.homeNavHostFragment = fragmentContainerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityEntryBinding bind(@NonNull View view) {
        FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewBindings.findChildViewById(view, R.id.home_nav_host_fragment);
        if (fragmentContainerView == null) {
            // The message includes the resource name of the missing id, which points to the layout
            // that lacks the view.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.home_nav_host_fragment)));
        }
        return new ActivityEntryBinding((ConstraintLayout) view, fragmentContainerView);
    }

    @NonNull
    public static ActivityEntryBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityEntryBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflates without attaching and adds the view afterwards. The viewGroup must be non-null
        // when attachToParent is true, or the addView call throws.
        View inflate = layoutInflater.inflate(R.layout.activity_entry, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
