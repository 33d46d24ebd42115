/*
 * Dagger factory that yields the boolean from ViewModelHiltModules.KeyModule.provide(); a nested
 * holder class gives one shared factory instance, created when the holder is first loaded.
 */
package unnamed;

import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@qtk
@DaggerGenerated
public final class KeySetProvider implements Factory<Boolean> {
    public static KeySetProvider create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return ViewModelHiltModules.KeyModule.provide();
    }

    /**
     * Calls provide() again on each request rather than caching, so it returns whatever the module
     * returns at that moment.
     */
    @Override
    public Boolean get() {
        return provide();
    }

    public static final class InstanceHolder {
        public static final KeySetProvider INSTANCE = new KeySetProvider();
    }
}
