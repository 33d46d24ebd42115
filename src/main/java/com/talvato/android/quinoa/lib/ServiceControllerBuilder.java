/*
 * Creates ServiceController instances, replacing any dependency passed as null with a default
 * built from the Quinoa context. The one-argument form passes null for all six optional
 * dependencies, so every one is defaulted. The seven-argument form lets callers such as tests
 * inject some dependencies and default the rest. The work scheduler is always created here with
 * the shared general event logger and cannot be supplied from outside.
 */
package com.talvato.android.quinoa.lib;

import androidx.annotation.NonNull;

import com.talvato.android.quinoa.lib.events.GeneralEventLogger;
import com.talvato.android.quinoa.lib.helpers.TimeHelper;
import com.talvato.android.quinoa.lib.jobs.SenseWorkScheduler;
import com.talvato.android.quinoa.lib.permissions.PermissionChecker;
import com.talvato.android.quinoa.lib.permissions.PermissionUtils;
import com.talvato.android.quinoa.lib.testing.TestManager;
import com.talvato.android.quinoa.lib.users.UserDataManager;

final public class ServiceControllerBuilder {

    /**
     * The private constructor leaves only the static build methods as a way in.
     */
    private ServiceControllerBuilder() {
    }

    public static ServiceController build(@NonNull QuinoaContext quinoaContext) {
        return build(
                quinoaContext,
                null,
                null,
                null,
                null,
                null,
                null);
    }

    public static ServiceController build(@NonNull QuinoaContext quinoaContext,
                                          UserDataManager userDataManager,
                                          DeviceServices deviceServices,
                                          PermissionChecker permissionChecker,
                                          SdkManager sdkManager,
                                          TimeHelper timeHelper,
                                          TestManager testManager) {
        // Each dependency is chosen on its own. A caller passing only an SdkManager still gets
        // default user data, device services, permission checker, time helper and test manager
        // instances.
        UserDataManager userDataManagerToUse = userDataManager != null ? userDataManager
                : new UserDataManager(quinoaContext);
        DeviceServices deviceServicesToUse = deviceServices != null ? deviceServices
                : new DeviceServices(quinoaContext);
        // The default permission checker is built with a fresh PermissionUtils and the flag set to
        // false.
        PermissionChecker permissionCheckerToUse = permissionChecker != null ? permissionChecker
                : new PermissionChecker(new PermissionUtils(), false);
        SdkManager sdkManagerToUse = sdkManager != null ? sdkManager
                : new SdkManager(quinoaContext);
        TimeHelper timeHelperToUse = timeHelper != null ? timeHelper
                : new TimeHelper();
        TestManager testManagerToUse = testManager != null ? testManager
                : new TestManager(quinoaContext);
        // Each build call creates a new scheduler, so two controllers never share one.
        SenseWorkScheduler senseWorkscheduleToUse = new SenseWorkScheduler(quinoaContext,
                GeneralEventLogger.INSTANCE);
        return new ServiceController(quinoaContext,
                userDataManagerToUse,
                deviceServicesToUse,
                permissionCheckerToUse,
                sdkManagerToUse,
                timeHelperToUse,
                testManagerToUse,
                senseWorkscheduleToUse);
    }
}
