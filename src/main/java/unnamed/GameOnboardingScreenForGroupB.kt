package unnamed

import androidx.compose.runtime.Composable

/**
 * The games onboarding of group B users: the two picked offers, their timer and actions, as
 * [GamesOnboardingScreen] shows them, under the callback names the group B route uses.
 */
@Composable
fun GameOnboardingScreenForGroupB(
    onPlayNow: (GameOffer) -> Unit,
    onPlayEarn: (String) -> Unit,
    onNavigateToSeeAll: () -> Unit,
    onPhoneVerificationClick: (String) -> Unit,
    firstOfferId: String?,
    secondOfferId: String?,
    logEvent: (String, String) -> Unit,
) = GamesOnboardingScreen(
    onGameDetailsClicked = onPlayNow,
    onPlayClicked = onPlayEarn,
    onSeeAllGames = onNavigateToSeeAll,
    onVerificationRequired = onPhoneVerificationClick,
    firstOfferId = firstOfferId,
    secondOfferId = secondOfferId,
    triggerFirebaseEvent = logEvent,
)
