/*
 * Looks up a long-tail merchant for a receipt on the shared IO executor. The request is built from
 * the receipt's merchant guess and store address, city, state, zip and phone. A successful
 * response with a non-empty merchant name is stored on the receipt, and merchant() then reads the
 * receipt's long-tail value back.
 */
package com.microblink;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Tasks;
import com.microblink.core.Timberland;
import com.microblink.core.internal.ExecutorSupplier;
import com.microblink.core.internal.StringUtils;
import com.microblink.core.internal.TypeValueUtils;
import com.microblink.core.internal.services.LongTailMerchant;
import com.microblink.core.internal.services.LongTailMerchantServiceImpl;
import com.microblink.internal.merchant.MerchantHandler;
import com.microblink.internal.merchant.MerchantResult;

import java.util.concurrent.TimeUnit;

import androidx.annotation.Nullable;

final class LongTailMerchantResultHandler implements MerchantHandler {

	@NonNull private final Receipt receipt;

	public LongTailMerchantResultHandler(@NonNull Receipt receipt) {
		this.receipt = receipt;
	}

	@Override
	@Nullable
	public MerchantResult merchant() {
		// The caller blocks for at most five seconds. A timeout, a failed lookup, or a call from
		// the Android main thread (where Tasks.await throws) is logged and returns null.
		try {
			Tasks.await(Tasks.call(ExecutorSupplier.getInstance().io(), () ->
					{
						return new LongTailMerchantServiceImpl().merchant(new LongTailMerchant(
							TypeValueUtils.value(receipt.merchantMatchGuess()),
							TypeValueUtils.value(receipt.storeAddress()),
							TypeValueUtils.value(receipt.storeCity()),
							TypeValueUtils.value(receipt.storeState()),
							TypeValueUtils.value(receipt.storeZip()),
							TypeValueUtils.value(receipt.storePhone())
						));
					}
				)
				.onSuccessTask(Runnable::run,
						(longTailMerchantResponse -> {
							try {
								// A response that is unsuccessful, has no detection, or has an
								// empty name stores nothing, and the receipt's previous long-tail
								// value stays in place.
								final String name = (longTailMerchantResponse.success() && longTailMerchantResponse.merchantDetection() != null)
									? longTailMerchantResponse.merchantDetection().merchantName()
									: null;

								if (!StringUtils.isNullOrEmpty(name)) {
									final MerchantResult merchantResult = new MerchantResult();
									merchantResult.source = "LONG TAIL MERCHANT LOOKUP";
									merchantResult.name = name;
									receipt.longTailMerchantName(merchantResult);
								}
							} catch (Exception e) {
								Timberland.e(e);
							}
							return Tasks.forResult(null);
						})
				), 5, TimeUnit.SECONDS
			);

			// The success continuation has finished when await returns, so this reads the value it
			// stored, or the receipt's earlier value if it stored none.
			return receipt.longTailMerchant();
		} catch (Exception exception) {
			Timberland.e(exception);

			return null;
		}
	}

}
