/*
 * Carries the app, user, config and visit identifiers that events are stamped with, and compares
 * them by value. Instances are made only through the nested Builder: its constructor sets the five
 * required fields, and its setters write into that one instance. The visit-related fields live in
 * an EventVisitDataPart that each visit setter rebuilds, copying the other two values across.
 * buildPostVisitAppContext assembles a visit-bound context from the user data manager and a Visit,
 * and gives up when no user id is stored.
 */
package com.talvato.android.quinoa.lib.components;

import android.text.TextUtils;

import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.events.EventVisitDataPart;
import com.talvato.android.quinoa.lib.users.UserDataManager;
import com.talvato.android.quinoa.lib.visit.Visit;

import androidx.annotation.Nullable;

/**
 * Class that holds information about other components that are required to make a component fully
 * functional, and the controlled environment in which the components are used. This includes
 * version details and user id information.
 */
public class AppContext {
    private int configId;
    private String appId;
    private String appVersion;
    private String userId;
    private ParentEventTypes parentEventTypes;
    private String thirdPartyUserId;
    private String adUserId;
    private boolean limitAdTrackingEnabled;
    private EventVisitDataPart visitData;

    private AppContext(int configId, String appId, String appVersion, String userId, ParentEventTypes parentEventTypes) {
        this.configId = configId;
        this.appId = appId;
        this.appVersion = appVersion;
        this.userId = userId;
        this.parentEventTypes = parentEventTypes;
        // Optional fields start as empty strings, with ad tracking not limited, so getters never
        // return null for them unless a setter passes null.
        thirdPartyUserId = "";
        adUserId = "";
        limitAdTrackingEnabled = false;
        // Placeholder visit data uses a visit id of -1 until setVisitId replaces it.
        visitData = new EventVisitDataPart("", "", -1);
    }

    /**
     * Build the app context that each event/visit should use
     *
     * @param quinoaContext context
     * @param userDataManager user data manager
     * @param activeConfigId config id
     * @param visit visit
     * @return app context for the visit, or null if there is no user id
     */
    @Nullable
    public static AppContext buildPostVisitAppContext(QuinoaContext quinoaContext,
                                                      UserDataManager userDataManager,
                                                      int activeConfigId,
                                                      Visit visit) {
        // TextUtils.isEmpty below rejects both a null and an empty id, and the method then returns
        // null without building anything.
        String userId = userDataManager.getUserId();

        if (TextUtils.isEmpty(userId)) {
            return null;
        }

        // Each visit setter keeps the other two visit values, so the order of setCorrelationId,
        // setParentCorrelationId and setVisitId does not change the result.
        return new AppContext.Builder(activeConfigId,
                quinoaContext.getAppId(),
                quinoaContext.getAppVersion(),
                userId, ParentEventTypes.VISIT)
                .setThirdPartyUserId(userDataManager.getThirdPartyUserId())
                .setAdInfo(userDataManager.getAdUserId(), userDataManager.isLimitAdTrackingEnabled())
                .setCorrelationId(visit.getCorrelationId())
                .setParentCorrelationId(visit.getParentCorrelationId())
                .setVisitId(visit.getId()).build();
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        // The exact class comparison makes a subclass instance unequal to an AppContext even when
        // every field matches.
        if (object == null || getClass() != object.getClass()) return false;

        AppContext that = (AppContext) object;

        if (configId != that.configId) return false;
        if (limitAdTrackingEnabled != that.limitAdTrackingEnabled) return false;
        if (appId != null ? !appId.equals(that.appId) : that.appId != null) return false;
        if (appVersion != null ? !appVersion.equals(that.appVersion) : that.appVersion != null)
            return false;
        if (userId != null ? !userId.equals(that.userId) : that.userId != null) return false;
        if (parentEventTypes != that.parentEventTypes) return false;
        if (thirdPartyUserId != null ? !thirdPartyUserId.equals(that.thirdPartyUserId) : that.thirdPartyUserId != null)
            return false;
        if (adUserId != null ? !adUserId.equals(that.adUserId) : that.adUserId != null)
            return false;

        // The visit data is compared through its own equals, while hashCode mixes its three parts
        // separately. The two stay consistent only if EventVisitDataPart.equals compares exactly
        // those three values.
        return visitData.equals( that.getVisitData());
    }

    /**
     * @return the AD identifier of the user
     */
    public String getAdUserId() {
        return adUserId;
    }

    /**
     * Return the AD identifier IF the user has not disabled AD tracking
     * @return the AD identifier, or an empty string if AD tracking is limited
     */
    public String getAdUserIdIfLimitAdTrackingDisabled() {
        // Limited tracking blanks the id rather than returning null, so callers can always use the
        // result as a string.
        if (isLimitAdTrackingEnabled())
            return "";
        else
            return getAdUserId();
    }

    /**
     * @return developer application package ID
     */
    public String getAppId() {
        return appId;
    }

    /**
     * @return developer application version
     */
    public String getAppVersion() {
        return appVersion;
    }

    /**
     * @return config ID in use
     */
    public int getConfigId() {
        return configId;
    }

