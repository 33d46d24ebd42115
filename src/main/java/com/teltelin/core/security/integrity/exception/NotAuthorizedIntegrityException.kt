/*
 * A separate IntegrityException subtype whose only state is the wrapped underlying cause.
 */
package com.teltelin.core.security.integrity.exception

class NotAuthorizedIntegrityException(underlying: Throwable) : IntegrityException(underlying)
