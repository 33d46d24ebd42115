/*
 * Wraps the network data source for the daily poll and related member calls, reading a saved token
 * from the preferences store where a call needs it. Poll fetch and answer submission pass the
 * token, then map a success payload through DailyPollMapper to a DailyPoll; an error is rebuilt
 * with the same message and code and no data. The SwagUp fetch maps its payload the same way but
 * keeps a null payload as a null success. The SMS, email and ledger calls forward their body maps
 * untouched and return the source's result directly.
 */
package unnamed

import com.teltelin.core.shared.Resource
import com.teltelin.modules.shared.PreferencesStore
import com.teltelin.swagbucksmobile.swagup.data.SwagUp
import javax.inject.Inject

class DailyPollRepository @Inject constructor(
    private val networkDataSource: NetworkDataSource,
    private val preferencesStore: PreferencesStore
) {
    /**
     * Called on every request rather than cached, so each call uses whatever the store holds at
     * that moment.
     */
    private suspend fun getToken(): String = preferencesStore.getString("token")

    suspend fun getDailyPoll(): Resource<DailyPoll> {
        val token = getToken()
        val result = networkDataSource.getDailyPoll(token)
        return when (result) {
            is Resource.Success -> Resource.success(
                DailyPollMapper.toDailyPoll(result.data)
            )

            is Resource.Error -> Resource.error(result.message, null, (result).code)
        }

    }

    suspend fun requestSmsCode(body: Map<String, Any>?): Resource<Unit> =
        networkDataSource.getSMSCode(body)

    suspend fun getSwagUpData(body: Map<String, Any>?): Resource<SwagUp?> {
        val result = networkDataSource.getSwagUps(body)
        return when (result) {
            is Resource.Success -> Resource.success(
                result.data?.let { DailyPollMapper.toSwagUp(it) }
            )

            is Resource.Error -> Resource.error(result.message, null, (result).code)
        }
    }

    /** Activates the boost [swagup] for the member (apm-122). */
    suspend fun activateSwagUp(swagup: Int?): Resource<Unit> = networkDataSource.activateSwagUp(getToken(), swagup)

    /** The member's ledger (apm-23), for the home onboarding list; body carries the token. */
    suspend fun getUserLedger(body: Map<String, String>?) = networkDataSource.userLedger(body)

    suspend fun resendEmailCode(body: Map<String, Any>?): Resource<Unit> =
        networkDataSource.resendEmail(body)
    suspend fun submitDailyPollAnswer(
        pollId: Int?,
        answerId: Int,
        sig: String?
    ): Resource<DailyPoll> {
        val token = getToken()
        val result = networkDataSource.submitDailyPollAnswer(
            token,
            pollId,
            answerId,
            sig
        )
        return when (result) {
            is Resource.Success -> {
                Resource.success(DailyPollMapper.toDailyPoll(result.data))
            }

            is Resource.Error -> Resource.error(result.message, null, (result ).code)
        }
    }
}
