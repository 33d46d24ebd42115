// Stand-in for com.rallelio.sdk.purchasepath.PurchasePath of the Button affiliate SDK (not
// served): the link that a fetch produced; start opens it. Button's link service can't be had, so
// the link is the merchant URL with the publisher reference added as the "btn_ref" parameter.
package com.rallelio.sdk.purchasepath;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class PurchasePath {
    private final Uri url;

    public PurchasePath(Uri url) {
        this.url = url;
    }

    public Uri getUrl() {
        return url;
    }

    public void start(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, url);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
