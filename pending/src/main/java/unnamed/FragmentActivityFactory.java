/*
 * Dagger factory that supplies a FragmentActivity by taking an Activity from its provider and
 * turning it into the fragment activity through ActivityModule, with the result passed through
 * ProvisionChecks. The scope metadata marks the binding reusable.
 */
package unnamed;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@QualifierMetadata
@ScopeMetadata("dagger.Reusable")
@DaggerGenerated
public final class FragmentActivityFactory implements Factory<FragmentActivity> {
    public final Provider3<Activity> activityProvider;

    public FragmentActivityFactory(Provider3<Activity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    public static FragmentActivityFactory create(Provider3<Activity> activityProvider) {
        return new FragmentActivityFactory(activityProvider);
    }

    /**
     * Static entry point that get() also uses, so code holding an Activity can build the value
     * without a factory instance.
     */
    public static FragmentActivity provideFragmentActivity(Activity activity) {
        return ProvisionChecks.requireProvided(ActivityModule.toFragmentActivity(activity));
    }

    @Override
    public FragmentActivity get() {
        // Asks the provider on every call, so each result is built from whatever Activity the
        // provider returns at that moment.
        return provideFragmentActivity(activityProvider.get());
    }
}
