/*
 * Static holder for a name string and an injected static instance.
 */
package unnamed;

import javax.inject.Inject;

@TypeOnlyMarker
@Injectable
public final class EvfRegistry {
   public static String evfName = "evf";
   @Inject
   public static evf evfInstance;
}
