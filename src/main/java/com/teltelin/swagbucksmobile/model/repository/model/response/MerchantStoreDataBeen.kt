package com.teltelin.swagbucksmobile.model.repository.model.response

/**
 * One in-store merchant of a [MerchantStoreListResponse]. Nothing reads its fields yet, so it
 * declares none; Gson skips the keys it does not know.
 */
class MerchantStoreDataBeen
