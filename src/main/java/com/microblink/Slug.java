/*
 * Parcelable wrapper around one promotion slug string; ScanOptions writes and reads lists of these
 * through CREATOR.
 */
package com.microblink;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public final class Slug implements Parcelable {

    public static final Creator<Slug> CREATOR = new Creator<Slug>() {
        @Override
        public Slug createFromParcel(Parcel in) {
            return new Slug(in);
        }

        @Override
        public Slug[] newArray(int size) {
            return new Slug[size];
        }
    };

    private String slug;

    public Slug(Parcel in) {
        // Reads the one string that writeToParcel writes; both sides must keep this single-field
        // layout in step, or a list of slugs inside a parcel would be misread.
        slug = in.readString();
    }

    public Slug(@NonNull String slug) {
        this.slug = slug;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @NonNull
    public String slug() {
        return slug;
    }

    @Override
    public String toString() {
        return "Slug{" +
                "slug='" + slug + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(slug);
    }
}
