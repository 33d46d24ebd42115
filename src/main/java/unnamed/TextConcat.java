package unnamed;

/** Joins two strings (the Playtime SDK's log lines). */
public final class TextConcat {
    private TextConcat() {
    }

    public static String join(String first, Object second) {
        return String.valueOf(first) + second;
    }
}
