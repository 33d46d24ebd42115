/*
 * Base for screens that let the user share a video to Facebook, Twitter, email or SMS.
 * onShareRequest first asks for storage permission, then shows the injected SharePopup for the
 * video at the given position; the popup calls back onSocialNetworkSelected with a network code.
 * The Facebook and Twitter paths fetch the thumbnail through ImageHelper. They then open the
 * Facebook share dialog or the Twitter app's composer, or upload the image and post through the
 * Twitter API; their results end in onShared. onActivityResult routes returned results to
 * Facebook, the permission retry, the composer result or the Twitter login button. Subclasses
 * supply videos, the popup anchor, the login button and a progress display.
 */
package com.teltelin.swagbucksmobile.view.social;

import android.app.Dialog;
import android.content.Intent;
import androidx.databinding.ViewDataBinding;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import android.util.Log;
import android.view.View;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.teltelin.swagbucksmobile.R;
import com.teltelin.swagbucksmobile.model.constants.Permissions;
import com.teltelin.swagbucksmobile.model.repository.model.Video;
import com.teltelin.swagbucksmobile.utils.AppUtility;
import com.teltelin.swagbucksmobile.utils.Connectivity;
import com.teltelin.swagbucksmobile.utils.Dialogs;
import com.teltelin.swagbucksmobile.utils.RuntimePermissionFragment;
import com.teltelin.swagbucksmobile.view.common.ImageHelper;
import unnamed.MessageDialog;
import com.teltelin.swagbucksmobile.view.common.UserSession;
import com.teltelin.swagbucksmobile.view.social.callbacks.Sharable;
import com.teltelin.swagbucksmobile.view.social.callbacks.ShareSelectionListener;
import com.teltelin.swagbucksmobile.view.social.utils.SocialUtils;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.SessionManager;
import com.twitter.sdk.android.core.TwitterApiClient;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterLoginButton;
import com.twitter.sdk.android.core.models.Media;
import com.twitter.sdk.android.core.models.Tweet;
import com.twitter.sdk.android.core.services.MediaService;
import com.twitter.sdk.android.tweetcomposer.TweetComposer;

import java.io.File;
import java.net.URL;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * SocialFragment
 * Base class for fragments that share videos on social networks
 **/
public abstract class SocialFragment extends RuntimePermissionFragment implements Sharable, ShareSelectionListener {

    public static final String TAG = "SocialFragment";
    private static final String FACEBOOK_NETWORK = "Facebook";
    private static final String TWITTER_NETWORK = "Twitter";
    /**
     * Marks the Twitter composer activity so onActivityResult can tell its result apart from the
     * permission request code 112 and from results forwarded elsewhere.
     */
    private static final int TWITTER_REQUEST_CODE = 222;

    Dialog progressDialog;
    /**
     * Set each time the popup is shown; every share path reads the link, title and thumbnail from
     * it.
     */
    Video mCurrentVideo;
    @Inject SharePopup sharePopup;
    @Inject ImageHelper imageHelper;
    @Inject UserSession userSession;
    @Inject Handler handler;
    @Inject MessageDialog messageDialog;
    private ShareDialog mFacebookShareDialog;
    private CallbackManager mCallbackManager;

    /**
     * Kept with position so onActivityResult can replay onShareRequest after the permission
     * request with code 112 returns.
     */
    private View anchor;
    private int position;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onShareRequest(View anchor, int position) {
        // Both values are stored before the permission check because, when permission must first
        // be requested, sharing resumes later from onActivityResult.
        this.anchor = anchor;
        this.position = position;
        // The popup is shown right away only when setPermissions returns true; otherwise it waits
        // for the code 112 result.
        if (setPermissions(Permissions.INSTANCE.getREAD_WRITE_EXTERNAL_STORAGE(), 112))
            showSharePopup(anchor, position);
    }

    private void showSharePopup(View anchor, int position) {
        mCurrentVideo = getVideo(position);

        sharePopup.setSelectionListener(this);
        sharePopup.setIndex(position);
        sharePopup.setPreviewImage(mCurrentVideo.getThumbUrl());
        // The popup is placed on the subclass's getPopupAnchor() view, not on the anchor argument.
        sharePopup.showOnAnchor(getPopupAnchor(), 0, 0, true);
    }


    /**
     * Called on every share outcome. It clears the subclass progress state, logs the result, and
     * shows a dialog with the network name formatted into the success or failure string. msg
     * appears only in the log.
     */
    public void onShared(String network, boolean status, String msg) {
        sharingInProgress(false);
        Log.v(TAG, network + " Sharing " + (status ? "successful" : "failed due to - ") + msg);
        Dialogs.INSTANCE.simple(getActivity(), String.format(getString(status ? R.string.video_shared_on : R.string.video_sharing_failed), network));
    }

