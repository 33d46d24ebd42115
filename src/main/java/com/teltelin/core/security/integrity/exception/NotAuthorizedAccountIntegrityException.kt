/*
 * Wraps a throwable in a distinct IntegrityException subtype while keeping it as cause.
 */
package com.teltelin.core.security.integrity.exception

class NotAuthorizedAccountIntegrityException(underlying: Throwable) : IntegrityException(underlying)
