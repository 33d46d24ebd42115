/*
 * Shows a focusable popup with four share targets and a preview image, and reports which target
 * was tapped. Touching outside the popup also closes it. A caller sets the listener, index and
 * preview image, then calls showOnAnchor. On Lollipop and later the content is then revealed by a
 * circular animation centred on the anchor. A tap closes the popup and passes a network code plus
 * the stored index to the listener.
 */
package com.teltelin.swagbucksmobile.view.social;

import android.animation.Animator;
import android.annotation.TargetApi;
import android.content.Context;
import androidx.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.WindowManager;

import com.teltelin.swagbucksmobile.R;
import com.teltelin.swagbucksmobile.databinding.ShareDialogBinding;
import com.teltelin.swagbucksmobile.view.common.ImageHelper;
import com.teltelin.swagbucksmobile.view.social.callbacks.ShareSelectionListener;
import com.teltelin.swagbucksmobile.view.ui.RelativePopupWindow;

public class SharePopup extends RelativePopupWindow implements View.OnClickListener {

    /**
     * Inflated once in the constructor; it holds the four clickable containers and the preview
     * image view.
     */
    private ShareDialogBinding mBinding;
    private ShareSelectionListener mListener;
    /**
     * Returned unchanged with every selection so the listener knows which item was shared; it
     * stays 0 until setIndex is called.
     */
    private int mIndex = 0;
    ImageHelper imageHelper;

    public SharePopup(Context context, ImageHelper imageHelper) {
        this.imageHelper = imageHelper;

        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.share_dialog, null, false);
        setContentView(mBinding.getRoot());
        setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // The window's own animation is turned off on the same API levels where circularReveal
        // runs, so only the reveal animates the popup's entry.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) setAnimationStyle(0);

        // All four containers share this one listener; onClick tells them apart by view id.
        mBinding.emailContainer.setOnClickListener(this);
        mBinding.fbContainer.setOnClickListener(this);
        mBinding.smsContainer.setOnClickListener(this);
        mBinding.twitterContainer.setOnClickListener(this);
    }

    public void setPreviewImage(String url) {
        // ImageHelper does the loading into the preview view; this class only passes the url
        // through.
        imageHelper.load(mBinding.sharingPreviewImage, url);
    }

    public void setSelectionListener(ShareSelectionListener listener) {
        mListener = listener;
    }

    public void setIndex(int index) {
        mIndex = index;
    }

    @Override
    public void showOnAnchor(@NonNull View anchor, int vertPos, int horizPos, int x, int y, boolean fitInScreen) {
        super.showOnAnchor(anchor, vertPos, horizPos, x, y, fitInScreen);
        // ViewAnimationUtils.createCircularReveal exists only from API 21, matching the @TargetApi
        // on circularReveal.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            circularReveal(anchor);
        }
    }

    @TargetApi(21)
    private void circularReveal(@NonNull final View anchor) {
        final View contentView = getContentView();
        // Posted to the content view's queue so the screen positions are read after the popup has
        // been attached and placed.
        contentView.post(
                new Runnable() {
                    @Override
                    public void run() {
                        int[] contentLoc = new int[2];
                        int[] anchorLoc = new int[2];

                        contentView.getLocationOnScreen(contentLoc);
                        anchor.getLocationOnScreen(anchorLoc);

                        // The reveal centre is the anchor's middle, expressed in the content
                        // view's own coordinates by subtracting the two screen origins.
                        final int centreX = anchorLoc[0] - contentLoc[0] + (anchor.getWidth() / 2);
                        final int centreY = anchorLoc[1] - contentLoc[1] + (anchor.getHeight() / 2);

                        // The measured size gives the popup's extent for the radius below.
                        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

                        int distanceLeft = centreX;
                        int distanceRight = contentView.getMeasuredWidth() - centreX;
                        int distanceTop = centreY;
                        int distanceBottom = contentView.getMeasuredHeight() - centreY;
                        // The radius reaches the farthest corner, so the whole popup is covered at
                        // the end. Example: content 300x200 with centre (50, 180) gives max(50,
                        // 250) = 250 and max(180, 20) = 180, so radius = hypot(250, 180) ≈ 308.
                        float radius = (float) Math.hypot(Math.max(distanceLeft, distanceRight), Math.max(distanceTop, distanceBottom));

                        Animator anim = ViewAnimationUtils.createCircularReveal(contentView, centreX, centreY, 0, radius);
                        anim.setDuration(200);
                        anim.start();
                    }
                }
        );

    }

    @Override
    public void onClick(View view) {
        // Codes sent: Facebook 0, Twitter 1, email 2, SMS 3;
        // SocialFragment.onSocialNetworkSelected switches on the same values.
        if (view.getId() == R.id.fb_container) {
                // The popup closes before the listener runs, so any dialog or activity the
                // listener opens is not covered by it.
                dismiss();
                mListener.onSocialNetworkSelected((byte) 0, mIndex);
        } else if (view.getId() == R.id.twitter_container) {
                dismiss();
                mListener.onSocialNetworkSelected((byte) 1, mIndex);
        } else if (view.getId() == R.id.email_container) {
                dismiss();
                mListener.onSocialNetworkSelected((byte) 2, mIndex);
        } else if (view.getId() == R.id.sms_container) {
                dismiss();
                mListener.onSocialNetworkSelected((byte) 3, mIndex);
        }
    }
}
