package com.microblink;

import androidx.annotation.NonNull;

import com.microblink.internal.ProductSummary;
import com.microblink.internal.services.LookupStatus;
import com.microblink.internal.services.ProductDetected;

import java.util.ArrayList;
import java.util.List;

import unnamed.LookupMap;
import androidx.annotation.Nullable;

/**
 * Responsible for handling a dynamic structure for product detection
 * <p>
 * You can add an item to the collection using
 * {@link #add(Object)} method, retrieve the status using
 * {@link #getStatusForSearch(Object)} method, access the products list using
 * {@link #products()} method and update the status using
 * {@link #put(Object, ProductSummary)} method.
 *
 * <p>
 * You can clear the structure using {@link #clear()} method.
 *
 * @param <T> The type of the lookup key
 */
public class ProductResultCoordinator<T> {

    /**
     * The lock is static, so every coordinator instance shares it and blocks the others.
     */
    private static final Object lock = new Object();
    private LookupMap<T, ProductDetected> lookUp = new LookupMap<>();

    /**
     * Adds a new entry to the {@link LookupMap} for product detection lookups,
     * unless the key is already present
     *
     * @param key key to identify the lookup
     */
    public void add(@NonNull T key){
        synchronized (lock) {
            // Handle case where item is already added to the list
            if (!lookUp.containsKey(key)) {
                // The first add wins, so re-adding a key does not reset its status or product.
                lookUp.put(key, new ProductDetected());
            }
        }
    }

    /**
     * Removes an entry, so a later search sees it as unknown again
     *
     * @param key key to identify the lookup
     */
    public void remove(@NonNull T key) {
        synchronized (lock) {
            lookUp.remove(key);
        }
    }

    /**
     * Clears the {@link LookupMap} for product detection
     */
    public void clear() {
        synchronized (lock) {
            lookUp.clear();
        }
    }

    /**
     * Returns the status of the product
     */
    public LookupStatus getStatusForSearch(T key) {
        // A key that is missing, or whose value is null, counts as UNKNOWN, which makes the
        // detector send it again.
        LookupStatus status = LookupStatus.UNKNOWN;
        synchronized (lock) {
            if (lookUp.containsKey(key)) {
                ProductDetected productDetected = lookUp.get(key);
                status = productDetected != null ? productDetected.lookupStatus : LookupStatus.UNKNOWN;
            }
        }

        return status;
    }

    @NonNull
    public List<ProductSummary> products() {
        synchronized (lock) {
            List<ProductSummary> responses = new ArrayList<>();
            for (ProductDetected v : lookUp.values()) {
                // Entries added but not yet answered give a null product here unless a
                // ProductDetected starts out holding one.
                responses.add(v.product);
            }
            return responses;
        }
    }

    /**
     * Updates the product and status of the provided lookup entry
     *
     * <p>
     * This method will not add the key to the {@link LookupMap}, so the developer is responsible for
     * adding the key using {@link #add(Object)} beforehand.
     *
     * @param key     provided to return the lookup value
     * @param product a nullable {@link ProductSummary} object; when null, only the status is updated
     */
    public void put(@NonNull T key, @Nullable ProductSummary product) {
        synchronized (lock) {
            if (lookUp.containsKey(key)) {
                ProductDetected productDetected = lookUp.get(key);
                if (productDetected != null) {
                    if (product != null) {
                        productDetected.product = product;
                    }
                    // The entry is marked COMPLETED even when product is null, so a lookup without
                    // a match is not retried.
                    productDetected.lookupStatus = LookupStatus.COMPLETED;
                }
            }
        }
    }
}
