package com.teltelin.swagbucksmobile;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

/**
 * Stand-in for the singleton component class that Dagger generates from AppHiltComponents.java.
 * The main compilation needs it because Hilt_SBmobileApplication calls it; the dagger pass (the
 * pom's "dagger" profile, a second javac run over AppHiltComponents.java) writes the real class
 * to target/classes over this one. Without that pass there is no graph, so build() refuses.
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
