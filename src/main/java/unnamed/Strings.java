package unnamed;

/** Concatenates two strings (the Playtime SDK's provider authorities). */
public final class Strings {
    private Strings() {
    }

    public static String concat(String first, String second) {
        return String.valueOf(first) + second;
    }
}
