/*
 * Dagger factory for ViewPagerAdapter, which has no dependencies. One shared factory instance
 * serves every request, and each creation method returns a new adapter.
 */
package com.teltelin.swagbucksmobile.view.welcome;

import dagger.internal.Factory;

public final class ViewPagerAdapter_Factory implements Factory<ViewPagerAdapter> {
  private static final ViewPagerAdapter_Factory INSTANCE = new ViewPagerAdapter_Factory();

  @Override
  public ViewPagerAdapter get() {
    return provideInstance();
  }

  public static ViewPagerAdapter_Factory create() {
    return INSTANCE;
  }

  public static ViewPagerAdapter provideInstance() {
    return new ViewPagerAdapter();
  }

  public static ViewPagerAdapter newViewPagerAdapter() {
    return new ViewPagerAdapter();
  }

  /** The name the build's dagger compiler calls. */
  public static ViewPagerAdapter newInstance() {
    return new ViewPagerAdapter();
  }
}
