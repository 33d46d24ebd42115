/*
 * Hilt entry point installed in the fragment component; its inject method supplies the coupons
 * fragment class with dependencies from that component.
 */
package unnamed;

import com.teltelin.swagbucksmobile.view.home.shop.coupons.FragmentCoupons;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = FragmentCoupons.class)
public interface CouponsFragmentInjector {

    void inject(FragmentCoupons fragment);
}
