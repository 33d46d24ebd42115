/*
 * Fills the notificationHelper field of a CustomAirshipReceiver through Dagger's MembersInjector
 * contract. create wraps a provider. Each injectMembers call asks that provider for a value and
 * passes it to the static injectNotificationHelper, which writes the field directly, so the field
 * must stay visible to this package.
 */
package com.teltelin.swagbucksmobile.urbanairship;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomAirshipReceiver_MembersInjector
    implements MembersInjector<CustomAirshipReceiver> {
  private final Provider<NotificationHelper> notificationHelperProvider;

  public CustomAirshipReceiver_MembersInjector(
      Provider<NotificationHelper> notificationHelperProvider) {
    this.notificationHelperProvider = notificationHelperProvider;
  }

  public static MembersInjector<CustomAirshipReceiver> create(
      Provider<NotificationHelper> notificationHelperProvider) {
    return new CustomAirshipReceiver_MembersInjector(notificationHelperProvider);
  }

  @Override
  public void injectMembers(CustomAirshipReceiver instance) {
    injectNotificationHelper(instance, notificationHelperProvider.get());
  }

  public static void injectNotificationHelper(
      CustomAirshipReceiver instance, NotificationHelper notificationHelper) {
    instance.notificationHelper = notificationHelper;
  }
}
