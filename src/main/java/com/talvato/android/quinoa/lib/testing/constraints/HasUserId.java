package com.talvato.android.quinoa.lib.testing.constraints;

import android.text.TextUtils;

import com.talvato.android.quinoa.lib.users.UserDataManager;

/**
 * Holds when the SDK has a user id.
 */
public class HasUserId implements TestingConstraint {

    private final UserDataManager userDataManager;

    public HasUserId(UserDataManager userDataManager) {
        this.userDataManager = userDataManager;
    }

    @Override
    public void checkValid() {
        if (TextUtils.isEmpty(userDataManager.getUserId())) {
            throw new IllegalStateException("The SDK has no user id yet. Please start the SDK first.");
        }
    }
}
