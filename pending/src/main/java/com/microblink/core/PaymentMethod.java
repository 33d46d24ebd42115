package com.microblink.core;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import unnamed.Nullable2;

@Keep
public final class PaymentMethod implements Parcelable {

    @Nullable2
    private final StringType paymentMethod;
    @Nullable2
    private final StringType cardType;
    @Nullable2
    private final StringType cardIssuer;
    @Nullable2
    private final FloatType amount;

    public PaymentMethod(@Nullable2 StringType paymentMethod, @Nullable2 StringType cardType, @Nullable2 StringType cardIssuer, @Nullable2 FloatType amount) {
        this.paymentMethod = paymentMethod;
        this.cardType = cardType;
        this.cardIssuer = cardIssuer;
        this.amount = amount;
    }

    public PaymentMethod(@NonNull Parcel in) {
        // Fields are read in the order writeToParcel writes them: payment method, card type, card
        // issuer, amount. Both methods must change together.
        paymentMethod = in.readParcelable(StringType.class.getClassLoader());
        cardType = in.readParcelable(StringType.class.getClassLoader());
        cardIssuer = in.readParcelable(StringType.class.getClassLoader());
        amount = in.readParcelable(FloatType.class.getClassLoader());
    }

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

    @Nullable2
    public FloatType amount() {
        return amount;
    }

    @Nullable2
    public StringType cardIssuer() {
        return cardIssuer;
    }

    @Nullable2
    public StringType cardType() {
        return cardType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Nullable2
    public StringType paymentMethod() {
        return paymentMethod;
    }

    @Override
    @NonNull
    public String toString() {
        // This class overrides neither equals nor hashCode, so two instances compare by identity
        // even when every field matches.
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
