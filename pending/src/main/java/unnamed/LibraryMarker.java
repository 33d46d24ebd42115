package unnamed;

/**
 * Marker interface with no members; it carries only the library availability level.
 */
@ApiAvailability(ApiAvailability.ApiLevel.LIBRARY)
public interface LibraryMarker {
}
