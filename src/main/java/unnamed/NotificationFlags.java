package unnamed;

/**
 * Request codes of the SDK's notification intents; DEFAULT is the one local pushes use.
 */
public enum NotificationFlags {
    DEFAULT(0);

    private final int value;

    NotificationFlags(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
