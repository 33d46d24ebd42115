/*
 * Stand-in for the permission report of the app's own backend, which can't be had: apm-3 with
 * has_permissions_change keeps the permissions the member's device reports (the JSON the app
 * sends) on the account, then answers with the member's status as apm-3 always does.
 */
package stubserver;

import java.util.Map;
import java.util.function.Function;

import stubserver.Store.Account;
import stubserver.StubServer.Req;

final class PermissionCommands {
    private PermissionCommands() {
    }

    static void register(Map<Integer, Function<Req, Object>> c, Store store, StubServer server) {
        Function<Req, Object> status = c.get(3);
        c.put(3, r -> {
            Account a = store.byToken(r.get("token"));
            if (a != null && Boolean.parseBoolean(r.get("has_permissions_change"))) {
                a.permissions = r.get("permissions");
            }
            return status.apply(r);
        });
    }
}
