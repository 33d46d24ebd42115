package unnamed

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object WindowTrackerModule {
    /**
     * Every injection gets the one tracker returned by getInstance().
     */
    @Provides
    @Singleton
    fun provideWindowInfoTracker(): WindowInfoTracker = WindowInfoTrackerImpl.getInstance()
}
