package com.teltelin.core.shared.di

import javax.inject.Qualifier

/**
 * Qualifies the CoroutineScope that lives as long as the application.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ApplicationScope
