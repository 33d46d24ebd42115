/*
 * Wraps an underlying throwable as yet another catchable IntegrityException subtype.
 */
package com.teltelin.core.security.integrity.exception

class TooManyRequestsIntegrityException(underlying: Throwable) : IntegrityException(underlying)
