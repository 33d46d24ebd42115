package unnamed

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Qualifier
import javax.inject.Singleton

/**
 * Remote config for RemoteConfigManager: the config client and the Gson that reads its JSON
 * values.
 */
@Module
@InstallIn(SingletonComponent::class)
object RemoteConfigModule {

    /** Marks the Gson that parses remote config values, apart from any other Gson binding. */
    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    annotation class Gson

    @Provides
    @Singleton
    fun provideFirebaseRemoteConfig(): FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    @Provides
    @Singleton
    @Gson
    fun provideGson(): com.google.gson.Gson = com.google.gson.Gson()
}
