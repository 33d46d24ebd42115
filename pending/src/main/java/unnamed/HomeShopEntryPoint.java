package unnamed;

/**
 * Hilt entry point for HomeShopFragment dependencies.
 */
@lt(components = "dagger.hilt.android.components.FragmentComponent", entryPoints = "com.teltelin.swagbucksmobile.view.home.home.HomeShopFragment_GeneratedInjector")
public class HomeShopEntryPoint {
}
