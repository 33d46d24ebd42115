package com.talvato.android.quinoa.lib.configuration;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.talvato.android.quinoa.lib.Tracer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import androidx.annotation.Nullable;

/**
 * This class represents section of config.
 */
public class ConfigSection {

    /**
     * Raw parsed values; numbers are read back through Number or Double casts by the getters
     * below.
     */
    @SerializedName("mConfigSettings")
    private final Map<String, Object> configSettings;

    private static final Tracer TRACER = new Tracer(ConfigSection.class.getSimpleName());

    public ConfigSection(Map<String, Object> configSettings) {
        this.configSettings = configSettings;
    }

    /**
     * Turns a missing or mistyped value into an exception for the Unwrapped getters.
     */
    private <T> T unwrapOptional(final String key, final T value) {
        if (value == null) {
            throw new RuntimeException("The key: '" + key + "' does not exist in the current config section");
        }
        return value;
    }

    /**
     * Override equals
     *
     * @param o ConfigSection
     * @return true or false
     */
    @Override
    public boolean equals(Object o) {

        if (this == o) return true;
        if (!(o instanceof ConfigSection))
            return false;

        ConfigSection that = (ConfigSection) o;

        // Equality and hashCode depend only on the map contents.
        if (configSettings != null ? !configSettings.equals(that.configSettings) : that.configSettings != null)
            return false;

        return true;
    }


    /**
     * Returns boolean value for given key
     *
     * @param key - key for which value is needed
     * @return boolean for given key
     */
    @Nullable public Boolean getBooleanValue(String key) {
        Object value = configSettings.get(key);
        if (value != null) {
            try {
                // A value of another type throws ClassCastException, which is traced and turns
                // into a null result.
                return (boolean) value;
            } catch (Exception e) {
                TRACER.traceError(e);
            }
        }
        return null;
    }

    public Boolean getBooleanValueUnwrapped(final String key) {
        return unwrapOptional(key, getBooleanValue(key));
    }

    public @Nullable ConfigSection getConfigSection(String key) {
        if (configSettings.get(key) != null) {
            try {
                // The cast is unchecked; a non-map value fails here and yields null.
                Map<String, Object> configData = (Map<String, Object>) configSettings.get(key);
                return new ConfigSection(configData);
            } catch (Exception e) {
                TRACER.traceError(e);
            }
        }
        return null;
    }

    public @Nullable List<ConfigSection> getConfigSections(String key) {
        Object sections = configSettings.get(key);
        if (sections != null) {
            List<ConfigSection> configSectionList = new ArrayList<>();
            try {
                // Unchecked cast: a list whose elements are not maps fails inside the loop, and
                // the whole result becomes null rather than a partial list.
                List<Map<String, Object>> configObjects = (List<Map<String, Object>>) sections;
                for (Map<String, Object> config : configObjects) {
                    configSectionList.add(new ConfigSection(config));
                }
            } catch (Exception e) {
                TRACER.traceError(e);
                return null;
            }
            return configSectionList;
        }
        return null;
    }

    public @Nullable List<ConfigSection> getConfigSectionsUnwrapped(final String key) {
        return unwrapOptional(key, getConfigSections(key));
    }

    /**
     * Returns enum with given name
     *
     * @param enumType - enum class from which value should be returned
     * @param key - key for which value is needed
     * @param <T> - type of Enum
     * @return Enum with given name
     */
    public @Nullable <T extends Enum<T>> T getEnumValueByName(Class<T> enumType, String key) {
        String enumValue = getStringValue(key);
        // A null or empty string gives null. An unknown name is traced and gives null.
        if (TextUtils.isEmpty(enumValue)) {
            return null;
        }
        try {
            return Enum.valueOf(enumType, enumValue);
        } catch (IllegalArgumentException e) {
            TRACER.traceError(e);
            return null;
        }
    }

    /**
     * Returns float value for given key
     *
     * @param key - key for which value is needed
     * @return float for given key
     */
    public @Nullable Float getFloatValue(String key) {
        Object value = configSettings.get(key);
        if (value != null) {
            try {
                // Only a Double is accepted; an Integer or Long value fails the cast and yields
                // null.
                return ((Double) value).floatValue();
            } catch (Exception e) {
                TRACER.traceError(e);
            }
        }
        return null;
    }

    /**
     * Returns integer value for given key
     *
     * @param key - key for which value is needed
     * @return integer for given key
     */
    public @Nullable Integer getIntegerValue(String key) {
        Object value = configSettings.get(key);
        if (value != null) {
            try {
                // Any Number is accepted; fractions are truncated, for example 3.9 gives 3.
                return ((Number) value).intValue();
            } catch (Exception e) {
                TRACER.traceError(e);
            }
        }
        return null;
    }

    /**
     * Returns long integer value for given key
     *
     * @param key - key for which value is needed
     * @return integer for given key
     */
    public @Nullable Long getLongValue(String key) {
        Object value = configSettings.get(key);
        if (value != null) {
            try {
                // Requires a Double and truncates it, so 12.7 gives 12; a Long value fails the
                // cast and yields null.
                return ((Double) value).longValue();
            } catch (Exception e) {
                TRACER.traceError(e);
            }
        }
        return null;
    }

    /**
     * Returns string value in config with given key or null if there is no value
     * for a key
     *
     * @param key - non null string to be used as a key
     * @return string value from configuration or null if key does not exists
     */
    public @Nullable String getStringValue(String key) {
        Object value = configSettings.get(key);
        // Any non-null value is converted with toString(), so a number comes back as text, for
        // example 5.0 as "5.0".
        return value != null ? value.toString() : null;
    }

    public String getStringValueUnwrapped(final String key) {
        return unwrapOptional(key, getStringValue(key));
    }

    /**
     * Override hashcode
     *
     * @return - hashcode value
     */
    @Override
    public int hashCode() {
        return configSettings != null ? configSettings.hashCode() : 0;
    }


    /**
     * Traces all key/value pairs of this section.
     */
    public void printValues() {
        for (Map.Entry<String, Object> entry : configSettings.entrySet()) {
            TRACER.trace(entry.getKey() + ":" + entry.getValue());
        }
    }

    /**
     * Override toString
     *
     * @return - config model
     */
    @Override
    public String toString() {
        return "ConfigSection{" +
                "configSettings=" + configSettings +
                '}';
    }
}
