package com.teltelin.swagbucksmobile;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

/**
 * Stand-in for the singleton component class that Dagger generates from AppHiltComponents.java,
 * for a build without AppHiltComponents.java (pom profile "dagger-standin"): there is no graph,
 * so build() refuses. Hilt_SBmobileApplication calls it.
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

    public Object build() {
      throw new IllegalStateException("The singleton component was not generated: build with the dagger pass (AppHiltComponents.java under src/main/java)");
    }
  }
}
