// Stand-in for com.urbanairship.permission.PermissionsManager of the Airship SDK (not served): the
// delegate set for each permission, asked for its status.
package com.urbanairship.permission;

import android.content.Context;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PermissionsManager {
    private final Map<Permission, PermissionDelegate> delegates = new ConcurrentHashMap<>();

    public void setPermissionDelegate(Permission permission, PermissionDelegate delegate) {
        delegates.put(permission, delegate);
    }

    public PermissionStatus checkPermissionStatus(Context context, Permission permission) {
        PermissionDelegate delegate = delegates.get(permission);
        return delegate == null ? PermissionStatus.NOT_DETERMINED : delegate.checkPermissionStatus(context);
    }
}
