/*
 * Decides whether a lookup response is accepted; MerchantResultCoordinators uses it to choose
 * between FOUND and NOT_FOUND, and it may receive null.
 */
package com.microblink.internal.merchant;

import androidx.annotation.Nullable;

public interface MerchantResultValidator {

    boolean valid(@Nullable MerchantResult result);

}
