/*
 * Serializable data holder for a top-deals payload: one nullable BonusOffer whose fields are
 * nullable strings plus one list of categories, each reached through a plain getter and setter
 * with no validation or copying.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import androidx.annotation.Nullable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding or renaming
 * fields makes earlier serialized forms fail with InvalidClassException.
 */
public final class TopDealsShop implements Serializable {
    /**
     * Null until setData is called, so every reader must handle a missing offer.
     */
    @Nullable
    private BonusOffer data;

    @Nullable
    public final BonusOffer getData() {
        return this.data;
    }

    public final void setData(@Nullable BonusOffer data) {
        this.data = data;
    }

    /**
     * Static nested class, so it carries no reference to an outer instance and serializes along
     * with TopDealsShop as part of data.
     */
    public static final class BonusOffer implements Serializable {
        @Nullable
        private String bonusDetails;
        /**
         * A non-empty list serializes only if Category is Serializable too; otherwise writeObject
         * throws NotSerializableException.
         */
        @Nullable
        private ArrayList<Category> categories;
        @Nullable
        private String detailsLink;
        /**
         * Points values are held as text, so any arithmetic or comparison needs parsing by
         * callers; null or non-numeric text is not rejected here.
         */
        @Nullable
        private String origPoints;
        @Nullable
        private String points;
        @Nullable
        private String seeAllLink;
        @Nullable
        private String showUpTo;
        @Nullable
        private String spendAmount;
        @Nullable
        private String spendBonus;
        @Nullable
        private String title;
        @Nullable
        private String weeklyAdUrl;
        /**
         * Held as a string rather than a boolean; this class never interprets its value.
         */
        @Nullable
        private String isFlatPayout;

        @Nullable
        public final String getBonusDetails() {
            return this.bonusDetails;
        }

        public final void setBonusDetails(@Nullable String bonusDetails) {
            this.bonusDetails = bonusDetails;
        }

        /**
         * Returns the stored list itself, so changes made through the returned reference alter
         * this offer.
         */
        @Nullable
        public final ArrayList<Category> getCategories() {
            return this.categories;
        }

        /**
         * Stores the caller's list as given, so later changes by the caller show up here.
         */
        public final void setCategories(@Nullable ArrayList<Category> categories) {
            this.categories = categories;
        }

        @Nullable
        public final String getDetailsLink() {
            return this.detailsLink;
        }

        public final void setDetailsLink(@Nullable String detailsLink) {
            this.detailsLink = detailsLink;
        }

        @Nullable
        public final String getOrigPoints() {
            return this.origPoints;
        }

        public final void setOrigPoints(@Nullable String origPoints) {
            this.origPoints = origPoints;
        }

        @Nullable
        public final String getPoints() {
            return this.points;
        }

        public final void setPoints(@Nullable String points) {
            this.points = points;
        }

        @Nullable
        public final String getSeeAllLink() {
            return this.seeAllLink;
        }

        public final void setSeeAllLink(@Nullable String seeAllLink) {
            this.seeAllLink = seeAllLink;
        }

        @Nullable
        public final String getShowUpTo() {
            return this.showUpTo;
        }

        public final void setShowUpTo(@Nullable String showUpTo) {
            this.showUpTo = showUpTo;
        }

        @Nullable
        public final String getSpendAmount() {
            return this.spendAmount;
        }

        public final void setSpendAmount(@Nullable String spendAmount) {
            this.spendAmount = spendAmount;
        }

        @Nullable
        public final String getSpendBonus() {
            return this.spendBonus;
        }

        public final void setSpendBonus(@Nullable String spendBonus) {
            this.spendBonus = spendBonus;
        }

        @Nullable
        public final String getTitle() {
            return this.title;
        }

        public final void setTitle(@Nullable String title) {
            this.title = title;
        }

        @Nullable
        public final String getWeeklyAdUrl() {
            return this.weeklyAdUrl;
        }

        public final void setWeeklyAdUrl(@Nullable String weeklyAdUrl) {
            this.weeklyAdUrl = weeklyAdUrl;
        }

        @Nullable
        public final String getIsFlatPayout() {
            return this.isFlatPayout;
        }

        public final void setIsFlatPayout(@Nullable String isFlatPayout) {
            this.isFlatPayout = isFlatPayout;
        }
    }
}
