/*
 * Shows the details of one offer, identified by a placement id taken from the launching intent.
 * setBinding reads the intent and requests the offer through AppService as LiveData, and
 * offerDetails receives the response. A 200 body stores the offer and setData fills the views. A
 * 400-or-higher body shows either a logout confirmation or a dialog that closes the screen. The
 * continue button builds a signed, token-carrying redirect URL and opens it with an ACTION_VIEW
 * intent. mOffer is the shared state that the continue, share and new-deal code all depend on, and
 * onNewIntent repeats the load for a new placement id.
 */
package com.teltelin.swagbucksmobile.view.home.discover;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.teltelin.swagbucksmobile.R;
import com.teltelin.swagbucksmobile.config.Configuration;
import com.teltelin.swagbucksmobile.databinding.ActivitySbofferDetailBinding;
import com.teltelin.swagbucksmobile.databinding.LayoutRowThingsToKnowBinding;
import com.teltelin.adsdk.net.ApiResponse;
import com.teltelin.core.networking.model.response.Offer;
import com.teltelin.modules.shared.Status;
import com.teltelin.swagbucksmobile.WebUrlBuilder;
import com.teltelin.swagbucksmobile.model.apiServices.ApiConstants;
import com.teltelin.swagbucksmobile.model.apiServices.AppService;
import com.teltelin.swagbucksmobile.model.constants.AppConstants;
import com.teltelin.swagbucksmobile.model.repository.model.response.OfferDetailResponse;
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.utils.AppUtility;
import com.teltelin.swagbucksmobile.utils.GlobalUtility;
import com.teltelin.swagbucksmobile.urbanairship.NotificationAlertHelper;

import java.util.Calendar;
import java.util.List;
import java.util.Collections;
import java.util.Locale;

import javax.inject.Inject;

import unnamed.MessageDialog;

public class SbOfferDetailActivity extends Hilt_SbOfferDetailActivity implements View.OnClickListener {
    @Inject
    public AppService appService;

    @Inject
    public AppPreferenceManager preferenceManager;

    @Inject
    public MessageDialog messageDialog;

    /**
     * Assigned in setBinding. Every view access goes through it, so the other methods must run
     * after setBinding.
     */
    private ActivitySbofferDetailBinding mBinding;

