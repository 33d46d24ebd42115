/*
 * Hilt module in the singleton component that builds one token executor and one token provider
 * that wraps it.
 */
package unnamed

import com.google.firebase.appcheck.FirebaseAppCheck
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@InstallIn(SingletonComponent::class)
@Module
object AppCheckModule {

    @Provides
    @Singleton
    fun provideAppCheckTokenExecutor(): TokenExecutor {
        return FirebaseAppCheckTokenExecutor(AppCheckTokenStrategy.Standard(false), FirebaseAppCheck.getInstance())
    }

    @Provides
    @Singleton
    fun provideAppCheckTokenProvider(appCheckTokenExecutor: TokenExecutor): AppCheckTokenProvider {
        // The default provider is wrapped in the backoff decorator with the positional argument 4
        // and maxDelayMillis set to 4000.
        return ExponentialBackoffAppCheckTokenProviderDecorator(
            DefaultAppCheckTokenProvider(appCheckTokenExecutor),
            4,
            maxDelayMillis = 4000L
        )
    }
}
