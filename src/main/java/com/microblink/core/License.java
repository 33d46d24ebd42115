/*
 * Carries a license name, token and type, plus a snapshot of device, operating system and
 * processor details, as one immutable value. Values are gathered on the mutable nested Builder
 * through chained setters. When build is called they are copied field by field into the License,
 * so later changes to a builder do not reach an instance that was already built. Each value is
 * exposed both as a public final field and through an accessor of the same name.
 */
package com.microblink.core;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import androidx.annotation.Nullable;

/**
 * All state is assigned once in the constructor and cannot change afterwards, since every field is
 * final and holds either a primitive or a String.
 */
public final class License {

    /**
     * Any string field left unset on the builder stays null here; name is the only one whose
     * accessor is marked Nullable.
     */
    public final String name;
    public final String token;
    public final String type;
    public final String location;
    public final String idfv;
    public final String os;
    public final String sdkVersion;
    public final String deviceModel;
    public final String deviceName;
    public final String manufacturer;
    public final String androidRelease;
    /**
     * Numeric and boolean values left unset on the builder arrive as 0 and false, with the single
     * exception of cpuPowerIndex, which defaults to -1.
     */
    public final int apiLevel;
    public final boolean autofocusSupported;
    public final boolean cameraHasFlash;
    public final int screenWidth;
    public final int screenHeight;
    public final String processorABI;
    public final int numberOfCores;
    public final int maxCPUFrequency;
    public final float cpuPowerIndex;
    public final boolean processorCompatible;

    /**
     * Takes every value from the builder in one pass, and a null builder throws
     * NullPointerException on the first read. Because it is public, a License can be made either
     * with newBuilder().build() or by passing a Builder directly.
     */
    public License(Builder builder) {
        this.name = builder.name;
        this.token = builder.token;
        this.type = builder.type;
        this.location = builder.location;
        this.idfv = builder.idfv;
        this.os = builder.os;
        this.sdkVersion = builder.sdkVersion;
        this.deviceModel = builder.deviceModel;
        this.deviceName = builder.deviceName;
        this.manufacturer = builder.manufacturer;
        this.androidRelease = builder.androidRelease;
        this.apiLevel = builder.apiLevel;
        this.autofocusSupported = builder.autofocusSupported;
        this.cameraHasFlash = builder.cameraHasFlash;
        this.screenWidth = builder.screenWidth;
        this.screenHeight = builder.screenHeight;
        this.processorABI = builder.processorABI;
        this.numberOfCores = builder.numberOfCores;
        this.maxCPUFrequency = builder.maxCPUFrequency;
        this.cpuPowerIndex = builder.cpuPowerIndex;
        this.processorCompatible = builder.processorCompatible;
    }

    /**
     * Same as new Builder(); each call returns a fresh builder holding only the defaults.
     */
    @NonNull
    public static Builder newBuilder() {
        return new Builder();
    }

    public String androidRelease() {
        return androidRelease;
    }

    public int apiLevel() {
        return apiLevel;
    }

    public boolean autofocusSupported() {
        return autofocusSupported;
    }

    public boolean cameraHasFlash() {
        return cameraHasFlash;
    }

    public float cpuPowerIndex() {
        return cpuPowerIndex;
    }

    public String deviceModel() {
        return deviceModel;
    }

    public String deviceName() {
        return deviceName;
    }

    public String idfv() {
        return idfv;
    }

    public String location() {
        return location;
    }

    public String manufacturer() {
        return manufacturer;
    }

    public int maxCPUFrequency() {
        return maxCPUFrequency;
    }

    /**
     * Returns null when the builder's name setter was never called or was given null.
     */
    @Nullable
    public String name() {
        return this.name;
    }

    public int numberOfCores() {
        return numberOfCores;
    }

    public String os() {
        return os;
    }

    public String processorABI() {
        return processorABI;
    }

    public boolean processorCompatible() {
        return processorCompatible;
    }

