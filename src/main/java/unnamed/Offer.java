package unnamed;

import java.io.Serializable;
import java.util.Objects;

/**
 * One offer of the Discover offer wall (apm-13), as the Discover tab shows and tracks it.
 */
public class Offer implements Serializable {
    private final int offerId;
    private final String title;
    private final String description;
    private final String imageUrl;
    private final int payout;
    private final String link;
    private final String impressionUrl;
    private final String analyticsId;
    private final boolean enabled;
    private final String funnelId;

    public Offer(int offerId, String title, String description, String imageUrl, int payout, String link,
            String impressionUrl, String analyticsId, boolean enabled) {
        this(offerId, title, description, imageUrl, payout, link, impressionUrl, analyticsId, enabled, null);
    }

    public Offer(int offerId, String title, String description, String imageUrl, int payout, String link,
            String impressionUrl, String analyticsId, boolean enabled, String funnelId) {
        this.offerId = offerId;
        this.title = title;
        this.description = description;
        this.imageUrl = imageUrl;
        this.payout = payout;
        this.link = link;
        this.impressionUrl = impressionUrl;
        this.analyticsId = analyticsId;
        this.enabled = enabled;
        this.funnelId = funnelId;
    }

    public int getOfferId() { return offerId; }

    /** The offer wall names an offer by its placement id (see OfferMappers). */
    public int getPlacementId() { return offerId; }

    public String getFunnelId() { return funnelId; }

    public String getTitle() { return title; }

    public String getDescription() { return description; }

    public String getImageUrl() { return imageUrl; }

    public int getPayout() { return payout; }

    public String getLink() { return link; }

    public String getImpressionUrl() { return impressionUrl; }

    public String getAnalyticsId() { return analyticsId; }

    public boolean isEnabled() { return enabled; }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Offer)) return false;
        Offer other = (Offer) o;
        return offerId == other.offerId && payout == other.payout && enabled == other.enabled
                && Objects.equals(title, other.title) && Objects.equals(link, other.link)
                && Objects.equals(impressionUrl, other.impressionUrl);
    }

    @Override
    public int hashCode() { return Objects.hash(offerId, title, link, impressionUrl); }
}
