/*
 * Runs once a scan session ends: it takes the recognizer's receipt, settles the merchant through
 * raw-text, CSV and long-tail lookups, and may correct date, total, products and coupons from
 * inverted-text results for the captured frames. It then runs product lookups, duplicate and
 * promotion checks, builds a ScanResults and hands it to the RecognizerCallback. The receipt is
 * shared mutable state: determineWinningMerchant and the address-lookup listener write into it, so
 * each step reads what earlier steps left there. A status of 7 counts as finishing; any other
 * status delivers a preliminary result and skips scan storage, the summary, frame upload and
 * lookup logging. Most steps log their own failures and carry on. An exception that escapes
 * reaches the callback as onRecognizerException.
 */
package com.microblink;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.microblink.core.ActivationManager;
import com.microblink.core.BlinkReceiptCoreSdk;
import com.microblink.core.DateTime;
import com.microblink.core.FloatType;
import com.microblink.core.Promotion;
import com.microblink.core.Retailer;
import com.microblink.core.ScanResults;
import com.microblink.core.StringType;
import com.microblink.core.Survey;
import com.microblink.core.Timberland;
import com.microblink.core.internal.CollectionUtils;
import com.microblink.core.internal.DateUtils;
import com.microblink.core.internal.ExecutorSupplier;
import com.microblink.core.internal.QualifyPromotionMapper;
import com.microblink.core.internal.StringUtils;
import com.microblink.core.internal.SurveyResponseMapper;
import com.microblink.core.internal.TypeValueUtils;
import com.microblink.core.internal.UnQualifyPromotionsMapper;
import com.microblink.core.internal.services.ProductIntelLookupResults;
import com.microblink.core.internal.services.Promotions;
import com.microblink.internal.services.linux.LinuxResponse;
import com.microblink.core.Product;
import com.microblink.internal.CouponMapper;
import com.microblink.internal.FrameUtils;
import com.microblink.internal.MerchantDetectionResultsMapper;
import com.microblink.internal.MoneyUtils;
import com.microblink.internal.OcrDiscount;
import com.microblink.internal.OcrProduct;
import com.microblink.internal.OcrSubproductMatcher;
import com.microblink.internal.ProductSummary;
import com.microblink.internal.ProductSummaryDigest;
import com.microblink.internal.ScanRepository;
import com.microblink.internal.Sdk;
import com.microblink.internal.StringTypeDateTimeTransformer;
import com.microblink.internal.TimeStampComparator;
import com.microblink.internal.Validate;
import com.microblink.internal.country.Country;
import com.microblink.internal.merchant.DetectedMerchantHandler;
import com.microblink.internal.merchant.MerchantDetection;
import com.microblink.internal.merchant.MerchantResult;
import com.microblink.internal.merchant.MerchantSummaryMapper;
import com.microblink.internal.merchant.compat.MerchantManagerCompat;
import com.microblink.internal.merchant.dto.Merchant;
import com.microblink.internal.merchant.dto.MerchantSource;
import com.microblink.internal.services.LookupStatus;
import com.microblink.internal.services.PromotionRepository;
import com.microblink.internal.services.duplicates.DuplicateSearchResponse;
import com.microblink.internal.services.duplicates.DuplicatesRepository;
import com.microblink.internal.services.google.GoogleServiceUtils;
import com.microblink.internal.services.logs.LoggingCompleteListener;
import com.microblink.internal.services.logs.LoggingRepository;
import com.microblink.internal.services.lookup.StoreLookupRequest;
import com.microblink.internal.services.merchants.MerchantDetectionProcess;
import com.microblink.internal.services.merchants.MerchantsLookupProcess;
import com.microblink.internal.services.summary.SummaryModel;
import com.microblink.internal.services.summary.SummaryRepository;
import com.microblink.internal.services.summary.SummaryStats;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import androidx.annotation.Nullable;

/**
 * Single-use task that gathers all post-scan work for one receipt; every field is set in the
 * constructor and only read afterwards.
 */
final class OcrResultsRunner implements Runnable {

  /**
   * Holds the application context (see the constructor), so the runner never keeps an Activity
   * alive while network waits are blocking.
   */
  @NonNull private final Context context;
  @NonNull private final ScanOptions scanOptions;
  /**
   * Optional; when present it is stopped before the summary model is built, and also in the outer
   * failure path.
   */
  @Nullable private final SummaryStats summaryStats;
  /**
   * Only ever compared against 7 in finishing(); that comparison alone separates the full pipeline
   * from preliminary delivery.
   */
  private final int status;
  /**
   * Used only as the last argument of the promotion qualification request.
   */
  private final boolean preliminary;
  @NonNull private final Sdk sdk;
  @NonNull private final RecognizerCallback callback;

  public OcrResultsRunner(@NonNull Context context, @NonNull ScanOptions scanOptions,
      int status, boolean preliminary, @NonNull Sdk sdk,
      @NonNull RecognizerCallback callback) {
    // Same as the full constructor with no summary statistics, so summary building receives a null
    // stats object.
    this(context, scanOptions, null, status, preliminary, sdk, callback);
  }

