package com.teltelin.core.shared.utils

/**
 * Strength of a haptic played by [HapticPlayer].
 */
enum class HapticIntensity {
    Tick,
    Click,
    HeavyClick,
}
