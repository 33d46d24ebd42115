/*
 * Adds one signedRequest string on top of IModelParser for a Facebook login request. The value
 * stays null until setSignedRequest is called.
 */
package com.teltelin.swagbucksmobile.model.repository.model.facebooklogin;

import com.teltelin.swagbucksmobile.model.repository.model.IModelParser;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.annotation.Nullable;

@StabilityInferred(parameters = 0)
public final class FbLoginRequestBean extends IModelParser {
    public static final int $stable = 8;

    @Nullable
    private String signedRequest;

    @Nullable
    public final String getSignedRequest() {
        return this.signedRequest;
    }

    public final void setSignedRequest(@Nullable String signedRequest) {
        this.signedRequest = signedRequest;
    }
}
