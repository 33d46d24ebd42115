package unnamed;

import org.apiguardian.api.API;

/**
 * Marker interface.
 */
@API(since = "5.0", status = API.Status.STABLE)
public interface StableApiMarker {

}
