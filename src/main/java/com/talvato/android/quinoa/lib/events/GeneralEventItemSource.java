/*
 * Names events from the general logger and builds their app context from the stored user data and
 * the config id it was given.
 */
package com.talvato.android.quinoa.lib.events;

import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.components.AppContext;
import com.talvato.android.quinoa.lib.components.ParentEventTypes;
import com.talvato.android.quinoa.lib.users.UserDataManager;

class GeneralEventItemSource implements ISourceEventData {

    private final QuinoaContext quinoaContext;
    private final int configId;

    public GeneralEventItemSource(QuinoaContext quinoaContext, int configId) {
        this.quinoaContext = quinoaContext;
        this.configId = configId;
    }

    /**
     * Nothing is cached here. Each call builds a new UserDataManager and a new AppContext tagged
     * GENERAL, using the current user, third-party and ad values.
     */
    @Override
    public AppContext getAppContext() {
        UserDataManager userDataManager = new UserDataManager(quinoaContext);
        String sdkUserId = userDataManager.getUserId();
        return new AppContext.Builder(configId, quinoaContext.getAppId(), quinoaContext.getAppVersion(),
                sdkUserId, ParentEventTypes.GENERAL)
                .setThirdPartyUserId(userDataManager.getThirdPartyUserId())
                .setAdInfo(userDataManager.getAdUserId(), userDataManager.isLimitAdTrackingEnabled())
                .build();
    }

    @Override
    public String getName() {
        return "GeneralEventLogger";
    }
}
