// Stand-in for com.urbanairship.permission.Permission of the Airship SDK (not served): the
// permissions Airship asks for through its delegates.
package com.urbanairship.permission;

public enum Permission {
    DISPLAY_NOTIFICATIONS,
    LOCATION
}