  public OcrResultsRunner(@NonNull Context context, @NonNull ScanOptions scanOptions, @Nullable SummaryStats summaryStats,
      int status, boolean preliminary, @NonNull Sdk sdk,
      @NonNull RecognizerCallback callback) {

    // The SDK initialization check runs before any field is assigned or any argument is
    // null-checked.
    Validate.throwIfSdkNotInitialized();

    this.sdk = Objects.requireNonNull(sdk);
    this.callback = Objects.requireNonNull(callback);
    // Null-checks the given context and then swaps it for its application context.
    this.context = Objects.requireNonNull(context).getApplicationContext();
    this.scanOptions = Objects.requireNonNull(scanOptions);
    this.summaryStats = summaryStats;
    this.status = status;
    this.preliminary = preliminary;
  }

  @Override public void run() {
    try {

      // Thread.interrupted() also clears the interrupt flag. Interruption is only noticed here,
      // before any work starts; later blocking waits are not re-checked.
      if (Thread.interrupted()) {
        callback.onRecognizerException(new RecognizerNotInitializedException("Recognizer thread has been interrupted!"));
        return;
      }

      // A terminated recognizer is reported through the callback instead of thrown, so the
      // caller's executor never sees the exception.
      if (!Recognizer.getInstance(context).initialized()) {
        callback.onRecognizerException(new RecognizerNotInitializedException("Recognizer was terminated before finishing!"));
        return;
      }

      // Every later step reads and mutates this same receipt instance.
      final Receipt receipt = Recognizer.getInstance(context).receipt();

      if (receipt == null) {
        callback.onRecognizerException(new RecognizerNotInitializedException("Recognizer not initialized (Receipt)!"));
        return;
      }

      // Starts as the banner the receipt itself detected. Only ids above UNKNOWN's id are pushed
      // to the sdk. A merchant winner below can replace it, and it then drives the retailer,
      // inverted-text checks, product lookups and duplicates.
      int totalBannerId = receipt.detectedBannerId();
      if (totalBannerId > Retailer.UNKNOWN.bannerId()) {
        sdk.bannerIds(totalBannerId);
      }

      String blinkReceiptId = receipt.blinkReceiptId();

      // Collected once up front; the same list feeds the inverted-text step, scan storage and
      // frame upload.
      List<File> capturedFiles = internalRemoteCapturedFiles(blinkReceiptId);

      final String geofenceId = scanOptions.countryCode();

      // The ISO code gates the US-only product lookup and goes to both inverted-text requests.
      String iso = Country.iso(geofenceId);

      //Call merchant raw text lookup
      callRawTextMerchantLookup(receipt);

      // determine merchant winner for this scan
      Merchant.MatchTypeWinner winner = determineWinningMerchant(receipt);

      // With no winner this falls back to UNKNOWN's id, so the block below is skipped and
      // totalBannerId keeps the receipt's own value.
      int bannerId = winner != null ? winner.getBannerId() : Retailer.UNKNOWN.bannerId();

      if (bannerId > Retailer.UNKNOWN.bannerId()) {
        // Once a known winner exists, totalBannerId takes the winner's banner from here on.
        if (bannerId != totalBannerId) {
          totalBannerId = bannerId;
        }

        sdk.bannerIds(bannerId);
      }

      // Picks the result source: on-device OCR asks the sdk to end the session, while server OCR
      // starts from an empty OcrResult.
      boolean onDeviceOcr = BlinkReceiptSdk.onDeviceOcr();

      OcrResult ocrResult = onDeviceOcr ? sdk.scanningSessionEnded() : new OcrResult();

      // Only the on-device branch can yield null here; the scan then ends with an exception
      // through the callback.
      if (ocrResult == null) {
        Timberland.d("Ocr Results Runner: Ocr Results Null");
        callback.onRecognizerException(new Exception("Recognizer unable to parse server prices!"));
        return;
      }

      // The server path passes false as the second constructor argument, which makes the
      // transformer behave differently than for on-device OCR.
      OcrResultsTransformer transformer = onDeviceOcr ? new OcrResultsTransformer(receipt) : new OcrResultsTransformer(receipt, false);

      transformer.transform(ocrResult);

      // Read after transform(); a non-empty CSV from the OCR result triggers a merchant lookup by
      // CSV.
      String merchantCsv = ocrResult.merchantCsv;
      if (!StringUtils.isNullOrEmpty(merchantCsv)) {
        lookupMerchantViaCsv(merchantCsv);
      }

      // Decided again so that the transform and the CSV lookup are taken into account. Note that
      // bannerId keeps the first decision's value, while the new winner also rewrites the receipt.
      winner = determineWinningMerchant(receipt);

      //Call long tail lookup if there is no winning merchant
      if (winner == null) {
        // Long-tail lookup runs only when the first two lookups left no winner; it waits up to 5
        // seconds and is followed by a third decision.
        callLongTailMerchantLookup(receipt);
        winner = determineWinningMerchant(receipt);
      }

      ProductDetector detector = Recognizer.getInstance(context).detector();

      // Read after the winner has been applied to the receipt, and used unchanged for promotions
      // and the results.
      StringType merchantName = receipt.merchantName();

      List<Task<?>> tasks = CollectionUtils.newArrayList();

      // Duplicate detection requires both the scan option and the finishing status, so preliminary
      // runs never start it.
      boolean detectDuplicates = scanOptions.detectDuplicates() && finishing();

      boolean validatePromotions = scanOptions.validatePromotions();

      Media media = media(blinkReceiptId, scanOptions.externalStorage());

      // State and zip are taken before the address lookups start. The async listener may later
      // rewrite them on the receipt, but promotions and ScanResults use these earlier values.
      StringType storeState = receipt.storeState();

      StringType storeZip = receipt.storeZip();

      try {
        // Address lookups start when there is no winner, or when the winner's address isn't backed
        // by CSV or phone. They are not awaited here; they join the shared 10-second wait further
        // down.
        if (winner == null || !hasAddressFromReliableSources(winner)) {
          tasks.addAll(attemptToResolveAddressFromReceipt(receipt));
        }

        //Inverted text lookup for captured files
        if (!CollectionUtils.isNullOrEmpty(capturedFiles)) {
          Timberland.d("Ocr Results Runner: Send Captured Files");

          // Built only when remote captured files exist for this receipt.
          InvertedTextRepository repository = new InvertedTextRepository(context, sdk);

          FloatType total = receipt.total();
          FloatType subTotal = receipt.subTotal();
          DateTime dateTime = receipt.purchaseDateTime();

          // Inverted-text correction of date and total applies only to these two banners, judged
          // by the current totalBannerId.
          boolean isCostco = totalBannerId == Retailer.COSTCO.bannerId();
          boolean isMakro = totalBannerId == Retailer.MAKRO.bannerId();

          InvertedText invertedText = null;
          // Needs both the repository's check on date, total and subtotal, and one of the two
          // banners.
          boolean needsInverted = repository.checkIfNeedsInverted(dateTime, total, subTotal)
              && (isCostco || isMakro);

          // The basket check takes no banner restriction here, only the banner id and whether the
          // subtotal matches.
          boolean isBasketScan = repository.checkIfBasketScan(totalBannerId, receipt.doesSubtotalMatch());

          if (needsInverted || isBasketScan) {
            Executor executor = ExecutorSupplier.getInstance().io();

            // When offline, captured files go through the OCR path with the SDK's OCR corrections;
            // otherwise through the remote request. Each waits at most 5 seconds, and a timeout
            // throws into the catch below with the receipt left untouched.
            if (BlinkReceiptSdk.networkOffline()) {
              Map<Integer, OcrResult> raw = Tasks.await(repository
                  .checkOcrForMissingDateTotal(executor, capturedFiles, iso, blinkReceiptId, totalBannerId, Retailer.COSTCO.id(), BlinkReceiptSdk.ocrCorrections()), 5L, TimeUnit.SECONDS);

              invertedText = new InvertedTextOcrTransformer().transform(raw);

            } else {
              Map<Integer, LinuxResponse> raw = Tasks.await(repository
                  .checkLinuxForMissingDateTotal(executor, capturedFiles, iso, blinkReceiptId, totalBannerId), 5L, TimeUnit.SECONDS);

              invertedText = new InvertedTextLinuxTransformer().transform(raw);
            }

            //Apply inverted text results
            if (invertedText != null) {
              //Overwrite date and time when inverted text was needed
              if (needsInverted) {
                // Date and time are replaced whenever inverted text was needed, even if the
                // receipt already had them.
                receipt.purchaseDateTime(new StringTypeDateTimeTransformer().transform(invertedText.dateTime()));

                //Only overwrite total if we don't have a total
                if (!MoneyUtils.nonZero(total)) {
                  // Uses the total read before the request. A receipt that already had a non-zero
                  // total keeps it; only zero or missing totals are filled.
                  receipt.total(invertedText.total());
                }
              }

              //Reset Products and Coupons
              if (isBasketScan) {
                List<OcrProduct> products = invertedText.products();
                // An empty product list from inverted text leaves the receipt's products alone
                // instead of clearing them.
                if (!CollectionUtils.isNullOrEmpty(products)) {
                  //Reset order of products
                  receipt.clearOcrProducts();
                  receipt.addOcrProducts(products);
                }

                List<OcrDiscount> discounts = invertedText.coupons();
                // Coupons follow the same rule: they are replaced only when inverted text found
                // some.
                if (!CollectionUtils.isNullOrEmpty(discounts)) {
                  //Reset order of coupons
                  receipt.clearDiscounts();
                  receipt.discounts(discounts);
                }
              }
            }
          }
        }
      } catch (Exception e) {
        // Address-lookup setup and inverted text share this try, so a failure in the first also
        // skips the second. Either way the scan continues with whatever the receipt holds.
        Timberland.e(e);
      }

      // Read again because inverted text may have replaced the total and date.
      FloatType total = receipt.total();

      FloatType subTotal = receipt.subTotal();

      DateTime dateTime = receipt.purchaseDateTime();

      // Date and time are taken apart so they can be passed both separately and recombined for the
      // results.
      StringType receiptDate = dateTime != null ? dateTime.date() : null;

      final StringType receiptTime = dateTime != null ? dateTime.time() : null;

      List<OcrProduct> needsLookup = new ArrayList<>();

      boolean lookup = false;

      // Picks which products get looked up. Example: finishing, bannerId 5 while the detector last
      // used 3, means every OCR product is looked up.
      if (receipt.hasProducts()) {

        boolean finishing = finishing();

        if (finishing) {
          // bannerId here is the first winner's banner (or UNKNOWN), not the later totalBannerId.
          if (bannerId != detector.bannerId()) {
            lookup = true;
            needsLookup = receipt.ocrProducts();
          } else {
            // Same banner: only products still marked UNKNOWN qualify. They are looked up only if
            // a product-intelligence key is set and the ISO is the US code; otherwise lookup stays
            // false.
            needsLookup = detector.filterOcrProductsByStatus(receipt.ocrProducts(), LookupStatus.UNKNOWN);

            if (!CollectionUtils.isNullOrEmpty(needsLookup)) {
              if (StringUtils.isNullOrEmpty(BlinkReceiptSdk.productIntelligenceKey())) {
                lookup = false;
              } else {
                if (Country.UNITED_STATES.countryCode().equalsIgnoreCase(iso)) {
                  lookup = true;
                }
              }
            }
          }
        }

        //Should lookup if it was detected as a QSR merchant that wasn't detected before
        if (ocrResult.detectedQSR() && !detector.previouslyDetectedQSRMerchant()) {
          // A QSR merchant that the detector hadn't flagged before forces a lookup of every OCR
          // product, even on a preliminary run.
          needsLookup = receipt.ocrProducts();
          lookup = true;
        }

        //Run product lookup for on device OCR if number of products don't match
        if (onDeviceOcr) {
          // On-device check. Example: 3 found products against 4 OCR products sets lookup.
          // needsLookup keeps whatever the branches above chose, which may be the empty list.
          List<ProductSummary> foundProducts = detector.foundProducts();
          OcrProduct[] ocrProducts = ocrResult.products != null ? ocrResult.products : new OcrProduct[0];

          if (foundProducts.size() != ocrProducts.length) {
            lookup = true;
          } else {
            if (!CollectionUtils.isNullOrEmpty(foundProducts)) {
              OcrSubproductMatcher matcher = new OcrSubproductMatcher();

              //Run product lookup for on device OCR if a found product doesn't match its OCR product
              for (int i = 0; i < ocrProducts.length; i++) {
                // Indexing is in range because the two sizes were checked equal just above.
                ProductSummary summary = foundProducts.get(i);
                OcrProduct thisProduct = summary != null ? summary.ocrProduct() : null;

                OcrProduct thatProduct = ocrProducts[i];

                // Pairs where either side is null are skipped; the first real mismatch is enough
                // to trigger a lookup.
                if (thisProduct != null && thatProduct != null && !matcher.productsMatch(thisProduct, thatProduct)) {
                  lookup = true;
                  break;
                }
              }
            }
          }
        }
      }

      if (lookup) {
        try {
          // Queries with totalBannerId, the store phone and the ISO code; each product yields its
          // own task.
          List<Task<ProductSummaryDigest>> recognized =
              detector.recognize(needsLookup, totalBannerId, TypeValueUtils.value(receipt.storePhone()), iso, ocrResult.detectedQSR(), true);

          if (recognized != null) {
            // Waits up to 15 seconds for all lookups. A timeout or other failure lands in the
            // catch, which logs the detector's lookup responses.
            Tasks.await(Tasks.whenAllComplete(recognized), 15L, TimeUnit.SECONDS);
          }
        } catch (Exception e) {
          Timberland.e(e);

          try {
            //Log responses
            List<ProductIntelLookupResults> responses = detector.lookupResponses();
            if (!CollectionUtils.isNullOrEmpty(responses)) {
              LoggingRepository repository = new LoggingRepository();
              repository.intelligence(ExecutorSupplier.getInstance().io(), blinkReceiptId, responses)
                  .addOnCompleteListener(new LoggingCompleteListener());
            }
          } catch (Throwable t) {
            Timberland.e(t);
          }
        }
      }

      // Mapped after lookups have finished or timed out, so the products carry whatever the
      // detector resolved by then.
      List<Product> products = new ProductsMapper(context, scanOptions).transform(receipt.ocrProducts());

      Task<DuplicateSearchResponse> duplicateSearchResponseTask = null;

      try {
        if (detectDuplicates) {
          // Sends receipt, products, winner confidence (0 with no winner), fraud info and merchant
          // detection results. The task joins the shared wait.
          duplicateSearchResponseTask = new DuplicatesRepository()
              .duplicate(ExecutorSupplier.getInstance().io(),
                  receipt,
                  products,
                  winner != null ? winner.getConfidence() : 0f,
                  ocrResult.fraudInfo,
                  new MerchantDetectionResultsMapper(Recognizer.getInstance(context).merchantStore(), totalBannerId).transform(receipt));

          tasks.add(duplicateSearchResponseTask);
        }
      } catch (Exception e) {
        Timberland.e(e);
      }

      Task<Promotions> promotionsTask = null;

      try {
        if (validatePromotions) {
          PromotionRepository promotionRepository = new PromotionRepository();

          // Promotion qualification uses the snapshot state and zip, the mapped products, the
          // current activations and the preliminary flag.
          promotionsTask = promotionRepository.qualified(
              ExecutorSupplier.getInstance().io(),
              blinkReceiptId,
              dateTime,
              merchantName,
              totalBannerId,
              storeState,
              storeZip,
              total,
              subTotal,
              products,
              scanOptions.promotionSlugs(),
              ActivationManager.getInstance(context).activations(),
              preliminary)
              .addOnSuccessListener(promotions -> {
                // On success, a debug string for the promotions is fetched asynchronously and only
                // logged; the scan doesn't wait for it.
                if (promotions != null) {
                  try {
                    promotionRepository.debug(ExecutorSupplier.getInstance().io(), promotions)
                        .addOnSuccessListener(str -> {
                          if (str != null) {
                            try {
                              Timberland.d(str);
                            } catch (Exception e) {
                              Timberland.e(e);
                            }
                          }
                        })
                        .addOnFailureListener(Timberland::e);
                  } catch (Exception e) {
                    Timberland.e(e);
                  }
                }
              });

          tasks.add(promotionsTask);
        }
      } catch (Exception e) {
        Timberland.e(e);
      }

      // One wait of at most 10 seconds covers the address lookups, duplicates and promotions.
      // whenAllComplete doesn't fail when a single task fails, and a timeout is only logged, so
      // results are read below either way.
      if (!CollectionUtils.isNullOrEmpty(tasks)) {
        try {
          Tasks.await(Tasks.whenAllComplete(tasks), 10L, TimeUnit.SECONDS);
        } catch (Exception e) {
          Timberland.e(e);
        }
      }

      // Never null: a missing, failed or unfinished task yields an empty response.
      DuplicateSearchResponse duplicateSearchResponse = duplicate(duplicateSearchResponseTask);

      Promotions promotions = null;
      if (promotionsTask != null) {
        try {
          // getResult throws if the task failed or hasn't completed within the wait; promotions
          // then stays null.
          promotions = promotionsTask.getResult();
        } catch (Exception e) {
          Timberland.e(e);
        }
      }

      List<String> duplicateIds = duplicateSearchResponse.duplicateBlinkReceiptIds();

      // These three lists stay null when promotions weren't requested or no result is available.
      List<Promotion> qualifiedPromotions = promotions != null
          ? new QualifyPromotionMapper().transform(promotions.qualified())
          : null;

      List<Promotion> unqualifiedPromotions = promotions != null
          ? new UnQualifyPromotionsMapper().transform(promotions.unqualified())
          : null;

      List<Survey> surveys = promotions != null ? new SurveyResponseMapper().map(promotions.surveys()) : null;

      // Counts detector requests still in flight after the waits; they are reported instead of
      // awaited.
      int productsPendingLookup = detector != null ? detector.pendingRequests() : 0;

      float resultConfidence;
      // Server OCR reports its own confidence. On device it is the average per character, e.g. 850
      // over 1000 characters gives 0.85; zero characters gives 0.
      if (!onDeviceOcr) {
        //For server OCR
        resultConfidence = receipt.ocrConfidence();
      } else {
        //For on device OCR
        int totalCharacters = receipt.charactersTotal();
        try {
          float confidenceTotal = receipt.confidenceTotal();

          //Confidence
          resultConfidence = totalCharacters != 0 ? ((float) confidenceTotal) / ((float) totalCharacters) : 0;
        } catch (Exception e) {
          Timberland.e(e);
          resultConfidence = 0f;
        }
      }

      boolean loyaltyProgram;

      // Only a finishing on-device scan asks the sdk by banner; every other run uses the receipt's
      // own flag.
      if (onDeviceOcr && finishing()) {
        loyaltyProgram = sdk.loyaltyForBannerId(totalBannerId);
      } else {
        loyaltyProgram = receipt.loyaltyProgram();
      }

      boolean fraudulent = duplicateSearchResponse.fraudulent();

      // A NaN confidence is written as 0. subtotalMatches is true only for a case-insensitive YES.
      // The merchant guess is included only when no merchant name is present.
      ScanResults scanResults = ScanResults.newBuilder()
          .retailerId(Retailer.fromBannerId(totalBannerId))
          .loyaltyForBanner(loyaltyProgram)
          .products(products)
          .instacartShopper(receipt.instacartShopper())
          .ocrConfidence(!Float.isNaN(resultConfidence) ? resultConfidence : 0f)
          .receiptDateTime(DateUtils.datePlusTime(TypeValueUtils.value(receiptDate), TypeValueUtils.value(receiptTime)))
          .coupons(new CouponMapper(products).transform(receipt.discounts()))
          .total(total)
          .tip(receipt.tip())
          .longTransactionId(receipt.longTransactionId())
          .subTotal(receipt.subTotal())
          .taxes(receipt.taxes())
          .purchaseType(receipt.purchaseType())
          .combinedRawText(receipt.combinedRaw())
          .productsPendingLookup(productsPendingLookup)
          .receiptDate(receiptDate)
          .receiptTime(receiptTime)
          .last4Digits(receipt.last4Digits())
          .subtotalMatches("YES".equalsIgnoreCase(TypeValueUtils.value(receipt.subtotalMatches())))
          .storeNumber(receipt.storeNumber())
          .merchantName(merchantName)
          .merchantMatchGuess(merchantName != null && merchantName.has() ? null : receipt.merchantMatchGuess())
          .storeAddress(receipt.storeAddress())
          .storeCity(receipt.storeCity())
          .storeState(storeState)
          .storeZip(storeZip)
          .storeCountry(receipt.storeCountry())
          .storePhone(receipt.storePhone())
          .channel(receipt.channel())
          .cashierId(receipt.cashierId())
          .transactionId(receipt.transactionId())
          .registerId(receipt.registerId())
          .paymentMethods(receipt.paymentMethods())
          .blinkReceiptId(blinkReceiptId)
          .taxId(receipt.taxId())
          .mallName(receipt.mallName())
          .merchantSource(receipt.merchantSource())
          .qualifiedPromotions(qualifiedPromotions)
          .unQualifiedPromotions(unqualifiedPromotions)
          .foundTopEdge(receipt.foundTopEdge())
          .foundBottomEdge(receipt.foundBottomEdge())
          .duplicateBlinkReceiptIds(duplicateIds)
          .duplicate(duplicateSearchResponse.duplicate())
          .fraudulent(fraudulent)
          .paymentTerminalId(receipt.paymentTerminalId())
          .paymentTransactionId(receipt.paymentTransactionId())
          .qualifiedSurveys(surveys)
          .build();

      // Preliminary runs stop here, so nothing below (storage, summary, uploads, logging,
      // onRecognizerDone) happens for them.
      if (!finishing()) {
        Timberland.d("Ocr Results Runner: Preliminary Results");
        callback.onRecognizerResultsChanged(new PreliminaryResult(scanResults, media));
        return;
      }

      try {

        Integer daysToStoreScan = BlinkReceiptSdk.daysToStoreScan(BlinkReceiptCoreSdk.applicationContext());

        // A null or non-positive day count means scans aren't stored.
        boolean storeScans = daysToStoreScan != null && daysToStoreScan > 0;

        if (storeScans) {
          ScanRepository repository = new ScanRepository(context);

          // Storing runs asynchronously; its id is only logged and the callback doesn't wait for
          // it.
          repository.store(scanResults, capturedFiles)
              .addOnSuccessListener(storedScanId -> {
                if (storedScanId != null) {
                  try {
                    Timberland.d("Scan stored " + storedScanId);
                  } catch (Exception e) {
                    Timberland.e(e);
                  }
                }
              });
        }
      } catch (Exception e) {
        Timberland.e(e);
      }

      try {
        //Summary
        if (summaryStats != null) {
          // Stopped before the model captures the stats, so the summary records the finished
          // timing.
          summaryStats.stop();
        }

        SummaryRepository repository = new SummaryRepository();
        // pvpCallSucceeded is null when promotions weren't validated, and otherwise reports
        // whether a promotions result was read.
        SummaryModel model = new SummaryModel(context, scanOptions, scanResults)
            .bannerId(totalBannerId)
            .fraudulent(fraudulent)
            .pvpCallSucceeded(validatePromotions ? promotions != null : null)
            .productsPendingLookup(productsPendingLookup)
            .merchantDetectionResults(new MerchantSummaryMapper().transform(new MerchantDetectionResultsMapper(Recognizer.getInstance(context).merchantStore(), totalBannerId).transform(receipt)))
            .ocrProducts(receipt.ocrProducts())
            .merchant(winner)
            .duplicates(duplicateIds)
            .qualifiedPromotions(qualifiedPromotions)
            .stats(summaryStats);

        // The completion callback only logs the receipt id.
        repository.summary(model, summaryId -> Timberland.d("Summary: " + blinkReceiptId));
      } catch (Exception e) {
        Timberland.e(e);
      }

      try {
        //Send capture files
        FrameUploadRepository uploadRepository = new FrameUploadRepository(context);

        // Uploads aren't awaited; onRecognizerDone fires while they may still run.
        List<Task<FrameUploadStatus>> uploads = uploadRepository.upload(capturedFiles);

        if (!CollectionUtils.isNullOrEmpty(uploads)) {
          Tasks.whenAllComplete(uploads)
              .addOnSuccessListener(uploadResults -> {
                try {
                  if (!CollectionUtils.isNullOrEmpty(uploadResults)) {
                    for (Task<?> uploadResult : uploadResults) {
                      // getResult on a failed upload task throws, and the catch then stops logging
                      // the remaining statuses.
                      FrameUploadStatus status = ((FrameUploadStatus) uploadResult.getResult());

                      if (status != null) {
                        Timberland.d(status.message());
                      }
                    }
                  }
                } catch (Exception e) {
                  Timberland.e(e);
                }
              })
              .addOnFailureListener(e -> {
                try {
                  Timberland.e(e);
                } catch (Exception ignored) {
                }
              });
        }

      } catch (Exception e) {
        Timberland.e(e);
      }

      try {

        // Finishing runs always log collected lookup responses here, whether or not the lookup
        // above failed.
        List<ProductIntelLookupResults> responses = detector.lookupResponses();

        if (!CollectionUtils.isNullOrEmpty(responses)) {
          LoggingRepository repository = new LoggingRepository();

          repository.intelligence(ExecutorSupplier.getInstance().io(), blinkReceiptId, responses)
              .addOnCompleteListener(new LoggingCompleteListener());
        }
      } catch (Exception e) {
        Timberland.e(e);
      }

      Timberland.d("Ocr Results Runner: Scan Finished");
      // Reached only on finishing runs, after every optional step has logged its own failure.
      callback.onRecognizerDone(scanResults, media);

    } catch (Exception e) {
      // Any exception not handled by an inner try ends the scan: summary stats are stopped and the
      // error goes to the callback.
      Timberland.e(e);

      try {
        if (summaryStats != null) {
          summaryStats.stop();
        }
      } catch (Exception ex) {
        Timberland.e(e);
      }

      Timberland.d("Ocr Results Runner: Recognizer Exception thrown");
      // Wraps the cause in a new Exception instead of passing it on directly.
      callback.onRecognizerException(new Exception(e));
    }
  }

