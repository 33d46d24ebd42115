// Stand-in for com.rallelio.sdk.internal.models.Product of the Button affiliate SDK (not served):
// a product that a card promotes (title, subtitle, description, its images and whether they are
// shown with padding).
package com.rallelio.sdk.internal.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Product implements Parcelable {
    private final String title;
    private final String subtitle;
    private final String description;
    private final List<Asset> images;
    private final boolean padImages;

    public Product(String title, String subtitle, String description, List<Asset> images, boolean padImages) {
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.images = images;
        this.padImages = padImages;
    }

    protected Product(Parcel in) {
        title = in.readString();
        subtitle = in.readString();
        description = in.readString();
        images = new ArrayList<>();
        in.readTypedList(images, Asset.CREATOR);
        padImages = in.readInt() != 0;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getDescription() {
        return description;
    }

    public List<Asset> getImages() {
        return images;
    }

    public boolean shouldPadImages() {
        return padImages;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeString(description);
        dest.writeTypedList(images);
        dest.writeInt(padImages ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Product> CREATOR = new Creator<Product>() {
        @Override
        public Product createFromParcel(Parcel in) {
            return new Product(in);
        }

        @Override
        public Product[] newArray(int size) {
            return new Product[size];
        }
    };
}
