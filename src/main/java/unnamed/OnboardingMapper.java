/*
 * Maps a nullable network onboarding response into OnboardingListData, replacing each missing map,
 * list or count with an empty or zero default. toOnboardingModel passes the options map through
 * toOptionModel and the offers map through toOfferModel. It also copies the two string lists and
 * passes status and maxCount through. The two element mappers turn each null string into an empty
 * string and each null number into zero before calling the model constructors.
 */
package unnamed;

import com.teltelin.core.networking.model.response.NetworkOnboardingListResponse;
import com.teltelin.core.networking.model.response.NetworkOnboardingOffer;
import com.teltelin.core.networking.model.response.NetworkOnboardingOption;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class OnboardingMapper {
    @NotNull
    public static final OnboardingListData toOnboardingModel(@Nullable NetworkOnboardingListResponse response, int fromIndex) {
        // A null response gives status 0, maxCount 0, empty maps and empty lists.
        int status = response != null ? response.getStatus() : 0;
        int maxCount = response != null ? response.getMaxCount() : 0;
        Map options;
        if (response != null) {
            Map<String, NetworkOnboardingOption> allAvailableOptions = response.getAllAvailableOptions();
            if (allAvailableOptions != null) {
                // The entries are collected as a list of Kotlin pairs and then turned into a map,
                // which keeps the source map's iteration order.
                Collection optionPairs = new ArrayList<>();
                for (Map.Entry<String, NetworkOnboardingOption> entry : allAvailableOptions.entrySet()) {
                    String key = entry.getKey();
                    NetworkOnboardingOption value = entry.getValue();
                    // String.valueOf turns a null key into the text null. Every option gets the
                    // same position, fromIndex, whatever its place in the map.
                    optionPairs.add(new Pair<>(String.valueOf(key), toOptionModel(value, fromIndex)));
                }
                // Kotlin's toMap gives an empty map when there are no pairs; if a key repeats, the
                // later pair wins.
                options = MapsKt.toMap(optionPairs);
                if (options == null) {
                    options = MapsKt.emptyMap();
                }
            } else {
                options = MapsKt.emptyMap();
            }
        } else {
            options = MapsKt.emptyMap();
        }

        List<String> allDoneOptions = null;
        List<String> optionsArray;
        if (response != null) {
            optionsArray = response.getOptionsArray();
        } else {
            optionsArray = null;
        }
        // A missing list becomes an empty list instead of null; the done list gets the same
        // treatment below.
        List optionsList = optionsArray == null ? CollectionsKt.emptyList() : optionsArray;
        if (response != null) {
            allDoneOptions = response.getAllDoneOptions();
        }
        List doneOptions = allDoneOptions == null ? CollectionsKt.emptyList() : allDoneOptions;

        Map offers;
        if (response != null) {
            Map<String, NetworkOnboardingOffer> onboardingOffers = response.getOnboardingOffers();
            // Same shape as the options branch: a null response or a null offers map ends up as an
            // empty map.
            if (onboardingOffers != null) {
                Collection offerPairs = new ArrayList<>();
                for (Map.Entry<String, NetworkOnboardingOffer> entry : onboardingOffers.entrySet()) {
                    String key = entry.getKey();
                    NetworkOnboardingOffer value = entry.getValue();
                    // Offers take no position argument; their index comes from the offer itself
                    // through getOfferIndex.
                    offerPairs.add(new Pair<>(String.valueOf(key), toOfferModel(value)));
                }
                offers = MapsKt.toMap(offerPairs);
                if (offers == null) {
                    offers = MapsKt.emptyMap();
                }
            } else {
                offers = MapsKt.emptyMap();
            }
        } else {
            offers = MapsKt.emptyMap();
        }
        // Arguments follow the OnboardingListData constructor order: status, maxCount, options
        // map, options list, done list, offers map.
        return new OnboardingListData(status, maxCount, options, optionsList, doneOptions, offers);
    }

    /**
     * The offer must be non-null, because its getters are called directly. Only the String and
     * Long fields get defaults; imageId, offerType and the three flags pass through as returned.
     */
    public static final OnboardingOfferData toOfferModel(NetworkOnboardingOffer offer) {
        String awardHeader = offer.getAwardHeader();
        String androidLink = offer.getAndroidLink();
        String offerLink = offer.getOfferLink();
        String offerLabel = offer.getOfferLabel();
        String iosLink = offer.getIosLink();
        String taskName = offer.getTaskName();
        String offerSubHeader = offer.getOfferSubHeader();
        // offerIndex and taskID are boxed Longs here and become 0L when absent, whereas in
        // toOptionModel taskID is a String.
        Long offerIndex = offer.getOfferIndex();
        Long taskID = offer.getTaskID();
        String offerHeader = offer.getOfferHeader();
        String awardSubHeader = offer.getAwardSubHeader();
        String optionName = offer.getOptionName();
        String wrapperId = offer.getWrapperId();
        String innerWrapperId = offer.getInnerWrapperId();
        String h2 = offer.getH2();
        String desc = offer.getDesc();
        String earnSb = offer.getEarnSb();
        String earnDetail = offer.getEarnDetail();
        String href = offer.getHref();
        String eventLabel = offer.getEventLabel();
        String onClick = offer.getOnClick();
        String ctaId = offer.getCtaId();
        String cta = offer.getCta();
        String targetBlank = offer.getTargetBlank();
        // Many adjacent String parameters share a type, so a swapped argument still compiles. Keep
        // this order aligned with the OnboardingOfferData constructor.
        return new OnboardingOfferData(
                awardHeader == null ? "" : awardHeader,
                androidLink == null ? "" : androidLink,
                offerLink == null ? "" : offerLink,
                offerLabel == null ? "" : offerLabel,
                iosLink == null ? "" : iosLink,
                taskName == null ? "" : taskName,
                offerSubHeader == null ? "" : offerSubHeader,
                offerIndex != null ? offerIndex.longValue() : 0L,
                taskID != null ? taskID.longValue() : 0L,
                offerHeader == null ? "" : offerHeader,
                awardSubHeader == null ? "" : awardSubHeader,
                optionName == null ? "" : optionName,
                wrapperId == null ? "" : wrapperId,
                innerWrapperId == null ? "" : innerWrapperId,
                h2 == null ? "" : h2,
                desc == null ? "" : desc,
                earnSb == null ? "" : earnSb,
                earnDetail == null ? "" : earnDetail,
                href == null ? "" : href,
                eventLabel == null ? "" : eventLabel,
                onClick == null ? "" : onClick,
                ctaId == null ? "" : ctaId,
                cta == null ? "" : cta,
                targetBlank != null ? targetBlank : "",
                offer.getImageId(),
                offer.getOfferType(),
                offer.isExpandable(),
                offer.isComplete(),
                offer.isAnimated());
    }

    /**
     * Follows the same pattern as toOfferModel for an option, and the option must be non-null.
     * Each null string becomes an empty string. For example, an option with href "x" and h2 null
     * yields hrefValue "x" and an empty h2Value.
     */
    public static final OnboardingCategory toOptionModel(NetworkOnboardingOption option, int position) {
        String targetBlank = option.getTargetBlank();
        String targetBlankValue = targetBlank == null ? "" : targetBlank;
        String earnSb = option.getEarnSb();
        String earnSbValue = earnSb == null ? "" : earnSb;
        String onClick = option.getOnClick();
        String onClickValue = onClick == null ? "" : onClick;
        String ctaId = option.getCtaId();
        String ctaIdValue = ctaId == null ? "" : ctaId;
        String wrapperId = option.getWrapperId();
        String wrapperIdValue = wrapperId == null ? "" : wrapperId;
        String href = option.getHref();
        String hrefValue = href == null ? "" : href;
        String desc = option.getDesc();
        String descValue = desc == null ? "" : desc;
        String h2 = option.getH2();
        String h2Value = h2 == null ? "" : h2;
        String earnDetail = option.getEarnDetail();
        String earnDetailValue = earnDetail == null ? "" : earnDetail;
        String cta = option.getCta();
        String ctaValue = cta == null ? "" : cta;
        String androidLink = option.getAndroidLink();
        String androidLinkValue = androidLink == null ? "" : androidLink;
        String iosLink = option.getIosLink();
        String iosLinkValue = iosLink == null ? "" : iosLink;
        String taskName = option.getTaskName();
        String taskNameValue = taskName == null ? "" : taskName;
        String eventLabel = option.getEventLabel();
        String eventLabelValue = eventLabel == null ? "" : eventLabel;
        String innerWrapperId = option.getInnerWrapperId();
        String innerWrapperIdValue = innerWrapperId == null ? "" : innerWrapperId;
        String taskID = option.getTaskID();
        String taskIDValue = taskID == null ? "" : taskID;
        // The two literal false values are passed for the boolean slots before position, so those
        // flags start false for every mapped option. Keep this argument order aligned with the
        // OnboardingCategory constructor.
        return new OnboardingCategory(targetBlankValue, earnSbValue, onClickValue, ctaIdValue, wrapperIdValue, hrefValue, descValue, h2Value, earnDetailValue, ctaValue, androidLinkValue, iosLinkValue, taskNameValue, eventLabelValue, innerWrapperIdValue, taskIDValue, false, false, position);
    }
}
