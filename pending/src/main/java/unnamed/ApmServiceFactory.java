/*
 * Builds an APMService by calling NetworkingModule.provideApmService with one value drawn from
 * each of four injected providers. The constructor or create stores the module and providers in
 * final fields, and get reads every provider afresh on each call. The static provideApmService
 * does the module call itself, so it can be used without a factory instance. A null result from
 * the module is never returned: Dagger's checkNotNullFromProvides throws instead.
 */
package unnamed;

import com.teltelin.core.networking.service.APMService;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Dagger factory for the singleton APMService. Each get pulls values from the four providers and
 * hands them to the module.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ApmServiceFactory implements Factory<APMService> {
  /**
   * The module whose provideApmService builds the service; it must not be null, because
   * provideApmService dereferences it directly.
   */
  public final NetworkingModule module;

  public final Provider<ReceivedCookiesInterceptor> clientProvider;

  public final Provider<RetrofitBaseUrlInterceptor> settingsProvider;

  public final Provider<UserAgentCookieInterceptor> sessionProvider;

  public final Provider<MessageBroadcaster> analyticsProvider;

  public ApmServiceFactory(NetworkingModule module,
      Provider<ReceivedCookiesInterceptor> clientProvider,
      Provider<RetrofitBaseUrlInterceptor> settingsProvider,
      Provider<UserAgentCookieInterceptor> sessionProvider,
      Provider<MessageBroadcaster> analyticsProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.settingsProvider = settingsProvider;
    this.sessionProvider = sessionProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Java evaluates the arguments left to right, so the providers' get calls run in the order
   * client, settings, session, analytics.
   */
  @Override
  public APMService get() {
    // clientProvider supplies the ReceivedCookiesInterceptor, settingsProvider the
    // RetrofitBaseUrlInterceptor, sessionProvider the UserAgentCookieInterceptor and
    // analyticsProvider the MessageBroadcaster.
    return provideApmService(module, clientProvider.get(), settingsProvider.get(), sessionProvider.get(), analyticsProvider.get());
  }

  /**
   * Same as the constructor, kept static for the generated wiring.
   */
  public static ApmServiceFactory create(NetworkingModule module,
      Provider<ReceivedCookiesInterceptor> clientProvider,
      Provider<RetrofitBaseUrlInterceptor> settingsProvider,
      Provider<UserAgentCookieInterceptor> sessionProvider,
      Provider<MessageBroadcaster> analyticsProvider) {
    return new ApmServiceFactory(module, clientProvider, settingsProvider, sessionProvider, analyticsProvider);
  }

  public static APMService provideApmService(NetworkingModule instance,
      ReceivedCookiesInterceptor client, RetrofitBaseUrlInterceptor settings,
      UserAgentCookieInterceptor session, MessageBroadcaster analytics) {
    // checkNotNullFromProvides throws if the module returns null, so neither get nor this method
    // ever hands null to a caller.
    return Preconditions.checkNotNullFromProvides(instance.provideApmService(client, settings, session, analytics));
  }
}