  /**
   * Returns an empty response for a null task, a null result, or a failed or unfinished task, so
   * callers never check for null.
   */
  @NonNull private DuplicateSearchResponse duplicate(@Nullable Task<DuplicateSearchResponse> duplicate) {
    if (duplicate != null) {
      try {
        DuplicateSearchResponse response = duplicate.getResult();
        return response != null ? response : new DuplicateSearchResponse();
      } catch (Exception e) {
        Timberland.e(e);
      }
    }

    return new DuplicateSearchResponse();
  }

  /**
   * && binds tighter than ||. So the address counts as reliable when the winner has an address and
   * a CSV source, or whenever a PHONE source exists, even with no address.
   */
  private boolean hasAddressFromReliableSources(@NonNull Merchant.MatchTypeWinner winner) {
    final List<MerchantSource> sourceCollection = winner.getSourceCollection();

    return winner.getAddress() != null && sourceCollection.contains(MerchantSource.CSV)
        || sourceCollection.contains(MerchantSource.PHONE);
  }

  /**
   * The task's value isn't read; waiting up to 5 seconds only makes the lookup finish before the
   * winner is decided. A timeout is logged and ignored.
   */
  private void callRawTextMerchantLookup(@NonNull Receipt receipt) {
    MerchantManagerCompat merchantService = Recognizer.getInstance(context).merchantManager();

    if (merchantService != null) {
      Task<Merchant.RawTextBasedLookup> task;
      task = merchantService.findMerchantByRawTextLookupCompat(context, receipt);
      try {
        Tasks.await(task, 5, TimeUnit.SECONDS);
      } catch (Exception e) {
        Timberland.e(e);
      }
    }
  }

