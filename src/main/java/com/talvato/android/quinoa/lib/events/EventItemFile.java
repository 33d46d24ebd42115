/*
 * Buffers event entries in a StringWriter and appends them to one file on disk, counting
 * characters so the caller can tell when the file is full. A caller first calls
 * loadExistingFileOrCreateNewFile or createNewFile(true) to set up both the file and the writer.
 * writeEntry then adds lines and flushes once enough characters are unflushed, and close pushes
 * the rest to disk. The current file name is stored through IManageEventItemFiles so a later
 * instance can reopen the same file, and open or write failures clear file before being rethrown
 * as RuntimeException.
 */
package com.talvato.android.quinoa.lib.events;

import com.talvato.android.quinoa.lib.helpers.FileUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.StringWriter;
import java.security.GeneralSecurityException;
import java.util.UUID;

import androidx.annotation.VisibleForTesting;

public class EventItemFile {

    public static final int NUM_CHARACTERS_BEFORE_FLUSH = 3584;
    public static final int MAX_FILE_SIZE_IN_BYTES = 3145728;

    private FileUtil fileUtil;
    private final int numCharactersBeforeFlush;
    private final int cutOffNumCharactersPerFile;

    private File file;
    private StringWriter writer;
    private long numCharactersSinceLastFlush;
    private long numCharactersWritten;

    private EventItemFileDirectory dataDirectory;
    private EventItemFileTypes eventFileType;
    private IManageEventItemFiles iManageEventItemFiles;

    public EventItemFile(EventItemFileDirectory dataDirectory,
                         EventItemFileTypes eventFileType,
                         IManageEventItemFiles iManageEventItemFiles,
                         int maxFileSizeInBytes,
                         int numCharactersBeforeFlush) {
        this.dataDirectory = dataDirectory;
        this.eventFileType = eventFileType;
        this.iManageEventItemFiles = iManageEventItemFiles;
        // The cut-off is half the byte limit and is counted in characters. With
        // MAX_FILE_SIZE_IN_BYTES 3145728 it is 1572864.
        this.cutOffNumCharactersPerFile = maxFileSizeInBytes / 2;
        this.numCharactersBeforeFlush = numCharactersBeforeFlush;
        this.fileUtil = new FileUtil();
    }

    private void createStreamWriter()
    {
        writer = new StringWriter();
        // Starts the count from the file's current length, halved the same way as the cut-off. A
        // reopened file of 2000 bytes therefore counts as 1000 characters already written.
        numCharactersWritten = file.length() / 2;
        numCharactersSinceLastFlush = 0;
    }

    /**
     * Only succeeds for a path that does not exist yet. It creates any missing parent directories
     * and the empty file, then zeroes both counters.
     */
    private void openOrCreateFile(String fileName) {
        try {
            file = new File(fileName);
            if (!file.exists()) {
                File parentDirectory = file.getParentFile();
                if (parentDirectory != null) {
                    parentDirectory.mkdirs();
                    file.createNewFile();
                } else {
                    throw new FileNotFoundException("Unable to create directories: " + parentDirectory.getAbsolutePath());
                }

                // were able to create a new file
                numCharactersWritten = 0;
                numCharactersSinceLastFlush = 0;
            } else {
                throw new FileNotFoundException("Unable to open file " + fileName);
            }
        } catch (IOException e) {
            // Reset to null so the broken file is not used afterwards.
            this.file = null;
            throw new RuntimeException(e);
        }
    }

    /**
     * Flushes only when a writer exists, then drops both the writer and the file. Afterwards
     * isFileLoaded is false and fileCanBeClosed is true.
     */
    public void close() throws IOException, GeneralSecurityException {
        if (this.writer != null) {
            flush();
            writer = null;
        }
        this.file = null;
    }


    /**
     * Saves the new name before creating the file, so the stored name points at it even if
     * creation fails. With openInAppendMode false, the file is created empty and closed at once,
     * which leaves it on disk for a later loadExistingFileOrCreateNewFile to pick up.
     */
    public void createNewFile(boolean openInAppendMode) {
        String fileName = generateFileName();
        iManageEventItemFiles.saveCurrentFileName(fileName);
        openOrCreateFile(fileName);
        if (openInAppendMode) {
            createStreamWriter();
        } else {
            try {
                close();
            } catch (Exception e) {
                // Failing to flush the pending content is ignored.
            }
        }
    }


    /**
     * True when no file is open, when the file was removed from disk, or when the running count
     * has reached the cut-off.
     */
    public boolean fileCanBeClosed() {
        return (file == null) || !file.exists() || (numCharactersWritten >= cutOffNumCharactersPerFile);
    }

    /**
     * Needs both a loaded file and a non-null writer. A fresh StringWriter replaces the old one
     * after the append, so no text is written twice.
     */
    public void flush() throws IOException, GeneralSecurityException {

        fileUtil.appendToFile(file, writer.toString());

        writer = new StringWriter();  // Reset
        numCharactersSinceLastFlush = 0;
    }


    /**
     * Generates a unique filename for the event batch inside the data directory,
     * built from the file type's prefix, a random UUID and the file type's extension.
     */

    @VisibleForTesting
    public String generateFileName() {

        String uniqueIdToUse = UUID.randomUUID().toString();

        String path = dataDirectory.getPath() + File.separator
                    + eventFileType.getPrefix() + "_" + uniqueIdToUse
                    + "." + eventFileType.getExtension();
        return path;
    }

    public File getFile() {
        return file;
    }

    @VisibleForTesting
    public long getNumCharactersSinceLastFlush() {
        return numCharactersSinceLastFlush;
    }

    @VisibleForTesting
    public long getNumCharactersWritten() {
        return numCharactersWritten;
    }

    public boolean isFileLoaded() {
        return (file != null);
    }


    /**
     * Load existing file describe by the iManageEventItemFiles. If there is no cached file available,
     * create a new file for future associations.
     */
    public void loadExistingFileOrCreateNewFile() {
        file = iManageEventItemFiles.getCurrentFile();

        if (file == null) {
            createNewFile(true);
        } else {
            // A reused file keeps its counters from its size on disk rather than starting at zero.
            createStreamWriter();
        }
    }

    /**
     * Returns false without writing when no writer is open, as after close or
     * createNewFile(false). Each entry gets a trailing newline, so "abc" adds 4 characters. With a
     * threshold of 0, every entry is flushed at once.
     */
    public boolean writeEntry(String entry) {
        try {
            if (writer != null) {
                writer.write(entry);
                writer.write("\n");
                int numCharactersJustWritten = entry.length() + 1;  // +1 is for "\n"
                // Counted before a possible flush, so the flush clears the entry that triggered
                // it.
                numCharactersSinceLastFlush += numCharactersJustWritten;
                numCharactersWritten += numCharactersJustWritten;

                if (numCharactersSinceLastFlush >= numCharactersBeforeFlush) {
                    flush();
                }

                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            // Don't keep trying calls that originate from this code.
            file = null;
            throw new RuntimeException(e);
        }
    }

}
