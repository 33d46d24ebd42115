// Stand-in for com.braze.BrazeUser of the Braze SDK (not served): the user's id and the profile
// attributes the app sets.
package com.braze;

public class BrazeUser {
    private final String userId;
    private String firstName;
    private String lastName;
    private String email;

    BrazeUser(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public boolean setFirstName(String firstName) {
        this.firstName = firstName;
        return true;
    }

    public boolean setLastName(String lastName) {
        this.lastName = lastName;
        return true;
    }

    /** Braze refuses an address without an '@'. */
    public boolean setEmail(String email) {
        if (email != null && !email.contains("@")) return false;
        this.email = email;
        return true;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmail() {
        return email;
    }
}
