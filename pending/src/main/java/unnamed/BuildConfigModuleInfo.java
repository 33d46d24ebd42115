/*
 * Carries a Hilt aggregation annotation that installs the named build-config module into the
 * singleton component. The class body is empty.
 */
package unnamed;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
   components = {"dagger.hilt.components.SingletonComponent"},
   modules = {"com.teltelin.core.shared.di.BuildConfigModule"}
)
public class BuildConfigModuleInfo {
}
