package unnamed

import com.teltelin.core.networking.model.response.NetworkSwagCodeResponse

object SwagCodeMapper {
    fun map(response: NetworkSwagCodeResponse): SwagCodeResult = SwagCodeResult(
        statusCode = response.status,
        message = response.message,
        amount = response.swagbucks,
        success = response.success,
        errorCode = response.errorCode,
    )
}
