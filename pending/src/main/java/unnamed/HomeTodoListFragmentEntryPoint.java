/*
 * Marker class whose Hilt aggregation annotation registers another generated fragment injector as
 * an entry point of the fragment component.
 */
package unnamed;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = {
        "dagger.hilt.android.components.FragmentComponent"
    },
    entryPoints = {
        "com.teltelin.swagbucksmobile.view.home.todolist.view.HomeTodoListFragment_GeneratedInjector"
    }
)
public class HomeTodoListFragmentEntryPoint {
}
