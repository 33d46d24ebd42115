package unnamed

import com.teltelin.swagbucksmobile.view.home.activity.HomeActivity
import com.teltelin.swagbucksmobile.view.home.navigation.HomeNavigationController
import javax.inject.Inject

/**
 * Opens the pages behind the home onboarding tasks (HomeOnboardingFragment) from the given home
 * screen, through the home's navigation controller: the swagname page, and the country's bonus,
 * offer and store pages.
 */
class TaskNavigator @Inject constructor() {
    fun navigateToSwagname(activity: HomeActivity) = HomeNavigationController(activity).navigateToSwagName()

    fun navigateToSwagUp(countryId: String, activity: HomeActivity) = HomeNavigationController(activity).navigateToBonus(countryId)

    fun navigateToOffers(countryId: String, activity: HomeActivity) = HomeNavigationController(activity).navigateToCompleteOffer(countryId)

    fun navigateToStore(countryId: String, activity: HomeActivity) = HomeNavigationController(activity).navigateToVisitStore(countryId)
}
