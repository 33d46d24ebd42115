package unnamed

import com.teltelin.modules.networking.data.model.response.OfferBean

/**
 * An offer of the offer wall (apm-13) that has nothing to report: disabled, or without an
 * impression URL (the post-survey offers list logs impressions only of offers that are not empty).
 */
fun OfferBean.isEmpty(): Boolean = OfferUtils.shouldSkipImpression(this)
