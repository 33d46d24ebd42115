// Stand-in for com.braze.IBrazeDeeplinkHandler of the Braze SDK (not served): opens the link of a
// Braze message.
package com.braze;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

public interface IBrazeDeeplinkHandler {
    void gotoUri(Context context, Uri uri, Bundle extras);
}
