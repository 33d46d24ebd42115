package com.microblink;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.microblink.core.Retailer;
import com.microblink.core.Timberland;
import com.microblink.core.internal.CollectionUtils;
import com.microblink.core.internal.services.ProductIntelLookupResults;
import com.microblink.internal.OcrProduct;
import com.microblink.internal.ProductSummary;
import com.microblink.internal.ProductSummaryDigest;
import com.microblink.internal.services.LookupStatus;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.ConstructorMarker;
import androidx.annotation.Nullable;

/**
 * Sends OCR products for lookup in batches, keeps track of how many lookups are in flight, and
 * tells observers when the count moves between running and zero.
 */
public final class ProductDetector implements Cancelable {

    /**
     * Describes the state of this {@link ProductDetector} instance
     * <ul>
     *     <li>{@link #LOOKUP_RUNNING} - product lookup is in progress</li>
     *     <li>{@link #LOOKUP_COMPLETED} - product lookup is completed</li>
     * </ul>
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface DetectorState {
    }

    /**
     * ProductDetector: Product lookup is currently running
     */
    static final int LOOKUP_RUNNING = 0;

    /**
     * ProductDetector: Product lookup is finished
     */
    static final int LOOKUP_COMPLETED = 1;

    /**
     * Default number of products per lookup call.
     */
    private static final int BATCH_SIZE = 30;

    /**
     * Stands in for the banner id when the retailer is unknown but the receipt is QSR.
     */
    private static final int QSR_MERCHANT_BANNER_ID = 9999;

    // Holds the information about all the products added for lookup
    // This is where we get the product status during product lookup
    private final ProductResultCoordinator<OcrProduct> coordinator = new ProductResultCoordinator<>();

    /**
     * In-flight lookup count; it returns to zero only when every started batch has succeeded,
     * failed or thrown.
     */
    private final AtomicInteger calls = new AtomicInteger();
    private final AtomicInteger throwables = new AtomicInteger();
    private final AtomicInteger bannerId = new AtomicInteger(Retailer.UNKNOWN.bannerId());
    private final AtomicBoolean previouslyDetectedQSRMerchant = new AtomicBoolean(false);

    private final List<ProductIntelLookupResults> lookupResponses = Collections.synchronizedList(new ArrayList<>());

    private final List<Listener> observers = Collections.synchronizedList(new ArrayList<>());

    private final ProductLookup lookup;

    @ConstructorMarker
    public ProductDetector(@NonNull ProductLookup lookup) {
        this.lookup = lookup;
    }

    @Nullable
    public List<Task<ProductSummaryDigest>> recognize(
        @Nullable List<OcrProduct> productList,
        int bannerId,
        @Nullable String county,
        @Nullable String city,
        boolean qsr,
        boolean productCategoryRescan
    ) {
        return recognize(productList, bannerId, county, city, qsr, productCategoryRescan, BATCH_SIZE);
    }

