/*
 * Gives an underlying cause its own IntegrityException subtype, catchable apart from siblings.
 */
package com.teltelin.core.security.integrity.exception

class InternalIntegrityException(underlying: Throwable) : IntegrityException(underlying)
