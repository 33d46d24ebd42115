/*
 * Sends one log message to a remote endpoint by building a LogServiceRemote through
 * ServiceGenerator and passing the message's fields as separate arguments. Any throwable is logged
 * and turned into a null result, so callers never see an exception from this call.
 */
package com.microblink.internal

import com.microblink.core.Timberland
import com.microblink.core.internal.services.ServiceGenerator

internal class LogServiceImpl : LogService {
    override suspend fun linux(message: LinuxMessage): String? {
        return try {
            Timberland.d("posting linux log ${message.blinkReceiptId}")
            ServiceGenerator.getInstance()
                .createService(LogServiceRemote::class.java)
                .linux(
                    message.blinkReceiptId,
                    message.request,
                    message.response,
                    message.statusCode,
                    message.duration,
                    message.frameIdx,
                    message.fileSize,
                )
        } catch (throwable: Throwable) {
            Timberland.e(throwable)
            null
        }
    }
}
