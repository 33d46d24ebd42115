package unnamed;

/**
 * Marker interface with no members; only its annotation carries meaning.
 */
@ApiAvailability(ApiAvailability.ApiLevel.LIBRARY_GROUP)
public interface LibraryGroupMarker2 {
}
