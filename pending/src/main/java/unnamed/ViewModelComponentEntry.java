package unnamed;

/**
 * Installs the named bindings module into the Hilt ViewModelComponent.
 */
@AggregatedDeps2(
        components = "dagger.hilt.android.components.ViewModelComponent",
        modules = "com.teltelin.swagbucksmobile.view.splash.SplashViewModel_HiltModules.BindsModule"
)
public class ViewModelComponentEntry {}
