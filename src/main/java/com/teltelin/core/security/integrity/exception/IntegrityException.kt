/*
 * Open base exception carrying a cause; every integrity exception shown here extends it.
 */
package com.teltelin.core.security.integrity.exception

public open class IntegrityException(cause: Throwable) : Exception(cause)
