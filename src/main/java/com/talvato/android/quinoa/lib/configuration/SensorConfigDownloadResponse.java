/*
 * Package-private Gson model of a downloaded sensor configuration entry: an integer id, a name,
 * and a free-form settings map under the JSON keys "id", "name" and "settings". It has no setters,
 * and equals, hashCode and toString all treat any of the three fields as possibly null.
 */
package com.talvato.android.quinoa.lib.configuration;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

class SensorConfigDownloadResponse {

    @SerializedName("id")
    private Integer id;

    @SerializedName("name")
    private String name;

    @SerializedName("settings")
    private Map<String, Object> settings;

    /**
     * No-arg constructor leaves all three fields null until deserialisation fills them.
     */
    public SensorConfigDownloadResponse() {
    }

    /**
     * Compares id, name and settings in turn, and treats two nulls as equal; the settings maps
     * compare by their own equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SensorConfigDownloadResponse)) {
            return false;
        }

        SensorConfigDownloadResponse that = (SensorConfigDownloadResponse) o;

        if (id != null ? !id.equals(that.id) : that.id != null) {
            return false;
        }
        if (name != null ? !name.equals(that.name) : that.name != null) {
            return false;
        }
        return settings != null ? settings.equals(that.settings) : that.settings == null;

    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Map<String, Object> getSettings() {
        return settings;
    }

    /**
     * Null fields contribute 0, so an instance with all fields null hashes to 0. Otherwise each
     * step multiplies by 31 in the order id, name, settings, matching the fields equals checks.
     */
    @Override
    public int hashCode() {
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (settings != null ? settings.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "SensorConfigDownloadResponse{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", settings=" + settings +
                '}';
    }
}
