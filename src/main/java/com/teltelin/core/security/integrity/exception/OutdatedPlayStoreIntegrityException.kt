/*
 * Distinct IntegrityException subtype; the given throwable becomes the exception's cause.
 */
package com.teltelin.core.security.integrity.exception

class OutdatedPlayStoreIntegrityException(underlying: Throwable) : IntegrityException(underlying)
