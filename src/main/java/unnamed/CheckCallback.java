package unnamed;

/**
 * Told when the Playtime SDK's check of installed partner apps is over.
 */
public interface CheckCallback {
    void onComplete();
}
