package unnamed;

import com.teltelin.swagbucksmobile.view.home.shop.MerchantDetailFragment;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated entry point installed in the fragment component scope for MerchantDetailFragment;
 * Hilt_MerchantDetailFragment casts its component to this type.
 */
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = MerchantDetailFragment.class)
public interface MerchantDetailComponent {

    void injectMerchantDetail(MerchantDetailFragment fragment);
}
