// Stand-in for com.rallelio.sdk.purchasepath.PurchasePathExtension of the Button affiliate SDK (not
// served): a publisher's hooks into the purchase path browser, which the app does not set.
package com.rallelio.sdk.purchasepath;

public interface PurchasePathExtension {
}
