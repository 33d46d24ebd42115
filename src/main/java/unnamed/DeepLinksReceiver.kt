package unnamed

import javax.inject.Inject
import javax.inject.Singleton

/**
 * The deep-link bus that the Capacitor tabs and the discover screen are given. The screens in the
 * tree only hold it; none of them reads or posts through it.
 */
@Singleton
class DeepLinksReceiver @Inject constructor()
