package unnamed;

import com.teltelin.core.networking.service.APMService;

/**
 * Dagger factory for the singleton APMService. Each get pulls values from the four providers and
 * hands them to the module.
 */
@ScopeInfo("javax.inject.Singleton")
@QualifierInfo
@GeneratedByDagger
public final class ApmServiceFactory implements Provider2<APMService> {
  public final NetworkingModule module;

  public final Provider3<ReceivedCookiesInterceptor> clientProvider;

  public final Provider3<RetrofitBaseUrlInterceptor> settingsProvider;

  public final Provider3<UserAgentCookieInterceptor> sessionProvider;

  public final Provider3<MessageBroadcaster> analyticsProvider;

  public ApmServiceFactory(NetworkingModule module,
      Provider3<ReceivedCookiesInterceptor> clientProvider,
      Provider3<RetrofitBaseUrlInterceptor> settingsProvider,
      Provider3<UserAgentCookieInterceptor> sessionProvider,
      Provider3<MessageBroadcaster> analyticsProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.settingsProvider = settingsProvider;
    this.sessionProvider = sessionProvider;
    this.analyticsProvider = analyticsProvider;
  }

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
      Provider3<ReceivedCookiesInterceptor> clientProvider,
      Provider3<RetrofitBaseUrlInterceptor> settingsProvider,
      Provider3<UserAgentCookieInterceptor> sessionProvider,
      Provider3<MessageBroadcaster> analyticsProvider) {
    return new ApmServiceFactory(module, clientProvider, settingsProvider, sessionProvider, analyticsProvider);
  }

  public static APMService provideApmService(NetworkingModule instance,
      ReceivedCookiesInterceptor client, RetrofitBaseUrlInterceptor settings,
      UserAgentCookieInterceptor session, MessageBroadcaster analytics) {
    return ProvisionChecks.checkProvided(instance.provideApmService(client, settings, session, analytics));
  }
}
