/*
 * Builds an in-ad landing page: a white frame holding a web view above a bottom toolbar with back
 * and forward arrows, a loading spinner and a Close button. The constructor queues the web view's
 * creation, settings and layout to the UI thread; setUp later loads the intent's "url" extra into
 * that web view, also on the UI thread. Both steps run only when the view's context is an
 * Activity; otherwise nothing is created and rhythmWebView stays null. The nested page client
 * shows the spinner while a page loads, enables the arrows from history when it finishes, and lets
 * RhythmVideoAdInternal decide which links may load. Close releases the web view through
 * destroyLandingPageWebView and then backs out of the activity.
 */
package com.brameno.ad.sdk.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.os.Build;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.brameno.ad.sdk.BrameNoAdActivity;
import com.brameno.ad.sdk.util.RLog;
import com.brameno.ad.sdk.util.Util;

public final class RhythmLandingPageView extends FrameLayout {

	/**
	 * Null until the constructor's UI-thread task creates it, and null again after
	 * destroyLandingPageWebView; click handlers check for null before using it.
	 */
	public RhythmWebView rhythmWebView = null;
	/**
	 * Created in getToolBar and read by AppWebViewClient, which enables or disables the arrows and
	 * toggles the spinner after each page event.
	 */
	protected Button leftArrow;
	protected Button rightArrow;
	protected ProgressBar activityIndicator;
	private Context context = null;
	private RelativeLayout toolbar = null;
	private RhythmVideoAdInternal mRhythmVideoAdInternal = null;

	public RhythmLandingPageView(Context context, RhythmVideoAdInternal md) {
		super(context);
		this.context = context;
		this.mRhythmVideoAdInternal = md;
		this.setBackgroundColor(Color.WHITE);
		// Creating and configuring the web view is queued through performOnUiThread; any failure
		// is reported with the setSettings tag instead of escaping the constructor.
		final Runnable setSettings = new Runnable() {
			@Override
			public void run() {
				try {

					rhythmWebView = new RhythmWebView(context, mRhythmVideoAdInternal);
					rhythmWebView.setWebViewClient(new AppWebViewClient());
					// Full-screen requests from page content, such as video, are forwarded to
					// RhythmWebView's own show and hide handling.
					rhythmWebView.setWebChromeClient(new WebChromeClient() {
						@Override
						public void onShowCustomView(View view, CustomViewCallback callback) {
							try {
								rhythmWebView.onShowCustomView(view, callback);

							}
							catch (Exception ex) {
								if (mRhythmVideoAdInternal != null) {
									if (mRhythmVideoAdInternal.rhythmVideoAd != null) mRhythmVideoAdInternal.rhythmVideoAd.reportException(ex);
								}
							}
						}

						@Override
						public void onHideCustomView() {

							try {
								if (rhythmWebView != null) {
									rhythmWebView.onHideCustomView();
								}
							}
							catch (Exception ex) {
								if (mRhythmVideoAdInternal != null) {
									if (mRhythmVideoAdInternal.rhythmVideoAd != null) mRhythmVideoAdInternal.rhythmVideoAd.reportException(ex);
								}
							}
						}
					});
					rhythmWebView.setHorizontalScrollBarEnabled(false);
					rhythmWebView.setVerticalScrollBarEnabled(true);
					rhythmWebView.getSettings().setNeedInitialFocus(false);
					rhythmWebView.getSettings().setUserAgentString(rhythmWebView.getSettings().getUserAgentString());
					rhythmWebView.getSettings().setJavaScriptEnabled(true);
					rhythmWebView.getSettings().setLoadWithOverviewMode(true);
					// With multiple windows off, links that ask for a new window load in this same
					// web view.
					rhythmWebView.getSettings().setSupportMultipleWindows(false);

					// setMediaPlaybackRequiresUserGesture is only called on API 17 and later, so
					// media can start without a tap there.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
						rhythmWebView.getSettings().setMediaPlaybackRequiresUserGesture(false);
					}
					// Runs last because getMainLayout places rhythmWebView, which must already
					// exist.
					getMainLayout();

				}
				catch (Exception ex) {
					if (mRhythmVideoAdInternal != null) {
						if (mRhythmVideoAdInternal.rhythmVideoAd != null) mRhythmVideoAdInternal.rhythmVideoAd.reportException(ex, "&Function=setSettings");
					}
				}

			}
		};

