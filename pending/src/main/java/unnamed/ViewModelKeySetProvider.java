/*
 * Dagger-generated factory that supplies a Boolean by asking KeySetModule on every get, exposing
 * one shared instance.
 */
package unnamed;

import dagger.internal.ScopeMetadata;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
public final class ViewModelKeySetProvider implements Factory<Boolean> {

    /**
     * The nested holder lets the JVM create the shared instance on the first getInstance call
     * without explicit locking.
     */
    public static final class Holder {
        public static final ViewModelKeySetProvider INSTANCE = new ViewModelKeySetProvider();
    }

    public static ViewModelKeySetProvider getInstance() {
        return Holder.INSTANCE;
    }

    public static boolean isEnabled() {
        return KeySetModule.INSTANCE.provide();
    }

    @Override
    public Boolean get() {
        return isEnabled();
    }
}
