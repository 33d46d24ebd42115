// Stand-in for com.rallelio.sdk.Button of the Button affiliate SDK (not served). Until configure
// is called, purchasePath() is the SDK's own NoOpPurchasePath, which fails every fetch. After it, a
// fetch checks the request and hands back a path to the merchant URL (Button's link service can't
// be had), tagged with the publisher reference; user() keeps the member's identifier and
// clearAllData forgets it.
package com.rallelio.sdk;

import android.content.Context;
import android.net.Uri;
import com.rallelio.sdk.internal.NoOpPurchasePath;
import com.rallelio.sdk.purchasepath.PurchasePath;
import com.rallelio.sdk.purchasepath.PurchasePathExtension;
import com.rallelio.sdk.purchasepath.PurchasePathInterface;
import com.rallelio.sdk.purchasepath.PurchasePathListener;
import com.rallelio.sdk.purchasepath.PurchasePathRequest;

public final class Button {
    private static final User USER = new User();
    private static PurchasePathInterface purchasePath = new NoOpPurchasePath();
    private static String applicationId;

    private Button() {}

    public static synchronized void configure(Context context, String appId) {
        if (context == null || appId == null || appId.isEmpty()) {
            throw new IllegalArgumentException("Button.configure() needs a context and an application id");
        }
        applicationId = appId;
        purchasePath = new ConfiguredPurchasePath();
    }

    public static synchronized String getApplicationId() {
        return applicationId;
    }

    public static synchronized PurchasePathInterface purchasePath() {
        return purchasePath;
    }

    public static User user() {
        return USER;
    }

    public static void clearAllData() {
        USER.setIdentifier(null);
    }

    public static final class User {
        private String identifier;

        public synchronized void setIdentifier(String identifier) {
            this.identifier = identifier;
        }

        public synchronized String getIdentifier() {
            return identifier;
        }
    }

    private static final class ConfiguredPurchasePath implements PurchasePathInterface {
        private PurchasePathExtension extension;

        @Override
        public void fetch(PurchasePathRequest request, PurchasePathListener listener) {
            Uri uri = request.getUrl() == null ? null : Uri.parse(request.getUrl());
            if (uri == null || !("http".equals(uri.getScheme()) || "https".equals(uri.getScheme())) || uri.getHost() == null) {
                listener.onComplete(null, new IllegalArgumentException("Not a merchant URL: " + request.getUrl()));
                return;
            }
            Uri.Builder link = uri.buildUpon();
            if (request.getPubRef() != null) {
                link.appendQueryParameter("btn_ref", request.getPubRef());
            }
            listener.onComplete(new PurchasePath(link.build()), null);
        }

        @Override
        public PurchasePathExtension getExtension() {
            return extension;
        }

        @Override
        public void setExtension(PurchasePathExtension extension) {
            this.extension = extension;
        }

        @Override
        public boolean isBrowserEnabled() {
            return false;
        }
    }
}
