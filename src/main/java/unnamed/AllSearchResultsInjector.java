/*
 * Hilt entry point installed in the FragmentComponent. The component implements inject to supply
 * the dependencies of AllSearchResultsFragment, the class named as its originating element.
 */
package unnamed;

import com.teltelin.swagbucksmobile.view.home.shop.newshop.AllSearchResult.AllSearchResultsFragment;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
@OriginatingElement(topLevelClass = AllSearchResultsFragment.class)
public interface AllSearchResultsInjector {
    void inject(AllSearchResultsFragment fragment);

}
