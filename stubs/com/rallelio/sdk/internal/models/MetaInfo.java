// Stand-in for com.rallelio.sdk.internal.models.MetaInfo of the Button affiliate SDK (not served):
// the source token of a link and whether its URL belongs to a Button partner.
package com.rallelio.sdk.internal.models;

public class MetaInfo {
    private final String sourceToken;
    private final boolean partnerUrl;

    public MetaInfo(String sourceToken, boolean partnerUrl) {
        this.sourceToken = sourceToken;
        this.partnerUrl = partnerUrl;
    }

    public String getSourceToken() {
        return sourceToken;
    }

    public boolean isPartnerUrl() {
        return partnerUrl;
    }
}
