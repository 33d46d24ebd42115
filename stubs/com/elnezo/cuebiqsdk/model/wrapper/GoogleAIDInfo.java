// Stand-in for com.elnezo.cuebiqsdk.model.wrapper.GoogleAIDInfo of the Cuebiq location SDK (not
// served): the advertising id and whether the user limited ad tracking.
package com.elnezo.cuebiqsdk.model.wrapper;

public class GoogleAIDInfo {
    private final String googleAID;
    private final boolean optOut;

    public GoogleAIDInfo(String googleAID, boolean optOut) {
        this.googleAID = googleAID;
        this.optOut = optOut;
    }
}