    @Override
    public void onSocialNetworkSelected(byte network, int index) {
        // The codes match those sent by SharePopup.onClick. Only SMS skips the connectivity check.
        // Email falls back to "Swagbucks User" when no user is logged in.
        switch (network) {
            case 0:
                if (Connectivity.isConnected(getActivity())) shareOnFacebook();
                else Dialogs.INSTANCE.simple(getActivity(), getString(R.string.no_network_msg));
                break;
            case 1:
                if (Connectivity.isConnected(getActivity())) shareOnTwitter();
                else Dialogs.INSTANCE.simple(getActivity(), getString(R.string.no_network_msg));
                break;
            case 2:
                if (Connectivity.isConnected(getActivity())) SocialUtils.email(getContext(), mCurrentVideo, userSession.getUser() != null ? userSession.getUser().getUsername() : "Swagbucks User");
                else Dialogs.INSTANCE.simple(getActivity(), getString(R.string.no_network_msg));
                break;
            case 3:
                SocialUtils.sms(getContext(), mCurrentVideo);
                break;
        }
    }

    private void shareOnFacebook() {
        // The share dialog and its callback manager are created lazily on first use and then
        // reused; onActivityResult forwards results to that manager once it exists.
        if (mFacebookShareDialog == null || mCallbackManager == null)
            setupFacebookCallback();
        SocialFragment fragment = this;
        imageHelper.get(
                mCurrentVideo.getThumbUrl(),
                (filepath, bmpUri, bmp, status) -> {
                    // When the thumbnail fetch reports failure, no dialog opens and onShared is
                    // not called.
                    if (status) {
                        ShareLinkContent content = new ShareLinkContent.Builder()
                                .setContentTitle(fragment.mCurrentVideo.getTitle())
                                .setContentDescription(fragment.mCurrentVideo.getDescription())
                                .setImageUrl(bmpUri)
                                .setContentUrl(Uri.parse(fragment.mCurrentVideo.getLink()))
                                .build();
                        // The result arrives through the callbacks registered in
                        // setupFacebookCallback, after onActivityResult passes it to
                        // mCallbackManager.
                        fragment.mFacebookShareDialog.show(content);
                    }
                }
        );
    }

    private void setupFacebookCallback() {
        mCallbackManager = CallbackManager.Factory.create();
        mFacebookShareDialog = new ShareDialog(SocialFragment.this);
        mFacebookShareDialog.registerCallback(
                mCallbackManager,
                new FacebookCallback<Sharer.Result>() {
                    @Override
                    public void onSuccess(Sharer.Result result) {
                        // Success, cancel and error all become onShared calls; a cancel counts as
                        // a failure with an empty message.
                        onShared(FACEBOOK_NETWORK, true, "");
                    }

                    @Override
                    public void onCancel() {
                        onShared(FACEBOOK_NETWORK, false, "");
                    }

                    @Override
                    public void onError(FacebookException error) {
                        onShared(FACEBOOK_NETWORK, false, error.getMessage());
                    }
                }
        );
    }

    private void shareOnTwitter() {
        // A session and token are required to post. Without them the login flow runs first, and
        // composeTweet follows on success.
        if (isTwitterActive()) composeTweet();
        else logInToTwitter();
    }

    private void logInToTwitter() {
        // The callback is set before the click so the login result reaches it. The login
        // activity's result returns through onActivityResult to this button.
        getTwitterLoginButton().setCallback(
                new Callback<TwitterSession>() {
                    @Override
                    public void success(Result<TwitterSession> result) {
                        composeTweet();
                    }

                    @Override
                    public void failure(TwitterException exception) {
                        onShared(TWITTER_NETWORK, false, exception.getMessage());
                    }
                }
        );
        getTwitterLoginButton().performClick();
    }

