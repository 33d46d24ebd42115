/*
 * Sets the pushAlertDao field on an existing NotificationHelper, either from a held provider
 * through injectMembers or from a given value through the static method, which
 * NotificationHelper_Factory also calls right after construction.
 */
package com.teltelin.swagbucksmobile.urbanairship;

import com.teltelin.swagbucksmobile.model.storage.PushAlertDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationHelper_MembersInjector implements MembersInjector<NotificationHelper> {
  private final Provider<PushAlertDao> pushAlertDaoProvider;

  public NotificationHelper_MembersInjector(Provider<PushAlertDao> pushAlertDaoProvider) {
    this.pushAlertDaoProvider = pushAlertDaoProvider;
  }

  public static MembersInjector<NotificationHelper> create(
      Provider<PushAlertDao> pushAlertDaoProvider) {
    return new NotificationHelper_MembersInjector(pushAlertDaoProvider);
  }

  @Override
  public void injectMembers(NotificationHelper instance) {
    injectPushAlertDao(instance, pushAlertDaoProvider.get());
  }

  public static void injectPushAlertDao(NotificationHelper instance, PushAlertDao pushAlertDao) {
    // The field is assigned directly, so it has to be reachable from this package.
    instance.pushAlertDao = pushAlertDao;
  }
}
