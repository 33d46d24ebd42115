/*
 * Declares no fields, so anything mapped into it keeps no data.
 */
package com.teltelin.swagbucksmobile.model.repository.model.facebooklogin;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class FbLoginResponseBean {
    public static final int $stable = 0;

}
