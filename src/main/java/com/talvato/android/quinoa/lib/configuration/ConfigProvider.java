package com.talvato.android.quinoa.lib.configuration;

import androidx.annotation.NonNull;

import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.Sense360Internal;
import com.talvato.android.quinoa.lib.Tracer;
import com.talvato.android.quinoa.lib.components.SensorConfigSettings;
import com.talvato.android.quinoa.lib.helpers.ManifestMetaDataHelper;

import androidx.annotation.VisibleForTesting;

/**
 * This class takes care of delivering configuration settings.
 */
public class ConfigProvider {

    /**
     * Shared singleton; every public method locks on this instance, so all callers share one lock
     * and one cached config result.
     */
    public static final ConfigProvider INSTANCE = new ConfigProvider();

    private static final Tracer TRACER = new Tracer(ConfigProvider.class.getSimpleName());

    private QuinoaContext quinoaContext;
    private ConfigSettingsStatusResult configSettingsStatusResult;
    private ConfigFileReader configFileReader;

    private ConfigProvider() {
    }

    /**
     * This method gets the config value (of any type) for the given settings, data collection config type and key. If value
     * for one of the parameters is missing then defaultValue will be returned.
     *
     * @param settings               - settings on which the request should be performed
     * @param dataCollectionConfigType - DataCollectionConfigType (key) for which config value should be retrieved
     * @param key                    - key for which config value should be retrieved
     * @param defaultValue           - value which will be returned if given key is missing or something goes wrong
     * @param <T>                    - type of value that will be returned
     * @return - value for a given key or defaultValue is key is missing or something goes wrong
     */
    public <T> T getDataCollectionConfigValue(SensorConfigSettings settings,
                                              @NonNull DataCollectionConfigType dataCollectionConfigType,
                                              @NonNull String key, @NonNull T defaultValue) {
        // The lock is reentrant, so the nested calls from the no-settings overloads, which already
        // hold it, do not deadlock.
        synchronized (INSTANCE) {
            if (settings != null && settings.getDataCollectionSections() != null) {
                // Sections are keyed by the enum's toString(), so renaming an enum constant
                // changes which section is found.
                DataCollectionConfigSection section = settings.getDataCollectionSections().get(dataCollectionConfigType.toString());
                if (section != null) {
                    return getConfigSectionValue(section, key, defaultValue);
                }
            }
            // Also returned when settings are null, have no section map, or lack this section.
            return defaultValue;
        }
    }

    /**
     * This method gets the config value (of any type) for the given settings and general config type.
     * If value for one of the parameters is missing then defaultValue will be returned.
     *
     * @param settings               - settings on which the request should be performed
     * @param generalConfigType      - GeneralConfigType (key) for which config value should be retrieved
     * @param key                    - key for which config value should be retrieved
     * @param defaultValue           - value which will be returned if given key is missing or something goes wrong
     * @param <T>                    - type of value that will be returned
     * @return - value for a given key or defaultValue is key is missing or something goes wrong
     */
    public <T> T getGeneralConfigValue(SensorConfigSettings settings,
                                       @NonNull GeneralConfigType generalConfigType,
                                       @NonNull String key, @NonNull T defaultValue) {
        synchronized (INSTANCE) {
            // Same fallback rules as the data collection lookup: null settings, map or section all
            // yield the default.
            if (settings != null && settings.getGeneralSections() != null) {
                GeneralConfigSection section = settings.getGeneralSections().get(generalConfigType.toString());
                if (section != null) {
                    return getConfigSectionValue(section, key, defaultValue);
                }
            }
            return defaultValue;
        }
    }

    /**
     * This method gets the config value (of any type) for the given data collection config type and key.
     * If value for one of the parameters is missing then defaultValue will be returned.
     *
     * @param dataCollectionConfigType - DataCollectionConfigType (key) for which config value should be retrieved
     * @param key                    - key for which config value should be retrieved
     * @param defaultValue           - value which will be returned if given key is missing or something goes wrong
     * @param <T>                    - type of value that will be returned
     * @return - value for a given key or defaultValue is key is missing or something goes wrong
     */
    public <T> T getDataCollectionConfigValue(@NonNull DataCollectionConfigType dataCollectionConfigType, @NonNull String key, @NonNull T defaultValue) {
        // Reads the current settings, loading the config file on the first call.
        synchronized (INSTANCE) {
            SensorConfigSettings currentSettings = getSensorConfigSettings();
            return getDataCollectionConfigValue(currentSettings, dataCollectionConfigType, key, defaultValue);
        }
    }

