package unnamed;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ViewModelInstanceFactory implements Provider2<ViewModelInstance> {
    public final Provider3<PreferencesStore> preferencesStoreProvider;

    public final Provider3<SettingsSource> settingsSourceProvider;

    public ViewModelInstanceFactory(Provider3<PreferencesStore> preferencesStoreProvider,
                                    Provider3<SettingsSource> settingsSourceProvider) {
        this.preferencesStoreProvider = preferencesStoreProvider;
        this.settingsSourceProvider = settingsSourceProvider;
    }

    /**
     * Asks each provider for a value on every call, so each instance gets whatever those providers
     * hand out at that moment.
     */
    @Override
    public ViewModelInstance get() {
        return createInstance(preferencesStoreProvider.get(), settingsSourceProvider.get());
    }

    public static ViewModelInstanceFactory create(Provider3<PreferencesStore> preferencesStoreProvider,
                                                  Provider3<SettingsSource> settingsSourceProvider) {
        return new ViewModelInstanceFactory(preferencesStoreProvider, settingsSourceProvider);
    }

    /**
     * Static so an instance can be built without a factory. Arguments follow the constructor's
     * order.
     */
    public static ViewModelInstance createInstance(PreferencesStore preferencesStore, SettingsSource settingsSource) {
        return new ViewModelInstance(preferencesStore, settingsSource);
    }
}
