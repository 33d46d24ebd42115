/*
 * A Dagger factory for the qualified Boolean that reports whether a flag in BuildConfigFlags is
 * enabled. create returns one shared instance, held in a nested holder class and built when that
 * holder first loads.
 */
package unnamed;

import dagger.internal.ScopeMetadata;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ViewModelKeySetProvider2 implements Factory<Boolean> {
    public static ViewModelKeySetProvider2 create() {
        return ViewModelKeySetProvider2.InstanceHolder.INSTANCE;
    }

    public static boolean isFlagEnabled() {
        return BuildConfigFlags.instance.isEnabled();
    }

    @Override
    public Boolean get() {
        // The flag is read again on each get and is not cached.
        return ViewModelKeySetProvider2.isFlagEnabled();
    }

    public static final class InstanceHolder {
        public static final ViewModelKeySetProvider2 INSTANCE = new ViewModelKeySetProvider2();
    }
}
