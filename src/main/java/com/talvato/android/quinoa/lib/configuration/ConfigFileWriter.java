/*
 * Serializes a ConfigSettingsStatusResult with Gson and writes it as UTF-8 JSON to the given file,
 * replacing its previous contents. The whole write holds the lock on ConfigProvider.INSTANCE, the
 * same lock ConfigFileReader takes while reading, so that reader cannot read mid-write. Errors are
 * traced rather than thrown.
 */
package com.talvato.android.quinoa.lib.configuration;

import com.google.gson.Gson;
import com.talvato.android.quinoa.lib.Tracer;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

/**
 * Writes the configuration to a file
 */

class ConfigFileWriter {

    private static final Tracer TRACER = new Tracer("ConfigFileWriter");

    private final Gson gson = new Gson();

    public ConfigFileWriter() {
    }

    public void write(File file, ConfigSettingsStatusResult configSettingsStatusResult) {
        TRACER.trace("Writing config file to " + file.getAbsolutePath());

        synchronized (ConfigProvider.INSTANCE) {
            FileOutputStream fileOutputStream = null;
            try {
                fileOutputStream = new FileOutputStream(file);
                fileOutputStream.write(gson.toJson(configSettingsStatusResult).getBytes("UTF-8"));
            } catch (FileNotFoundException ex) {
                TRACER.traceError(ex);
            } catch (UnsupportedEncodingException ex) {
                TRACER.traceError(ex);
            } catch (IOException ex) {
                TRACER.traceError(ex);
            } finally {
                // close runs even after a failed write; a failure to open leaves the stream null
                // and nothing to close.
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (IOException ex) {
                        TRACER.traceError(ex);
                    }
                }
            }
        }
    }

}
