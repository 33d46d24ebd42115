// Stand-in for ai.bitlabs.sdk.data.model.Category of the BitLabs SDK (not served): a survey's
// category, of which the app reads the name.
package ai.bitlabs.sdk.data.model;

public final class Category {
    private final String name;

    public Category(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
