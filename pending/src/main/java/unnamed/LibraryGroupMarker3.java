package unnamed;

/**
 * Empty marker interface, limited to the library group by annotation.
 */
@ApiAvailability(ApiAvailability.ApiLevel.LIBRARY_GROUP)
public interface LibraryGroupMarker3 {
}
