/*
 * Carries the three strings of an Apple login request: email address, ID token and user
 * identifier. Each is a nullable field with a plain getter and setter, with no checks, and a field
 * stays null until it is set.
 */
package com.teltelin.swagbucksmobile.model.repository.model.applelogin;

import com.teltelin.swagbucksmobile.model.repository.model.IModelParser;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.annotation.Nullable;

@StabilityInferred(parameters = 0)
public final class AppleLoginRequestBean extends IModelParser {
  public static final int $stable = 8;

  @Nullable
  private String emailAddress;

  /**
   * Stored as given; this class neither parses nor checks the token.
   */
  @Nullable
  private String idToken;

  @Nullable
  private String userIdentifier;

  @Nullable
  public final String getEmailAddress() {
    return emailAddress;
  }

  @Nullable
  public final String getIdToken() {
    return idToken;
  }

  @Nullable
  public final String getUserIdentifier() {
    return userIdentifier;
  }

  public final void setEmailAddress(@Nullable String string) {
    emailAddress = string;
  }

  public final void setIdToken(@Nullable String string) {
    idToken = string;
  }

  public final void setUserIdentifier(@Nullable String string) {
    userIdentifier = string;
  }
}
