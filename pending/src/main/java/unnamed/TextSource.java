package unnamed;

@ApiAvailability(ApiAvailability.ApiLevel.LIBRARY_GROUP_PREFIX)
public interface TextSource {
    /**
     * Callers must handle null, since there may be no text.
     */
    @NullableValue
    CharSequence getText();
}
