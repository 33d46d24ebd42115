/*
 * Pairs a channel title with an integer resource id for its icon.
 */
package com.teltelin.swagbucksmobile.model.repository.model

class OfferChannel(var title: String, var iconResId: Int)
