/*
 * Contract for the merchant lookups and bitmap logo detection that LogoRepository delegates to;
 * detection must return a non-null list, empty when nothing is found.
 */
package com.microblink.internal.logo;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.microblink.internal.LogoResult;

import java.util.ArrayList;

import androidx.annotation.Nullable;

public interface LogoService {
    int bannerId(@NonNull String merchant);

    String channel(String merchant);

    @Nullable
    String friendlyName(@NonNull String logo);

    @NonNull
    ArrayList<LogoResult> detection(@NonNull Bitmap bitmap);
}
