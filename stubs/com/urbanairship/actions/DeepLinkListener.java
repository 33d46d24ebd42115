// Stand-in for com.urbanairship.actions.DeepLinkListener of the Airship SDK (not served): the
// app's handler of deep links that Airship opens; true when it handled the link.
package com.urbanairship.actions;

public interface DeepLinkListener {
    boolean onDeepLink(String deepLink);
}
