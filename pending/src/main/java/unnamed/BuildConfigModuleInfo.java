package unnamed;

/**
 * Registers BuildConfigModule for installation into the Hilt SingletonComponent.
 */
@ModuleAggregation(
   components = {"dagger.hilt.components.SingletonComponent"},
   modules = {"com.teltelin.core.shared.di.BuildConfigModule"}
)
public class BuildConfigModuleInfo {
}
