package com.teltelin.swagbucksmobile.view.home.shop

import unnamed.AnalyticsHelper

/** The analytics helper the store page hands to the parts it hosts (its top deals). */
internal fun MerchantDetailActivity.getAnalyticsHelper() = AnalyticsHelper
