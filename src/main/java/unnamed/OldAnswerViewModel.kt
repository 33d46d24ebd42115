/*
 * Forwards survey requests to SurveyRepository and hands the results back as Resource values.
 * Before fetching the profile survey, it checks for a stored token. If the token is missing or
 * empty, it clears the stored preferences and restarts the entry screen as a new task. Saving an
 * answer skips this check.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.ViewModel
import com.teltelin.core.shared.Resource
import com.teltelin.swagbucksmobile.SBmobileApplication
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager
import com.teltelin.swagbucksmobile.view.entry.EntryActivity
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class OldAnswerViewModel @Inject constructor(
    private val surveyRepository: SurveyRepository,
    private val preferenceManager: AppPreferenceManager
) : ViewModel() {

    suspend fun saveAnswer(questionId: String, answer: String): Resource<SurveyResponse> {
        return surveyRepository.saveAnswer(questionId, answer)
    }

    suspend fun getProfileSurvey(): Resource<SurveyResponse> {
        // The returned token is ignored, so the survey is still fetched even after a redirect has
        // started.
        getTokenOrRedirect()
        // A successful Result is wrapped as a success Resource. A failure becomes an error
        // Resource carrying the throwable's message, which can be null.
        return surveyRepository.getProfileSurvey().fold(
            onSuccess = { result -> Resource.success(result) },
            onFailure = { throwable -> Resource.error(throwable.message) }
        )
    }

    // Without a stored token the user is logged out and sent back to the entry screen
    fun getTokenOrRedirect(): String? {
        val token = preferenceManager.getString("token")
        if (token.isNullOrEmpty()) {
            val currentActivity: Activity? =
                SBmobileApplication.getInstance().currentActivity

            // All stored preferences are cleared here, before any check on whether an activity is
            // available.
            preferenceManager.clearSharedPreference()
            // When no activity is current, the method returns the null or empty token without
            // starting any screen.
            val logoutIntent = Intent(currentActivity ?: return token, EntryActivity::class.java)
            // Setting CLEAR_TASK together with NEW_TASK clears the existing task, so the entry
            // screen becomes the only activity on the back stack.
            logoutIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
            logoutIntent.flags = logoutIntent.flags or Intent.FLAG_ACTIVITY_NEW_TASK
            currentActivity?.startActivity(logoutIntent)
            currentActivity?.finish()
        }
        return token
    }
}
