package com.teltelin.swagbucksmobile.model.repository.model.applelogin;

import com.teltelin.swagbucksmobile.model.repository.model.IModelParser;

import unnamed.WT4;
import unnamed.mt3;

/**
 * Plain holder of three strings, all null until set; nothing here enforces that any of them is
 * present.
 */
@WT4(parameters = 0)
public final class AppleLoginRequestBean extends IModelParser {
  public static final int $stable = 8;

  @mt3
  private String emailAddress;

  @mt3
  private String idToken;

  @mt3
  private String userIdentifier;

  @mt3
  public final String getEmailAddress() {
    return emailAddress;
  }

  @mt3
  public final String getIdToken() {
    return idToken;
  }

  @mt3
  public final String getUserIdentifier() {
    return userIdentifier;
  }

  /**
   * Setters replace the value with no checks, so null or blank input is kept as given.
   */
  public final void setEmailAddress(@mt3 String string) {
    emailAddress = string;
  }

  public final void setIdToken(@mt3 String string) {
    idToken = string;
  }

  public final void setUserIdentifier(@mt3 String string) {
    userIdentifier = string;
  }
}
