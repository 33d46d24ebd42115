/*
 * Holds the replaceable Storage reference that consent lookups reach through AppConfig.
 */
package com.ralrelix.sdk.consent;

import androidx.annotation.NonNull;

import com.ralrelix.sdk.storage.Storage;

public final class StorageHolder
{
    public Storage storage;
    
    public StorageHolder( @NonNull Storage storage )
    {
        this.storage = storage;
    }
}