  /**
   * Does nothing when the recognizer has no merchant manager.
   */
  private void lookupMerchantViaCsv(String merchantCsv) {
    MerchantManagerCompat merchantManager = Recognizer.getInstance(context).merchantManager();

    if (merchantManager != null) {
      merchantManager.findMerchantByCSVLookup(merchantCsv);
    }
  }

  /**
   * Sends the receipt's merchant guess and address fields, then waits up to 5 seconds; the result
   * is only seen through the next winner decision.
   */
  private void callLongTailMerchantLookup(@NonNull Receipt receipt) {
    MerchantManagerCompat merchantService = Recognizer.getInstance(context).merchantManager();

    if (merchantService != null) {
      Task<Merchant.LongTailMerchant> task;
      task = merchantService.findMerchantByLongTailLookupCompat(
          TypeValueUtils.value(receipt.merchantMatchGuess()),
          TypeValueUtils.value(receipt.storeAddress()),
          TypeValueUtils.value(receipt.storeCity()),
          TypeValueUtils.value(receipt.storeState()),
          TypeValueUtils.value(receipt.storeZip()),
          TypeValueUtils.value(receipt.storePhone()));

      try {
        Tasks.await(task, 5, TimeUnit.SECONDS);
      } catch (Exception e) {
        Timberland.e(e);
      }
    }
  }

