/*
 * Shows a card for one product: an image carousel with a page indicator, title, subtitle,
 * description and a one-line footer whose taps run the linked action and close the card. The
 * product and footer travel as parcelable intent extras written by intentForPromotion and read
 * back in bind. The footer icon is added to the assets the base class collects, and onAssetsReady
 * binds the footer again. Viewed and dismissed analytics event names and an empty list of
 * card-specific properties are handed to the base class.
 */
package com.rallelio.sdk.internal;

import android.content.Context;
import android.content.Intent;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.rallelio.sdk.R;
import com.rallelio.sdk.internal.functional.Pair;
import com.rallelio.sdk.internal.models.Asset;
import com.rallelio.sdk.internal.models.Footer;
import com.rallelio.sdk.internal.models.MetaInfo;
import com.rallelio.sdk.internal.models.Product;
import com.rallelio.sdk.internal.util.Arrays;
import com.rallelio.sdk.internal.util.ButtonLog;
import com.rallelio.sdk.internal.util.Receiver;
import com.rallelio.sdk.internal.views.ImageLoadingAdapter;
import com.rallelio.sdk.internal.views.OneLineInventoryView;
import com.rallelio.sdk.internal.views.PagerIndicator;
import com.rallelio.sdk.models.Link;

import java.util.Collections;
import java.util.List;

public class SingleProductCardActivity extends BaseCardActivity {

    public static final String EXTRA_PRODUCT = "product";

    private Product mProduct;
    private Footer mFooter;

    private ViewPager mCarousel;
    private ImageLoadingAdapter mImageAdapter;
    /**
     * Runs the tapped link's action with the card's meta info under the inventory-preview tapped
     * event, then finishes the activity so the card closes once the action has started.
     */
    final Receiver<Link> mOnClickListener = new Receiver<Link>() {
        @Override
        public void receive(Link event) {
            new ActionPerformer(getMetaInfo(), event)
                    .withEvent("btn:inventory-preview-card-tapped")
                    .execute(SingleProductCardActivity.this);
            finish();
        }
    };

    /**
     * Creates an intent with {@link MetaInfo} and {@link Product} data for use
     * with {@link SingleProductCardActivity}.
     *
     * @param context the context to launch intent with
     * @param metaInfo MetaInfo data for the activity
     * @param product Product data for the activity
     * @param footer footer data for the activity
     * @return a prepared intent to start {@link SingleProductCardActivity}
     */
    public static Intent intentForPromotion(
        Context context, MetaInfo metaInfo, Product product, Footer footer) {

        Intent intent = new Intent(context, SingleProductCardActivity.class);
        intent.putExtra("meta_info", metaInfo);
        intent.putExtra(EXTRA_PRODUCT, product);
        // These keys must match the ones bind reads: EXTRA_PRODUCT and "footer".
        intent.putExtra("footer", footer);

        return intent;
    }

    @Override
    protected void onStart() {
        // Logs the presentation only while mDidTrackViewed is false, and does so before
        // super.onStart() runs.
        if (!mDidTrackViewed) {
            ButtonLog.visibleFormat("Product Card presented: (Action ID: %s)", getPromotionId());
        }
        super.onStart();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.btn_promotion_card_product;
    }

    @Override
    public void bind(MetaInfo metaInfo) {
        // Requires both extras written by intentForPromotion, since the product and footer are
        // used below without checks.
        mProduct = getIntent().getParcelableExtra(EXTRA_PRODUCT);
        mFooter = getIntent().getParcelableExtra("footer");

        mCarousel = findViewById(R.id.promo_carousel);
        mImageAdapter =
            new ImageLoadingAdapter(getButton().getImageLoader(), mProduct.getImages(), mProduct.shouldPadImages());

        mCarousel.setAdapter(mImageAdapter);

        // bindFooter runs here and again from onAssetsReady; each call passes the same footer and
        // click listener to the view.
        bindFooter();

        setText(R.id.promo_product_title, mProduct.getTitle());
        setText(R.id.promo_product_subtitle, mProduct.getSubtitle());
        setText(R.id.promo_product_description, mProduct.getDescription());

        // The indicator is attached only after the carousel has its adapter.
        PagerIndicator indicator = findViewById(R.id.promo_page_indicator);
        indicator.setPager(mCarousel);
    }

    private void bindFooter() {
        OneLineInventoryView footer = findViewById(R.id.promo_footer);
        footer.setFooter(mFooter, mOnClickListener);
    }

    @Override
    public List<Asset> collectAssets() {
        List<Asset> result = super.collectAssets();

        // Adds the footer icon only when it is non-null; mFooter must already be set by bind,
        // since it is dereferenced here.
        Arrays.addIfNotNull(result, mFooter.getIcon());
        return result;
    }

    @Override
    public void onAssetsReady() {
        bindFooter();
    }

    @Override
    public boolean shouldBindAndShowContent(@Nullable MetaInfo info) {
        // Always true, so content is bound whatever the meta info, null included.
        return true;
    }

    @Override
    protected List<Pair<String, String>> getCardSpecificEventProperties() {
        // This card adds no extra event properties.
        return Collections.emptyList();
    }

    @Override
    protected String getCardDismissedEvent() {
        return "btn:inventory-preview-card-dismissed";
    }

    @Override
    protected String getCardViewedEvent() {
        return "btn:inventory-preview-card-displayed";
    }
}