    private String mOffer_id;
    /**
     * Stays null until a response arrives with body status 200.
     */
    private Offer mOffer;
    /**
     * Becomes true whenever the key_revu extra is present, whatever its value.
     */
    private boolean isRevU = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sboffer_detail;
    }

    private void getIntentData() {
        if (getIntent() != null) {

            mOffer_id = getIntent().getExtras().getString("key_offer_placement_id");
            isRevU = getIntent().getExtras().containsKey("key_revu");

        }
    }

    /**
     * Sends the stored token, the placement id and the stored user agent. The progress dialog is
     * shown before observing, and offerDetails is expected to hide it again.
     */
    private void getOfferDetails() {
        if (GlobalUtility.isNetworkAvailable(this)) {
            LiveData<ApiResponse<OfferDetailResponse>> details = appService.getOfferDetails(preferenceManager.getString("token"),
                    Collections.singletonMap("placementID", String.valueOf(mOffer_id)), preferenceManager.getString("pref_key_user_agent"));
            // Only observes when the LiveData has no observers yet, so the same source is never
            // attached to offerDetails twice.
            if (!details.hasActiveObservers()) {
                toggleProgressDialog(true, getString(R.string.please_wait));
                details.observe(this, this::offerDetails);
            }
        } else {
            messageDialog.showMessageDialog(this, getString(R.string.s_dialog_no_network));
        }
    }

    /**
     * Works out whole weeks between now and the offer start date. Example: a start 20 days ago
     * gives diffDays 20, weeks 2 and a visible deal layout. A start 21 days ago gives weeks 3 and
     * hides it.
     */
    private void handlerNewDeal() {
        Calendar currentDate = Calendar.getInstance();
        long currentTime = currentDate.getTimeInMillis();

        // Math.abs makes a start date in the future count the same as one that far in the past.
        long diff = Math.abs(currentTime - mOffer.getStartDate());
        // 24*60*60*1000 is 86,400,000 ms per day, which fits in an int. Integer division drops
        // partial days.
        long diffDays = diff / (24 * 60 * 60 * 1000);

        int weeks = (int) (diffDays / 7);
        String log = "Week number" + weeks;
        if (weeks > 2) {
            mBinding.discoverDealLayout.getRoot().setVisibility(View.GONE);
            mBinding.discoverDealLayout.dealDivider.setVisibility(View.GONE);
        } else {
            mBinding.discoverDealLayout.getRoot().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setBinding(ViewDataBinding binding) {
        // The binding is stored first because getOfferDetails and initListener both dereference
        // mBinding.
        mBinding = (ActivitySbofferDetailBinding) binding;
        setToolbar();
        getIntentData();
        getOfferDetails();
        initListener();
    }


    private void initListener() {
        mBinding.discoverDealLayout.newDealLayout.setOnClickListener(this::onClick);
        mBinding.discoverDealLayout.shareDealLayout.setOnClickListener(this::onClick);
        mBinding.readMoreTv.setOnClickListener(this::onClick);
    }


    /**
     * The switch value is only ever SUCCESS (successful call and non-null body) or ERROR. The
     * body's own status code then decides what happens next.
     */
    private void offerDetails(ApiResponse<OfferDetailResponse> offersBeanResource) {
        if (offersBeanResource != null) {
            switch (offersBeanResource.isSuccessful() && offersBeanResource.body != null ? Status.SUCCESS : Status.ERROR) {
                case LOADING:
                    toggleProgressDialog(true, getString(R.string.please_wait));
                    break;
                case SUCCESS:
                    toggleProgressDialog(false, getString(R.string.please_wait));
                    // A body status between 201 and 399 hides the progress dialog and shows
                    // nothing else.
                    if (offersBeanResource.body.getStatus() == 200) {
                        mOffer = offersBeanResource.body.getOffer();
                        setData();
                    } else if (offersBeanResource.body.getStatus() >= 400) {
                        if (offersBeanResource.body.getMessage().equalsIgnoreCase("Not Logged In")) {
                            // The callback returns kotlin.Unit.INSTANCE because the dialog expects
                            // a Kotlin function type, and a Java lambda implementing one must
                            // return Unit.
                            messageDialog.showLogoutConfirmation(this, offersBeanResource.body.getMessage(), () -> { onSuccess(); return kotlin.Unit.INSTANCE; });
                        } else {
                            // Pressing the dialog's button closes this activity.
                            messageDialog.showGenericDialog(this, getString(R.string.app_name),
                                    getString(R.string.invalid_offer)
                                    , getString(R.string.btn_ok),
                                    ((dialog, which) -> finish()));
                        }
                    }
                    break;
                case ERROR:
                    // A failed call or empty body only hides the progress dialog, with no message.
                    toggleProgressDialog(false, getString(R.string.please_wait));
                    break;
            }
        }

    }


    /**
     * Analytics and launch sit in separate try blocks so that a failure in analytics does not stop
     * the launch.
     */
    private void onContinurClicekd() {

        try {
            Bundle bundle = new Bundle();
            // Example: placement 123 with header "Shop" gives "123-Shop". Locale.ENGLISH keeps the
            // digits ASCII.
            bundle.putString("ItemValue", String.format(Locale.ENGLISH,
                    "%d-%s", mOffer.getPlacementId(),
                    mOffer.getHeader()));
            AppUtility.INSTANCE.fireBaseCustomAnalytics(this, "Offer_select", "Offer_select", bundle);

        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            String token = preferenceManager.getString("token");
            String url = Configuration.INSTANCE.getDOMAIN() + mOffer.getLink();
            // The target URL is built from the domain plus the offer link and then escaped. The
            // signature below is computed over this same escaped string that is embedded after
            // url=.
            String encryptedUrl = AppUtility.escapeURIPathParam(url);
            String deeplinkURI = AppConstants.INSTANCE.getTOKEN_REDIRECT_URL() + "&mc=" + token + "&url=" + encryptedUrl;
            deeplinkURI += WebUrlBuilder.INSTANCE.appendSignature(encryptedUrl);

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(deeplinkURI));
            // If no app can handle the VIEW intent, ActivityNotFoundException is swallowed and
            // nothing is shown.
            startActivity(intent);
        } catch (ActivityNotFoundException e) {

        }

    }

    /**
     * this method used to set the data to the view.
     */
    @SuppressLint("RestrictedApi")
    private void setData() {
        if (mOffer == null)
            return;

        if (getSupportActionBar() != null && mOffer != null) {
            getSupportActionBar().setTitle(mOffer.getHeader());
        }
        AppUtility.loadImagePicasso(ApiConstants.INSTANCE.getOFFER_IMAGE_BASE_URL() + mOffer.getImage(), mBinding.sbofferDetailIv);
        mBinding.sbofferTitle.setText(mOffer.getHeader());
        mBinding.sbofferDescription.setText(mOffer.getSubHeader());

        // A LinkMovementMethod makes links in the HTML disclaimer tappable.
        mBinding.sbofferDisclaimerDescription.setMovementMethod(LinkMovementMethod.getInstance());
        // Formats the payout with grouping separators, so 1500 becomes "1,500 SB".
        mBinding.sbAmountTv.setText(String.format(Locale.ENGLISH, "%,d SB",
                mOffer.getPayoutAmount()));
        // The disclaimer block is shown only when the text is non-null, non-empty and not just
        // "*".
        if (mOffer.getDisclaimer() != null && !mOffer.getDisclaimer().equals("")
                && !mOffer.getDisclaimer().equals("*")) {
            mBinding.specialLayout.setVisibility(View.VISIBLE);
            // From API 24 the two-argument fromHtml is used with legacy mode, while older versions
            // only have the single-argument form.
            if (Build.VERSION.SDK_INT >= 24) {
                mBinding.sbofferDisclaimerDescription.
                        setText(Html.
                                fromHtml(mOffer.getDisclaimer(), Html.FROM_HTML_MODE_LEGACY));
            } else {
                mBinding.sbofferDisclaimerDescription.
                        setText(Html.
                                fromHtml(mOffer.getDisclaimer()));
            }
        } else {
            mBinding.specialLayout.setVisibility(View.GONE);
        }

        if (mOffer.getThingsToKnow() != null && mOffer.getThingsToKnow().size() > 0) {
            setThingsToKnowUI(mOffer.getThingsToKnow());
        } else {
            mBinding.thingsToKnowLayout.setVisibility(View.GONE);
        }

        if (mOffer.getPayoutAmount() > 0) {
            String amountStr = "" + mOffer.getPayoutAmount();
        }

        mBinding.sbofferContinueBtn.setOnClickListener(view -> onContinurClicekd());
        mBinding.backIv.setOnClickListener(view -> onBackPressed());

        // Runs after the views are filled, since it needs mOffer's start date.
        handlerNewDeal();

        // show "read more" only once the disclaimer is laid out and exceeds 4 lines
        mBinding.sbofferDisclaimerDescription.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {

                        ViewTreeObserver obs = mBinding.sbofferDisclaimerDescription.getViewTreeObserver();

                        if (mBinding.sbofferDisclaimerDescription.getLineCount() > 4) {
                            mBinding.readMoreTv.setVisibility(View.VISIBLE);
                        }

                        // The listener removes itself after the first layout pass, so the line
                        // check runs once. Read more is never hidden again by this listener.
                        obs.removeGlobalOnLayoutListener(this);
                    }

                });

    }

    /**
     * The container is cleared first so that a reload does not duplicate rows. One row is inflated
     * per item, but rows whose text is blank after trimming are discarded.
     */
    private void setThingsToKnowUI(List<String> thingtToKownItems) {
        mBinding.ttkContainer.removeAllViews();

        if (thingtToKownItems != null && thingtToKownItems.size() > 0) {
            int itemCount = 0;
            for (int i = 0; i < thingtToKownItems.size(); i++) {
                LayoutRowThingsToKnowBinding rowBinding = DataBindingUtil.inflate(LayoutInflater.from(this)
                        , R.layout.layout_row_things_to_know, null, false);
                String text = thingtToKownItems.get(i);
                if (!text.trim().equals("")) {
                    itemCount++;
                    rowBinding.textTtk.setText(text);
                    mBinding.ttkContainer.addView(rowBinding.getRoot());
                }
            }
            // Only non-blank items count. One item gives the fixed title, and three give the
            // formatted title with 3. If every item is blank, the layout's visibility is left
            // unchanged.
            if (itemCount > 0) {
                mBinding.thingsToKnowLayout.setVisibility(View.VISIBLE);
                //handling 1 text
                if (itemCount == 1) {
                    mBinding.ttkTitle.setText(getResources().getString(R.string.top_things_to_know));
                } else {
                    mBinding.ttkTitle.setText(String.format(getString(R.string.top_count_things_to_know), itemCount));
                }
            }

        }
    }


    /**
     * Only the share and read-more ids have a branch here, so clicks from any other registered
     * view, such as the new-deal layout, do nothing.
     */
    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        // R ids are not constants in this build, so the ids are compared in turn.
        if (viewId == R.id.share_deal_layout) {
                // Requires mOffer to be loaded; a tap before the response arrives does nothing.
                if (mOffer == null) {
                    return;
                }
                NotificationAlertHelper.Companion.shareText(this, Configuration.INSTANCE.getDOMAIN() + mOffer.getLink());
                AppUtility.INSTANCE.fireBaseCustomAnalytics(this, "offer_share", "offer_share", null);
        } else if (viewId == R.id.read_more_tv) {
                // Toggling the selected state flips between an unlimited line count with the
                // show-less label and a four-line limit with the read-more label.
                mBinding.readMoreTv.setSelected(!mBinding.readMoreTv.isSelected());
                mBinding.readMoreTv.setText(getText(mBinding.readMoreTv.isSelected()
                        ? R.string.show_less : R.string.read_more));
                mBinding.sbofferDisclaimerDescription
                        .setMaxLines(mBinding.readMoreTv.isSelected() ? Integer.MAX_VALUE : 4);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come before getIntentData, otherwise getIntent() would still return the
        // original intent and reload the old placement id.
        setIntent(intent);
        getIntentData();
        getOfferDetails();
    }

    private void setToolbar() {

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home (up) item closes the screen, and the item is still passed on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

}
