/*
 * Dagger Factory for InvitePagerAdapter: get, provideInstance and newInvitePagerAdapter each
 * construct a new adapter, while create always returns one shared factory.
 */
package com.teltelin.swagbucksmobile.view.home.adapter;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InvitePagerAdapter_Factory implements Factory<InvitePagerAdapter> {
  // Holds no state, so one instance serves every caller.
  private static final InvitePagerAdapter_Factory INSTANCE = new InvitePagerAdapter_Factory();

  @Override
  public InvitePagerAdapter get() {
    return provideInstance();
  }

  public static InvitePagerAdapter provideInstance() {
    return new InvitePagerAdapter();
  }

  public static InvitePagerAdapter_Factory create() {
    return INSTANCE;
  }

  public static InvitePagerAdapter newInvitePagerAdapter() {
    return new InvitePagerAdapter();
  }
}
