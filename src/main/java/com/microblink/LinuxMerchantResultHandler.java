/*
 * Passes on a fixed merchant result only when it has both a non-empty name and a non-empty source.
 * Otherwise it reports no merchant.
 */
package com.microblink;

import com.microblink.core.internal.StringUtils;
import com.microblink.internal.merchant.MerchantHandler;
import com.microblink.internal.merchant.MerchantResult;

import androidx.annotation.Nullable;

final class LinuxMerchantResultHandler implements MerchantHandler {

	@Nullable private final MerchantResult merchantResult;

	public LinuxMerchantResultHandler(@Nullable MerchantResult merchantResult) {
		this.merchantResult = merchantResult;
	}

	@Override
	@Nullable
	public MerchantResult merchant() {
		if (merchantResult != null && !StringUtils.isNullOrEmpty(merchantResult.name) && !StringUtils.isNullOrEmpty(merchantResult.source)) {
			return merchantResult;
		}

		return null;
	}

}
