package unnamed;

@OriginatingElement(topLevelClass = PasswordRegistrationViewModel.class)
public final class ServiceModule2 {

  @Module
  @InstallIn(SingletonComponent.class)
  public static final class Enabled {

    /**
     * Contributes true under PasswordRegistrationViewModel's key, so this flag always reports it
     * enabled.
     */
    @Provides
    @IntoMap
    @ViewModelKey(PasswordRegistrationViewModel.class)
    @FeatureFlag.Enabled
    public static boolean isEnabled() {
      return true;
    }
  }

  @Module
  @InstallIn(IntegrityRequest.class)
  public abstract static class Factory {

    /**
     * Binds the view model into the keyed map.
     */
    @Binds
    @IntoMap
    @ViewModelKey(PasswordRegistrationViewModel.class)
    @FeatureFlag
    public abstract BaseViewModel create(PasswordRegistrationViewModel viewModel);
  }
}
