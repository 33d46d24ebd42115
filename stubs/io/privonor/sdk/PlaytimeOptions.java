// Stand-in for io.privonor.sdk.PlaytimeOptions of the Playtime app-usage rewards SDK (not served):
// the publisher's user id that rewards are credited to.
package io.privonor.sdk;

public class PlaytimeOptions {
    private String userId;

    public PlaytimeOptions setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public String getUserId() {
        return userId;
    }
}
