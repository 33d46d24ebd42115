/*
 * Holds one user status response in memory for everyone who shares the instance. It is null until
 * setUser and again after clear.
 */
package com.teltelin.swagbucksmobile.view.common;

import com.teltelin.swagbucksmobile.model.repository.model.UserStatusResponseBean;

import javax.inject.Inject;

public class UserSession {

    private UserStatusResponseBean user;

    @Inject
    public UserSession() {

    }

    public UserStatusResponseBean getUser() {
        return user;
    }

    public void setUser(UserStatusResponseBean user) {
        this.user = user;
    }

    public void clear() {
        this.user = null;
    }

}
