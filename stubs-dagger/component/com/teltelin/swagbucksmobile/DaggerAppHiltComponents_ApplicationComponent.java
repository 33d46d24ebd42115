package com.teltelin.swagbucksmobile;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

/**
 * Stand-in for the singleton component class that Dagger generates from AppHiltComponents.java,
 * for the main compilation of a build with it (pom profile "dagger"): same signatures as the
 * generated class, so Hilt_SBmobileApplication links against the real one, which the dagger pass
 * then writes over this one in target/classes.
 */
public final class DaggerAppHiltComponents_ApplicationComponent {
  private DaggerAppHiltComponents_ApplicationComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      return this;
    }

    public AppHiltComponents.ApplicationComponent build() {
      throw new IllegalStateException("The dagger pass did not run over this stand-in");
    }
  }
}
