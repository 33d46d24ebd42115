/*
 * Carries four optional detected values: a payment method, card type and card issuer as
 * StringType, and an amount as FloatType. Instances are immutable and can be sent through an
 * Android Parcel. The parcel constructor reads the fields back in exactly the order that
 * writeToParcel writes them.
 */
package com.microblink.core;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import androidx.annotation.Nullable;

@Keep
public final class PaymentMethod implements Parcelable {

    @Nullable
    private final StringType paymentMethod;
    @Nullable
    private final StringType cardType;
    @Nullable
    private final StringType cardIssuer;
    @Nullable
    private final FloatType amount;

    /**
     * Any argument may be null; nulls are stored as given and returned unchanged by the accessors.
     */
    public PaymentMethod(@Nullable StringType paymentMethod, @Nullable StringType cardType, @Nullable StringType cardIssuer, @Nullable FloatType amount) {
        this.paymentMethod = paymentMethod;
        this.cardType = cardType;
        this.cardIssuer = cardIssuer;
        this.amount = amount;
    }

    /**
     * Must read in the order writeToParcel writes: paymentMethod, cardType, cardIssuer, then
     * amount. Swapping two reads would put values into the wrong fields. A null written with
     * writeParcelable reads back as null.
     */
    public PaymentMethod(@NonNull Parcel in) {
        paymentMethod = in.readParcelable(StringType.class.getClassLoader());
        cardType = in.readParcelable(StringType.class.getClassLoader());
        cardIssuer = in.readParcelable(StringType.class.getClassLoader());
        amount = in.readParcelable(FloatType.class.getClassLoader());
    }

    /**
     * Lets Android rebuild instances from a Parcel; newArray returns an array of nulls of the
     * requested size.
     */
    public static final Creator<PaymentMethod> CREATOR = new Creator<PaymentMethod>() {
        @Override
        public PaymentMethod createFromParcel(Parcel in) {
            return new PaymentMethod(in);
        }

        @Override
        public PaymentMethod[] newArray(int size) {
            return new PaymentMethod[size];
        }
    };

    @Nullable
    public FloatType amount() {
        return amount;
    }

    @Nullable
    public StringType cardIssuer() {
        return cardIssuer;
    }

    @Nullable
    public StringType cardType() {
        return cardType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Nullable
    public StringType paymentMethod() {
        return paymentMethod;
    }

    /**
     * Embeds each nested value's own toString, or null for any field that is not set.
     */
    @Override
    @NonNull
    public String toString() {
        return "PaymentMethod{" +
                "paymentMethod=" + paymentMethod +
                ", cardType=" + cardType +
                ", cardIssuer=" + cardIssuer +
                ", amount=" + amount +
                '}';
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeParcelable(paymentMethod, flags);
        dest.writeParcelable(cardType, flags);
        dest.writeParcelable(cardIssuer, flags);
        dest.writeParcelable(amount, flags);
    }
}
