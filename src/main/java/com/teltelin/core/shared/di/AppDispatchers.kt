package com.teltelin.core.shared.di

/**
 * The coroutine dispatchers the app injects by name through [Dispatcher].
 */
enum class AppDispatchers {
    Default,
    IO,
}
