/*
 * Stand-in for the IAB Open Measurement SDK (OMID), which is not served; the app names it
 * through the package "unnamed". It keeps the session state the code drives and measures nothing.
 */
package unnamed;

/** Stands in for the OMID AdSessionConfiguration. */
public final class AdSessionConfig {
    public final CreativeType creativeType;
    public final ImpressionType impressionType;
    public final Owner impressionOwner;
    public final Owner mediaEventsOwner;

    private AdSessionConfig(CreativeType creativeType, ImpressionType impressionType, Owner impressionOwner,
                            Owner mediaEventsOwner) {
        this.creativeType = creativeType;
        this.impressionType = impressionType;
        this.impressionOwner = impressionOwner;
        this.mediaEventsOwner = mediaEventsOwner;
    }

    public static AdSessionConfig createAdSessionConfiguration(CreativeType creativeType, ImpressionType impressionType,
                                                               Owner impressionOwner, Owner mediaEventsOwner,
                                                               boolean isolateVerificationScripts) {
        if (impressionOwner == Owner.NONE) {
            throw new IllegalArgumentException("Impression owner is none");
        }
        return new AdSessionConfig(creativeType, impressionType, impressionOwner, mediaEventsOwner);
    }
}