    public int screenHeight() {
        return screenHeight;
    }

    public int screenWidth() {
        return screenWidth;
    }

    public String sdkVersion() {
        return sdkVersion;
    }

    public String token() {
        return token;
    }

    public String type() {
        return type;
    }

    /**
     * Mutable and reusable: build may be called several times, and each call produces an
     * independent License with the values set so far.
     */
    @Keep
    public static class Builder {
        private String name;
        private String token;
        private String type;
        private String location;
        private String idfv;
        private String os;
        private String sdkVersion;
        private String deviceModel;
        private String deviceName;
        private String manufacturer;
        private String androidRelease;
        private int apiLevel;
        private boolean autofocusSupported;
        private boolean cameraHasFlash;
        private int screenWidth;
        private int screenHeight;
        private String processorABI;
        private int numberOfCores;
        private int maxCPUFrequency;
        /**
         * Starts at -1 rather than 0, so a License built without calling cpuPowerIndex reports -1
         * for that value.
         */
        private float cpuPowerIndex = -1;
        private boolean processorCompatible;

        public Builder() {
        }

        public Builder androidRelease(String androidRelease) {
            this.androidRelease = androidRelease;
            return this;
        }

        public Builder apiLevel(int apiLevel) {
            this.apiLevel = apiLevel;
            return this;
        }

        public Builder autofocusSupported(boolean autofocusSupported) {
            this.autofocusSupported = autofocusSupported;
            return this;
        }

        /**
         * Creates a new License on every call, so setter calls made afterwards affect only
         * licenses built later.
         */
        public License build() {
            return new License(this);
        }

        public Builder cameraHasFlash(boolean cameraHasFlash) {
            this.cameraHasFlash = cameraHasFlash;
            return this;
        }

        /**
         * Overrides the -1 default with any float, including negative values, since there is no
         * range check.
         */
        public Builder cpuPowerIndex(float cpuPowerIndex) {
            this.cpuPowerIndex = cpuPowerIndex;
            return this;
        }

        public Builder deviceModel(String deviceModel) {
            this.deviceModel = deviceModel;
            return this;
        }

        public Builder deviceName(String deviceName) {
            this.deviceName = deviceName;
            return this;
        }

        public Builder idfv(String idfv) {
            this.idfv = idfv;
            return this;
        }

        public Builder location(String location) {
            this.location = location;
            return this;
        }

        public Builder manufacturer(String manufacturer) {
            this.manufacturer = manufacturer;
            return this;
        }

        public Builder maxCPUFrequency(int maxCPUFrequency) {
            this.maxCPUFrequency = maxCPUFrequency;
            return this;
        }

        /**
         * Accepts null, which leaves the built License's name null, just as if this setter had
         * never been called.
         */
        public Builder name(@Nullable String name) {
            this.name = name;
            return this;
        }

        public Builder numberOfCores(int numberOfCores) {
            this.numberOfCores = numberOfCores;
            return this;
        }

        public Builder os(String os) {
            this.os = os;
            return this;
        }

        public Builder processorABI(String processorABI) {
            this.processorABI = processorABI;
            return this;
        }

        public Builder processorCompatible(boolean processorCompatible) {
            this.processorCompatible = processorCompatible;
            return this;
        }

        public Builder screenHeight(int screenHeight) {
            this.screenHeight = screenHeight;
            return this;
        }

        public Builder screenWidth(int screenWidth) {
            this.screenWidth = screenWidth;
            return this;
        }

        public Builder sdkVersion(String sdkVersion) {
            this.sdkVersion = sdkVersion;
            return this;
        }

        public Builder token(String token) {
            this.token = token;
            return this;
        }

        /**
         * Like the other setters, stores the value unchanged and returns this builder, so calls
         * can be chained in any order; setting a value twice keeps only the last one.
         */
        public Builder type(String type) {
            this.type = type;
            return this;
        }
    }
}
