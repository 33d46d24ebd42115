/*
 * Wraps an underlying throwable as its own IntegrityException subtype for separate catching.
 */
package com.teltelin.core.security.integrity.exception

class AttestationFailedIntegrityException(underlying: Throwable) : IntegrityException(underlying)
