/*
 * Holds the values of a signup request as ten mutable, nullable strings, each reached only through
 * its own getter and setter. No method checks, trims or converts a value: a setter replaces its
 * field and the matching getter returns whatever was last set. The fields do not depend on each
 * other, so they can be set in any order and any subset may stay null. The class is final and
 * extends IModelParser.
 */
package com.teltelin.swagbucksmobile.model.repository.model;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.annotation.Nullable;

/**
 * The class declares no type parameters, which matches parameters = 0 on this annotation.
 */
@StabilityInferred(parameters = 0)
public final class SignupRequestBean extends IModelParser {
  public static final int $stable = 8;

  @Nullable
  private String affsid;

  @Nullable
  private String appInstanceID;

  @Nullable
  private String appsFlyerId;

  @Nullable
  private String blackBox;

  @Nullable
  private String cmp;

  @Nullable
  private String cxid;

  @Nullable
  private String emailAddress;

  @Nullable
  private String hasOffersId;

  /**
   * Kept exactly as the string passed to setPswd; nothing in this class changes it.
   */
  @Nullable
  private String pswd;

  @Nullable
  private String sig;

  /**
   * Every getter returns null for a field that was never set, so callers must handle null for each
   * value.
   */
  @Nullable
  public final String getAffsid() {
    return affsid;
  }

  @Nullable
  public final String getAppInstanceID() {
    return appInstanceID;
  }

  @Nullable
  public final String getAppsFlyerId() {
    return appsFlyerId;
  }

  @Nullable
  public final String getBlackBox() {
    return blackBox;
  }

  @Nullable
  public final String getCmp() {
    return cmp;
  }

  @Nullable
  public final String getCxid() {
    return cxid;
  }

  @Nullable
  public final String getEmailAddress() {
    return emailAddress;
  }

  @Nullable
  public final String getHasOffersId() {
    return hasOffersId;
  }

  @Nullable
  public final String getPswd() {
    return pswd;
  }

  @Nullable
  public final String getSig() {
    return sig;
  }

  /**
   * Every setter accepts null, which puts the field back in its unset state.
   */
  public final void setAffsid(@Nullable String string) {
    affsid = string;
  }

  public final void setAppInstanceID(@Nullable String string) {
    appInstanceID = string;
  }

  public final void setAppsFlyerId(@Nullable String string) {
    appsFlyerId = string;
  }

  public final void setBlackBox(@Nullable String string) {
    blackBox = string;
  }

  public final void setCmp(@Nullable String string) {
    cmp = string;
  }

  public final void setCxid(@Nullable String string) {
    cxid = string;
  }

  public final void setEmailAddress(@Nullable String string) {
    emailAddress = string;
  }

  public final void setHasOffersId(@Nullable String string) {
    hasOffersId = string;
  }

  public final void setPswd(@Nullable String string) {
    pswd = string;
  }

  public final void setSig(@Nullable String string) {
    sig = string;
  }
}
