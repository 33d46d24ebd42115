/*
 * Moves an ad view out of its place in the layout into a black, touch-absorbing container added to
 * the activity content view, and later puts it back. expand() reads size and position parameters
 * from a url, bounds the size to the display and, when the url carries a URL parameter, swaps a
 * second web view's layout into the ad's web layout; resize() places the container by offsets from
 * the ad's current screen position. Both end in addToExpandView(), which leaves a transparent
 * placeholder recording the ad's index and margins. collapse() finds the placeholder and container
 * by their fixed ids and undoes the move, and isTwoPart and twoPartWebView carry the two-part
 * state from expand() to collapse() and cleanUp().
 */
package com.brameno.ad.sdk.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.brameno.ad.sdk.util.RLog;
import com.brameno.ad.sdk.util.Util;

/**
 * Encapsulates {@link RhythmVideoAdInternal} expansion methods
 * 
 */

public final class RhythmExpandView {

	/**
	 * Id given to the placeholder left at the ad's old position; collapse() finds it with
	 * findViewById.
	 */
	private final int ID_EXPAND_PLACEHOLDER = 5000;
	/**
	 * Id of the black container that holds the ad while expanded; collapse() finds it by this id
	 * and removes it from the content view.
	 */
	private final int ID_EXPAND_BACKGROUND = 5010;

	/**
	 * The ad view that is moved around; when it is null, expand(), collapse() and getRootView()
	 * return at once.
	 */
	RhythmVideoAdInternal rhythmVideoAdInternal;
	/**
	 * Rebuilt on each resize() call from the current display, root view and ad positions.
	 */
	private MraidScreenMetrics mScreenMetrics;

	private String url;
	/**
	 * Set by expand() from the url and read by collapse() to decide whether to undo the web layout
	 * swap.
	 */
	private boolean isTwoPart = false;
	private String twoPartUrl = "";
	/**
	 * Owned here: replaced on each two-part expand() and released by cleanUp().
	 */
	private RhythmWebView twoPartWebView = null;

	public RhythmExpandView(String url,
			RhythmVideoAdInternal rhythmVideoAdInternal) {
		this.url = url;
		this.rhythmVideoAdInternal = rhythmVideoAdInternal;
	}

	/**
	 * Releases only the two-part web view; the view hierarchy is not touched, so call collapse()
	 * first if the ad is still expanded.
	 */
	public void cleanUp() {
		Util.cleanWebView(twoPartWebView);
		twoPartWebView = null;
	}

	private void addToExpandView(FrameLayout.LayoutParams layoutParams, ViewGroup rootView) {
		if (rhythmVideoAdInternal == null)
			return;
		// The placeholder keeps the ad's slot and layout params so siblings in the old parent do
		// not shift while the ad is away.
		FrameLayout expandPlaceholder = new FrameLayout(
				rhythmVideoAdInternal.getContext());
		expandPlaceholder.setId(ID_EXPAND_PLACEHOLDER);
		expandPlaceholder.setBackgroundColor(Color.TRANSPARENT);

		ViewGroup.LayoutParams existingLayout = rhythmVideoAdInternal
				.getLayoutParams();
		ViewGroup parentView = (ViewGroup) rhythmVideoAdInternal.getParent();

		// Finds the ad's index in its parent; if the parent is null the loop throws, and every
		// caller catches and reports it.
		int index = 0;
		for (index = 0; index < parentView.getChildCount(); index++) {
			if (parentView.getChildAt(index) == rhythmVideoAdInternal) {
				break;
			}
		}

		// Tag layout is {index, left, top, right, bottom} or just {index}; collapse() restores
		// margins only when the tag has all five entries.
		if (existingLayout instanceof ViewGroup.MarginLayoutParams) {
			ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) rhythmVideoAdInternal
					.getLayoutParams();
			int tag[] = { index, marginLayoutParams.leftMargin,
					marginLayoutParams.topMargin,
					marginLayoutParams.rightMargin,
					marginLayoutParams.bottomMargin };
			expandPlaceholder.setTag(tag);
		} else {
			int tag[] = { index };
			expandPlaceholder.setTag(tag);
		}

