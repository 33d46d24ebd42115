// Stand-in for com.rallelio.sdk.personalization.Personalization of the Button affiliate SDK (not
// served): the publisher's entry for reporting the offers a member has seen.
package com.rallelio.sdk.personalization;

import androidx.annotation.Nullable;

public interface Personalization {
    void trackViewableImpression(@Nullable ViewableImpression impression);
}
