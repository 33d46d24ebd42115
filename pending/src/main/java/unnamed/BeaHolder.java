/*
 * Static holder for an injected GameViewModel and a fixed name string.
 */
package unnamed;

import javax.inject.Inject;

@TypeOnlyMarker
@Injectable
public final class BeaHolder {
   @Inject
   public static GameViewModel instance;
   public static String beaName = "bea";
}
