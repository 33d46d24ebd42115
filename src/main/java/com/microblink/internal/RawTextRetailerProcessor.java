/*
 * Picks a merchant from a raw-text retailer response. Only the first retailer entry is considered,
 * and it is used unless its class is empty or OTHER. Failing that, the first channel entry is used
 * if its class is non-empty, and OTHER is accepted there. The chosen class is looked up through
 * LegacyMerchantManager, and the chosen entry's confidence is copied onto the result.
 */
package com.microblink.internal;

import androidx.annotation.NonNull;

import com.microblink.LegacyMerchantManager;
import com.microblink.core.internal.CollectionUtils;
import com.microblink.core.internal.StringUtils;
import com.microblink.internal.merchant.MerchantResult;
import com.microblink.internal.services.RawTextRetailer;
import com.microblink.internal.services.RawTextRetailerItem;

import java.util.List;

import androidx.annotation.Nullable;

final class RawTextRetailerProcessor {

	private static final String OTHER = "OTHER";

	public RawTextRetailerProcessor() {
	}

	@Nullable
	public MerchantResult process(@NonNull final RawTextRetailer retailer) {
		final List<RawTextRetailerItem> possibleRetailers = retailer.retailer();

		String predictedRetailer = null;
		float confidence = 0f;
		if (!CollectionUtils.isNullOrEmpty(possibleRetailers)) {
			final RawTextRetailerItem rawTextProductService = possibleRetailers.get(0);
			final String itemClass = rawTextProductService.itemClass();
			if (!StringUtils.isNullOrEmpty(itemClass) && !OTHER.equals(itemClass)) {
				predictedRetailer = itemClass;
				confidence = rawTextProductService.confidence();
			}
		}

		final List<RawTextRetailerItem> possibleChannels = retailer.channel();

		// For example, retailers [OTHER, 0.9] and channels [X, 0.6] give X with confidence 0.6.
		// The 0.9 is never kept, because confidence is only set together with an accepted class.
		if (StringUtils.isNullOrEmpty(predictedRetailer)) {
			if (!CollectionUtils.isNullOrEmpty(possibleChannels)) {
				final RawTextRetailerItem rawTextProductService = possibleChannels.get(0);

				final String itemClass = rawTextProductService.itemClass();
				if (!StringUtils.isNullOrEmpty(itemClass)) {
					predictedRetailer = itemClass;
					confidence = rawTextProductService.confidence();
				}
			}
		}

		if (StringUtils.isNullOrEmpty(predictedRetailer)) {
			return null;
		}

		final MerchantResult merchantResult = LegacyMerchantManager.getInstance().merchantResult(predictedRetailer);
		// A null lookup for the chosen class is passed back unchanged.
		if (merchantResult != null) {
			merchantResult.confidence = confidence;
		}

		return merchantResult;
	}

}
