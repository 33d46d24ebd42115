/*
 * Carries the six nullable strings of an Apple signup request: the three values of the login
 * request plus appInstanceID, fullName and ioBlackBox. Each setter overwrites its field, and each
 * getter returns the last value set, or null if none was set. No field is checked or linked to
 * another.
 */
package com.teltelin.swagbucksmobile.model.repository.model.applelogin;

import com.teltelin.swagbucksmobile.model.repository.model.IModelParser;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.annotation.Nullable;

@StabilityInferred(parameters = 0)
public final class AppleSignupRequestBean extends IModelParser {
  public static final int $stable = 8;

  @Nullable
  private String appInstanceID;

  @Nullable
  private String emailAddress;

  /**
   * One string for the whole name; nothing here splits it into parts.
   */
  @Nullable
  private String fullName;

  @Nullable
  private String idToken;

  /**
   * This field is named differently from blackBox in SignupRequestBean, so code that copies values
   * between the two beans must map it by hand.
   */
  @Nullable
  private String ioBlackBox;

  @Nullable
  private String userIdentifier;

  @Nullable
  public final String getAppInstanceID() {
    return appInstanceID;
  }

  @Nullable
  public final String getEmailAddress() {
    return emailAddress;
  }

  @Nullable
  public final String getFullName() {
    return fullName;
  }

  @Nullable
  public final String getIdToken() {
    return idToken;
  }

  @Nullable
  public final String getIoBlackBox() {
    return ioBlackBox;
  }

  @Nullable
  public final String getUserIdentifier() {
    return userIdentifier;
  }

  public final void setAppInstanceID(@Nullable String string) {
    appInstanceID = string;
  }

  public final void setEmailAddress(@Nullable String string) {
    emailAddress = string;
  }

  public final void setFullName(@Nullable String string) {
    fullName = string;
  }

  public final void setIdToken(@Nullable String string) {
    idToken = string;
  }

  public final void setIoBlackBox(@Nullable String string) {
    ioBlackBox = string;
  }

  public final void setUserIdentifier(@Nullable String string) {
    userIdentifier = string;
  }
}
