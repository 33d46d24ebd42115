/*
 * Takes each campaign ID that a flow emits and checks it against the view model's implicit-terms
 * campaign list. It writes the yes/no result both to an analytics property and to the view model's
 * shared UI state.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class CampaignIdCollector(
    private val viewModel: EntryViewModel
) : FlowCollector<String?> {

    override suspend fun emit(value: String?) {
        updateImplicitTerms(value)
    }

    private fun updateImplicitTerms(campaignId: String?) {
        val isImplicitTermsCampaign = viewModel
            .hasImplicitTermsCampaign(campaignId)

        viewModel.analyticsService
            .setProperty("implicit_terms", isImplicitTermsCampaign)

        viewModel._uiState.update {
            it.copy(hasImplicitTerms = isImplicitTermsCampaign)
        }
    }
}
