/*
 * Hilt module in the singleton component that supplies a WindowInfoTracker built from the
 * application context, so the tracker is never tied to an activity context.
 */
package unnamed

import android.content.Context
import androidx.window.layout.WindowInfoTracker
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object WindowTrackerModule {
    /**
     * Every injection gets the one tracker returned by getOrCreate().
     */
    @Provides
    @Singleton
    fun provideWindowInfoTracker(@ApplicationContext context: Context): WindowInfoTracker = WindowInfoTracker.getOrCreate(context)
}
