/*
 * Wraps a cause so handlers can match this IntegrityException subtype by type.
 */
package com.teltelin.core.security.integrity.exception

class OutdatedPlayServicesIntegrityException(underlying: Throwable) : IntegrityException(underlying)
