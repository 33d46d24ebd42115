package com.microblink.internal.services.productmerchant;

import androidx.annotation.NonNull;

import com.microblink.internal.OcrProduct;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Finds the merchants that sell the products read from a receipt.
 */
public interface ProductMerchantLookupService {

    @POST("api/retailers/product_merchant_lookup")
    @NonNull
    Call<ProductMerchantResponse> lookup(@Body @NonNull List<OcrProduct> products);
}
