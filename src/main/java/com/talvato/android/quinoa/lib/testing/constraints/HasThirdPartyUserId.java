package com.talvato.android.quinoa.lib.testing.constraints;

import android.text.TextUtils;

import com.talvato.android.quinoa.lib.users.UserDataManager;

/**
 * Holds when the host app passed a third-party user id.
 */
public class HasThirdPartyUserId implements TestingConstraint {

    private final UserDataManager userDataManager;

    public HasThirdPartyUserId(UserDataManager userDataManager) {
        this.userDataManager = userDataManager;
    }

    @Override
    public void checkValid() {
        if (TextUtils.isEmpty(userDataManager.getThirdPartyUserId())) {
            throw new IllegalStateException("No third party user id was passed. Please call Sense360.passThirdPartyUserId first.");
        }
    }
}
