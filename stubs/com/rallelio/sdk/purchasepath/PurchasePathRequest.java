// Stand-in for com.rallelio.sdk.purchasepath.PurchasePathRequest of the Button affiliate SDK (not
// served): the merchant URL to open and the publisher's reference for the click.
package com.rallelio.sdk.purchasepath;

public class PurchasePathRequest {
    private final String url;
    private String pubRef;

    public PurchasePathRequest(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setPubRef(String pubRef) {
        this.pubRef = pubRef;
    }

    public String getPubRef() {
        return pubRef;
    }
}
