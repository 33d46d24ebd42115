package com.talvato.android.quinoa.lib.events;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;

/**
 * The folder that holds the event files of one store.
 */
public class EventItemFileDirectory {

    private final File directory;

    public EventItemFileDirectory(File directory) {
        this.directory = directory;
    }

    public File getDirectory() {
        return directory;
    }

    public String getPath() {
        return directory.getAbsolutePath();
    }

    /** The files of the given type in this folder; empty when the folder does not exist. */
    public Collection<File> getFiles(EventItemFileTypes fileType) {
        Collection<File> result = new ArrayList<>();
        File[] files = directory.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile() && fileType.matches(file.getName())) {
                    result.add(file);
                }
            }
        }
        return result;
    }
}
