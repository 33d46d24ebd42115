// Stand-in for AerServ's ad SDK (com.aerserv.sdk, not served by any registry): the listener of an
// ad's events.
package com.aerserv.sdk;

import java.util.List;

public interface AerServEventListener {
    void onAerServEvent(AerServEvent event, List<Object> args);
}
