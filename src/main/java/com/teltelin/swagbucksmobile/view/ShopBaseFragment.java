/*
 * Abstract base for shop fragments, adding the ShopScreen and ShopContract interfaces to
 * BaseFragment.
 */
package com.teltelin.swagbucksmobile.view;

import androidx.annotation.Nullable;
import unnamed.ShopContract;
import unnamed.ShopScreen;
import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public abstract class ShopBaseFragment extends BaseFragment implements ShopScreen, ShopContract {
    public static final int $stable = 8;

    /**
     * Callback delivering a transaction result; every parameter except the int skuId may be null.
     */
    public interface ResultCallback {
        void onResult(@Nullable String vendorUid, @Nullable String txnId,
                      int skuId, @Nullable String txnDate);
    }

    @Nullable
    public String getTitle() { return null; }
}
