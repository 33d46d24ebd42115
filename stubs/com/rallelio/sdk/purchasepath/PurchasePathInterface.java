// Stand-in for com.rallelio.sdk.purchasepath.PurchasePathInterface of the Button affiliate SDK (not
// served).
package com.rallelio.sdk.purchasepath;

public interface PurchasePathInterface {
    void fetch(PurchasePathRequest request, PurchasePathListener listener);

    PurchasePathExtension getExtension();

    void setExtension(PurchasePathExtension extension);

    boolean isBrowserEnabled();
}
