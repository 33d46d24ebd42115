/*
 * Builds LinkHandler instances for Dagger from an AnalyticsTracker source. The constructor and
 * create() only store the InstanceSource; each get() asks it for a tracker and passes that to
 * newInstance, which constructs a new LinkHandler every time.
 */
package unnamed;

import dagger.internal.ScopeMetadata;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LinkHandlerFactory implements Factory<LinkHandler> {

   public final InstanceSource<AnalyticsTracker> analyticsTracker;

   public LinkHandlerFactory(InstanceSource<AnalyticsTracker> analyticsTracker) {
      this.analyticsTracker = analyticsTracker;
   }

   public static LinkHandlerFactory create(InstanceSource<AnalyticsTracker> analyticsTracker) {
      return new LinkHandlerFactory(analyticsTracker);
   }

   public static LinkHandler newInstance(AnalyticsTracker tracker) {
      return new LinkHandler(tracker);
   }

   @Override
   public LinkHandler get() {
      return newInstance(this.analyticsTracker.get());
   }
}
