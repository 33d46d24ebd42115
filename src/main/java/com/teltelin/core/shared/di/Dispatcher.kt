package com.teltelin.core.shared.di

import javax.inject.Qualifier

/**
 * Qualifies an injected CoroutineDispatcher by its [AppDispatchers] kind.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class Dispatcher(val appDispatcher: AppDispatchers)
