package com.talvato.android.quinoa.lib.helpers;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;

/**
 * Plain file operations of the event store: reads and appends in UTF-8, whole-file reads, and
 * joining gzip files.
 */
public class FileUtil {

    public void appendToFile(File file, String content) throws IOException, GeneralSecurityException {
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file, true), StandardCharsets.UTF_8)) {
            writer.write(content);
        }
    }

    public List<String> readLines(File file) throws IOException {
        List<String> lines = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                lines.add(line);
            }
        }
        return lines;
    }

    public List<String> readLinesFromFile(File file) throws IOException {
        return readLines(file);
    }

    public byte[] toByteArray(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream((int) file.length());
            copy(in, out);
            return out.toByteArray();
        }
    }

    /** The files that are not in the excluded ones. */
    public Collection<File> getFilesExcept(Collection<File> files, Collection<File> excluded) {
        List<File> result = new ArrayList<>();
        for (File file : files) {
            if (excluded == null || !excluded.contains(file)) {
                result.add(file);
            }
        }
        return result;
    }

    /** The files other than the excluded one (which may be null). */
    public Collection<File> getFilesExcept(Collection<File> files, File excluded) {
        List<File> result = new ArrayList<>();
        for (File file : files) {
            if (excluded == null || !excluded.equals(file)) {
                result.add(file);
            }
        }
        return result;
    }

    /**
     * Joins small gzip files into fewer ones of at most maxSizeBytes each (a series of gzip
     * members is itself a valid gzip file) and deletes the joined originals.
     */
    public void concatenateGzippedFiles(Collection<File> files, int maxSizeBytes) {
        List<File> batch = new ArrayList<>();
        long batchSize = 0;
        for (File file : files) {
            if (!batch.isEmpty() && batchSize + file.length() > maxSizeBytes) {
                joinBatch(batch);
                batch = new ArrayList<>();
                batchSize = 0;
            }
            batch.add(file);
            batchSize += file.length();
        }
        joinBatch(batch);
    }

    private void joinBatch(List<File> batch) {
        if (batch.size() < 2) {
            return;
        }
        File first = batch.get(0);
        String name = first.getName();
        int dot = name.lastIndexOf('.');
        File joined = new File(first.getParentFile(), name.substring(0, name.lastIndexOf('_') + 1)
                + UUID.randomUUID() + name.substring(dot));
        try (OutputStream out = new FileOutputStream(joined)) {
            for (File file : batch) {
                try (InputStream in = new FileInputStream(file)) {
                    copy(in, out);
                }
            }
        } catch (IOException e) {
            joined.delete();
            return;
        }
        for (File file : batch) {
            file.delete();
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }
}