    @Nullable
    public List<Task<ProductSummaryDigest>> recognize(
        @Nullable List<OcrProduct> productList,
        int bannerId,
        @Nullable String county,
        @Nullable String city,
        boolean qsr,
        boolean productCategoryRescan,
        int batchSize
    ) {
        int prevBannerId = this.bannerId.get();
        // An unknown banner combined with qsr is swapped for the QSR banner id before it is stored
        // or sent.
        bannerId = bannerId == Retailer.UNKNOWN.bannerId() && qsr ? QSR_MERCHANT_BANNER_ID : bannerId;
        // True for qsr calls until one of them succeeds, which sets the flag.
        boolean previouslyNotDetectedQSRMerchant = qsr && !this.previouslyDetectedQSRMerchant.get();
        this.bannerId.set(bannerId);
        // Under a new banner id, or on the first qsr call, earlier results are dropped before this
        // call's products are added, so no batch erases what another batch of this call stores; -1
        // as the previous id prevents clearing on the first banner.
        if ((prevBannerId != -1 && prevBannerId != bannerId) || previouslyNotDetectedQSRMerchant) {
            coordinator.clear();
        }
        List<Task<ProductSummaryDigest>> allLookupTasks = null;

        if (!CollectionUtils.isNullOrEmpty(productList)) {
            Timberland.d("ocr products batch size: " + productList.size());
            // For example, 65 products with batchSize 30 give three batches of 30, 30 and 5.
            List<List<OcrProduct>> batches = CollectionUtils.chunked(productList, batchSize);
            Timberland.d("product recognize batch size: " + batches.size());
            allLookupTasks = CollectionUtils.newArrayList();

            for (List<OcrProduct> batch : batches) {
                Timberland.d("product recognize items batch size: " + batch.size());
                final int finalBannerId = bannerId;
                List<OcrProduct> itemsToSearch = new ArrayList<>();
                for (OcrProduct item : batch) {
                    if (item != null) {
                        LookupStatus status = coordinator.getStatusForSearch(item);
                        // Only products the coordinator has never seen are sent; pending or
                        // completed ones are skipped, so a product is looked up once until the
                        // coordinator is cleared or its lookup fails.
                        if (status == LookupStatus.UNKNOWN) {
                            coordinator.add(item);
                            itemsToSearch.add(item);
                        }
                    }
                }

                // A batch that is entirely already known starts no call and leaves the counter as
                // it is.
                if (!CollectionUtils.isNullOrEmpty(itemsToSearch)) {
                    Timberland.d("product detector: recognize Products : Started");
                    incrementAndNotify();

                    try {
                        Timberland.d("products size: " + itemsToSearch.size());
                        Task<ProductSummaryDigest> productTask = lookup
                            .products(
                                itemsToSearch,
                                finalBannerId,
                                county,
                                city,
                                productCategoryRescan,
                                qsr
                            )
                            .addOnSuccessListener(productResults -> {
                                ProductIntelLookupResults lookupResponse =
                                    productResults.lookupResponse();
                                lookupResponses.add(lookupResponse);
                                if (lookupResponse.throwable() != null) {
                                    throwables.incrementAndGet();
                                } else if (previouslyNotDetectedQSRMerchant) {
                                    previouslyDetectedQSRMerchant.set(true);
                                }

                                // Summaries are stored even when the response carries a throwable.
                                List<ProductSummary> products = productResults.summaries();
                                if (!CollectionUtils.isNullOrEmpty(products)) {
                                    for (ProductSummary product : products) {
                                        if (product != null && product.ocrProduct() != null) {
                                            coordinator.put(product.ocrProduct(), product);
                                        }
                                    }
                                }

                                decrementAndNotify();
                                Timberland.d("product detector: recognize Products : Completed");
                            })
                            .addOnFailureListener(e -> {
                                // The batch's products are dropped from the coordinator, so a
                                // later call looks them up again.
                                for (OcrProduct item : itemsToSearch) {
                                    coordinator.remove(item);
                                }
                                decrementAndNotify();
                                Timberland.e(e);
                            });
                        allLookupTasks.add(productTask);
                    } catch (Exception e) {
                        Timberland.e(e);
                        for (OcrProduct item : itemsToSearch) {
                            coordinator.remove(item);
                        }
                        decrementAndNotify();
                    }
                }
            }
        }

        // Null when the product list was null or empty; otherwise holds only the batches that
        // actually started.
        return allLookupTasks;
    }

    private void decrementAndNotify() {
        Timberland.d("product detector: recognize Products : Exception Completed");
        // Observers are told COMPLETED only when the count reaches exactly zero.
        int decrementedCallValue = calls.decrementAndGet();
        if (decrementedCallValue == 0) {
            Timberland.d("product detector: lookups completed. Decrement and notify observers");
            notifyStateChange(LOOKUP_COMPLETED);
        } else {
            Timberland.d("product detector: lookups NOT completed.");
        }
    }

