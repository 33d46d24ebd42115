// Stand-in for com.rallelio.sdk.internal.api.models.BrowserTabsWhitelistDTO of the Button
// affiliate SDK (not served): the server's map of screen names to the tabs bar's bottom margin.
package com.rallelio.sdk.internal.api.models;

import java.util.Map;

public class BrowserTabsWhitelistDTO {
    public Map<String, Integer> whitelist;
}
