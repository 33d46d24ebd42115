package unnamed;

/**
 * The Playtime SDK's fraud states as stored in its preferences ("m"): 1 not checked or clean,
 * 2 blocked.
 */
public final class FraudStatus {
    private FraudStatus() {
    }

    public static int code(int status) {
        return status;
    }
}
