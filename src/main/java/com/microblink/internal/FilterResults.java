package com.microblink.internal;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.microblink.EdgeDetection;

/**
 * What the engine finds in a taken picture: whether it is blurry, shows a receipt or a screen,
 * and the receipt's edges. Filled by native code.
 */
@Keep
public final class FilterResults {
    public boolean blurry;
    public boolean receipt;
    public boolean screen;
    @Nullable
    public EdgeDetection edges;

    @Override
    public String toString() {
        return "FilterResults{blurry=" + blurry + ", receipt=" + receipt + ", screen=" + screen
                + ", edges=" + edges + '}';
    }
}
