/*
 * Empty class; its annotation names a Hilt component and an injector entry point.
 */
package unnamed;

@lt(components = "dagger.hilt.android.components.FragmentComponent", entryPoints = "com.teltelin.swagbucksmobile.view.home.discover.games.ViewAllGamesFragment_GeneratedInjector")
public class ViewAllGamesFragmentDeps {
}
