/*
 * Describes one onboarding item: a task category, a title, a subtitle, reward text, an image id
 * and three flags for animated, complete and expandable state. Only the flags carry
 * @SerializedName; the rest keep their field names. The flags are read through isX getters rather
 * than getX.
 */
package com.teltelin.swagbucksmobile.model.repository.model.response;

import com.google.gson.annotations.SerializedName;
import com.teltelin.swagbucksmobile.model.constants.AppConstants;

import androidx.annotation.Nullable;
import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class OnBoardStaticBean {
    public static final int $stable = 8;
    /**
     * Gson fills this AppConstants.OnBoardingTask enum from a JSON string matching a constant
     * name; a value that matches no constant leaves it null.
     */
    @Nullable
    private AppConstants.OnBoardingTask catId;

    /**
     * The JSON key animated maps to a field named isAnimated, so the getter is isAnimated() and
     * the setter is setAnimated(). The same pattern holds for complete and expandable.
     */
    @SerializedName("animated")
    private boolean isAnimated;

    @SerializedName("complete")
    private boolean isComplete;

    @SerializedName("expandable")
    private boolean isExpandable;

    /**
     * A plain int matched by its own name; it stays 0 when the key is absent.
     */
    private int imageId;

    @Nullable
    private String sbText;

    @Nullable
    private String subTitle;

    @Nullable
    private String title;

    @Nullable
    public final AppConstants.OnBoardingTask getCatId() {
        return this.catId;
    }

    public final int getImageId() {
        return this.imageId;
    }

    @Nullable
    public final String getSbText() {
        return this.sbText;
    }

    @Nullable
    public final String getSubTitle() {
        return this.subTitle;
    }

    @Nullable
    public final String getTitle() {
        return this.title;
    }

    public final boolean isAnimated() {
        return this.isAnimated;
    }

    public final boolean isComplete() {
        return this.isComplete;
    }

    public final boolean isExpandable() {
        return this.isExpandable;
    }

    public final void setAnimated(boolean isAnimated) {
        this.isAnimated = isAnimated;
    }

    public final void setCatId(@Nullable AppConstants.OnBoardingTask onBoardingTask) {
        this.catId = onBoardingTask;
    }

    public final void setComplete(boolean isComplete) {
        this.isComplete = isComplete;
    }

    public final void setExpandable(boolean isExpandable) {
        this.isExpandable = isExpandable;
    }

    public final void setImageId(int imageId) {
        this.imageId = imageId;
    }

    public final void setSbText(@Nullable String sbText) {
        this.sbText = sbText;
    }

    public final void setSubTitle(@Nullable String subTitle) {
        this.subTitle = subTitle;
    }

    public final void setTitle(@Nullable String title) {
        this.title = title;
    }
}
