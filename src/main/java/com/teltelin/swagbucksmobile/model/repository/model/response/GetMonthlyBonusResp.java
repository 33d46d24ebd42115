/*
 * Holds a running bonus total, an awarded flag and an optional nested BonusPage with day counts, a
 * promo number, start and expiry flags and a month and year number. All members are plain fields
 * with accessors; nothing is derived, validated or cross-checked.
 */
package com.teltelin.swagbucksmobile.model.repository.model.response;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.annotation.Nullable;

@StabilityInferred(parameters = 0)
public final class GetMonthlyBonusResp {
    public static final int $stable = 8;

    @Nullable
    private BonusPage bonusPage;

    private int totalBonus;

    private boolean alreadyAwarded;

    /**
     * isBonusStarted and isBonusExpired are separate flags with no check between them, so a caller
     * must handle every combination, including both true.
     */
    @StabilityInferred(parameters = 0)
    public static final class BonusPage {
        public static final int $stable = 8;

        /**
         * promoNo, dayToClaim and daysLeft are floats, so a whole count is held as, for example,
         * 3.0f; casting (int) 2.9f gives 2, so round explicitly where the nearest whole day is
         * wanted.
         */
        private float promoNo;

        private float dayToClaim;

        private float daysLeft;

        private boolean isBonusExpired;

        private boolean isBonusStarted;

        private int bonusMonthNo;

        private int bonusYearNo;

        public final int getBonusMonthNo() {
            return this.bonusMonthNo;
        }

        public final int getBonusYearNo() {
            return this.bonusYearNo;
        }

        public final float getDayToClaim() {
            return this.dayToClaim;
        }

        public final float getDaysLeft() {
            return this.daysLeft;
        }

        public final float getPromoNo() {
            return this.promoNo;
        }

        public final boolean isBonusExpired() {
            return this.isBonusExpired;
        }

        public final boolean isBonusStarted() {
            return this.isBonusStarted;
        }

        public final void setBonusExpired(boolean isBonusExpired) {
            this.isBonusExpired = isBonusExpired;
        }

        public final void setBonusMonthNo(int bonusMonthNo) {
            this.bonusMonthNo = bonusMonthNo;
        }

        public final void setBonusStarted(boolean isBonusStarted) {
            this.isBonusStarted = isBonusStarted;
        }

        public final void setBonusYearNo(int bonusYearNo) {
            this.bonusYearNo = bonusYearNo;
        }

        public final void setDayToClaim(float dayToClaim) {
            this.dayToClaim = dayToClaim;
        }

        public final void setDaysLeft(float daysLeft) {
            this.daysLeft = daysLeft;
        }

        public final void setPromoNo(float promoNo) {
            this.promoNo = promoNo;
        }
    }

    @Nullable
    public final BonusPage getBonusPage() {
        return this.bonusPage;
    }

    /**
     * Uses the get prefix although the value is boolean, unlike isBonusExpired in BonusPage;
     * callers must use this exact name.
     */
    public final boolean getAlreadyAwarded() {
        return this.alreadyAwarded;
    }

    public final int getTotalBonus() {
        return this.totalBonus;
    }

    public final void setAlreadyAwarded(boolean alreadyAwarded) {
        this.alreadyAwarded = alreadyAwarded;
    }

    public final void setBonusPage(@Nullable BonusPage bonusPage) {
        this.bonusPage = bonusPage;
    }

    public final void setTotalBonus(int totalBonus) {
        this.totalBonus = totalBonus;
    }
}
