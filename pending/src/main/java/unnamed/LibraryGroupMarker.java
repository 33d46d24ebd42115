package unnamed;

@ApiAvailability(ApiAvailability.ApiLevel.LIBRARY_GROUP_PREFIX)
public interface LibraryGroupMarker {
}
