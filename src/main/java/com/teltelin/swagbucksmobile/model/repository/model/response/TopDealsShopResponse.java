/*
 * Models a top-deals shop reply: the GeneralResponse fields plus a data block holding a title,
 * point and bonus texts, spend amounts, several links and a list of CategoriesTopModel entries.
 * Both the outer class and Data implement Serializable. Java serialization of the object therefore
 * needs every object it holds, including each CategoriesTopModel, to be serializable as well. All
 * Data fields are strings, including points and the flat payout flag, so callers must parse them
 * themselves.
 */
package com.teltelin.swagbucksmobile.model.repository.model.response;

import com.google.gson.annotations.SerializedName;
import com.teltelin.swagbucksmobile.model.common.GeneralResponse;

import java.io.Serializable;
import java.util.ArrayList;

import androidx.annotation.Nullable;
import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class TopDealsShopResponse extends GeneralResponse implements Serializable {
    public static final int $stable = 8;
    /**
     * This is the only field with an explicit key, and data matches the field name anyway.
     */
    @SerializedName("data")
    @Nullable
    private Data data;

    @StabilityInferred(parameters = 0)
    public static final class Data implements Serializable {
        public static final int $stable = 8;
        @Nullable
        private String bonusDetails;
        /**
         * ArrayList rather than List gives the field a Serializable type. Gson fills it with a new
         * ArrayList, and it stays null when categories is absent.
         */
        @Nullable
        private ArrayList<CategoriesTopModel> categories;
        @Nullable
        private String detailsLink;
        /**
         * The flag is stored as text, not as a boolean. The JSON key is isFlatPayout, the getter
         * is isFlatPayout() and the setter is setFlatPayout(), so it reads like a boolean but
         * returns the raw String or null.
         */
        @Nullable
        private String isFlatPayout;
        /**
         * points and origPoints are both raw strings; nothing here converts or compares them.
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

        @Nullable
        public final String getBonusDetails() {
            return this.bonusDetails;
        }

        /**
         * Returns the stored list itself, so edits made through it change this object.
         */
        @Nullable
        public final ArrayList<CategoriesTopModel> getCategories() {
            return this.categories;
        }

        @Nullable
        public final String getDetailsLink() {
            return this.detailsLink;
        }

        @Nullable
        public final String getOrigPoints() {
            return this.origPoints;
        }

        @Nullable
        public final String getPoints() {
            return this.points;
        }

        @Nullable
        public final String getSeeAllLink() {
            return this.seeAllLink;
        }

        @Nullable
        public final String getShowUpTo() {
            return this.showUpTo;
        }

        @Nullable
        public final String getSpendAmount() {
            return this.spendAmount;
        }

        @Nullable
        public final String getSpendBonus() {
            return this.spendBonus;
        }

        @Nullable
        public final String getTitle() {
            return this.title;
        }

        @Nullable
        public final String getWeeklyAdUrl() {
            return this.weeklyAdUrl;
        }

        @Nullable
        public final String isFlatPayout() {
            return this.isFlatPayout;
        }

        public final void setBonusDetails(@Nullable String bonusDetails) {
            this.bonusDetails = bonusDetails;
        }

        public final void setCategories(@Nullable ArrayList<CategoriesTopModel> categories) {
            this.categories = categories;
        }

        public final void setDetailsLink(@Nullable String detailsLink) {
            this.detailsLink = detailsLink;
        }

        public final void setFlatPayout(@Nullable String isFlatPayout) {
            this.isFlatPayout = isFlatPayout;
        }

        public final void setOrigPoints(@Nullable String origPoints) {
            this.origPoints = origPoints;
        }

        public final void setPoints(@Nullable String points) {
            this.points = points;
        }

        public final void setSeeAllLink(@Nullable String seeAllLink) {
            this.seeAllLink = seeAllLink;
        }

        public final void setShowUpTo(@Nullable String showUpTo) {
            this.showUpTo = showUpTo;
        }

        public final void setSpendAmount(@Nullable String spendAmount) {
            this.spendAmount = spendAmount;
        }

        public final void setSpendBonus(@Nullable String spendBonus) {
            this.spendBonus = spendBonus;
        }

        public final void setTitle(@Nullable String title) {
            this.title = title;
        }

        public final void setWeeklyAdUrl(@Nullable String weeklyAdUrl) {
            this.weeklyAdUrl = weeklyAdUrl;
        }
    }

    @Nullable
    public final Data getData() {
        return this.data;
    }

    public final void setData(@Nullable Data data) {
        this.data = data;
    }
}