    private void incrementAndNotify() {
        calls.incrementAndGet();
        notifyStateChange(LOOKUP_RUNNING);
    }

    private void notifyStateChange(@DetectorState int state) {
        List<Listener> snapshot;
        synchronized (observers) {
            snapshot = new ArrayList<>(observers);
        }
        if (!CollectionUtils.isNullOrEmpty(snapshot)) {
            for (Listener observer : snapshot) {
                Timberland.d("product detector: notify observer of state change " + observer);
                observer.onStateChange(state);
            }
        }
    }

    public interface Listener {
        void onStateChange(@DetectorState int state);
    }

    /**
     * Subscribes to changes in this {@link ProductDetector} instance
     *
     * <p>
     * Callback that implement {@link Listener} interface will be notified when the state
     * changes.
     *
     * @param observer callback that listens to changes
     * @see #unObserve(Listener)
     * @see #pendingRequests()
     */
    public void addObserver(@NonNull Listener observer) {
        observers.add(observer);
        int currentCallsCount = calls.get();
        // A new observer is told the current state straight away rather than waiting for the next
        // change.
        @DetectorState int currentState = currentCallsCount == 0 ? LOOKUP_COMPLETED : LOOKUP_RUNNING;
        observer.onStateChange(currentState);
    }

    /**
     * @return The bannerId associated with this {@link ProductDetector} instance
     */
    public int bannerId() {
        return bannerId.get();
    }

    @Override
    public void cancel() {
        Timberland.d("cancel product detector");
        // Only observers and stored responses are cleared; tasks already started keep running and
        // still update the coordinator and counter.
        try {
            if (!CollectionUtils.isNullOrEmpty(observers)) {
                observers.clear();
            }
        } catch (Exception e) {
            Timberland.e(e);
        }

        try {
            if (!CollectionUtils.isNullOrEmpty(lookupResponses)) {
                lookupResponses.clear();
            }
        } catch (Exception e) {
            Timberland.e(e);
        }
    }

    /**
     * Filters {@link OcrProduct} products by lookup status
     *
     * @param searchItems {@link OcrProduct} products passed for product lookup
     * @param status      the {@link LookupStatus} to be filtered by
     * @return A list of {@link OcrProduct} objects filtered by status of the lookup
     */
    @NonNull
    public List<OcrProduct> filterOcrProductsByStatus(@NonNull List<OcrProduct> searchItems, @NonNull LookupStatus status) {
        List<OcrProduct> filteredOcrProducts = new ArrayList<>();
        for (OcrProduct ocrProduct : searchItems) {
            LookupStatus lookupStatus = coordinator.getStatusForSearch(ocrProduct);
            if (lookupStatus == status) {
                filteredOcrProducts.add(ocrProduct);
            }
        }
        return filteredOcrProducts;
    }

    /**
     * Returns the products found using this instance of {@link ProductDetector}
     *
     * @return List of {@link ProductSummary} matched to the originally searched lookups
     */
    @NonNull
    public List<ProductSummary> foundProducts() {
        return coordinator.products();
    }

    /**
     * @return List of {@link ProductIntelLookupResults} returned on all lookup responses
     */
    @NonNull
    public List<ProductIntelLookupResults> lookupResponses() {
        // Returns the live synchronized list itself, so it reflects later responses and cancel().
        return lookupResponses;
    }

    /**
     * @return The number of lookup responses that carried a throwable
     */
    public int pendingRequests() {
        // Despite the name, this counts responses that carried a throwable, not requests still in
        // flight.
        return this.throwables.get();
    }

    public boolean previouslyDetectedQSRMerchant() {
        return previouslyDetectedQSRMerchant.get();
    }

    /**
     * Unsubscribes the lookup's callback listener
     *
     * @param observer callback that listens to changes
     * @see #addObserver(Listener)
     */
    public void unObserve(@NonNull Listener observer) {
        observers.remove(observer);
    }
}
