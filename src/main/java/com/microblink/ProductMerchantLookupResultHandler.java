/*
 * MerchantHandler that returns a merchant result fixed at construction.
 */
package com.microblink;

import com.microblink.internal.merchant.MerchantHandler;
import com.microblink.internal.merchant.MerchantResult;

import androidx.annotation.Nullable;

public class ProductMerchantLookupResultHandler implements MerchantHandler {

    @Nullable
    private final MerchantResult productMerchantResult;

    /**
     * Null is allowed and is returned unchanged by merchant().
     */
    public ProductMerchantLookupResultHandler(@Nullable MerchantResult productMerchantResult) {
        this.productMerchantResult = productMerchantResult;
    }

    @Nullable
    @Override
    public MerchantResult merchant() {
        return this.productMerchantResult;
    }
}