    /**
     * This method gets the config value (of any type) for the given general config type and key.
     * If value for one of the parameters is missing then defaultValue will be returned.
     *
     * @param generalConfigType - GeneralConfigType (key) for which config value should be retrieved
     * @param key               - key for which config value should be retrieved
     * @param defaultValue      - value which will be returned if given key is missing or something goes wrong
     * @param <T>               - type of value that will be returned
     * @return - value for a given key or defaultValue is key is missing or something goes wrong
     */
    public <T> T getGeneralConfigValue(@NonNull GeneralConfigType generalConfigType, @NonNull String key, @NonNull T defaultValue) {
        synchronized (INSTANCE) {
            SensorConfigSettings currentSettings = getSensorConfigSettings();
            return getGeneralConfigValue(currentSettings, generalConfigType, key, defaultValue);
        }
    }

    /**
     * This method gets the config id of the current settings. If the settings are missing
     * then -1 is returned.
     *
     * @return - config id of the current settings or -1 if there are no settings
     */
    public int getConfigId() {
        // -1 means no settings are loaded; a loaded config reports its own id.
        synchronized (INSTANCE) {
            SensorConfigSettings currentSettings = getSensorConfigSettings();
            if (currentSettings != null) {
                return currentSettings.getConfigId();
            }
            return -1;
        }
    }

    /**
     * This method gets config value from given config section by key. This method is type-safe
     * which means that returned value is of the same type as provided default value. If there is
     * problem with getting the config value default value will be returned.
     * <p/>
     * Supported types: Boolean, String, Integer, Long
     *
     * @param configSection - config section from which the value is read
     * @param key           - key for getting value from config section
     * @param defaultValue  - type of value returned from this method
     * @return - value from config section or the default value if there is some issue with it
     */
    public <T> T getConfigSectionValue(@NonNull ConfigSection configSection, @NonNull String key, @NonNull T defaultValue) {
        // A value of the wrong type also comes back null from the section and falls back to the
        // default, with a warning.
        synchronized (INSTANCE) {
            T value = getValueByType(configSection, key, defaultValue);
            if (value != null) {
                return value;
            }
            TRACER.traceWarning("Missing '" + key + "' value in config section");
            return defaultValue;
        }
    }


    /**
     * Returns the cached config settings status result, loading it from the config file
     * if it has not been loaded yet.
     *
     * @return - loaded config settings status result
     */
    public ConfigSettingsStatusResult getConfigSettingsStatusResult() {
        synchronized (INSTANCE) {
            // Loads lazily once; a null result from the reader is not cached, so the next call
            // tries the file again.
            if (this.configSettingsStatusResult == null) {
                configSettingsStatusResult = getConfigFileReader().loadFromJson(new ConfigFilePathHelper(new ManifestMetaDataHelper()).getConfigFilePath(getQuinoaContext()));
            }
            return configSettingsStatusResult;
        }
    }

    /**
     * Drops the cached result and reloads it at once, under the lock, so no reader can see the
     * cleared state.
     */
    public void refreshConfig() {
        synchronized (INSTANCE) {
            this.configSettingsStatusResult = null;
            getConfigSettingsStatusResult();
        }
    }

    /**
     * Returns the config reader, creating a default one if none was provided.
     */
    private ConfigFileReader getConfigFileReader() {
        // Not synchronized itself; callers reach it only while holding the INSTANCE lock.
        if (configFileReader == null) {
            this.configFileReader = new ConfigFileReader();
        }
        return configFileReader;
    }

    /**
     * Lets callers inject the context and reader; an instance built this way has its own cache,
     * separate from INSTANCE, but still locks on INSTANCE.
     */
    @VisibleForTesting
    public ConfigProvider(QuinoaContext quinoaContext, ConfigFileReader configFileReader) {
        this.quinoaContext = quinoaContext;
        this.configFileReader = configFileReader;
    }

    private QuinoaContext getQuinoaContext() {
        // Falls back to the application context when no context was injected.
        if (this.quinoaContext == null) {
            this.quinoaContext = new QuinoaContext(Sense360Internal.getApplicationContext());
        }
        return this.quinoaContext;
    }

    /**
     * Returns null when nothing is loaded, which the lookups turn into their default values.
     */
    private SensorConfigSettings getSensorConfigSettings() {
        ConfigSettingsStatusResult configSettingsStatusResult = getConfigSettingsStatusResult();
        if (configSettingsStatusResult != null) {
            return configSettingsStatusResult.getSensorConfigSettings();
        }
        return null;
    }

    /**
     * The type of defaultValue picks the getter, so passing 5 reads an Integer and passing 5L
     * reads a Long. Other types are traced as errors and return the default itself.
     */
    private <T> T getValueByType(ConfigSection configSection, String key, T defaultValue) {
        if (defaultValue instanceof String) {
            return (T) configSection.getStringValue(key);
        } else if (defaultValue instanceof Boolean) {
            return (T) configSection.getBooleanValue(key);
        } else if (defaultValue instanceof Integer) {
            return (T) configSection.getIntegerValue(key);
        } else if (defaultValue instanceof Long) {
            return (T) configSection.getLongValue(key);
        }
        TRACER.traceError(new IllegalArgumentException("Unsupported type of " + defaultValue));
        return defaultValue;
    }

}
