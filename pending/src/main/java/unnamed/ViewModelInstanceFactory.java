/*
 * A Dagger factory that builds a ViewModelInstance from a preferences store and a settings source.
 * get calls get on both providers each time and hands the two values to createInstance, so this
 * factory caches nothing. create wraps the two providers. createInstance can also be called
 * directly with values that are already built.
 */
package unnamed;

import dagger.internal.ScopeMetadata;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ViewModelInstanceFactory implements Factory<ViewModelInstance> {
    public final Provider<PreferencesStore> preferencesStoreProvider;

    public final Provider<SettingsSource> settingsSourceProvider;

    public ViewModelInstanceFactory(Provider<PreferencesStore> preferencesStoreProvider,
                                    Provider<SettingsSource> settingsSourceProvider) {
        this.preferencesStoreProvider = preferencesStoreProvider;
        this.settingsSourceProvider = settingsSourceProvider;
    }

    @Override
    public ViewModelInstance get() {
        // Preferences are requested first, then settings, on every call.
        return createInstance(preferencesStoreProvider.get(), settingsSourceProvider.get());
    }

    public static ViewModelInstanceFactory create(Provider<PreferencesStore> preferencesStoreProvider,
                                                  Provider<SettingsSource> settingsSourceProvider) {
        // Each call makes a new factory; the providers are kept by reference.
        return new ViewModelInstanceFactory(preferencesStoreProvider, settingsSourceProvider);
    }

    public static ViewModelInstance createInstance(PreferencesStore preferencesStore, SettingsSource settingsSource) {
        return new ViewModelInstance(preferencesStore, settingsSource);
    }
}
