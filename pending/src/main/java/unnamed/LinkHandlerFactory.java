package unnamed;

@ScopeInfo
@QualifierInfo
@GeneratedFactory
public final class LinkHandlerFactory implements InstanceFactory<LinkHandler> {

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
