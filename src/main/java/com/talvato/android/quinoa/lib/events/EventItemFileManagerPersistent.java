/*
 * Remembers one current event file path per component in a multi-process SharedPreferences store,
 * under the key FILE_PREFIX plus the component name, and forgets a path once its file has
 * disappeared.
 */
package com.talvato.android.quinoa.lib.events;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.talvato.android.quinoa.lib.QuinoaContext;

import java.io.File;

public class EventItemFileManagerPersistent implements IManageEventItemFiles {
    static final String FILE_PREFIX = "file_";
    static final String EVENT_DATA_FILE_STORE = "IManageEventItemFiles";

    private SharedPreferences reader;
    private String componentName;

    public EventItemFileManagerPersistent(QuinoaContext quinoaContext, @NonNull String componentName) {
        reader = quinoaContext.getMultiProcessSharedPreferences(EVENT_DATA_FILE_STORE);
        this.componentName = componentName;
    }

    /**
     * Returns the stored file only if it still exists. A stale name is removed, so later calls see
     * no current file.
     */
    @Override
    public File getCurrentFile() {
        String currentFileName = getCurrentFileName();
        if (currentFileName != null) {
            File currentFile = new File(currentFileName);
            if (currentFile.exists()) {
                return currentFile;
            } else {
                // The file doesn't exist. Dump the record
                this.resetFileName();
            }
        }

        return null;
    }

    @Override
    public String getCurrentFileName() {
        return reader.getString(FILE_PREFIX + componentName, null);
    }

    /**
     * apply() updates the in-memory preferences at once and writes them to disk in the background,
     * so a read made right after already sees the change.
     */
    @Override
    public void resetFileName() {
        SharedPreferences.Editor editor = reader.edit();
        editor.remove(FILE_PREFIX + componentName).apply();

    }

    @Override
    public void saveCurrentFileName(String currentFileName) {
        SharedPreferences.Editor editor = reader.edit();
        editor.putString(FILE_PREFIX + componentName, currentFileName).apply();
    }
}