		// The placeholder is added at the ad's index before the ad is removed, so the ad's slot is
		// never empty.
		parentView.addView(expandPlaceholder, index,
				rhythmVideoAdInternal.getLayoutParams());
		parentView.removeView(rhythmVideoAdInternal);

		FrameLayout adContainer = new FrameLayout(
				rhythmVideoAdInternal.getContext());
		adContainer.setId(ID_EXPAND_BACKGROUND);
		adContainer.setBackgroundColor(Color.BLACK);

		// Returning true consumes every touch that reaches the container, so taps on the black
		// area do not fall through to the views behind it.
		adContainer.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});

		adContainer.addView(rhythmVideoAdInternal, new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		RLog.d("layoutParams (" + layoutParams.width + ", " + layoutParams.height + ") ");
		// The given params decide the container's size and margins inside the content view.
		rootView.addView(adContainer, layoutParams);
	}

	/**
	 * Expand the rendered View to expand.
	 * <p>
	 * In case url has valid expand parameters, those values are used to render
	 * in expanded mode else default size is used.
	 */
	protected void expand() {
		if (rhythmVideoAdInternal == null)
			return;

		try {
			// True when the url's URL query parameter is present, as judged by Util.isNull.
			isTwoPart = !Util.isNull(ClickHandler.getQueryParameters(url, "URL"));

			ViewGroup rootView = getRootView();
			float density = rhythmVideoAdInternal.getContext().getResources()
					.getDisplayMetrics().density;
			// Null when width or height is missing, and then the full size of the content view is
			// used instead.
			RhythmExpandViewDimensions dim = RhythmExpandViewDimensions
					.fromUrl(url);

			FrameLayout.LayoutParams layoutParams = null;

			if (dim == null) {
				if (rootView != null) {
					layoutParams = new FrameLayout.LayoutParams(
							rootView.getWidth(), rootView.getHeight());
				}
			} else {
				// The context is cast to Activity; any other context throws ClassCastException,
				// which the catch below reports.
				Window window = ((Activity) (rhythmVideoAdInternal.getContext()))
						.getWindow();
				int contentViewTop = window.findViewById(Window.ID_ANDROID_CONTENT).getTop();
				// The y value is shifted by the content view's top so it is measured inside the
				// content area, then floored at zero; for example y=30 with a top of 50 gives -20,
				// clamped to 0.
				dim.y -= contentViewTop;
				if(dim.y < 0)dim.y = 0;
				// Values are in dp and scaled by density; 320 x 240 at density 2 gives 640 x 480
				// pixels.
				layoutParams = new FrameLayout.LayoutParams(
						(int) (dim.width * density),
						(int) (dim.height * density));
				layoutParams.leftMargin = (int) ((dim.x * density));
				layoutParams.topMargin = (int) ((dim.y * density));
			}

			if (layoutParams != null) {
				// withinBounds() returns only width and height, so the margins set above are not
				// carried into the params given to setExpandLayoutParams().
				layoutParams = withinBounds(dim, layoutParams);
				rhythmVideoAdInternal.setExpandLayoutParams(layoutParams);
				int width = layoutParams.width;
				int height = layoutParams.height;

				if (isTwoPart && rhythmVideoAdInternal != null) {
					twoPartUrl = ClickHandler.getQueryParameters(url, "URL");

					// An earlier two-part web view is released before a new one is built, so at
					// most one is held.
					if (twoPartWebView != null) {
						Util.cleanWebView(twoPartWebView);
						twoPartWebView = null;
					}

					twoPartWebView = new RhythmWebView(
							rhythmVideoAdInternal.getContext(),
							rhythmVideoAdInternal);

					twoPartWebView.setWebViewClient(new AppWebViewClient());
					twoPartWebView.setWebChromeClient(new WebChromeClient());

					RelativeLayout.LayoutParams mLayoutParams = new RelativeLayout.LayoutParams(
							width, height);
					twoPartWebView.setLayoutParams(mLayoutParams);
					twoPartWebView.getLayout().setLayoutParams(mLayoutParams);

					// Replace the VPAID layout with the two-part web view layout
					RelativeLayout twoPartLayout = twoPartWebView.getLayout();
					// The VPAID layout is taken out so only the two-part layout shows; collapse()
					// adds it back.
					if (rhythmVideoAdInternal.rhythmVpaidAdView != null) {
						RelativeLayout vpaidLayout = rhythmVideoAdInternal.rhythmVpaidAdView.getLayout();
						if (vpaidLayout != null) {
							rhythmVideoAdInternal.webViewLayout.removeView(vpaidLayout);
						}
					}
					if (twoPartLayout != null) {
						rhythmVideoAdInternal.webViewLayout.addView(twoPartLayout);
					}

					// Loading starts after the layout is attached to the ad's web layout.
					twoPartWebView.loadUrl(twoPartUrl);

				}
			}

			// The container always fills the content view here; the computed size was handed to
			// the ad through setExpandLayoutParams().
			if (rootView != null) {
				addToExpandView(new FrameLayout.LayoutParams(
						FrameLayout.LayoutParams.MATCH_PARENT,
						FrameLayout.LayoutParams.MATCH_PARENT), rootView);
			}
		} catch (Exception e) {
			// Any failure is reported and not rethrown, so the ad may be left partly moved.
			if (rhythmVideoAdInternal.rhythmVideoAd != null) {
				rhythmVideoAdInternal.rhythmVideoAd.reportException(e);
			}
		}
	}

	/**
	 * Shrinks the size to fit the display while keeping the aspect ratio, in at most two passes;
	 * for 1600 x 800 on a 1080 x 1920 display the ratio is 0.5, the width overflow (520 x 0.5 =
	 * 260) beats the height one (-1120 x 0.5 = -560), so the width becomes 1080 and the height
	 * 540.
	 */
	private FrameLayout.LayoutParams withinBounds(
			RhythmExpandViewDimensions dim, FrameLayout.LayoutParams layoutParams) {

		if (rhythmVideoAdInternal == null) {
			return new FrameLayout.LayoutParams(0, 0);
		}
		float density = rhythmVideoAdInternal.getContext().getResources()
				.getDisplayMetrics().density;
		@SuppressWarnings("deprecation")
		Display display = ((WindowManager) rhythmVideoAdInternal.getContext()
				.getApplicationContext()
				.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		int MAX_WIDTH, MAX_HEIGHT;

		Point size = new Point();
		display.getSize(size);
		MAX_WIDTH = size.x;
		MAX_HEIGHT = size.y;

		Rect rectangle = new Rect();
		Window window = ((Activity) rhythmVideoAdInternal.getContext())
				.getWindow();
		window.getDecorView().getWindowVisibleDisplayFrame(rectangle);
		int contentViewTop = window.findViewById(Window.ID_ANDROID_CONTENT)
				.getTop();

		// Only at density exactly 1.0 is the content view's top taken off the height limit.
		if (density == 1.0f) {
			MAX_HEIGHT -= contentViewTop;
		}

		int width = layoutParams.width;
		int height = layoutParams.height;
		int x = 0, y = 0;

		if (dim != null) {

			// Position is scaled from dp to pixels like the size, for the overflow checks below.
			x = (int) (dim.x * density);
			y = (int) (dim.y * density);

		}

		int xpad = x;
		int ypad = y;

		RLog.d("Max " + MAX_WIDTH + ":" + MAX_HEIGHT + " Curr " + width + ":"
				+ height);

		int Width = 0, Height = 0;
		int count = 0;

		// Resize
		while (width > MAX_WIDTH || height > MAX_HEIGHT) {
			int changex = width - MAX_WIDTH;
			int changey = height - MAX_HEIGHT;
			float ratio = (float) height / width;
			int actw = (int) (changex * ratio);
			int acth = (int) (changey * ratio);
			if (actw > acth) {
				width = MAX_WIDTH;
				height = (int) (width * ratio);
			} else {
				height = MAX_HEIGHT;
				width = (int) (height / ratio);
			}
			// The loop stops after two passes even if the size still exceeds the display.
			if (++count >= 2)
				break;
		}

		Width = width;
		Height = height;

		if (width + x > MAX_WIDTH) {
			xpad = 0;
		}
		if (height + y > MAX_HEIGHT) {
			ypad = 0;
		}

		RLog.d("Width:" + Width + " Height:" + Height + " Xpad:" + xpad
				+ " Ypad:" + ypad);

		// Only the bounded width and height are returned; the caller's margins are dropped.
		return new FrameLayout.LayoutParams(Width, Height);
	}

	/**
	 * Collapse the ad back to its original size and view.
	 * <ol>
	 * <li>Remove the two-part web view layout and restore the VPAID layout</li>
	 * <li>Reset the layout params</li>
	 * <li>Add rhythmVideoAdInternal back to previous position in view hierarchy
	 * with some width and height</li>
	 * </ol>
	 * 
	 * @param width
	 *            width to assign this view
	 * @param height
	 *            height to assign this view
	 */
	protected void collapse(int width, int height) {
		if (rhythmVideoAdInternal == null)
			return;
		try {
			FrameLayout expandPlaceHolder = null;
			FrameLayout expandViewBackground = null;
			ViewGroup rootView = getRootView();

			// Undoes the swap done in expand(): the two-part layout goes out and the VPAID layout
			// comes back.
			if (isTwoPart && twoPartWebView != null && rhythmVideoAdInternal != null) {
				rhythmVideoAdInternal.webViewLayout.removeView(twoPartWebView
						.getLayout());
				if (rhythmVideoAdInternal.rhythmVpaidAdView != null) {
					RelativeLayout vpaidLayout = rhythmVideoAdInternal.rhythmVpaidAdView.getLayout();
					if (vpaidLayout != null) {
						rhythmVideoAdInternal.webViewLayout.addView(vpaidLayout);
					}
				}
			}

			// The ids are looked up from the ad's root view while the ad is still inside the
			// container; after it is removed from the container the ad no longer reaches the
			// content view.
			View internalViewContainer = rhythmVideoAdInternal.getRootView();
			if (internalViewContainer != null) {
				expandPlaceHolder = (FrameLayout) internalViewContainer
						.findViewById(ID_EXPAND_PLACEHOLDER);
				expandViewBackground = (FrameLayout) internalViewContainer
						.findViewById(ID_EXPAND_BACKGROUND);
			}

			if (expandViewBackground != null) {
				expandViewBackground.removeView(rhythmVideoAdInternal);
			}
			// The container is removed from the content view only when both were found.
			if (rootView != null && expandViewBackground != null) {
				rootView.removeView(expandViewBackground);
			}
			// The ad gets plain params of the requested size; when it is re-added below, its new
			// parent converts them into its own params type if it needs to, which is what the
			// margin check relies on.
			ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(width, height);
			rhythmVideoAdInternal.setLayoutParams(layoutParams);

			FrameLayout.LayoutParams defaultLayoutParams = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
			// Default params are reset to fill the parent.
			rhythmVideoAdInternal.setDefaultLayoutParams(defaultLayoutParams);
			ViewGroup parent = null;

			if (expandPlaceHolder != null)
				parent = (ViewGroup) expandPlaceHolder.getParent();
			if (parent != null && expandPlaceHolder != null) {
				int[] tag = (int[]) expandPlaceHolder.getTag();
				if (tag != null) {
					// The ad is inserted at its recorded index, just before the placeholder;
					// removing the placeholder afterwards leaves the ad exactly where it was.
					parent.addView(rhythmVideoAdInternal, tag[0]);
					if (tag.length > 4
							&& rhythmVideoAdInternal.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {

						ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) rhythmVideoAdInternal
								.getLayoutParams();

						if (marginLayoutParams != null) {
							marginLayoutParams.leftMargin = tag[1];
							marginLayoutParams.topMargin = tag[2];
							marginLayoutParams.rightMargin = tag[3];
							marginLayoutParams.bottomMargin = tag[4];
						}
					}
				}
				parent.removeView(expandPlaceHolder);
				parent.invalidate();
			}
		} catch (Exception e) {
			if (rhythmVideoAdInternal.rhythmVideoAd != null) {
				rhythmVideoAdInternal.rhythmVideoAd.reportException(e);
			}
		}
	}

	/**
	 * Returns the android.R.id.content view found from the ad's root view, or null when the ad or
	 * its root view is null.
	 */
	ViewGroup getRootView() {
		if (rhythmVideoAdInternal == null)
			return null;

		View internalViewContainer = rhythmVideoAdInternal.getRootView();

		if (internalViewContainer == null) {
			return null;
		}

		ViewGroup v = (ViewGroup) internalViewContainer
				.findViewById(android.R.id.content);
		return v;
	}

	/**
	 * Dynamically resize the ad container view and make it expand from its
	 * default size
	 */
	public void resize(Context context, String url) {
		try {
			ViewGroup rootView = getRootView();
			int w = 0;
			int h = 0;
			int x = 0;
			int y = 0;

			// Each of the four parameters is parsed on its own; a missing or non-numeric value
			// makes parseInt throw NumberFormatException, which is reported and leaves that value
			// at 0.
			try {
				w = Integer
						.parseInt(ClickHandler.getQueryParameters(url, "width"));
			} catch (NumberFormatException e) {
				if (rhythmVideoAdInternal.rhythmVideoAd != null) {
					rhythmVideoAdInternal.rhythmVideoAd.reportException(e,
							"width = "
									+ ClickHandler.getQueryParameters(url,
											"width"));
				}
			}
			try {
				h = Integer.parseInt(ClickHandler.getQueryParameters(url,
						"height"));
			} catch (NumberFormatException e) {
				if (rhythmVideoAdInternal.rhythmVideoAd != null) {
					rhythmVideoAdInternal.rhythmVideoAd.reportException(e,
							"height = "
									+ ClickHandler.getQueryParameters(url,
											"height"));
				}
			}
			try {
				x = Integer.parseInt(ClickHandler.getQueryParameters(url,
						"offsetX"));
			} catch (NumberFormatException e) {
				if (rhythmVideoAdInternal.rhythmVideoAd != null) {
					rhythmVideoAdInternal.rhythmVideoAd.reportException(e,
							"offsetX = "
									+ ClickHandler.getQueryParameters(url,
											"offsetX"));
				}
			}
			try {
				y = Integer.parseInt(ClickHandler.getQueryParameters(url,
						"offsetY"));
			} catch (NumberFormatException e) {
				if (rhythmVideoAdInternal.rhythmVideoAd != null) {
					rhythmVideoAdInternal.rhythmVideoAd.reportException(e,
							"offsetY = "
									+ ClickHandler.getQueryParameters(url,
											"offsetY"));
				}
			}

			if (rhythmVideoAdInternal != null) {
				try {
					DisplayMetrics displayMetrics = context.getResources()
							.getDisplayMetrics();
					// Rebuilt on each call; the root view rect stays empty when no content view is
					// found.
					mScreenMetrics = new MraidScreenMetrics(context,
							displayMetrics.density);
					mScreenMetrics.setScreenSize(displayMetrics.widthPixels,
							displayMetrics.heightPixels);
					RLog.d("displayMetrics (" + displayMetrics.widthPixels
							+ ", " + displayMetrics.heightPixels + ") ");
					int[] location = new int[2];
					if (rootView != null) {
						rootView.getLocationOnScreen(location);
						mScreenMetrics.setRootViewPosition(location[0],
								location[1], rootView.getWidth(),
								rootView.getHeight());
					}
					// Default and current ad rects both come from the ad's on-screen location at
					// this moment, in screen pixels.
					rhythmVideoAdInternal.getLocationOnScreen(location);
					mScreenMetrics.setDefaultAdPosition(location[0],
							location[1], rhythmVideoAdInternal.getWidth(),
							rhythmVideoAdInternal.getHeight());
					rhythmVideoAdInternal.getLocationOnScreen(location);
					mScreenMetrics.setCurrentAdPosition(location[0],
							location[1], rhythmVideoAdInternal.getWidth(),
							rhythmVideoAdInternal.getHeight());
				} catch (Exception e) {
					if (rhythmVideoAdInternal.rhythmVideoAd != null) {
						rhythmVideoAdInternal.rhythmVideoAd.reportException(e);
					}
				}
			}

			// dp values are rounded half up to pixels, e.g. 33 dp at density 1.5 gives 49.5 + 0.5,
			// so 50 pixels.
			int width = dipsToIntPixels(w, context);
			int height = dipsToIntPixels(h, context);
			int offsetX = dipsToIntPixels(x, context);
			int offsetY = dipsToIntPixels(y, context);

			RLog.d("resize width,height,offsetX,offsetY (" + width + ", "	+ height + ", " + offsetX + ", " + offsetY + ") ");
			
			// The new box starts at the ad's current top-left corner moved by the pixel offsets.
			int left = mScreenMetrics.mDefaultAdRect.left + offsetX;
			int top = mScreenMetrics.mDefaultAdRect.top + offsetY;
			RLog.d("mScreenMetrics left,top (" + mScreenMetrics.mDefaultAdRect.left+ ", " + mScreenMetrics.mDefaultAdRect.top + ") ");
			Rect resizeRect = new Rect(left, top, left + width, top + height);
			RLog.d("margin rect left,top,right,bottom (" + left + ", " + top + ", " + (left + width) + ", " + (top + height) + ") ");
			Rect rootViewRect = mScreenMetrics.mRootViewRect;

			// An oversized box is only logged here; it is not shrunk.
			if (resizeRect.width() > rootViewRect.width()
					|| resizeRect.height() > rootViewRect.height()) {

				RLog.d("resizeProperties specified a size (" + w + ", " + h
						+ ") and offset (" + x + ", " + y
						+ ") that doesn't allow the ad to appear within the max allowed size ("
						+ mScreenMetrics.mRootViewRectDips.width() + ", "
						+ mScreenMetrics.mRootViewRectDips.height() + ")");
			}

			// Moves the box to lie inside the root view; with root 0..1080 and a 400-wide box at
			// left 900, left becomes 680; a box wider than the root is pinned to the root's left
			// or top edge.
			resizeRect.offsetTo(
					clampInt(rootViewRect.left, resizeRect.left, rootViewRect.right- resizeRect.width()),
					clampInt(rootViewRect.top, resizeRect.top, rootViewRect.bottom- resizeRect.height()));

			FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
					resizeRect.width(), resizeRect.height());
			// Margins are relative to the root view's origin because the container is added to
			// that view.
			layoutParams.leftMargin = resizeRect.left - mScreenMetrics.mRootViewRect.left;
			layoutParams.topMargin = resizeRect.top - mScreenMetrics.mRootViewRect.top;

			if (rhythmVideoAdInternal != null) {
				rhythmVideoAdInternal.setDisplayStateProperties(layoutParams);
			}

			if (rootView != null) {
				// The container is placed with these params, so the ad shows at the clamped box.
				addToExpandView(layoutParams, rootView);
			}

		} catch (Exception e) {
			if (rhythmVideoAdInternal.rhythmVideoAd != null) {
				rhythmVideoAdInternal.rhythmVideoAd.reportException(e);
			}
		}
	}

	/**
	 * Limits value to the range min..max; when max is below min, min wins because Math.max is
	 * applied last.
	 */
	private static int clampInt(int min, int value, int max) {
		return Math.max(min, Math.min(value, max));
	}

	/**
	 * Converts dp to pixels with the current density, rounding half up.
	 */
	private static int dipsToIntPixels(float dips, Context context) {
		return (int) (dips * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	/**
	 * Logs the page events of the two-part expanded web view.
	 * 
	 */
	final class AppWebViewClient extends WebViewClient {
		/**
		 * Page events of the two-part web view are only logged.
		 */
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			RLog.d("=================expanded onPageStarted ==" + url);
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			RLog.d("=================expanded shouldOverrideUrlLoading ==" + url);
			// Returning false lets the web view load each new url itself.
			return false;
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			RLog.d("=================expanded onPageFinished ==" + url);
		}
	}

	/**
	 * Holds screen, root view and ad rects in pixels, each with a copy in dp that is updated
	 * whenever the pixel rect is set.
	 */
	final class MraidScreenMetrics {

		final Rect mScreenRect;
		final Rect mScreenRectDips;

		final Rect mRootViewRect;
		final Rect mRootViewRectDips;

		final Rect mCurrentAdRect;
		final Rect mCurrentAdRectDips;

		final Rect mDefaultAdRect;
		final Rect mDefaultAdRectDips;

		private final float mDensity;

		private final Context mContext;

		MraidScreenMetrics(Context context, float density) {
			mContext = context.getApplicationContext();

			mDensity = density;

			mScreenRect = new Rect();
			mScreenRectDips = new Rect();

			mRootViewRect = new Rect();
			mRootViewRectDips = new Rect();

			mCurrentAdRect = new Rect();
			mCurrentAdRectDips = new Rect();

			mDefaultAdRect = new Rect();
			mDefaultAdRectDips = new Rect();
		}

		/**
		 * Takes a top-left corner and a size in pixels and stores the rect plus its dp version.
		 */
		void setDefaultAdPosition(int x, int y, int width, int height) {
			mDefaultAdRect.set(x, y, x + width, y + height);
			convertToDips(mDefaultAdRect, mDefaultAdRectDips);
		}

		void setCurrentAdPosition(int x, int y, int width, int height) {
			mCurrentAdRect.set(x, y, x + width, y + height);
			convertToDips(mCurrentAdRect, mCurrentAdRectDips);

		}

		void setScreenSize(int screenWidth, int screenHeight) {
			mScreenRect.set(0, 0, screenWidth, screenHeight);
			convertToDips(mScreenRect, mScreenRectDips);
		}

		void setRootViewPosition(int x, int y, int width, int height) {
			mRootViewRect.set(x, y, x + width, y + height);
			convertToDips(mRootViewRect, mRootViewRectDips);

		}

		/**
		 * Divides each edge by the density read from the application context and rounds half up;
		 * 275 px at density 2.75 gives 100 dp.
		 */
		void convertToDips(Rect pixelRect, Rect dipRect) {

			int left = (int) ((pixelRect.left) / mContext.getResources()
					.getDisplayMetrics().density + 0.5f);
			int top = (int) (pixelRect.top / mContext.getResources()
					.getDisplayMetrics().density + 0.5f);

			int right = (int) ((pixelRect.right) / mContext.getResources()
					.getDisplayMetrics().density + 0.5f);
			int bottom = (int) (pixelRect.bottom / mContext.getResources()
					.getDisplayMetrics().density + 0.5f);
			dipRect.set(left, top, right, bottom);
		}

	}

	static final class RhythmExpandViewDimensions {
		public int width;
		public int height;
		public int x;
		public int y;

		public RhythmExpandViewDimensions() {
		}

		/**
		 * Returns null unless both width and height are present; an unparseable value is logged
		 * and left at 0.
		 */
		protected static RhythmExpandViewDimensions fromUrl(String url) {
			RhythmExpandViewDimensions dim = new RhythmExpandViewDimensions();
			if (ClickHandler.getQueryParameters(url, "width") != null
					&& ClickHandler.getQueryParameters(url, "height") != null) {
				try {
					dim.width = Integer.parseInt(ClickHandler.getQueryParameters(url, "width"));
				} catch (NumberFormatException e) {
					RLog.d("Exception width " + e);
				}
				try {
					dim.height = Integer.parseInt(ClickHandler.getQueryParameters(url, "height"));
				} catch (NumberFormatException e) {
					RLog.d("Exception height " + e);
				}

				// x and y are read only when both are present; otherwise both stay 0.
				if (ClickHandler.getQueryParameters(url, "x") != null
						&& ClickHandler.getQueryParameters(url, "y") != null) {
					try {
						dim.x = Integer.parseInt(ClickHandler.getQueryParameters(url, "x"));
					} catch (NumberFormatException e) {
						RLog.d("Exception x " + e);
					}
					try {
						dim.y = Integer.parseInt(ClickHandler.getQueryParameters(url, "y"));
					} catch (NumberFormatException e) {
						RLog.d("Exception y " + e);
					}
				} else {
					dim.x = 0;
					dim.y = 0;
				}
			} else {
				return null;
			}
			return dim;
		}
	}

}
