package unnamed

import javax.inject.Inject

/**
 * The app-links handler the home screen is given; the home screen calls none of its members.
 */
class AppLinks @Inject constructor()
