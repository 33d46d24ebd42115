package unnamed;

/**
 * Names the application class as the Hilt root.
 */
@AppRoots(roots = {"com.teltelin.swagbucksmobile.SBmobileApplication"})
public final class ApplicationHiltRoot {
}
