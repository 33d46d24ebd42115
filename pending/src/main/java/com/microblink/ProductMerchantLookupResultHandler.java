package com.microblink;

import com.microblink.internal.merchant.MerchantHandler;
import com.microblink.internal.merchant.MerchantResult;

import unnamed.Nullable2;

/**
 * Wraps a merchant result that has already been found so it can be returned as a MerchantHandler.
 */
public class ProductMerchantLookupResultHandler implements MerchantHandler {

    @Nullable2
    private final MerchantResult productMerchantResult;

    public ProductMerchantLookupResultHandler(@Nullable2 MerchantResult productMerchantResult) {
        this.productMerchantResult = productMerchantResult;
    }

    @Nullable2
    @Override
    public MerchantResult merchant() {
        // May return null when it was built without a result.
        return this.productMerchantResult;
    }
}
