// Stand-in for com.rallelio.sdk.internal.ActionPerformer of the Button affiliate SDK (not served):
// runs a card's link (the merchant app's link if there is one, else its web link) and records
// the card's event with the promotion's source token.
package com.rallelio.sdk.internal;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.rallelio.sdk.internal.models.MetaInfo;
import com.rallelio.sdk.internal.util.JsonBuilder;
import com.rallelio.sdk.models.Link;

public class ActionPerformer {
    private final MetaInfo metaInfo;
    private final Link link;
    private String event;

    public ActionPerformer(MetaInfo metaInfo, Link link) {
        this.metaInfo = metaInfo;
        this.link = link;
    }

    public ActionPerformer withEvent(String event) {
        this.event = event;
        return this;
    }

    public void execute(Activity activity) {
        String target = link.getAppLink() != null ? link.getAppLink() : link.getBrowserLink();
        IntentStarter.startIntent(activity, new Intent(Intent.ACTION_VIEW, Uri.parse(target)), activity);
        if (event != null) {
            ButtonPrivate.getButton().getEventTracker().trackEvent(event, JsonBuilder.toJson(
                    "promotion_source_token", metaInfo == null ? null : metaInfo.getSourceToken(),
                    "url", target));
        }
    }
}
