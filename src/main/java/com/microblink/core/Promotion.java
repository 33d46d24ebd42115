package com.microblink.core;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * A promotion that a receipt qualified for (with its reward and the indices of the qualifying
 * products) or did not qualify for (with the error code and message of the first error).
 */
public final class Promotion implements Parcelable {

    private final long id;

    private final String slug;

    private BigDecimal reward;

    private String rewardCurrency;

    private int errorCode;

    private String errorMessage;

    private final List<Integer> qualifications = new ArrayList<>();

    private final List<List<Integer>> qualificationGroups = new ArrayList<>();

    public Promotion(long id, @Nullable String slug, @Nullable BigDecimal reward, @Nullable String rewardCurrency) {
        this.id = id;
        this.slug = slug;
        this.reward = reward != null ? reward : BigDecimal.ZERO;
        this.rewardCurrency = rewardCurrency;
    }

    public Promotion(long id, @Nullable String slug, int errorCode, @Nullable String errorMessage) {
        this(id, slug, BigDecimal.ZERO, null);
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    protected Promotion(Parcel in) {
        this.id = in.readLong();
        this.slug = in.readString();
        this.reward = (BigDecimal) in.readSerializable();
        this.rewardCurrency = in.readString();
        this.errorCode = in.readInt();
        this.errorMessage = in.readString();
        in.readList(this.qualifications, Integer.class.getClassLoader());
        final int groups = in.readInt();
        for (int i = 0; i < groups; i++) {
            final List<Integer> group = new ArrayList<>();
            in.readList(group, Integer.class.getClassLoader());
            this.qualificationGroups.add(group);
        }
    }

    public long id() {
        return id;
    }

    @Nullable
    public String slug() {
        return slug;
    }

    @NonNull
    public BigDecimal reward() {
        return reward;
    }

    @Nullable
    public String rewardCurrency() {
        return rewardCurrency;
    }

    @NonNull
    public Promotion rewardCurrency(@Nullable String rewardCurrency) {
        this.rewardCurrency = rewardCurrency;
        return this;
    }

    public int errorCode() {
        return errorCode;
    }

    @Nullable
    public String errorMessage() {
        return errorMessage;
    }

    /**
     * The indices of the qualifying products, one list for each qualification of the promotion.
     */
    @NonNull
    public List<List<Integer>> qualifications() {
        return qualificationGroups;
    }

    @NonNull
    public List<Integer> relatedProductIndexes() {
        return qualifications;
    }

    /**
     * Adds to the reward of this promotion.
     */
    public void plusReward(@NonNull BigDecimal value) {
        reward = reward.add(value);
    }

    /**
     * Adds the indices of qualifying products.
     */
    public void qualification(@Nullable List<Integer> indices) {
        if (indices != null) {
            qualifications.addAll(indices);
            qualificationGroups.add(new ArrayList<>(indices));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(slug);
        dest.writeSerializable(reward);
        dest.writeString(rewardCurrency);
        dest.writeInt(errorCode);
        dest.writeString(errorMessage);
        dest.writeList(qualifications);
        dest.writeInt(qualificationGroups.size());
        for (List<Integer> group : qualificationGroups) {
            dest.writeList(group);
        }
    }

    public static final Creator<Promotion> CREATOR = new Creator<Promotion>() {
        @Override
        public Promotion createFromParcel(Parcel in) {
            return new Promotion(in);
        }

        @Override
        public Promotion[] newArray(int size) {
            return new Promotion[size];
        }
    };

    @Override
    public String toString() {
        return "Promotion{id=" + id + ", slug='" + slug + "', reward=" + reward
                + ", rewardCurrency='" + rewardCurrency + "', errorCode=" + errorCode
                + ", errorMessage='" + errorMessage + "', qualifications=" + qualifications + '}';
    }
}
