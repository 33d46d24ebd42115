package com.microblink.internal.services.merchants;

import androidx.annotation.Nullable;

import java.util.Date;

/**
 * The merchant names list (a CSV text) that the SDK matches receipt text against, and the date it
 * last changed on the server.
 */
public interface MerchantService {

    @Nullable
    Date lastModified();

    @Nullable
    String merchants();
}
