/*
 * Dagger factory for Playlist: get and both static builders each return a new Playlist, while
 * create hands out one shared factory.
 */
package com.teltelin.swagbucksmobile.view.home.watch.playback;

import dagger.internal.Factory;

public final class Playlist_Factory implements Factory<Playlist> {
  /**
   * Holds no state, so a single instance serves every caller.
   */
  private static final Playlist_Factory INSTANCE = new Playlist_Factory();

  @Override
  public Playlist get() {
    return provideInstance();
  }

  public static Playlist provideInstance() {
    return new Playlist();
  }

  public static Playlist_Factory create() {
    return INSTANCE;
  }

  public static Playlist newPlaylist() {
    return new Playlist();
  }
}
