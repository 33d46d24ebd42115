/*
 * Carries an email address and a sig value as a request model. Both start null and change only
 * through the setters, which check neither format nor emptiness.
 */
package com.teltelin.swagbucksmobile.model.repository.model;

import org.jetbrains.annotations.Nullable;
import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class EmailExistanceCheckBean extends IModelParser {
    public static final int $stable = 8;

    /**
     * Shares the IModelParser base with LoginRequestBean.
     */
    @Nullable
    private String emailaddress;

    @Nullable
    private String sig;

    @Nullable
    public final String getEmailaddress() {
        return this.emailaddress;
    }

    @Nullable
    public final String getSig() {
        return this.sig;
    }

    public final void setEmailaddress(@Nullable String emailaddress) {
        this.emailaddress = emailaddress;
    }

    public final void setSig(@Nullable String sig) {
        this.sig = sig;
    }
}
