/*
 * Builds NotificationHelper objects for the dependency graph in two steps: the Application goes
 * into the constructor, then a PushAlertDao is written into the instance's field through
 * NotificationHelper_MembersInjector. Both providers are read again on each request, so each get
 * yields a new helper.
 */
package com.teltelin.swagbucksmobile.urbanairship;

import android.app.Application;

import com.teltelin.swagbucksmobile.model.storage.PushAlertDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationHelper_Factory implements Factory<NotificationHelper> {
  private final Provider<Application> applicationProvider;

  private final Provider<PushAlertDao> pushAlertDaoProvider;

  public NotificationHelper_Factory(Provider<Application> applicationProvider,
      Provider<PushAlertDao> pushAlertDaoProvider) {
    this.applicationProvider = applicationProvider;
    this.pushAlertDaoProvider = pushAlertDaoProvider;
  }

  @Override
  public NotificationHelper get() {
    // Delegates to provideInstance so get and static callers share one construction path.
    return provideInstance(applicationProvider, pushAlertDaoProvider);
  }

  public static NotificationHelper_Factory create(Provider<Application> applicationProvider,
      Provider<PushAlertDao> pushAlertDaoProvider) {
    return new NotificationHelper_Factory(applicationProvider, pushAlertDaoProvider);
  }

  /**
   * Returns a helper whose pushAlertDao is not set yet; a caller using this must inject that field
   * itself.
   */
  public static NotificationHelper newNotificationHelper(Application application) {
    return new NotificationHelper(application);
  }

  public static NotificationHelper provideInstance(Provider<Application> applicationProvider,
      Provider<PushAlertDao> pushAlertDaoProvider) {
    NotificationHelper instance = new NotificationHelper(applicationProvider.get());
    NotificationHelper_MembersInjector.injectPushAlertDao(instance, pushAlertDaoProvider.get());
    return instance;
  }
}
