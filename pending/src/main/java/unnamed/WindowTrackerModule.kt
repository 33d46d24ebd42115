package unnamed

import unnamed.Module
import unnamed.Provides
import dagger.hilt.InstallIn
import unnamed.SingletonComponent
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
