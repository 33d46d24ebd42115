package com.teltelin.swagbucksmobile.model.repository.model.applelogin;

import com.teltelin.swagbucksmobile.model.repository.model.IModelParser;

import unnamed.WT4;
import unnamed.mt3;

/**
 * Signup counterpart of the login bean, adding name, app instance and the ioBlackBox field; every
 * field starts null.
 */
@WT4(parameters = 0)
public final class AppleSignupRequestBean extends IModelParser {
  public static final int $stable = 8;

  @mt3
  private String appInstanceID;

  @mt3
  private String emailAddress;

  @mt3
  private String fullName;

  @mt3
  private String idToken;

  @mt3
  private String ioBlackBox;

  @mt3
  private String userIdentifier;

  @mt3
  public final String getAppInstanceID() {
    return appInstanceID;
  }

  @mt3
  public final String getEmailAddress() {
    return emailAddress;
  }

  @mt3
  public final String getFullName() {
    return fullName;
  }

  @mt3
  public final String getIdToken() {
    return idToken;
  }

  @mt3
  public final String getIoBlackBox() {
    return ioBlackBox;
  }

  @mt3
  public final String getUserIdentifier() {
    return userIdentifier;
  }

  public final void setAppInstanceID(@mt3 String string) {
    appInstanceID = string;
  }

  /**
   * No check or normalisation, so case and whitespace reach the request as given.
   */
  public final void setEmailAddress(@mt3 String string) {
    emailAddress = string;
  }

  public final void setFullName(@mt3 String string) {
    fullName = string;
  }

  public final void setIdToken(@mt3 String string) {
    idToken = string;
  }

  /**
   * Keeps the argument unchanged; the bean never calls GenerateBlackBox, so the caller must supply
   * this value.
   */
  public final void setIoBlackBox(@mt3 String string) {
    ioBlackBox = string;
  }

  public final void setUserIdentifier(@mt3 String string) {
    userIdentifier = string;
  }
}
