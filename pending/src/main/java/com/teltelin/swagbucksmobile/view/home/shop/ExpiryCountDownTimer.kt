/*
 * Counts down to an expiry moment in one-second steps and shows the remaining time in the merchant
 * detail fragment's expiry text in bold. When the countdown ends, it shows the expired string
 * instead. The fragment's binding must be set for as long as the timer runs.
 */
package com.teltelin.swagbucksmobile.view.home.shop

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.CountDownTimer
import com.teltelin.swagbucksmobile.R
import java.util.Locale

class ExpiryCountDownTimer(
    millisInFuture: Long,
    private val fragment: MerchantDetailFragment
) : CountDownTimer(millisInFuture, 1000) {
    @SuppressLint("SetTextI18n")
    override fun onTick(leftTimeInMilliseconds: Long) {
        val seconds = (leftTimeInMilliseconds / 1000).toInt() % 60
        val minutes = (leftTimeInMilliseconds / (1000 * 60) % 60).toInt()
        // Hours wrap at 24 and days are dropped. For example, 3,725,000 ms gives hours 1, minutes
        // 2 and seconds 5, which shows as " 01:02:05".
        val hours = (leftTimeInMilliseconds / (1000 * 60 * 60) % 24).toInt()
        fragment.binding!!.expiryText.typeface = Typeface.DEFAULT_BOLD
        val expiryText = fragment.getString(R.string.expires_today_in)
        // With no whole hours left, only mm:ss is shown, so 125,000 ms gives " 02:05".
        if (hours == 0) {
            val timeText =
                String.format(Locale.ENGLISH, " %02d:%02d", minutes, seconds)
            fragment.binding!!.expiryText.text = expiryText + timeText
        } else {
            val timeText = String.format(Locale.ENGLISH, " %02d:%02d:%02d", hours, minutes, seconds)
            fragment.binding!!.expiryText.text = expiryText + timeText
        }
    }

    override fun onFinish() {
        fragment.binding!!.expiryText.text = fragment.getString(R.string.expired)
    }
}
