/*
 * Shows an ad video full screen on a black background and closes the ad when playback ends. The
 * constructor only sets up the layout and a loading dialog that the user cannot cancel; the
 * videoView field starts null and is not created here, so it must be set before any player
 * callback runs. onPrepared hides the dialog and starts playback. Completion and error both go
 * through onVideoComplete, which hides the dialog, stops the video and presses back on the hosting
 * activity.
 */
package com.brameno.ad.sdk.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.brameno.ad.sdk.BrameNoAdActivity;
import com.brameno.ad.sdk.util.RLog;

public final class NativeVideoPlayerView extends FrameLayout implements
		MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener {
	
	
	public VideoView videoView = null;
	public MediaController mediaControls = null;
	public int position = 0;
	public Context context = null;
	public ProgressDialog progressDialog;
	public String bridgeUrl = "";

	public NativeVideoPlayerView(Context context, String url) {
		super(context);
		this.context = context;
		this.bridgeUrl = url;
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		this.setBackgroundColor(Color.BLACK);
		this.setLayoutParams(lp);
		this.progressDialog = new ProgressDialog(context);
		this.progressDialog.setMessage("Loading...");
		// Because the dialog cannot be cancelled, it stays up until onPrepared or onVideoComplete
		// dismisses it.
		this.progressDialog.setCancelable(false);
	}
	
	
	private void onVideoComplete() {
		// The view must sit in a BrameNoAdActivity, or this cast throws. Going back closes the
		// ad once playback is over.
		BrameNoAdActivity brameNoAdActivity = (BrameNoAdActivity)this.getContext();
		if(null != brameNoAdActivity) {
			if(null != progressDialog)
				this.progressDialog.dismiss();
			this.videoView.stopPlayback();
			brameNoAdActivity.onBackPressed();
		}
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		RLog.d("=====MediaPlayer onCompletion===== ");
		onVideoComplete();
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		RLog.d("=====MediaPlayer onError===== ");
		onVideoComplete();
		// Returning true marks the error as handled, so MediaPlayer does not also call
		// onCompletion and onVideoComplete runs only once for the failure.
		return true;
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		RLog.d("=====MediaPlayer onPrepared===== ");
		this.progressDialog.dismiss();
		this.videoView.start();
		this.videoView.requestFocus();
	}

}
