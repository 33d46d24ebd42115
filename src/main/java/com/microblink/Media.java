package com.microblink;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The image files that a scan saved.
 */
public final class Media implements Parcelable {

    private final List<File> items;

    public Media(@NonNull List<File> items) {
        this.items = items;
    }

    protected Media(Parcel in) {
        this.items = new ArrayList<>();
        final List<String> paths = in.createStringArrayList();
        if (paths != null) {
            for (String path : paths) {
                items.add(new File(path));
            }
        }
    }

    @NonNull
    public List<File> items() {
        return items;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        final ArrayList<String> paths = new ArrayList<>();
        for (File file : items) {
            paths.add(file.getAbsolutePath());
        }
        dest.writeStringList(paths);
    }

    public static final Creator<Media> CREATOR = new Creator<Media>() {
        @Override
        public Media createFromParcel(Parcel in) {
            return new Media(in);
        }

        @Override
        public Media[] newArray(int size) {
            return new Media[size];
        }
    };

    @Override
    public String toString() {
        return "Media{items=" + items + '}';
    }
}
