/*
 * Builds navigation routes for the entry screen's two outgoing actions, each wrapping a generated
 * action ID in an ActionRoute.
 */
package unnamed

import com.teltelin.swagbucksmobile.R

public class EntryFragmentDirections private constructor() {
  public companion object {
    public fun toContinueWithEmailAction(): Route =
        ActionRoute(R.id.action_entryFragment_to_continueWithEmailFragment)

    public fun toMigratedMembersAction(): Route =
        ActionRoute(R.id.action_entryFragment_to_migratedMembersFragment)
  }
}
