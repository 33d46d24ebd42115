/*
 * Hilt sentinel that lists the application class already processed as the component root.
 */
package unnamed;

import dagger.hilt.internal.processedrootsentinel.ProcessedRootSentinel;

@ProcessedRootSentinel(roots = {"com.teltelin.swagbucksmobile.SBmobileApplication"})
public final class ApplicationHiltRoot {
}
