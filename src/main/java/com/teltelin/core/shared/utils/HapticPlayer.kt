/*
 * Plays short predefined vibration effects through one shared injected instance: the system
 * vibrator is looked up once from the application context, and each play maps a HapticIntensity to
 * a platform effect, doing nothing below API 29 or without vibration hardware.
 */
package com.teltelin.core.shared.utils

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class HapticPlayer
    @Inject
    constructor(
        @ApplicationContext private val context: Context,
    ) {
        // Resolved on first use and then reused; API 31+ goes through VibratorManager's default
        // vibrator, older versions through the Vibrator service, and either lookup may give null.
        private val vibrator: Vibrator? by lazy {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                context.getSystemService(VibratorManager::class.java)?.defaultVibrator
            } else {
                @Suppress("DEPRECATION")
                context.getSystemService(Vibrator::class.java)
            }
        }

        fun play(intensity: HapticIntensity) {
            // createPredefined is API 29+; quietly skip on older devices
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return
            val effectId =
                when (intensity) {
                    HapticIntensity.Tick -> VibrationEffect.EFFECT_TICK
                    HapticIntensity.Click -> VibrationEffect.EFFECT_CLICK
                    HapticIntensity.HeavyClick -> VibrationEffect.EFFECT_HEAVY_CLICK
                }
            vibrator?.takeIf { it.hasVibrator() }?.vibrate(VibrationEffect.createPredefined(effectId))
        }
    }
