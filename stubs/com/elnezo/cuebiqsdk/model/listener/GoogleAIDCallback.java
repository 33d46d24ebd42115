// Stand-in for com.elnezo.cuebiqsdk.model.listener.GoogleAIDCallback of the Cuebiq location SDK
// (not served): receives the advertising id lookup's result, or its failure.
package com.elnezo.cuebiqsdk.model.listener;

import com.elnezo.cuebiqsdk.model.wrapper.GoogleAIDInfo;

public interface GoogleAIDCallback {
    void onSuccess(GoogleAIDInfo googleAIDInfo);

    void onError();
}
