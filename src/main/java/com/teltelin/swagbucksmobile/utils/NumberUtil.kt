/*
 * Turns integer amounts into display strings. When the USD_PAYOUT feature is on, amounts are
 * treated as cents, divided by 100 and given two decimals by default; otherwise the raw number is
 * shown with no decimals. toFormattedCurrency passes the visible amount to toCompactString, which
 * switches to short compact notation once the value reaches a limit.
 */
package com.teltelin.swagbucksmobile.utils

import android.icu.text.CompactDecimalFormat
import android.icu.text.NumberFormat
import java.util.Locale

fun Int.toVisibleAmount(): Number =
    if (FeatureFlag.hasFeature(Features.USD_PAYOUT)) toDouble() / 100 else this

fun Long.toVisibleAmount(): Number =
    if (FeatureFlag.hasFeature(Features.USD_PAYOUT)) toDouble() / 100 else this

fun Number.toCompactString(
    compactLimit: Int = 100000,
    decimals: Int = 0, // Unused if number is at least the compactLimit
    locale: Locale = Locale.getDefault()
): String =
    when {
        // Values below compactLimit are formatted with exactly `decimals` fraction digits. At
        // 100000 or more with the default limit, the compact formatter ignores `decimals`.
        toDouble() < compactLimit ->
            NumberFormat.getInstance(locale).apply {
                minimumFractionDigits = decimals
                maximumFractionDigits = decimals
            }.format(this)

        else ->
            CompactDecimalFormat.getInstance(locale, CompactDecimalFormat.CompactStyle.SHORT)
                .format(this)
    }

fun Int.toDollarAmountInt(): Int =
    this / 100

fun Int.toFormattedCurrency(showWholePennyWithNoDecimals: Boolean = false, decimals: Int = if (FeatureFlag.hasFeature(Features.USD_PAYOUT)) 2 else 0): String =
    (if (showWholePennyWithNoDecimals && this % 100 == 0) 0 else decimals).let { decimals ->
        toVisibleAmount().toCompactString(
            decimals = decimals
        )
    }

fun Long.toFormattedCurrency(showWholePennyWithNoDecimals: Boolean = false, decimals: Int = if (FeatureFlag.hasFeature(Features.USD_PAYOUT)) 2 else 0): String =
    (if (showWholePennyWithNoDecimals && this % 100 == 0L) 0 else decimals).let { decimals ->
        toVisibleAmount().toCompactString(
            decimals = decimals
        )
    }
