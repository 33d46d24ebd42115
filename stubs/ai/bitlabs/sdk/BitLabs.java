// Stand-in for ai.bitlabs.sdk.BitLabs of the BitLabs survey-wall SDK (not served: vendor
// repository only). The real SDK asks the BitLabs API for the member's surveys; that service
// can't be had, so this one answers with the surveys it was given (none until setSurveys).
package ai.bitlabs.sdk;

import ai.bitlabs.sdk.data.model.Survey;
import ai.bitlabs.sdk.util.OnExceptionListener;
import ai.bitlabs.sdk.util.OnResponseListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BitLabs {
    private static volatile List<Survey> surveys = Collections.emptyList();

    private BitLabs() {
    }

    /** The surveys the wall offers the member from now on. */
    public static void setSurveys(List<Survey> list) {
        surveys = Collections.unmodifiableList(new ArrayList<>(list));
    }

    /** Answers the surveys on offer, as the SDK does once its request comes back. */
    public static void getSurveys(OnResponseListener<List<Survey>> onResponseListener,
            OnExceptionListener onExceptionListener) {
        try {
            onResponseListener.onResponse(surveys);
        } catch (RuntimeException e) {
            onExceptionListener.onException(e);
        }
    }
}
