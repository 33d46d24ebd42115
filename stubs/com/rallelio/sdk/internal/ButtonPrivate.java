// Stand-in for com.rallelio.sdk.internal.ButtonPrivate of the Button affiliate SDK (not served):
// the SDK's one internal instance, holding the image loader and the event tracker its cards use,
// and its configuration: Button's remote configuration can't be had, so it is the SDK's defaults
// (the impression id limit below, the SDK's own copy).
package com.rallelio.sdk.internal;

import com.rallelio.sdk.internal.events.EventTracker;
import com.rallelio.sdk.internal.models.Configuration;

public final class ButtonPrivate {
    private static ButtonPrivate button;

    private final ImageLoader imageLoader = new ImageLoader();
    private static final int DEFAULT_IMPRESSION_ID_LIMIT = 10;

    private final EventTracker eventTracker = new EventTracker();
    private final Configuration configuration =
            new Configuration(new Configuration.Parameters(DEFAULT_IMPRESSION_ID_LIMIT));

    private ButtonPrivate() {}

    public static synchronized ButtonPrivate getButton() {
        if (button == null) {
            button = new ButtonPrivate();
        }
        return button;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    public Configuration getConfiguration() {
        return configuration;
    }

    public EventTracker getEventTracker() {
        return eventTracker;
    }
}