  /**
   * Status 7 is the only value treated as finishing.
   */
  private boolean finishing() {
    return status == 7;
  }

  /**
   * Copies the winner's data onto the receipt, which is why each winner decision also changes the
   * receipt.
   */
  private void updateReceipt(@NonNull Receipt receipt, @NonNull Merchant.MatchTypeWinner winner) {
    new MerchantTransformer(receipt).transform(winner);
  }

  /**
   * Starts up to two store lookups, by store number and by address. The shared listener writes
   * only non-empty fields into the receipt when a lookup succeeds, so it may change the receipt
   * after this method returns.
   */
  @NonNull private List<Task<MerchantDetection>> attemptToResolveAddressFromReceipt(@NonNull Receipt receipt) {

    // Success listener for lookup via a store lookup request
    OnSuccessListener<MerchantDetection> listener = detectedMerchant -> {
      final MerchantResult result = detectedMerchant != null ? detectedMerchant.merchantResult : null;

      if (result != null) {
        String address = result.address();

        if (!StringUtils.isNullOrEmpty(address)) {
          receipt.storeAddress(TypeValueUtils.valueOf(address));
        }

        String storeCity = result.city;

        if (!StringUtils.isNullOrEmpty(storeCity)) {
          receipt.storeCity(TypeValueUtils.valueOf(storeCity));
        }

        String state = result.state;

        if (!StringUtils.isNullOrEmpty(state)) {
          receipt.storeState(TypeValueUtils.valueOf(state));
        }

        String storeCountry = result.country;

        if (!StringUtils.isNullOrEmpty(storeCountry)) {
          receipt.storeCountry(TypeValueUtils.valueOf(storeCountry));
        }
      }
    };

    String storeNumber = TypeValueUtils.value(receipt.storeNumber());

    MerchantDetectionProcess process = new MerchantsLookupProcess(sdk);
    List<Task<MerchantDetection>> tasks = new ArrayList<>();

    if (!StringUtils.isNullOrEmpty(storeNumber)) {
      Task<MerchantDetection> storeLookup = process
          .enqueue(new StoreLookupRequest().storeNumber(storeNumber))
          .addOnSuccessListener(listener);
      tasks.add(storeLookup);
    }

    // Built from the receipt's own address, city and state; if it comes out empty, the address
    // lookup is skipped.
    String storeAddress = GoogleServiceUtils.concatAddress(
        TypeValueUtils.value(receipt.storeAddress()),
        TypeValueUtils.value(receipt.storeCity()),
        TypeValueUtils.value(receipt.storeState()));

    if (!StringUtils.isNullOrEmpty(storeAddress)) {
      Task<MerchantDetection> addressLookup = process
          .enqueue(new StoreLookupRequest().address(storeAddress))
          .addOnSuccessListener(listener);
      tasks.add(addressLookup);
    }

    return tasks;
  }

