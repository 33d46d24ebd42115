package com.teltelin.swagbucksmobile.model.repository;

import unnamed.awh;
import unnamed.gig;
import unnamed.s25;
import unnamed.ve7;

@awh
@gig
@s25
public final class TrafficTokenRepository_Factory implements ve7<TrafficTokenRepository> {
  /**
   * Builds a fresh repository on every call; this factory caches nothing.
   */
  @Override
  public TrafficTokenRepository get() {
    return newInstance();
  }

  public static TrafficTokenRepository_Factory create() {
    // Returns the single shared factory held by the holder class.
    return InstanceHolder.INSTANCE;
  }

  public static TrafficTokenRepository newInstance() {
    return new TrafficTokenRepository();
  }

  /**
   * Holder class so the factory is created only when create() first touches it.
   */
  public static final class InstanceHolder {
    public static final TrafficTokenRepository_Factory INSTANCE = new TrafficTokenRepository_Factory();
  }
}
