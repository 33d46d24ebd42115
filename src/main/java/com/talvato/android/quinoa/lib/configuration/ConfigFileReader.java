package com.talvato.android.quinoa.lib.configuration;

import com.google.gson.Gson;
import com.talvato.android.quinoa.lib.Tracer;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Scanner;

import androidx.annotation.Nullable;

/**
 * Reads configuration file from JSON
 */

public class ConfigFileReader {

    private static final Tracer TRACER = new Tracer("ConfigFileReader");

    /**
     * Attempt to load the configuration from the JSON file in the provided directory.
     * @param configFile file to load from
     * @return configuration or <code>NULL</code> if none exists
     */
    @Nullable
    public ConfigSettingsStatusResult loadFromJson(File configFile) {
        ConfigSettingsStatusResult configSettingsStatusResult = null;

        try {
            // Load from disk
            String jsonString = loadJsonString(configFile);
            if (!jsonString.isEmpty()) {
                Gson gson = new Gson();
                return gson.fromJson(jsonString, ConfigSettingsStatusResult.class);
            }
        } catch (Exception ex) {
            TRACER.traceWarning("Failed to load config", ex);
        } catch (AssertionError ae) {
            // Only errors caused by a missing method are tolerated
            Exception ex = new Exception("Trapped thrown Error", ae);
            Throwable cause = ae.getCause();
            if (cause instanceof NoSuchMethodException) {
                TRACER.traceWarning("Failed to load config", ex);
            } else {
                throw ae;
            }
        }

        return configSettingsStatusResult;
    }

    /**
     * Reads and returns the file contents, or an empty string when the file does not exist.
     */
    public String loadJsonString(File configFile) {
        TRACER.trace("Reading config from file " + configFile.getAbsolutePath());

        String jsonString = "";
        // Locks on the same monitor as ConfigFileWriter.write, so a read never sees a partly
        // written file from this process.
        synchronized (ConfigProvider.INSTANCE) {
            Scanner scanner = null;

            try {
                scanner = new Scanner(configFile);
                while (scanner.hasNext()) {
                    // Line separators are dropped; that is harmless for JSON because newlines are
                    // only whitespace between tokens.
                    jsonString += scanner.nextLine();
                }
            } catch (FileNotFoundException ex) {
                // File does not exist, return an empty string
            } finally {
                if (scanner != null) {
                    scanner.close();
                }
            }
        }

        return jsonString;
    }
}
