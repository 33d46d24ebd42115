package com.teltelin.swagbucksmobile.model.repository.model;

/**
 * Request for the member's status (apm-3): the session token.
 */
public class UserStatusRequestBean {
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
