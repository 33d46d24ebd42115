package com.teltelin.swagbucksmobile.model.repository.model;

import unnamed.WT4;
import unnamed.mt3;

/**
 * Mutable bean with no constructor logic: every field starts null and stays null until its setter
 * runs, so a request may go out with any field unset.
 */
@WT4(parameters = 0)
public final class SignupRequestBean extends IModelParser {
  /**
   * Fixed value on a final class; carries no field state and is never read by the code in this
   * class.
   */
  public static final int $stable = 8;

  @mt3
  private String affsid;

  @mt3
  private String appInstanceID;

  @mt3
  private String appsFlyerId;

  @mt3
  private String blackBox;

  @mt3
  private String cmp;

  @mt3
  private String cxid;

  @mt3
  private String emailAddress;

  @mt3
  private String hasOffersId;

  /**
   * Stored exactly as set; this class never hashes, masks or clears it, so the value stays in
   * memory for the life of the object.
   */
  @mt3
  private String pswd;

  @mt3
  private String sig;

  @mt3
  public final String getAffsid() {
    return affsid;
  }

  @mt3
  public final String getAppInstanceID() {
    return appInstanceID;
  }

  @mt3
  public final String getAppsFlyerId() {
    return appsFlyerId;
  }

  @mt3
  public final String getBlackBox() {
    return blackBox;
  }

  @mt3
  public final String getCmp() {
    return cmp;
  }

  @mt3
  public final String getCxid() {
    return cxid;
  }

  @mt3
  public final String getEmailAddress() {
    return emailAddress;
  }

  @mt3
  public final String getHasOffersId() {
    return hasOffersId;
  }

  @mt3
  public final String getPswd() {
    return pswd;
  }

  @mt3
  public final String getSig() {
    return sig;
  }

  /**
   * Setters accept any value, including null and empty, and never validate or trim it.
   */
  public final void setAffsid(@mt3 String string) {
    affsid = string;
  }

  public final void setAppInstanceID(@mt3 String string) {
    appInstanceID = string;
  }

  public final void setAppsFlyerId(@mt3 String string) {
    appsFlyerId = string;
  }

  public final void setBlackBox(@mt3 String string) {
    blackBox = string;
  }

  public final void setCmp(@mt3 String string) {
    cmp = string;
  }

  public final void setCxid(@mt3 String string) {
    cxid = string;
  }

  public final void setEmailAddress(@mt3 String string) {
    emailAddress = string;
  }

  public final void setHasOffersId(@mt3 String string) {
    hasOffersId = string;
  }

  public final void setPswd(@mt3 String string) {
    pswd = string;
  }

  public final void setSig(@mt3 String string) {
    sig = string;
  }
}