		performOnUiThread(setSettings);

	}

	/**
	 * Reads the "url" extra and trims it; if the extra is absent, url.trim() throws and the error
	 * is reported with the setUp tag. An extra of "  page  " loads "page", and a blank result
	 * loads nothing.
	 */
	public final void setUp(final Intent intent) {
		final Runnable r = new Runnable() {
			@Override
			public void run() {
				try {
					String url = intent.getStringExtra("url");
					RLog.d("=================setUp landingPage==" + url.trim());
					String trimmedURL = url.trim();
					if (rhythmWebView != null && !Util.isNull(trimmedURL)) {
						rhythmWebView.loadUrl(url.trim());
					}

				}
				catch (Exception ex) {
					if (mRhythmVideoAdInternal != null) {
						if (mRhythmVideoAdInternal.rhythmVideoAd != null) mRhythmVideoAdInternal.rhythmVideoAd.reportException(ex, "&Function=setUp");
					}
				}
			}

		};
		performOnUiThread(r);

	}

	/**
	 * runOnUiThread runs the task at once when already on the UI thread and posts it otherwise; a
	 * non-Activity context drops the task silently.
	 */
	private void performOnUiThread(final Runnable runnable) {

		final Context context = getContext();
		if (context instanceof Activity) {
			((Activity) context).runOnUiThread(runnable);
		}
	}

	/**
	 * Builds the toolbar first so it can be added before the web view's container and referenced
	 * by id in the ABOVE rule.
	 */
	private View getMainLayout() {
		getToolBar();

		RelativeLayout mainLayout = new RelativeLayout(context);

		mainLayout.setLayoutParams(new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT));

		this.addView(mainLayout);

		if (toolbar != null) mainLayout.addView(toolbar);

		// MATCH_PARENT is -1, and a toolbar that has not been laid out reports height 0, so the
		// height here comes out as -1, the same as MATCH_PARENT.
		int height = android.view.ViewGroup.LayoutParams.MATCH_PARENT - ((this.toolbar != null) ? this.toolbar.getHeight() : 0);
		RelativeLayout.LayoutParams webviewParam = new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, height);
		webviewParam.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		if (this.toolbar != null) webviewParam.addRule(RelativeLayout.ABOVE, this.toolbar.getId());

		rhythmWebView.setLayoutParams(webviewParam);
		// The web view's container layout is what is added to mainLayout, so it receives the same
		// params as the web view.
		rhythmWebView.getLayout().setLayoutParams(webviewParam);
		RelativeLayout webViewlayout = rhythmWebView.getLayout();
		if (webViewlayout != null) mainLayout.addView(webViewlayout);

		mainLayout.setBackgroundColor(Color.WHITE);
		return mainLayout;

	}

	/**
	 * The bar height is 50 scaled by screen density; at density 2.0 it is 100 px. The Close
	 * button's height is that minus twice butGap, so 100 - 10 = 90 px.
	 */
	private View getToolBar() {

		int toolBatDim = 50;
		if (this.getResources() != null) {
			float scale = this.getResources().getDisplayMetrics().density;
			toolBatDim = (int) (scale * toolBatDim);

		}
		int butGap = 5;

		{
			RelativeLayout.LayoutParams Closeparams = null;
			RelativeLayout.LayoutParams r2LParam = null;

			this.toolbar = new RelativeLayout(context);
			Closeparams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

			Closeparams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			toolbar.setLayoutParams(Closeparams);
			toolbar.setMinimumHeight(toolBatDim);
			toolbar.setBackgroundColor(0xFF585757);

			leftArrow = new ArrowView(context, true /* left */);
			// Id 100 is the anchor for the right arrow's RIGHT_OF rule.
			leftArrow.setId(100);
			r2LParam = new RelativeLayout.LayoutParams(toolBatDim, toolBatDim);
			r2LParam.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

			r2LParam.addRule(RelativeLayout.CENTER_VERTICAL);
			r2LParam.leftMargin = 20;
			r2LParam.rightMargin = 20;
			leftArrow.setLayoutParams(r2LParam);
			toolbar.addView(leftArrow);
			leftArrow.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (rhythmWebView != null) {
						rhythmWebView.goBack();
					}

				}
			});

			rightArrow = new ArrowView(context, false /* left */);

			r2LParam = new RelativeLayout.LayoutParams(toolBatDim, toolBatDim);
			r2LParam.addRule(RelativeLayout.RIGHT_OF, 100);
			r2LParam.addRule(RelativeLayout.CENTER_VERTICAL);
			r2LParam.leftMargin = 20;
			r2LParam.rightMargin = 20;
			rightArrow.setLayoutParams(r2LParam);
			toolbar.addView(rightArrow);
			rightArrow.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (rhythmWebView != null) {
						rhythmWebView.goForward();
					}

				}
			});

			// Both arrows start disabled until onPageFinished sets them from the web view's
			// history.
			leftArrow.setEnabled(false);
			rightArrow.setEnabled(false);

			Button closeButton = new Button(context);
			// Id 101 is the anchor for the spinner's LEFT_OF rule.
			closeButton.setId(101);

			r2LParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, toolBatDim - butGap * 2);
			r2LParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			r2LParam.addRule(RelativeLayout.CENTER_VERTICAL);
			closeButton.setLayoutParams(r2LParam);

			closeButton.setText("Close");
			toolbar.addView(closeButton);
			closeButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					try {
						// If the context is not a BrameNoAdActivity, the cast throws and the error
						// is reported. Otherwise the web view is released before onBackPressed
						// leaves the page.
						BrameNoAdActivity activity = (BrameNoAdActivity) getContext();
						if (activity != null) {
							destroyLandingPageWebView();
							activity.onBackPressed();
						}
					}
					catch (Exception ex) {
						if (mRhythmVideoAdInternal != null) {
							if (mRhythmVideoAdInternal.rhythmVideoAd != null) mRhythmVideoAdInternal.rhythmVideoAd.reportException(ex);
						}
					}
				}
			});

			activityIndicator = new ProgressBar(context);
			activityIndicator.setIndeterminate(true);
			// The spinner is two-thirds of the bar height, so a 100 px bar gives (int) (100 / 1.5)
			// = 66 px.
			r2LParam = new RelativeLayout.LayoutParams((int) (toolBatDim / 1.5), (int) (toolBatDim / 1.5));
			r2LParam.addRule(RelativeLayout.LEFT_OF, 101);
			r2LParam.addRule(RelativeLayout.CENTER_VERTICAL);
			r2LParam.leftMargin = 20;
			r2LParam.rightMargin = 20;
			activityIndicator.setLayoutParams(r2LParam);
			toolbar.addView(activityIndicator);
			activityIndicator.setVisibility(View.INVISIBLE);
			// Id 5030 is what getMainLayout's ABOVE rule uses to keep the web view clear of the
			// toolbar.
			this.toolbar.setId(5030);

		}

		return toolbar;
	}

	final class AppWebViewClient extends WebViewClient {
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			RLog.d("=================onPageStarted==" + url);
			try {
				activityIndicator.setVisibility(View.VISIBLE);
			}
			catch (Exception ex) {
				if (mRhythmVideoAdInternal != null) {
					if (mRhythmVideoAdInternal.rhythmVideoAd != null) mRhythmVideoAdInternal.rhythmVideoAd.reportException(ex);
				}
			}

		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			RLog.d("=================shouldOverrideUrlLoading==" + url);

			// Returns true, which cancels the navigation, when shouldStartLoadForRequestWithURL
			// refuses the URL. Without an ad internal, the web view loads every link itself.
			if (mRhythmVideoAdInternal != null) { return !mRhythmVideoAdInternal.shouldStartLoadForRequestWithURL(url); }
			return false;

		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			try {

				RLog.d("=================onPageFinished==" + url);
				// After each page finishes, an arrow is enabled only when there is history to move
				// through in its direction.
				leftArrow.setEnabled(view.canGoBack());
				rightArrow.setEnabled(view.canGoForward());
				activityIndicator.setVisibility(View.INVISIBLE);
			}
			catch (Exception ex) {
				if (mRhythmVideoAdInternal != null) {
					if (mRhythmVideoAdInternal.rhythmVideoAd != null) mRhythmVideoAdInternal.rhythmVideoAd.reportException(ex);
				}
			}
		}

	}

	/**
	 * Draws a white triangle centred in a transparent button; the triangle turns grey while the
	 * button is disabled.
	 */
	static final class ArrowView extends Button {
		private final ShapeDrawable arrow;

		public ArrowView(final Context context, boolean left) {
			super(context);
			final Path path = new Path();
			// The triangle is drawn in a 10 x 10 box and points right.
			path.moveTo(0.0f, 0.0f);
			path.lineTo(10.0f, 5.0f);
			path.lineTo(0.0f, 10.0f);
			path.lineTo(0.0f, 0.0f);

			if (left) {
				final Matrix matrix = new Matrix();
				// To point left, the path is mirrored on x and shifted back into the box; the tip
				// (10, 5) becomes (-10, 5) and then (0, 5).
				matrix.setScale(-1, 1);
				matrix.postTranslate(10.0f, 0.0f);
				path.transform(matrix);
			}

			arrow = new ShapeDrawable(new PathShape(path, 10.0f, 10.0f));
			arrow.getPaint().setColor(Color.WHITE);
			this.setBackgroundColor(Color.TRANSPARENT);

		}

		@Override
		protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
			super.onLayout(changed, left, top, right, bottom);
			// The arrow fills the middle third of the button on each axis.
			arrow.setBounds(getWidth() / 3, getHeight() / 3, getWidth() * 2 / 3, getHeight() * 2 / 3);
		}

		@Override
		protected void onDraw(Canvas canvas) {
			// Button's own onDraw is not called, so only the triangle is painted here, in a colour
			// chosen from the current enabled state.
			if (isEnabled()) {
				arrow.getPaint().setColor(Color.WHITE);

			}
			else {
				arrow.getPaint().setColor(Color.GRAY);

			}

			arrow.draw(canvas);
		}
	}

	/**
	 * Removes every child view, cleans the web view, and nulls the field, so repeat calls do
	 * nothing and later click handlers skip their work.
	 */
	public void destroyLandingPageWebView() {

		if (rhythmWebView != null) {
			this.removeAllViews();
			Util.cleanWebView(rhythmWebView);
			rhythmWebView = null;
		}

	}
}
