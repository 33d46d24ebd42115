// Stand-in for com.braze.ui.BrazeDeeplinkHandler of the Braze SDK (not served): holds the app's
// handler for the links of Braze messages.
package com.braze.ui;

import com.braze.IBrazeDeeplinkHandler;

public class BrazeDeeplinkHandler {
    private static IBrazeDeeplinkHandler handler;

    public static void setBrazeDeeplinkHandler(IBrazeDeeplinkHandler deeplinkHandler) {
        handler = deeplinkHandler;
    }

    public static IBrazeDeeplinkHandler getInstance() {
        return handler;
    }
}
