package unnamed;

import com.teltelin.core.networking.service.APMService;
import com.teltelin.modules.shared.PreferencesStore;
import com.teltelin.swagbucksmobile.model.apiServices.ReceivedCookiesInterceptor;
import com.teltelin.swagbucksmobile.model.apiServices.RetrofitBaseURLInterceptor;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * The interceptors are resolved before the module builds the client, in the order the module takes them.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetworkingModule_ProvideAPMServiceFactory implements Factory<APMService> {
  private final NetworkingModule module;

  private final Provider<ReceivedCookiesInterceptor> receivedCookiesInterceptorProvider;

  private final Provider<RetrofitBaseURLInterceptor> retrofitBaseURLInterceptorProvider;

  private final Provider<UserAgentCookieInterceptor> userAgentCookieInterceptorProvider;

  private final Provider<MessageBroadcaster> interceptedMessageBroadcasterProvider;

  private NetworkingModule_ProvideAPMServiceFactory(NetworkingModule module, Provider<ReceivedCookiesInterceptor> receivedCookiesInterceptorProvider, Provider<RetrofitBaseURLInterceptor> retrofitBaseURLInterceptorProvider, Provider<UserAgentCookieInterceptor> userAgentCookieInterceptorProvider, Provider<MessageBroadcaster> interceptedMessageBroadcasterProvider) {
    this.module = module;
    this.receivedCookiesInterceptorProvider = receivedCookiesInterceptorProvider;
    this.retrofitBaseURLInterceptorProvider = retrofitBaseURLInterceptorProvider;
    this.userAgentCookieInterceptorProvider = userAgentCookieInterceptorProvider;
    this.interceptedMessageBroadcasterProvider = interceptedMessageBroadcasterProvider;
  }

  @Override
  public APMService get() {
    return provideAPMService(module, receivedCookiesInterceptorProvider.get(), retrofitBaseURLInterceptorProvider.get(), userAgentCookieInterceptorProvider.get(), interceptedMessageBroadcasterProvider.get());
  }

  public static NetworkingModule_ProvideAPMServiceFactory create(NetworkingModule module, Provider<ReceivedCookiesInterceptor> receivedCookiesInterceptorProvider, Provider<RetrofitBaseURLInterceptor> retrofitBaseURLInterceptorProvider, Provider<UserAgentCookieInterceptor> userAgentCookieInterceptorProvider, Provider<MessageBroadcaster> interceptedMessageBroadcasterProvider) {
    return new NetworkingModule_ProvideAPMServiceFactory(module, receivedCookiesInterceptorProvider, retrofitBaseURLInterceptorProvider, userAgentCookieInterceptorProvider, interceptedMessageBroadcasterProvider);
  }

  public static APMService provideAPMService(NetworkingModule instance, ReceivedCookiesInterceptor receivedCookiesInterceptor, RetrofitBaseURLInterceptor retrofitBaseURLInterceptor, UserAgentCookieInterceptor userAgentCookieInterceptor, MessageBroadcaster interceptedMessageBroadcaster) {
    return Preconditions.checkNotNullFromProvides(instance.provideAPMService(receivedCookiesInterceptor, retrofitBaseURLInterceptor, userAgentCookieInterceptor, interceptedMessageBroadcaster));
  }
}
