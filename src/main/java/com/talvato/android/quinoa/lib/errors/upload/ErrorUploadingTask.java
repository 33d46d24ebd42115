/*
 * Decides whether stored errors may be uploaded, and if so hands them to an ErrorUploader. It
 * reads the current configuration from ConfigProvider and takes the error-uploading section. Three
 * conditions must hold: config settings exist, that section has a "url", and the user id is
 * non-empty. If any check fails, it traces the reason and leaves stored errors in place. When
 * every check passes, getErrorsAndClear removes the errors from ErrorManager and passes them to
 * the uploader. Whichever branch runs, the public uploadErrors then records the last execution
 * time under TAG through ScheduledServiceManager.
 */
package com.talvato.android.quinoa.lib.errors.upload;

import android.text.TextUtils;

import com.talvato.android.quinoa.lib.DeviceServices;
import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.Tracer;
import com.talvato.android.quinoa.lib.configuration.ConfigProvider;
import com.talvato.android.quinoa.lib.configuration.ConfigSettingsStatusResult;
import com.talvato.android.quinoa.lib.configuration.GeneralConfigSection;
import com.talvato.android.quinoa.lib.configuration.GeneralConfigType;
import com.talvato.android.quinoa.lib.errors.ErrorManager;
import com.talvato.android.quinoa.lib.jobs.ScheduledServiceManager;
import com.talvato.android.quinoa.lib.users.UserDataManager;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

public class ErrorUploadingTask
{
    /**
     * Used as the key when saving the last execution time.
     */
    public static final String TAG = "ErrorUploadingTask";

    private final ErrorManager errorManager;
    private final DeviceServices deviceServices;
    private final UserDataManager userDataManager;
    private final ScheduledServiceManager scheduledServiceManager;
    private final Tracer tracer;
    private final QuinoaContext quinoaContext;

    public ErrorUploadingTask(ErrorManager errorManager,
                              DeviceServices deviceServices,
                              UserDataManager userDataManager,
                              Tracer tracer,
                              ScheduledServiceManager scheduledServiceManager,
                              QuinoaContext quinoaContext)
    {
        this.errorManager = errorManager;
        this.deviceServices = deviceServices;
        this.scheduledServiceManager = scheduledServiceManager;
        this.userDataManager = userDataManager;
        this.tracer = tracer;
        this.quinoaContext = quinoaContext;
    }

    /**
     * Overridable so tests can supply configuration without the ConfigProvider singleton.
     */
    @VisibleForTesting
    public ConfigSettingsStatusResult getConfigSettingsStatusResult()
    {
        return ConfigProvider.INSTANCE.getConfigSettingsStatusResult();
    }

    /**
     * Overridable so tests can capture the uploader and the arguments it was built with.
     */
    @VisibleForTesting
    public ErrorUploader getErrorUploader(QuinoaContext quinoaContext,
                                          String url,
                                          String userId,
                                          int gmsVersion)
    {
        return new ErrorUploader(quinoaContext, url, userId, gmsVersion);
    }

    public void uploadErrors()
    {
        uploadErrors(getConfigSettingsStatusResult());
        // Saved after the attempt returns, whether or not anything was sent.
        scheduledServiceManager.saveLastExecutionTime(TAG);
    }

    private void uploadErrors(@Nullable ConfigSettingsStatusResult configSettingsStatusResult)
    {
        // Only the outer result and its sensor settings are null-checked; the general sections map
        // and the looked-up section are used as returned.
        if (configSettingsStatusResult != null && configSettingsStatusResult.getSensorConfigSettings() != null)
        {
            GeneralConfigSection errorUploadingConfig = configSettingsStatusResult.getSensorConfigSettings()
                    .getGeneralSections()
                    .get(GeneralConfigType.ERROR_UPLOADING.toString());

            // The "url" entry is the gate: with no url, nothing is read from ErrorManager.
            String url = errorUploadingConfig.getStringValue("url");
            if (url != null)
            {
                String userId = userDataManager.getUserId();
                // TextUtils.isEmpty is true for both null and "", so either value skips the
                // upload.
                if (!TextUtils.isEmpty(userId))
                {
                    getErrorUploader(quinoaContext, url, userId,
                            deviceServices.getGooglePlayServicesVersion()).sendErrors(errorManager.getErrorsAndClear());
                }
                else
                {
                    tracer.trace("Not sending errors. No user id.");
                }
            }
            else
            {
                tracer.trace("Not sending errors. No url in General section of configs.");
            }
        }
        else
        {
            tracer.trace("Not sending errors. No config settings.");
        }
    }
}
