/*
 * Holds the geometry and flags of one edge-detection pass over a frame, and moves them across
 * Android parcels. The box is stored as a top-left corner (x, y) plus a width and a height.
 * rectangle() turns it into absolute frame coordinates, and rectangleAsPercentange() turns it into
 * fractions of a given frame size.
 */
package com.microblink;

import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.microblink.core.Timberland;

import androidx.annotation.Nullable;

public class EdgeDetection implements Parcelable {
    public boolean foundBottomEdge;
    public boolean foundTopEdge;
    public boolean noEdgesFound = false;
    public float height;
    public float width;
    public float x;
    public float y;
    public float contentPercent;
    public float contentPercentForMoveCloser;

    public EdgeDetection() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: six floats, then two bytes for
     * the booleans. Any change to one side must be mirrored on the other.
     */
    public EdgeDetection(@NonNull Parcel parcel) {
        height = parcel.readFloat();
        width = parcel.readFloat();
        x = parcel.readFloat();
        y = parcel.readFloat();
        contentPercent = parcel.readFloat();
        contentPercentForMoveCloser = parcel.readFloat();

        // A byte of 0 means false and any other value means true, matching the 1 or 0 bytes
        // written in writeToParcel.
        foundBottomEdge = parcel.readByte() != 0;
        foundTopEdge = parcel.readByte() != 0;
    }

    public static final Creator<EdgeDetection> CREATOR = new Creator<EdgeDetection>() {
        @Override
        public EdgeDetection createFromParcel(Parcel in) {
            return new EdgeDetection(in);
        }

        @Override
        public EdgeDetection[] newArray(int size) {
            return new EdgeDetection[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @NonNull
    public RectF rectangle() {
        // Example: x=10, y=20, width=100 and height=50 give left 10, top 20, right 110 and bottom
        // 70.
        RectF rect = new RectF();
        rect.top = y;
        rect.left = x;
        rect.bottom = rect.top + height;
        rect.right = rect.left + width;
        return rect;
    }

    @Nullable
    public RectF rectangleAsPercentange(int mWidth, int mHeight) {
        try {
            RectF rect = new RectF();
            rect.top = y / mHeight;
            rect.left = x / mWidth;
            rect.bottom = (y + height) / mHeight;
            rect.right = (x + width) / mWidth;
            return rect;
        } catch (Exception e) {
            Timberland.e(e);
            return null;
        }
    }

    @NonNull
    @Override
    public String toString() {
        return "EdgeDetection{" +
                "height=" + height +
                ", width=" + width +
                ", x=" + x +
                ", y=" + y +
                ", contentPercent=" + contentPercent +
                ", contentPercentForMoveCloser=" + contentPercentForMoveCloser +
                ", foundBottomEdge=" + foundBottomEdge +
                ", foundTopEdge=" + foundTopEdge +
                ", noEdgesFound=" + noEdgesFound +
                '}';
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int i) {
        parcel.writeFloat(height);
        parcel.writeFloat(width);
        parcel.writeFloat(x);
        parcel.writeFloat(y);
        parcel.writeFloat(contentPercent);
        parcel.writeFloat(contentPercentForMoveCloser);

        parcel.writeByte((byte) (foundBottomEdge ? 1 : 0));
        parcel.writeByte((byte) (foundTopEdge ? 1 : 0));
    }
}
