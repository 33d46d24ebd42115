package unnamed

import javax.inject.Inject

/**
 * The implementation AppModule binds to [ImageResolver]; written from that one use.
 */
class OnboardingImageResolverImpl @Inject constructor() : ImageResolver
