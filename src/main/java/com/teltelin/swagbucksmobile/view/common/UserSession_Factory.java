/*
 * create returns one shared factory. Yet get, provideInstance, newUserSession and newInstance each
 * construct a fresh UserSession, so no session state is shared through them.
 */
package com.teltelin.swagbucksmobile.view.common;

import dagger.internal.Factory;

public final class UserSession_Factory implements Factory<UserSession> {
  private static final UserSession_Factory INSTANCE = new UserSession_Factory();

  @Override
  public UserSession get() {
    return provideInstance();
  }

  public static UserSession_Factory create() {
    return INSTANCE;
  }

  public static UserSession provideInstance() {
    return new UserSession();
  }

  public static UserSession newUserSession() {
    return new UserSession();
  }

  /** The name the build's dagger compiler calls. */
  public static UserSession newInstance() {
    return new UserSession();
  }
}
