package unnamed

import com.teltelin.core.networking.model.response.Offer

/** What the home Discover section shows: only [Success] carries offers. */
sealed class HomeDiscoverFragmentState {
    data object Loading : HomeDiscoverFragmentState()
    data class Success(val offers: List<Offer>?) : HomeDiscoverFragmentState()
    data class Error(val message: String?) : HomeDiscoverFragmentState()
}
