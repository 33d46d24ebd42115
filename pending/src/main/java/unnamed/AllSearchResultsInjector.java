package unnamed;

import com.teltelin.swagbucksmobile.view.home.shop.newshop.AllSearchResult.AllSearchResultsFragment;

/**
 * Entry point for injecting an AllSearchResultsFragment within the fragment-scoped component.
 */
@InstalledIn(FragmentScopeComponent.class)
@GeneratedEntry
@OriginatingClass(topLevelClass = AllSearchResultsFragment.class)
public interface AllSearchResultsInjector {
    void inject(AllSearchResultsFragment fragment);

}
