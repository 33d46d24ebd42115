package unnamed;

/**
 * Whether a text has any characters.
 */
public final class TextChecks {
    private TextChecks() {
    }

    public static boolean isPresent(String text) {
        return text != null && !text.isEmpty();
    }
}
