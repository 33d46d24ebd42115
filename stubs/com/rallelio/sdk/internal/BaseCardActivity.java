// Stand-in for com.rallelio.sdk.internal.BaseCardActivity of the Button affiliate SDK (not served):
// the base of its promotion cards. It shows the card's layout, binds the card from the intent's
// MetaInfo, loads the card's images and tells the card when they are ready, and records the card's
// "viewed" event once and its "dismissed" event when the member backs out.
package com.rallelio.sdk.internal;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.rallelio.sdk.internal.functional.Pair;
import com.rallelio.sdk.internal.models.Asset;
import com.rallelio.sdk.internal.models.MetaInfo;
import com.rallelio.sdk.internal.util.JsonBuilder;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseCardActivity extends Activity {
    private static final String STATE_TRACKED = "did_track_viewed";

    protected boolean mDidTrackViewed;
    private MetaInfo mMetaInfo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDidTrackViewed = savedInstanceState != null && savedInstanceState.getBoolean(STATE_TRACKED);
        setContentView(getContentLayoutId());
        mMetaInfo = getIntent().getParcelableExtra("meta_info");
        if (!shouldBindAndShowContent(mMetaInfo)) {
            finish();
            return;
        }
        bind(mMetaInfo);
        getButton().getImageLoader().prefetch(collectAssets(), new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    onAssetsReady();
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!mDidTrackViewed) {
            trackCardEvent(getCardViewedEvent());
            mDidTrackViewed = true;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(STATE_TRACKED, mDidTrackViewed);
    }

    @Override
    public void onBackPressed() {
        trackCardEvent(getCardDismissedEvent());
        super.onBackPressed();
    }

    public abstract int getContentLayoutId();

    public abstract void bind(MetaInfo metaInfo);

    public List<Asset> collectAssets() {
        return new ArrayList<>();
    }

    public void onAssetsReady() {
    }

    public boolean shouldBindAndShowContent(@Nullable MetaInfo info) {
        return info != null;
    }

    protected abstract List<Pair<String, String>> getCardSpecificEventProperties();

    protected abstract String getCardDismissedEvent();

    protected abstract String getCardViewedEvent();

    protected MetaInfo getMetaInfo() {
        return mMetaInfo;
    }

    protected String getPromotionId() {
        return mMetaInfo == null ? null : mMetaInfo.getSourceToken();
    }

    protected ButtonPrivate getButton() {
        return ButtonPrivate.getButton();
    }

    /** An empty text hides its view. */
    protected void setText(int viewId, CharSequence text) {
        TextView view = findViewById(viewId);
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    private void trackCardEvent(String event) {
        JSONObject properties = JsonBuilder.toJson("promotion_source_token", getPromotionId());
        for (Pair<String, String> property : getCardSpecificEventProperties()) {
            try {
                properties.put(property.first, property.second);
            } catch (JSONException ignored) {
                // a null name is left out
            }
        }
        getButton().getEventTracker().trackEvent(event, properties);
    }
}
