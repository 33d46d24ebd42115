package unnamed;

import com.teltelin.swagbucksmobile.view.home.shop.coupons.FragmentCoupons;

/**
 * Generated entry point installed in the fragment component scope for FragmentCoupons.
 */
@GeneratedEntry
@InstallTarget(FragmentComponentScope.class)
@OriginatingClass(topLevelClass = FragmentCoupons.class)
public interface CouponsFragmentInjector {

    /**
     * Supplies the fragment's dependencies.
     */
    void inject(FragmentCoupons fragment);
}
