// Stand-in for ai.bitlabs.sdk.data.model.Survey of the BitLabs SDK (not served): one survey of
// the wall, with the fields the app reads (length in minutes, reward value, category, link).
package ai.bitlabs.sdk.data.model;

public final class Survey {
    private final double loi;
    private final String value;
    private final Category category;
    private final String clickUrl;

    public Survey(double loi, String value, Category category, String clickUrl) {
        this.loi = loi;
        this.value = value;
        this.category = category;
        this.clickUrl = clickUrl;
    }

    public double getLoi() {
        return loi;
    }

    public String getValue() {
        return value;
    }

    public Category getCategory() {
        return category;
    }

    public String getClickUrl() {
        return clickUrl;
    }
}
