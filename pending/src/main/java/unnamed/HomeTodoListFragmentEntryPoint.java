package unnamed;

/**
 * Registers the to-do list fragment's injector as an entry point in the fragment component.
 */
@AggregatedDependencies(
    components = {
        "dagger.hilt.android.components.FragmentComponent"
    },
    entryPoints = {
        "com.teltelin.swagbucksmobile.view.home.todolist.view.HomeTodoListFragment_GeneratedInjector"
    }
)
public class HomeTodoListFragmentEntryPoint {
}
