package com.teltelin.swagbucksmobile.utils;

import org.jetbrains.annotations.NotNull;

import androidx.compose.runtime.internal.StabilityInferred;

/**
 *  This singleton decides which routes will be used for payouts and ledger page
 */
@StabilityInferred(parameters = 1)
public final class PayoutAndLedger {
    public static final int $stable = 0;
    @NotNull
    public static final PayoutAndLedger INSTANCE = new PayoutAndLedger();

    private PayoutAndLedger() {
    }

    /**
     *  This method decides which route will be used for Payout page based on FF
     *  @return String
     */
    @NotNull
    public final String providePayout() {

        // The flag is read on every call, so the route follows the flag's current value.
        boolean hasAccountMenuV2 = FeatureFlag.INSTANCE.hasFeature(Features.ACCOUNT_MENU_V2);
        // Returns route keys, not URLs; the flag off keeps the older redeem route.
        return !hasAccountMenuV2 ? "REDEEM_SB" : "MENU_ACCOUNT_PAYOUT_PATH";
    }

    /**
     *  This method decides which route will be used for Ledger page based on FF
     *  @return String
     */
    @NotNull
    public final String provideLedger() {

        // The flag is read again here, so payout and ledger could differ if it changes between the
        // two calls.
        boolean hasAccountMenuV2 = FeatureFlag.INSTANCE.hasFeature(Features.ACCOUNT_MENU_V2);
        // Flag off gives the older recent-activity route.
        return !hasAccountMenuV2 ? "RECENT_ACTIVITY" : "MENU_ACCOUNT_LEDGER_PATH";
    }
}
