// Stand-in for com.rallelio.sdk.purchasepath.PurchasePathListener of the Button affiliate SDK (not
// served): called once per fetch, with a path or with the reason there is none.
package com.rallelio.sdk.purchasepath;

public interface PurchasePathListener {
    void onComplete(PurchasePath purchasePath, Throwable throwable);
}
