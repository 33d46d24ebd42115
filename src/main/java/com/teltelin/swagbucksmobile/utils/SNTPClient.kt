package com.teltelin.swagbucksmobile.utils

import android.app.Activity
import android.os.SystemClock
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.text.SimpleDateFormat
import java.util.TimeZone
import okhttp3.internal.and
import timber.log.Timber

/**
 * Simple SNTP client class for retrieving network time.
 */
class SNTPClient(private val listener: Listener) {
    /**
     * Returns the time computed from the NTP transaction.
     *
     * @return time value computed from NTP server response.
     */
    var ntpTime: Long = 0
        private set
    private var ntpTimeReference = 0L
    private var roundTripTime = 0L

    /**
     * To be notified on different NTP events.
     */
    interface Listener {
        /**
         * Notified when NTP time is received
         *
         * @param time NTP Time received from the server formatted as an ISO 8601 string.
         */
        fun onTimeReceived(time: String?)

        fun onError(exception: Exception?)
    }

    /**
     * Reads an unsigned 32 bit big endian number from the given offset in the buffer.
     */
    private fun read32(buffer: ByteArray, offset: Int): Long {
        // Bytes are signed in Kotlin, so a set top bit is masked off and 128 added back to get the
        // unsigned value 0..255.
        val buff0 = buffer[offset] and 128
        var i0 = buffer[offset].toInt()
        if (buff0 == 128) {
            i0 = buffer[offset] and 127
            i0 += 128
        }

        var i1 = buffer[offset + 1].toInt()
        val buff1 = buffer[offset + 1] and 128
        if (buff1 == 128) {
            i1 = buffer[offset + 1] and 127
            i1 += 128
        }

        var i2 = buffer[offset + 2].toInt()
        val buff2 = buffer[offset + 2] and 128
        if (buff2 == 128) {
            i2 = buffer[offset + 2] and 127
            i2 += 128
        }

        var i3 = buffer[offset + 3].toInt()
        val buff3 = buffer[offset + 3] and 128
        if (buff3 == 128) {
            i3 = buffer[offset + 3] and 127
            i3 += 128
        }

        // Widened to Long before shifting so the top byte cannot turn the result negative.
        var b0 = i0.toLong() shl 24
        var b1 = i1.toLong() shl 16
        var b2 = i2.toLong() shl 8
        var b3 = i3.toLong()
        return b0 + b1 + b2 + b3
    }

    /**
     * Reads the NTP time stamp at the given offset in the buffer and returns it as a system time
     * (milliseconds since January 1, 1970).
     */
    private fun readTimeStamp(buffer: ByteArray, offset: Int): Long {
        val seconds = read32(buffer, offset)
        val fraction = read32(buffer, offset + 4)
        // The fraction is in units of 1/2^32 second; e.g. 0x80000000 gives 500 ms.
        return ((seconds - OFFSET_1900_TO_1970) * 1000) + ((fraction * 1000L) / 0x100000000L)
    }

    /**
     * Writes system time (milliseconds since January 1, 1970) as an NTP time stamp at the given
     * offset in the buffer.
     */
    private fun writeTimeStamp(buffer: ByteArray, offset: Int, time: Long) {
        var seconds = time / 1000
        val milliseconds = time - seconds * 1000
        // NTP counts seconds from 1900, so the Unix seconds are moved forward by the 1900-to-1970
        // offset.
        seconds += OFFSET_1900_TO_1970

        // write seconds in big endian format
        buffer[offset] = (seconds shr 24).toByte()
        buffer[offset + 1] = (seconds shr 16).toByte()
        buffer[offset + 2] = (seconds shr 8).toByte()
        buffer[offset + 3] = seconds.toByte()

        // write fraction in big endian format
        var fraction = milliseconds * 0x100000000L / 1000
        buffer[offset + 4] = (fraction shr 24).toByte()
        buffer[offset + 5] = (fraction shr 16).toByte()
        buffer[offset + 6] = (fraction shr 8).toByte()

        // low order bits should be random data
        fraction = (Math.random() * 0xff).toInt().toLong()
        buffer[offset + 7] = fraction.toByte()
    }

