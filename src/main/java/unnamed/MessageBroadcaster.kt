/*
 * Holds one shared, buffered string channel, which reset must create before anything can be sent
 * or closed. openChannel throws while no channel exists. sendMessage and close catch that and any
 * other failure and only log it, so messages sent before reset are dropped.
 */
package unnamed

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.channels.Channel
import timber.log.Timber

@Singleton
class MessageBroadcaster @Inject constructor() {
    @JvmField
    var channel: Channel<String>? = null

    fun close() {
        try {
            openChannel().close()
        } catch (e: Throwable) {
            Timber.d("Problem on closing the channel. Exception: ${e.message}")
        }
    }

    fun openChannel(): Channel<String> {
        return channel ?: throw IllegalStateException("Channel is not open")
    }

    fun reset() {
        val oldChannel = channel
        // Only a channel that is still open in both directions is closed before it is replaced.
        if (oldChannel != null && !oldChannel.isClosedForSend && !oldChannel.isClosedForReceive) {
            oldChannel.close()
        }
        channel = Channel(Channel.BUFFERED)
    }

    suspend fun sendMessage(message: String) {
        try {
            val channel = openChannel()
            channel.send(message)
        } catch (e: Exception) {
            Timber.d("Error sending message: ${e.message}")
        }
    }
}
