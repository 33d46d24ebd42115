/*
 * Supplies one MerchantResult to a handler chain; returning null lets the next handler in the
 * chain try.
 */
package com.microblink.internal.merchant;

import androidx.annotation.Nullable;

public interface MerchantHandler {

    @Nullable
    MerchantResult merchant();

}