  /**
   * Takes the winner from all merchants currently in the recognizer's store. A non-null winner is
   * written into the receipt before it is returned.
   */
  private Merchant.MatchTypeWinner determineWinningMerchant(@NonNull Receipt receipt) {
    DetectedMerchantHandler handler = new DetectedMerchantHandler();

    Recognizer recognizer = Recognizer.getInstance(context);

    List<Merchant> merchants = recognizer.merchantStore().asList();

    Merchant.MatchTypeWinner winner = handler.determineWinningMerchant(receipt, merchants);

    if (winner != null) {
      updateReceipt(receipt, winner);
    }

    return winner;
  }

  /**
   * Lists the external or internal capture directory, keeps the files FileMapper maps for this id
   * and sorts them by timestamp. An empty or failing listing yields an empty Media.
   */
  @NonNull private Media media(@NonNull String blinkReceiptId, boolean externalStorage) {
    try {

      File[] images = (externalStorage
          ? FrameUtils.externalCaptureDirectory(context)
          : FrameUtils.internalCaptureDirectory(context)).listFiles();

      if (images != null && images.length > 0) {
        FileMapper mapper = new FileMapper(blinkReceiptId);
        List<File> files = mapper.transform(images);

        if (!CollectionUtils.isNullOrEmpty(files)) {
          Collections.sort(files, new TimeStampComparator());
          return new Media(files);
        }
      }
    } catch (Exception e) {
      Timberland.e(e);
    }

    return new Media(CollectionUtils.newArrayList());
  }

  /**
   * Same steps over the remote capture directory; it returns a new empty list instead of null on
   * any failure.
   */
  @NonNull public List<File> internalRemoteCapturedFiles(@NonNull String blinkReceiptId) {
    try {
      File images = FrameUtils.internalRemoteCaptureDirectory(context);

      File[] directoryFiles = images.listFiles();

      if (directoryFiles != null && directoryFiles.length > 0) {
        FileMapper mapper = new FileMapper(blinkReceiptId);

        List<File> files = mapper.transform(directoryFiles);

        if (!CollectionUtils.isNullOrEmpty(files)) {
          Collections.sort(files, new TimeStampComparator());
          return files;
        }
      }
    } catch (Exception e) {
      Timberland.e(e);
    }

    return new ArrayList<>();
  }
}