    public String getCorrelationId() {
        // Reads through the visit data, so the value reflects the last setCorrelationId call on
        // the Builder.
        return getVisitData().getCorrelationId();
    }

    public String getParentCorrelationId() {
        return getVisitData().getParentCorrelationId();
    }

    /**
     * @return parent event type (e.g. Visit) this state is bound to
     */
    public ParentEventTypes getParentEventTypes() {
        return parentEventTypes;
    }

    public int getSdkVersion() {
        return 542;
    }

    /**
     * @return third party-generated user ID (will be empty string if unset)
     */
    public String getThirdPartyUserId() {
        return thirdPartyUserId;
    }

    /**
     * @return the SDK user ID
     */
    public String getUserId() {
        return userId;
    }

    public EventVisitDataPart getVisitData() {
        return visitData;
    }

    public long getVisitId() {
        return getVisitData().getVisitId();
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier combination. Null string fields contribute 0, and the boolean
        // contributes 1 or 0.
        int result = configId;
        result = 31 * result + (appId != null ? appId.hashCode() : 0);
        result = 31 * result + (appVersion != null ? appVersion.hashCode() : 0);
        result = 31 * result + (userId != null ? userId.hashCode() : 0);
        result = 31 * result + (parentEventTypes != null ? parentEventTypes.hashCode() : 0);
        result = 31 * result + (thirdPartyUserId != null ? thirdPartyUserId.hashCode() : 0);
        result = 31 * result + (adUserId != null ? adUserId.hashCode() : 0);
        result = 31 * result + (limitAdTrackingEnabled ? 1 : 0);
        result = 31 * result + (visitData.getCorrelationId() != null ? visitData.getCorrelationId().hashCode() : 0);
        result = 31 * result + (visitData.getParentCorrelationId() != null ? visitData.getParentCorrelationId().hashCode() : 0);
        // Folds the 64-bit visit id into an int by XORing its high and low halves. For the default
        // id of -1, that is 0xFFFFFFFFFFFFFFFF XOR 0x00000000FFFFFFFF, which is 0xFFFFFFFF00000000
        // and casts to 0.
        result = 31 * result + ((int) (visitData.getVisitId() ^ (visitData.getVisitId() >>> 32)));
        return result;
    }

    /**
     * Delegates to the visit data, so the answer depends on whatever visit values the Builder set.
     */
    public boolean isInVisit () { return getVisitData().isInVisit(); }

    public boolean isLimitAdTrackingEnabled() {
        return limitAdTrackingEnabled;
    }

    @Override
    public String toString() {
        return "AppContext{" +
                "configId=" + configId +
                ", appId='" + appId + '\'' +
                ", appVersion='" + appVersion + '\'' +
                ", userId='" + userId + '\'' +
                ", parentEventTypes=" + parentEventTypes +
                ", thirdPartyUserId='" + thirdPartyUserId + '\'' +
                ", adUserId='" + adUserId + '\'' +
                ", limitAdTrackingEnabled=" + limitAdTrackingEnabled +
                ", correlationId='" + visitData.getCorrelationId() + '\'' +
                ", parentCorrelationId='" + visitData.getParentCorrelationId() + '\'' +
                ", visitId=" + visitData.getVisitId() +
                '}';
    }

    /**
     * Builder class for app contexts
     */
    public static class Builder {
        /**
         * The single instance being filled in; every setter mutates it, and build hands it out.
         */
        private AppContext appContext;

        public Builder(int configId, String appId, String appVersion, String userId,
                       ParentEventTypes parentEventTypes) {
            appContext = new AppContext(configId, appId, appVersion, userId, parentEventTypes);
        }

        public AppContext build() {
            // Returns the same object each time rather than a copy, so setter calls made after
            // build also change contexts that were already returned.
            return appContext;
        }

        public Builder setAdInfo(String adUserId, boolean limitAdTrackingEnabled) {
            // Both ad values are set together, so a limited flag is never stored apart from the id
            // it applies to.
            appContext.adUserId = adUserId;
            appContext.limitAdTrackingEnabled = limitAdTrackingEnabled;
            return this;
        }

        public Builder setCorrelationId (String correlationId) {
            // EventVisitDataPart is rebuilt instead of mutated, copying the current parent
            // correlation id and visit id so that only the correlation id changes.
            appContext.visitData = new EventVisitDataPart(
                    correlationId,
                    appContext.visitData.getParentCorrelationId(),
                    appContext.visitData.getVisitId());
            return this;
        }

        public Builder setParentCorrelationId (String parentCorrelationId) {
            appContext.visitData = new EventVisitDataPart(
                    appContext.visitData.getCorrelationId(),
                    parentCorrelationId,
                    appContext.visitData.getVisitId());
            return this;
        }

        public Builder setThirdPartyUserId(String thirdPartyUserId) {
            appContext.thirdPartyUserId = thirdPartyUserId;
            return this;
        }

        public Builder setVisitId (long visitId) {
            // The visit id is replaced in the same way, keeping both correlation ids from the
            // current visit data.
            appContext.visitData = new EventVisitDataPart(
                    appContext.visitData.getCorrelationId(),
                    appContext.visitData.getParentCorrelationId(),
                    visitId);
            return this;
        }
    }
}
