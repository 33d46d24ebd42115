package unnamed;

@Deprecated
@Contract(threading = ThreadingBehavior.IMMUTABLE)
public class AllowAllPolicy extends AbstractVerifier {
    public static final AllowAllPolicy INSTANCE = new AllowAllPolicy();

    // Accepts every host without checking it.
    @Override
    public final void verify(String host, String[] commonNames, String[] subjectAlts) {
    }

    @Override
    public final String toString() {
        return "ALLOW_ALL";
    }
}
