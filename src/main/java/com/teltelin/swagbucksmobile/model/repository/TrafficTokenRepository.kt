package com.teltelin.swagbucksmobile.model.repository

import javax.inject.Inject

/**
 * This class holds only a tag and has no behaviour of its own.
 */
class TrafficTokenRepository @Inject constructor() {
    companion object {
        val TAG = TrafficTokenRepository::class.java.canonicalName
    }
}
