/*
 * Holds the reply to an email existence check: whether the email exists, a status code and an
 * optional message.
 */
package com.teltelin.swagbucksmobile.model.repository.model;

import org.jetbrains.annotations.Nullable;
import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class EmailExistanceCheckResponse {
    public static final int $stable = 8;

    /**
     * Starts false, so a reply object that was never filled in reads as "email does not exist".
     * Status likewise starts at 0 and message at null.
     */
    private boolean email_exists;

    @Nullable
    private String message;

    private int status;

    public final boolean getEmail_exists() {
        return this.email_exists;
    }

    @Nullable
    public final String getMessage() {
        return this.message;
    }

    public final int getStatus() {
        return this.status;
    }

    public final void setEmail_exists(boolean emailExists) {
        this.email_exists = emailExists;
    }

    public final void setMessage(@Nullable String message) {
        this.message = message;
    }

    public final void setStatus(int status) {
        this.status = status;
    }
}
