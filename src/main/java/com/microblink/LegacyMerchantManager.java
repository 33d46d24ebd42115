/*
 * Holds merchant lookup tables, in a process-wide instance or in separately built ones. A
 * name-keyed map of CsvMerchant rows resolves banner id, channel, friendly name and MerchantResult
 * values, and a list of string rows is stored alongside it. Bulk setters replace each table's
 * contents under one static lock, and most readers take the same lock. The fuel lookups map a
 * merchant to the merchant named by its fuel banner id.
 */
package com.microblink;

import androidx.annotation.NonNull;

import com.microblink.core.Retailer;
import com.microblink.core.Timberland;
import com.microblink.core.internal.CollectionUtils;
import com.microblink.core.internal.StringUtils;
import com.microblink.internal.merchant.MerchantResult;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import androidx.annotation.Nullable;

public final class LegacyMerchantManager {

	@NonNull
	private final CopyOnWriteArrayList<List<String>> merchants;
	@NonNull
	private final Map<String, CsvMerchant> matches;
	@NonNull
	private static final Object lock = new Object();
	private static volatile LegacyMerchantManager instance;


	/**
	 * Double-checked creation: the volatile field lets the unlocked first read see a fully built
	 * instance, and the second read under the lock stops two threads from each creating one.
	 */
	@NonNull
	public static LegacyMerchantManager getInstance() {
		LegacyMerchantManager result = instance;
		if (result == null) {
			synchronized (lock) {
				result = instance;
				if (result == null) {
					instance = result = new LegacyMerchantManager();
				}
			}
		}

		return result;
	}

	public LegacyMerchantManager() {
		this.matches = Collections.synchronizedMap(new HashMap<String, CsvMerchant>());
		this.merchants = new CopyOnWriteArrayList<>();
	}

	@NonNull
	public LegacyMerchantManager matches(@Nullable Map<String, CsvMerchant> matches) {
		synchronized (lock) {
			if (matches != null) {
				if (!this.matches.isEmpty()) {
					this.matches.clear();
				}
				this.matches.putAll(matches);
			}

			return this;
		}
	}

	@NonNull
	public LegacyMerchantManager merchants(@Nullable List<List<String>> merchants) {
		synchronized (lock) {
			if (merchants != null) {
				if (!this.merchants.isEmpty()) {
					this.merchants.clear();
				}
				this.merchants.addAll(merchants);
			}

			return this;
		}
	}

	/**
	 * Falls back to Retailer.UNKNOWN's banner id both when the name is absent and when it maps to
	 * a null value.
	 */
	public int bannerId(@NonNull String friendlyName) {
		synchronized (lock) {
			int bannerId = Retailer.UNKNOWN.bannerId();

			if (matches.containsKey(friendlyName)) {
				CsvMerchant merchant = matches.get(friendlyName);
				bannerId = merchant != null ? merchant.bannerId() : Retailer.UNKNOWN.bannerId();
			}

			return bannerId;
		}
	}

	public String channel(String friendlyName) {
		synchronized (lock) {
			String channelName = null;

			if (matches.containsKey(friendlyName)) {
				CsvMerchant merchant = matches.get(friendlyName);
				channelName = merchant != null ? merchant.channel() : null;
			}

			return channelName;
		}
	}

	@Nullable
	public String friendlyName(@NonNull String name) {
		synchronized (lock) {
			String friendlyName = null;

			if (matches.containsKey(name)) {
				CsvMerchant merchant = matches.get(name);
				friendlyName = merchant != null ? merchant.friendlyName() : null;
			}

			return friendlyName;
		}
	}

	@NonNull
	public List<List<String>> merchants() {
		synchronized (lock) {
			return merchants;
		}
	}

	@Nullable
	public MerchantResult merchantResult(@NonNull String merchant) {
		CsvMerchant csvMerchant = matches.get(merchant);

		if (csvMerchant != null) {
			MerchantResult merchantResult = new MerchantResult();
			merchantResult.name = csvMerchant.friendlyName();
			merchantResult.bannerId = csvMerchant.bannerId();
			merchantResult.channel = csvMerchant.channel();
			merchantResult.source = "CSV";

			return merchantResult;
		}

		return null;
	}

    public MerchantResult merchantBannerIdForFuel(int bannerId) {
        // Iteration holds the shared lock so matches cannot be replaced while the entry set is
        // walked; the catch below only covers the inner block.
        synchronized (lock) {
            for (Map.Entry<String, CsvMerchant> entry : matches.entrySet()) {
                CsvMerchant csvMerchant = entry.getValue();

                if (csvMerchant == null || StringUtils.isNullOrEmpty(csvMerchant.fuelBannerId())) {
                    continue;
                }

                try {
                    String friendlyName = csvMerchant.friendlyName();

                    if (bannerId != csvMerchant.bannerId() || StringUtils.isNullOrEmpty(friendlyName)) {
                        continue;
                    }

                    // The first entry whose banner id matches and that has a fuel banner id and a
                    // friendly name decides the result, even when merchantForFuel returns null for
                    // it. The nested synchronized block works because Java monitors are
                    // re-entrant.
                    return merchantForFuel(friendlyName);
                } catch (Exception error) {
                    Timberland.e(error);
                }
            }
        }

        return null;
    }

	@Nullable
	public MerchantResult merchantForFuel(@NonNull String merchant) {
		synchronized (lock) {
			final Collection<CsvMerchant> merchants = matches.values();

			if (CollectionUtils.isNullOrEmpty(merchants)) {
				return null;
			}

			CsvMerchant csvMerchant = matches.get(merchant);
			String bannerId = (csvMerchant != null) ? csvMerchant.fuelBannerId() : null;

			if (StringUtils.isNullOrEmpty(bannerId)) {
				return null;
			}

			int fuelBannerId = Retailer.UNKNOWN.bannerId();
			try {
				// A non-numeric value such as "4a" is logged and leaves the UNKNOWN id, which then
				// returns null below.
				fuelBannerId = Integer.parseInt(bannerId);
			} catch (Exception error) {
				Timberland.e(error);
			}

			if (fuelBannerId == Retailer.UNKNOWN.bannerId()) {
				return null;
			}

			// HashMap values have no set order, so when several rows share the fuel banner id,
			// which one is returned is not fixed.
			for (CsvMerchant fuelMerchant : merchants) {
				if (fuelBannerId != fuelMerchant.bannerId()) {
					continue;
				}

				final MerchantResult result = new MerchantResult();
				result.bannerId = fuelMerchant.bannerId();
				result.name = fuelMerchant.friendlyName();
				result.channel = fuelMerchant.channel();
				result.merchantMatchBannerIdIfFuel = csvMerchant.bannerId();
				result.merchantMatchNameIfFuel = csvMerchant.friendlyName();
				result.source = "CSV";

				return result;
			}

			return null;
		}
	}
}
