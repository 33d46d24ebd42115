package com.microblink.internal.merchant;

import androidx.annotation.NonNull;

import com.microblink.internal.merchant.dto.Merchant;

/**
 * Told of the merchant that won the vote once the merchant lookups are done.
 */
public interface MerchantLookupListener {

    void onMerchantFound(@NonNull Merchant.MatchTypeWinner merchant);
}
