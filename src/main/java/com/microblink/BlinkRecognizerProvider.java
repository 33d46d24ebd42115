package com.microblink;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.microblink.camera.util.Log;

import androidx.annotation.Nullable;

/**
 * An implementation of {@link ContentProvider} that use the ability to
 * use the {@link ContentProvider} initialization to initialize the SDK.
 * <p>
 * We can ignore the return types of other methods as the provider is only used for initialization.
 * </p>
 *
 * @hide
 */
@Keep
public final class BlinkRecognizerProvider extends ContentProvider {

    /**
     * The provider exists only to run initialization at startup; the data methods below do nothing
     * and return empty values.
     */
    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        return 0;
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        return null;
    }

    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        return null;
    }

    @Override
    public boolean onCreate() {
        // Initialization failures are logged and swallowed so a broken SDK setup cannot crash app
        // startup through the provider.
        try {
            final Context context = this.getContext();
            if (context != null) {
                BlinkReceiptSdk.initialize(context);
            }
        } catch (Exception e) {
            Log.e("BlinkRecognizerProvider", e.toString());
        }
        // Always reports success, even when the context was null or initialization threw.
        return true;
    }

    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection,
                        @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        return null;
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection,
                      @Nullable String[] selectionArgs) {
        return 0;
    }
}
