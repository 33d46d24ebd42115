/*
 * Dagger factory that shares one stateless instance of itself and builds a new Validation on every
 * request.
 */
package com.teltelin.swagbucksmobile.view.validator;

import dagger.internal.Factory;

public final class Validation_Factory implements Factory<Validation> {
  private static final Validation_Factory INSTANCE = new Validation_Factory();

  @Override
  public Validation get() {
    return provideInstance();
  }

  public static Validation_Factory create() {
    return INSTANCE;
  }

  public static Validation provideInstance() {
    return new Validation();
  }

  public static Validation newValidation() {
    return new Validation();
  }
}