    // Uses the Twitter app's composer when installed, otherwise uploads the image and posts through the API.
    private void composeTweet() {
        // This catch covers exceptions thrown while starting the image fetch. The inner catch
        // covers exceptions inside the callback, such as a malformed video link passed to new URL.
        try {
            SocialFragment fragment = this;
            imageHelper.get(
                    this.mCurrentVideo.getThumbUrl(),
                    (absoluteImagePath, bmpUri, bmp, status) -> {
                        try {
                            if (AppUtility.isPackageInstalled("com.twitter.android", fragment.getActivity())) {
                                Intent composerIntent = new TweetComposer.Builder(fragment.getActivity())
                                        .text("Check out this video on Amped")
                                        .url(new URL(fragment.mCurrentVideo.getLink()))
                                        .image(bmpUri)
                                        .createIntent();
                                // The composer's outcome is handled in onActivityResult under
                                // TWITTER_REQUEST_CODE.
                                fragment.getActivity().startActivityForResult(composerIntent, TWITTER_REQUEST_CODE);
                            } else {

                                // The progress dialog opens here and is closed on every completion
                                // path below, before onShared runs.
                                fragment.busySharing(true);
                                final TwitterApiClient apiClient = TwitterCore.getInstance().getApiClient();
                                MediaService mediaService = apiClient.getMediaService();
                                // The API path reads the thumbnail from the local file path that
                                // ImageHelper returned, not from the Uri.
                                File sdCardImage = new File(absoluteImagePath);
                                RequestBody image = RequestBody.create(MediaType.parse("image/*"), sdCardImage);
                                mediaService.upload(image, null, null).enqueue(
                                new Callback<Media>() {

                                    @Override
                                    public void success(Result<Media> result) {

                                        String videoDetail = "Check out this video on Swagbucks ";

                                        // The tweet links the uploaded image by the media id that
                                        // the upload returned, so the post is sent only after a
                                        // successful upload.
                                        apiClient.getStatusesService()
                                                .update(videoDetail + fragment.mCurrentVideo.getLink(), null, null, null,
                                                        null, null, null, null, result.data.mediaIdString)
                                                .enqueue(
                                                new Callback<Tweet>() {
                                                    @Override
                                                    public void success(Result<Tweet> result) {
                                                        fragment.busySharing(false);
                                                        Log.d("TweetTest", "Tweet generated");
                                                        onShared(TWITTER_NETWORK, true, "");
                                                    }

                                                    @Override
                                                    public void failure(TwitterException exception) {
                                                        fragment.busySharing(false);
                                                        Log.e("TweetTest", exception.getLocalizedMessage());
                                                        onShared(TWITTER_NETWORK, false, exception.getMessage());
                                                    }
                                                });
                                    }

                                    @Override
                                    public void failure(TwitterException exception) {
                                        fragment.busySharing(false);
                                        exception.printStackTrace();
                                        // An upload failure is reported with an empty message;
                                        // details go only to the stack trace.
                                        onShared(TWITTER_NETWORK, false, "");
                                    }
                                });
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            onShared(TWITTER_NETWORK, false, e.getMessage());
                        }
                    }
            );
        } catch (Exception e) {
            e.printStackTrace();
            onShared(TWITTER_NETWORK, false, e.getMessage());
        }
    }

    /**
     * true creates the progress dialog only when none is held. false dismisses an existing
     * dialog and drops the reference to it.
     */
    final void busySharing(boolean status) {
        if (status) {
            // A second call while a dialog is held does not open another one.
            if (progressDialog == null) progressDialog = messageDialog.showProgressDialog(getActivity(), getString(R.string.please_wait));
        } else {
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        }
    }

    private boolean isTwitterActive() {
        SessionManager<TwitterSession> sessionManager = TwitterCore.getInstance().getSessionManager();
        TwitterSession twitterSession = sessionManager != null ? sessionManager.getActiveSession() : null;
        TwitterAuthToken authToken = twitterSession != null ? twitterSession.getAuthToken() : null;
        // True only when the session manager, the active session and its auth token are all
        // present.
        return (twitterSession != null && authToken != null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed to the Facebook callback manager first, whatever its request
        // code, once the manager exists.
        if (mCallbackManager != null) mCallbackManager.onActivityResult(requestCode, resultCode, data);  //Facebook
        if(requestCode == 112) {
            // Result of the storage permission request: the stored anchor and position replay the
            // share, which asks for permission again or shows the popup.
            onShareRequest(anchor, position);
        }else if(requestCode == TWITTER_REQUEST_CODE) {
            // Success is judged only by whether the composer returned any data; resultCode is not
            // checked.
            onShared(TWITTER_NETWORK, data != null, "");
        }else if(getTwitterLoginButton() != null){
            // Any other request code goes to the Twitter login button, which completes logins
            // started by logInToTwitter.
            getTwitterLoginButton().onActivityResult(requestCode, resultCode, data); //Twitter
        }
    }

    @Override
    public void bindView(ViewDataBinding binding, View rootView) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * The view the share popup is shown on.
     */
    public abstract View getPopupAnchor();

    /**
     * Must return the video at the position given to onShareRequest; its thumbnail, link, title
     * and description feed every share path.
     */
    public abstract Video getVideo(int position);

    /**
     * Used to start Twitter login and to receive its activity results; onActivityResult tolerates
     * null here, but logInToTwitter does not check it.
     */
    public abstract TwitterLoginButton getTwitterLoginButton();
    /**
     * Called with false from onShared on every outcome; separate from the progress dialog managed
     * by busySharing.
     */
    public abstract void sharingInProgress(boolean status);
}
