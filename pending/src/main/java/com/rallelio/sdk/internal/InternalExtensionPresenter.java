/*
 * Presenter for the in-app checkout web view that attaches purchase-path extensions to a shared
 * CheckoutManager and reports app-install card clicks as tracking events. When a view attaches, it
 * reads the browser card map from MetaInfo and installs an app-install extension and then an
 * internal rewards extension, each only when configuration and link data allow it. It acts as the
 * AppInstallExtension listener, hiding the top card through the optional BrowserProxy and tagging
 * each event with the source token. On detach it notifies the manager of closing and removes only
 * the rewards extension it created itself.
 */
package com.rallelio.sdk.internal;

import android.os.Handler;

import com.rallelio.sdk.internal.base.BasePresenter;
import com.rallelio.sdk.internal.events.EventTracker;
import com.rallelio.sdk.internal.models.Browser;
import com.rallelio.sdk.internal.models.BrowserCardMap;
import com.rallelio.sdk.internal.models.BrowserCardType;
import com.rallelio.sdk.internal.models.Configuration;
import com.rallelio.sdk.internal.models.InternalInstallCard;
import com.rallelio.sdk.internal.models.MetaInfo;
import com.rallelio.sdk.internal.purchasepath.AppInstallExtension;
import com.rallelio.sdk.internal.purchasepath.CheckoutManager;
import com.rallelio.sdk.models.Link;

import androidx.annotation.Nullable;

class InternalExtensionPresenter extends BasePresenter<WebViewController> implements AppInstallExtension.Listener {

    private final CheckoutManager checkoutManager;
    private final EventTracker eventTracker;
    private final ButtonRepository repository;
    private final Configuration.Parameters parameters;
    private final MetaInfo metaInfo;
    private final Link link;

    /**
     * May be null, so every use is guarded, and the card-hiding step is skipped when it is absent.
     */
    private final BrowserProxy browserProxy;

    public InternalExtensionPresenter(CheckoutManager checkoutManager,
                                      EventTracker eventTracker,
                                      ButtonRepository repository,
                                      Configuration.Parameters parameters,
                                      MetaInfo metaInfo,
                                      Link link,
                                      @Nullable BrowserProxy browserProxy) {

        this.checkoutManager = checkoutManager;
        this.eventTracker = eventTracker;
        this.repository = repository;
        this.parameters = parameters;
        this.metaInfo = metaInfo;
        this.link = link;
        this.browserProxy = browserProxy;
    }

    /**
     * Returns null when MetaInfo has no Browser, and callers treat that as "no cards configured"
     * and add no extension.
     */
    private @Nullable BrowserCardMap getBrowserCardMap() {
        Browser browser = metaInfo.getBrowser();
        if (browser != null) {
            return browser.getCardsMap();
        }

        return null;
    }

    private void initAppInstallExtension() {
        // Cleared up front so an extension from an earlier attach does not outlive a check that
        // now fails below.
        checkoutManager.setAppInstallExtension(null);

        // Add the app install extension if configured correctly
        BrowserCardMap fullMap = getBrowserCardMap();
        if (fullMap == null) {
            return;
        }
        // The cast assumes the card stored under this type is an InternalInstallCard; any other
        // card type would throw ClassCastException here.
        final InternalInstallCard installCard =
                (InternalInstallCard) fullMap.getCardOfType(BrowserCardType.INSTALL_CARD);
        final InternalInstallCard postPurchaseInstallCard =
                (InternalInstallCard) fullMap.getCardOfType(BrowserCardType.POST_PURCHASE_INSTALL_CARD);
        if ((installCard != null && postPurchaseInstallCard != null) ||
                metaInfo.isTargetWebviewOnly() ||
                link.getAppLink() == null) {
            return;
        }

        AppInstallExtension extension = new AppInstallExtension(
                installCard,
                postPurchaseInstallCard,
                ButtonPrivate.getButton().getImageLoader(),
                new Handler(),
                this
        );

        checkoutManager.setAppInstallExtension(extension);
    }

    private void initInternalRewardsExtension() {
        // Only the extension is cleared here; the method keeps going, so a rewards extension can
        // still be added below when a rewards card flag is on.
        if (parameters.isPurchasePathExtensionDisabled()) {
            checkoutManager.setExtension(null);
        }

        // Add the internal rewards extension if a rewards card is enabled in configuration
        // and the Browser is configured correctly
        final BrowserCardMap fullMap = getBrowserCardMap();
        // An extension already present, such as one set by the host app, is kept rather than
        // replaced.
        if (checkoutManager.hasExtension() ||
                fullMap == null ||
                (!parameters.isInstantRewardsCardEnabled() && !parameters.isPredictableRewardsCardEnabled())) {
            return;
        }

        InternalRewardsExtension internalRewardsExtension = new InternalRewardsExtension(
                parameters,
                repository,
                new Handler(),
                fullMap
        );

        checkoutManager.setExtension(internalRewardsExtension);
    }

    // --- App Install Listeners

    @Override
    public void onAcceptClicked(String controlSlot) {
        // The top card is hidden even when no view is attached, but the install flow and the event
        // below need a view.
        if (browserProxy != null) {
            browserProxy.hideTopCard();
        }

        WebViewController view = getViewController();
        if (view != null) {
            view.startAppInstallFlow(InstallSource.INSTALL_CARD);

            // Only the two known control slots send an event; any other slot is silently ignored.
            switch (controlSlot) {
                case "btn_app_install_card":
                    eventTracker.trackEventWithPromotionSourceToken("btn:install-card-accepted", metaInfo.getSourceToken());
                    break;
                case "btn_post_purchase_app_install_card":
                    eventTracker.trackEventWithPromotionSourceToken("btn:post-purchase-install-card-accepted", metaInfo.getSourceToken());
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onDeclineClicked(String controlSlot) {
        if (browserProxy != null) {
            browserProxy.hideTopCard();
        }

        // Unlike accept, the decline event is sent whether or not a view is attached.
        switch (controlSlot) {
            case "btn_app_install_card":
                eventTracker.trackEventWithPromotionSourceToken("btn:install-card-declined", metaInfo.getSourceToken());
                break;
            case "btn_post_purchase_app_install_card":
                eventTracker.trackEventWithPromotionSourceToken("btn:post-purchase-install-card-declined", metaInfo.getSourceToken());
                break;
            default:
                break;
        }
    }

    @Override
    public void onInstallCardShown(String controlSlot) {
        switch (controlSlot) {
            case "btn_app_install_card":
                eventTracker.trackEventWithPromotionSourceToken("btn:install-card-shown", metaInfo.getSourceToken());
                break;
            case "btn_post_purchase_app_install_card":
                eventTracker.trackEventWithPromotionSourceToken("btn:post-purchase-install-card-shown", metaInfo.getSourceToken());
                break;
            default:
                break;
        }
    }

    // --- Presenter Lifecycle

    @Override
    public void onViewAttached() {
        super.onViewAttached();

        // Both setups read the same card map, and they run on every attach, so a re-attach
        // rebuilds the extensions from the current configuration.
        initAppInstallExtension();
        initInternalRewardsExtension();
    }

    @Override
    public void onViewDetached() {
        // Called before the rewards extension is removed, so that extension can still react to the
        // close.
        checkoutManager.notifyOnClosed();

        // Remove the internal rewards extension set up by this presenter
        if (checkoutManager.getExtension() instanceof InternalRewardsExtension) {
            checkoutManager.setExtension(null);
        }
    }
}
