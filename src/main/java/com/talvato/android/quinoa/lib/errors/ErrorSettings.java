/*
 * Looks up the logging level for error uploading from the app-wide configuration. The lookup runs
 * getLevel, then loadLevel, then loadConfig, then getConfigSettingsStatusResult, which reads the
 * ConfigProvider singleton. Each step passes back null when its piece of configuration is absent.
 * The result of that chain, possibly null, is handed to ErrorLevel.getByName as the level name.
 */
package com.talvato.android.quinoa.lib.errors;

import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.components.SensorConfigSettings;
import com.talvato.android.quinoa.lib.configuration.ConfigFileReader;
import com.talvato.android.quinoa.lib.configuration.ConfigProvider;
import com.talvato.android.quinoa.lib.configuration.ConfigSection;
import com.talvato.android.quinoa.lib.configuration.ConfigSettingsStatusResult;
import com.talvato.android.quinoa.lib.configuration.GeneralConfigSection;
import com.talvato.android.quinoa.lib.configuration.GeneralConfigType;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

public class ErrorSettings
{
    private ConfigFileReader configFileReader;

    public ErrorSettings(ConfigFileReader configFileReader)
    {
        this.configFileReader = configFileReader;
    }

    @Nullable
    private GeneralConfigSection loadConfig(QuinoaContext quinoaContext)
    {
        GeneralConfigSection errorConfig = null;
        // Fetched through an overridable public method so tests can substitute a result without
        // touching the ConfigProvider singleton.
        ConfigSettingsStatusResult result = getConfigSettingsStatusResult();

        if (result != null)
        {
            SensorConfigSettings sensorConfigSettings = result.getSensorConfigSettings();

            // Both the settings object and its general sections must exist; if either is missing,
            // errorConfig stays null and the caller sees no section.
            if (sensorConfigSettings != null && sensorConfigSettings.getGeneralSections() != null)
            {
                // Uses the same key as ErrorUploadingTask, the enum constant's toString, so both
                // classes read one shared section.
                errorConfig = sensorConfigSettings.getGeneralSections()
                        .get(GeneralConfigType.ERROR_UPLOADING.toString());
            }
        }

        return errorConfig;
    }

    @VisibleForTesting
    public ConfigSettingsStatusResult getConfigSettingsStatusResult()
    {
        return ConfigProvider.INSTANCE.getConfigSettingsStatusResult();
    }

    @Nullable
    private String loadLevel(QuinoaContext quinoaContext)
    {
        String errorLevel = null;
        ConfigSection configSection = loadConfig(quinoaContext);

        if (configSection != null)
        {
            // The "level" entry is read as a raw string; parsing it into an ErrorLevel happens
            // only in getLevel.
            errorLevel = configSection.getStringValue("level");
        }

        return errorLevel;
    }

    public ErrorLevel getLevel(QuinoaContext quinoaContext)
    {
        // No null check here, so a missing config, section or "level" entry reaches getByName as a
        // null name.
        return ErrorLevel.getByName(loadLevel(quinoaContext));
    }
}
