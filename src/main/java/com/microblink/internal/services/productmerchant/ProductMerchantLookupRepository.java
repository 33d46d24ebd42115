package com.microblink.internal.services.productmerchant;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.microblink.core.Timberland;
import com.microblink.core.internal.services.ServiceGenerator;
import com.microblink.internal.OcrProduct;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Sends the receipt's products to the product merchant lookup and returns its answer.
 */
public class ProductMerchantLookupRepository {

    /**
     * Blocks on the network call, so it must not run on the main thread. It returns null on a
     * non-2xx response or on any error.
     */
    @Nullable
    public ProductMerchantResponse executeProductMerchantLookup(@NonNull List<OcrProduct> products) {
        Call<ProductMerchantResponse> serviceCall = ServiceGenerator
                .getInstance()
                .createService(ProductMerchantLookupService.class)
                .lookup(products);

        try {
            Response<ProductMerchantResponse> response = serviceCall.execute();
            if (response.isSuccessful()) {
                return response.body();
            }
        } catch (Throwable t) {
            Timberland.e(t);
        }
        return null;
    }
}
