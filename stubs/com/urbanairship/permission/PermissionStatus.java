// Stand-in for com.urbanairship.permission.PermissionStatus of the Airship SDK (not served).
package com.urbanairship.permission;

public enum PermissionStatus {
    GRANTED,
    DENIED,
    NOT_DETERMINED
}
