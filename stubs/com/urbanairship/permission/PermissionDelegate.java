// Stand-in for com.urbanairship.permission.PermissionDelegate of the Airship SDK (not served): how
// Airship learns the status of one permission.
package com.urbanairship.permission;

import android.content.Context;

public interface PermissionDelegate {
    PermissionStatus checkPermissionStatus(Context context);
}
