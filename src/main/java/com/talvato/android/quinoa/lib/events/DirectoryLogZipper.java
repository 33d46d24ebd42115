package com.talvato.android.quinoa.lib.events;

import com.talvato.android.quinoa.lib.Tracer;
import com.talvato.android.quinoa.lib.helpers.FileUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collection;
import java.util.UUID;
import java.util.zip.GZIPOutputStream;

/**
 * Compresses event files for upload: each file becomes a gzip file of the ZIPPED type in the same
 * directory, named after the app and user, and the original is deleted.
 */
public class DirectoryLogZipper {

    private static final Tracer TRACER = new Tracer("DirectoryLogZipper");

    private final File directory;
    private final String appId;
    private final String userId;

    public DirectoryLogZipper(File directory, String appId, String userId) {
        this.directory = directory;
        this.appId = appId;
        this.userId = userId;
    }

    /**
     * @return the number of files compressed
     */
    public int compressDirectory(Collection<File> files, FileUtil fileUtil) {
        int compressed = 0;
        for (File file : files) {
            File zipped = new File(directory, EventItemFileTypes.ZIPPED.getPrefix() + "_" + appId + "_" + userId
                    + "_" + UUID.randomUUID() + "." + EventItemFileTypes.ZIPPED.getExtension());
            try (InputStream in = new FileInputStream(file);
                 OutputStream out = new GZIPOutputStream(new FileOutputStream(zipped))) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } catch (Exception e) {
                TRACER.traceError(e);
                zipped.delete();
                continue;
            }
            file.delete();
            compressed++;
        }
        return compressed;
    }
}