    companion object {
        const val TAG: String = "SntpClient"
        private const val NTP_PORT = 123
        private const val NTP_MODE_CLIENT = 3
        private const val NTP_VERSION = 3

        // Number of seconds between Jan 1, 1900 and Jan 1, 1970
        // 70 years plus 17 leap days
        private const val OFFSET_1900_TO_1970 = ((365L * 70L) + 17L) * 24L * 60L * 60L

        // NTP time stamp is in the first 48 bytes of the message
        private const val NTP_PACKET_SIZE = 48

        // Offset of originate time from the beginning of the NTP message data.
        private const val ORIGINATE_TIME_OFFSET = 24

        // Offset of receive time from the beginning of the NTP message data.
        private const val RECEIVE_TIME_OFFSET = 32

        // Offset of transmit time from the beginning of the NTP message data.
        private const val TRANSMIT_TIME_OFFSET = 40
        /**
         * Runs the request off the main thread and delivers results on the UI thread; on failure
         * only onError is called.
         */
        fun getDate(activity: Activity, zoneRegion: TimeZone?, listener: Listener) {
            Thread {
                val client = SNTPClient(listener)
                if (client.requestTime(
                        activity,
                        "time.google.com",
                        5 * 1000,
                    )
                ) {
                    val time = client.ntpTime
                    // The Z pattern gives a numeric offset such as +0000, not a colon-separated
                    // one.
                    val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                    format.timeZone = zoneRegion
                    val date = format.format(time)

                    activity.runOnUiThread { listener.onTimeReceived(date) }
                }
            }.start()
        }
    }

    /**
     * Sends an NTP request to the given host and processes the response.
     *
     * @param ntpHost     host name of the server.
     * @param timeout     network timeout in milliseconds.
     */
    fun requestTime(activity: Activity, ntpHost: String?, timeout: Int): Boolean {
        var socket: DatagramSocket? = null
        try {
            try {
                socket = DatagramSocket()
            } catch (e: Exception) {
                Timber.tag(TAG).e("request time failed: $e")
                activity.runOnUiThread { listener.onError(e) }
                return false
            }
            // Without a timeout the receive would block this thread forever if no reply arrives.
            socket.soTimeout = timeout

            val address = InetAddress.getByName(ntpHost)
            val buffer = ByteArray(NTP_PACKET_SIZE)
            val request = DatagramPacket(buffer, buffer.size, address, NTP_PORT)

            // set mode = 3 (client) and version = 3
            // mode is in low 3 bits of first byte
            // version is in bits 3-5 of first byte
            buffer[0] = (NTP_MODE_CLIENT or (NTP_VERSION shl 3)).toByte()


            // get current time and write it to the request packet
            val requestTime = System.currentTimeMillis()
            // The monotonic clock is used to measure elapsed time so wall-clock changes during the
            // request do not skew it.
            val requestTicks = SystemClock.elapsedRealtime()
            // The server copies this transmit time into the originate field of its reply, which
            // the offset calculation relies on.
            writeTimeStamp(buffer, TRANSMIT_TIME_OFFSET, requestTime)


            socket.send(request)

            // read the response
            val response = DatagramPacket(buffer, buffer.size)
            socket.receive(response)
            val responseTicks = SystemClock.elapsedRealtime()
            val responseTime = requestTime + (responseTicks - requestTicks)


            // extract the results
            val originateTime = readTimeStamp(
                buffer,
                ORIGINATE_TIME_OFFSET,
            )
            val receiveTime = readTimeStamp(
                buffer,
                RECEIVE_TIME_OFFSET,
            )
            val transmitTime = readTimeStamp(
                buffer,
                TRANSMIT_TIME_OFFSET,
            )

            // Round trip excludes the time the server held the packet between receiving and
            // sending.
            var roundTripTime = responseTicks - requestTicks
            roundTripTime -= (transmitTime - receiveTime)

            // Standard NTP offset: average of the request and reply skews between server and local
            // clocks.
            val clockOffset =
                ((receiveTime - originateTime) + (transmitTime - responseTime)) / 2

            // save our results - use the times on this side of the network latency
            // (response rather than request time)
            ntpTime = responseTime + clockOffset
            // Pairs the saved time with the monotonic tick at which it was valid.
            ntpTimeReference = responseTicks
            this.roundTripTime = roundTripTime
        } catch (e: Exception) {
            Timber.tag(TAG).e("request time failed: $e")
            activity.runOnUiThread { listener.onError(e) }
            return false
        } finally {
            // Runs on every exit path, including the early return when the socket could not be
            // created.
            socket?.close()
        }

        return true
    }
}
