package unnamed

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import featureflag.tapjoysdk.TapjoySdkImplEnabled

/**
 * The implementations behind the interfaces the view models and screens are given: the member's
 * account calls, analytics and the Tapjoy offer wall.
 */
@Module
@InstallIn(SingletonComponent::class)
internal abstract class DataModule {

    @Binds
    abstract fun bindUserRepository(impl: UserRepositoryImpl): UserRepository

    @Binds
    abstract fun bindAnalyticsService(impl: FirebaseAnalyticsService): AnalyticsService

    @Binds
    abstract fun bindAnalyticsTracker(impl: AnalyticsServiceTracker): AnalyticsTracker

    @Binds
    abstract fun bindTapjoySdk(impl: TapjoySdkImplEnabled): TapjoySdk
}
