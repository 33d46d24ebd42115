/*
 * Manages three system overlay windows: a draggable floating button, a bottom popup describing the
 * merchant held in mDetail, and a short-lived full-screen cashback window. preLoad must run first;
 * it stores the context and collaborators, resolves fonts, the window and inflater services and
 * the screen size, then adds the popup and the button. Callers set mDetail and call popUpDataSet
 * to fill the popup and wire its buttons. A tap on the button swaps it for the popup, and enabling
 * cashback records the choice, shows the cashback window and opens the merchant link in the
 * browser package given to load. Dragging moves the button, and on release a timer animation snaps
 * it to the nearer side.
 */
package com.teltelin.swagbucksmobile.accessibilityservice

import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.graphics.Point
import android.graphics.Typeface
import android.net.Uri
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.provider.Browser
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast

import androidx.databinding.DataBindingUtil

import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.SBmobileApplication
import com.teltelin.swagbucksmobile.UrlUtility
import com.teltelin.swagbucksmobile.config.Configuration
import com.teltelin.swagbucksmobile.model.apiServices.ApiConstants
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager
import com.teltelin.swagbucksmobile.model.storage.MerchantDao
import com.teltelin.swagbucksmobile.utils.AppUtility
import com.teltelin.swagbucksmobile.utils.GlobalUtility
import com.teltelin.swagbucksmobile.view.home.home.shop_new.data.MerchantData

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

import unnamed.AnalyticsService
import com.teltelin.swagbucksmobile.databinding.WindowCashbackLayoutBinding
import com.teltelin.swagbucksmobile.databinding.WindowPopupLayoutBinding

class MyWindowManager {

    private var regular: Typeface? = null
    private var light: Typeface? = null
    private var bold: Typeface? = null
    private var mWindowCashbackLayoutBinding: WindowCashbackLayoutBinding? = null
    private var merchantDao: MerchantDao? = null
    private var analyticsService: AnalyticsService? = null
    private var mPreferenceManager: AppPreferenceManager? = null


    /**
     * Screen size in pixels, filled once by preLoad and never refreshed; resetPosition and
     * moveToRight read its x as the screen width.
     */
    val szWindow = Point()
    /**
     * Inflated once by addFloatingWidgetView and reused afterwards; it stays null until preLoad
     * runs.
     */
    internal var mFloatingWidgetView: View? = null
    private var layoutInflater: LayoutInflater? = null
    private var mPopupLayoutBinding: WindowPopupLayoutBinding? = null
    /**
     * Stays 0 until setDefaultFields sets the overlay type, so every window built here depends on
     * preLoad having run.
     */
    private var layoutFlag: Int = 0

    private var wm: WindowManager? = null
    private var mContext: Context? = null
    /**
     * Records which side resetPosition last snapped the button to.
     */
    private var isLeft = true
    /**
     * Package name stored by load and read only when the delayed launch in windowCashBack runs, so
     * the value current at that moment is used.
     */
    private var mBrowser: String? = null

    /**
     * Raw touch point and window offset captured on ACTION_DOWN; ACTION_MOVE adds the finger's
     * travel to the saved offset.
     */
    internal var xInitCord: Int = 0
    internal var yInitCord: Int = 0
    internal var xInitMargin: Int = 0
    internal var yInitMargin: Int = 0


    /**
     * Merchant that the popup shows; checkStatus compares its source_url, and it is cleared after
     * cashback is enabled.
     */
    var mDetail: MerchantData? = null

    companion object {
        private var myWindowManager: MyWindowManager? = null
        /**
         * Lazily creates one instance under the companion's lock and returns it, so every caller
         * shares the same windows and fields; the result is non-null once this returns.
         */
        @Synchronized
        fun getInstance(): MyWindowManager? {
            if (myWindowManager == null) {
                myWindowManager = MyWindowManager()
            }
            return myWindowManager
        }
    }

    fun load(mBrowser: String?) {
        this.mBrowser = mBrowser
    }

    /**
     * setDefaultFields must come first because the later steps dereference wm, layoutInflater and
     * layoutFlag with !!; the screen size is read before the button is placed.
     */
    fun preLoad(mContext: Context?, merchantDao: MerchantDao?, mPreferenceManager: AppPreferenceManager?, analyticsService: AnalyticsService) {
        this.merchantDao = merchantDao
        this.mPreferenceManager = mPreferenceManager
        this.analyticsService = analyticsService
        this.mContext = mContext
        setDefaultFields()
        getWindowManagerDefaultDisplay()
        preLoadOverlay()
        floatingPopUp()
    }

    private fun setDefaultFields() {

        // An application-overlay window needs the draw-over-other-apps permission, which
        // addFloatingWidgetView checks before adding the button.
        layoutFlag = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY

        // Fonts
        light = Typeface.createFromAsset(mContext!!.assets, "fonts/Roboto-Light.ttf")
        regular = Typeface.createFromAsset(mContext!!.assets, "fonts/Roboto-Regular.ttf")
        bold = Typeface.createFromAsset(mContext!!.assets, "fonts/Roboto-Bold.ttf")

        wm = mContext!!.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        layoutInflater = mContext!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

    private fun floatingPopUp() {
        addFloatingWidgetView(layoutInflater)
        implementTouchListenerToFloatingWidgetView()
    }

    private fun getWindowManagerDefaultDisplay() {
        // Captures the size once, so the snap targets later use this size even if the display
        // changes.
        wm!!.defaultDisplay.getSize(szWindow)
    }


    private fun preLoadOverlay() {

        // Wrap-content width and a 300dp height; FLAG_NOT_FOCUSABLE keeps key input with the app
        // underneath and lets touches outside the popup pass through.
        val popupParams = WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                convertDpToPx(mContext, 300F).toInt(), layoutFlag,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT
        )
        popupParams.alpha = 1.0f
        // The window is anchored at the bottom centre, so x and y of 0 mean no offset from that
        // anchor.
        popupParams.gravity = Gravity.BOTTOM or Gravity.CENTER
        popupParams.x = 0
        popupParams.y = 0
        popupParams.windowAnimations = android.R.style.Animation_InputMethod

        // Inflated without a parent because the window manager hosts the root view directly.
        mPopupLayoutBinding = DataBindingUtil.inflate(layoutInflater!!, R.layout.window_popup_layout, null, false)

        try {
            // If adding fails, for example without overlay permission, the error is only printed
            // and the binding stays set while detached.
            wm!!.addView(mPopupLayoutBinding!!.root, popupParams)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Needs mDetail set; if it is null, both listeners are still attached, but the text lines
     * throw and the exception is caught, leaving the previous texts in place.
     */
    fun popUpDataSet() {
        try {
            // Minimizing shows the floating button again and hides the popup; a logging failure,
            // such as a null mDetail, is caught so the views still switch.
            mPopupLayoutBinding!!.closeBtn.setOnClickListener {
                visibleFloatButton(true)
                visiblePopupView(false)
                try {
                    analyticsService?.logEvent("AS_Popup_Minimized_Clicked", properties = mapOf("ItemValue" to mDetail!!.name))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Without a network connection only a toast is shown and mDetail is kept; otherwise
            // both overlays are hidden before the cashback flow starts.
            mPopupLayoutBinding!!.idTvEnableCashBack.setOnClickListener {
                if (GlobalUtility.isNetworkAvailable(mContext)) {
                    visibleFloatButton(false)
                    visiblePopupView(false)
                    if (mDetail != null) {
                        analyticsService?.logEvent("AS_Popup_EnableCashback_clicked")
                        // runBlocking makes the click handler wait until the DAO write on the IO
                        // dispatcher completes, so the yes flag and its timestamp are stored
                        // before the cashback window appears.
                        runBlocking(Dispatchers.IO) {
                            merchantDao!!.updateMerchantYes(mDetail!!.id, "true", System.currentTimeMillis())
                        }
                        // If the name is null, the flag is still stored but no cashback window or
                        // browser launch happens.
                        mDetail!!.name?.let {
                            windowCashBack(mDetail!!.id, it)
                        }
                    }
                    // Cleared whether or not a merchant was present, so checkStatus returns true
                    // for any URL afterwards.
                    mDetail = null
                } else {
                    Toast.makeText(mContext, mContext!!.getString(R.string.s_dialog_no_network), Toast.LENGTH_LONG).show()
                }
            }
            mPopupLayoutBinding!!.webSite.text = mDetail!!.name

            mPopupLayoutBinding!!.cashBackTxt.text = mDetail!!.desc1

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Timeline from the call: at 0 the full-screen window appears with the activating text, at 1s
     * the merchant URL opens, at 6s the text and icon switch to activated, and at 8s the window is
     * removed. The delayed steps read mWindowCashbackLayoutBinding when they run, so they act on
     * whichever binding the field holds at that moment.
     */
    private fun windowCashBack(merchantId: String, merchantName: String) {

        val popupParams = WindowManager.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, layoutFlag,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT
        )
        popupParams.alpha = 1.0f
        popupParams.gravity = Gravity.TOP or Gravity.CENTER
        popupParams.x = 0
        popupParams.y = 0
        popupParams.windowAnimations = android.R.style.Animation_Toast

        mWindowCashbackLayoutBinding = DataBindingUtil.inflate<WindowCashbackLayoutBinding>(layoutInflater!!, R.layout.window_cashback_layout, null, false)
        // Pushes the icon down to one third of the screen height minus 60dp; for a 1920px display
        // at density 3 this gives 640 - 180 = 460px.
        mWindowCashbackLayoutBinding!!.iconCashback.setPadding(0, wm!!.defaultDisplay.height / 3 - convertDpToPx(mContext, 60F).toInt(), 0, 0)
        mWindowCashbackLayoutBinding!!.msg.typeface = bold
        mWindowCashbackLayoutBinding!!.msg.text = mContext!!.getString(R.string.swagbucks_activating_cashback)

        wm!!.addView(mWindowCashbackLayoutBinding!!.root, popupParams)

        Handler(Looper.getMainLooper()).postDelayed({
            try {
                analyticsService?.logEvent("AS_Popup_YesPlease_Clicked", properties = mapOf("ItemValue" to merchantName))
                // The link is the base merchant URL, then the id, then the trail, passed through
                // UrlUtility.buildUrl.
                val merchantUrl = ApiConstants.BASE_MERCHANT_DESTINATION_URL + merchantId + Configuration.MERCHANT_DETAIL_TRAIL_URL
                val cashbackUrl = UrlUtility.buildUrl(merchantUrl, false)
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(cashbackUrl))
                // The browser package is used both as the app-id extra and as the explicit target
                // package, so the link opens in that browser.
                intent.putExtra(Browser.EXTRA_APPLICATION_ID, mBrowser)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.setPackage(mBrowser)
                // If no activity is current, the !! throws inside the try and no browser opens,
                // but the cashback window still runs its timeline.
                SBmobileApplication.instance.currentActivity!!.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, 1000)

        Handler(Looper.getMainLooper()).postDelayed({
            // At 6s the same window changes to the activated message and icon.
            mWindowCashbackLayoutBinding!!.msg.text = mContext!!.getString(R.string.cashback_activated)
            mWindowCashbackLayoutBinding!!.iconCashback.setImageResource(R.drawable.active_cashback_icon)
        }, 6000)

        //Close applied cashback layout
        Handler(Looper.getMainLooper()).postDelayed({
            // At 8s the window is removed.
            wm!!.removeView(mWindowCashbackLayoutBinding!!.root)
        }, 8000)

        // This runs immediately, before any delayed step, so it replaces the bold face set above
        // before the window is drawn.
        mWindowCashbackLayoutBinding!!.msg.typeface = regular
    }

    /**
     * Removes only the popup window; the floating button and any cashback window stay attached.
     * The binding is kept, so a second call fails inside removeView and is caught.
     */
    fun removePopup() {
        try {
            if (mPopupLayoutBinding != null) {
                wm!!.removeView(mPopupLayoutBinding!!.root)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Multiplies by display density; for example, 300dp at density 2.75 gives 825px.
     */
    private fun convertDpToPx(context: Context?, dp: Float): Float {
        val scale = context!!.resources.displayMetrics.density
        return dp * scale
    }

    private fun implementTouchListenerToFloatingWidgetView() {
        //Drag and move floating view using user's touch action.
        try {
            // The listener sits on the inner float_view child but moves the whole floating window.
            mFloatingWidgetView!!.findViewById<View>(R.id.float_view)!!.setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    // The view's own LayoutParams object is changed in place and pushed back with
                    // updateViewLayout.
                    val layoutParams = mFloatingWidgetView!!.layoutParams as WindowManager.LayoutParams
                    val xCord = event.rawX.toInt()
                    val yCord = event.rawY.toInt()
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            xInitCord = xCord
                            yInitCord = yCord
                            xInitMargin = layoutParams.x
                            yInitMargin = layoutParams.y
                        }
                        MotionEvent.ACTION_MOVE -> {
                            // Example: touch down at raw (500, 800) with the window at (900,
                            // 1700), then move to (450, 760); the window goes to (850, 1660).
                            layoutParams.x = xInitMargin + xCord - xInitCord
                            layoutParams.y = yInitMargin + yCord - yInitCord
                            wm!!.updateViewLayout(mFloatingWidgetView, layoutParams)
                        }
                        MotionEvent.ACTION_UP -> {
                            // A release counts as a tap only when its raw point equals the down
                            // point exactly; a move of even one pixel snaps the button to a side
                            // instead.
                            if (xCord == xInitCord && yCord == yInitCord) {
                                onFloatingWidgetClick()
                            } else {
                                resetPosition(xCord)
                            }
                        }
                    }
                    // Consuming every event keeps the move and up events coming after the down.
                    return true
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Showing rebuilds the params with a 70dp height and places the button near the bottom-right
     * corner, so any position from a drag is discarded; hiding uses GONE, which keeps the window
     * attached.
     */
    fun visibleFloatButton(result: Boolean) {
        if (mFloatingWidgetView != null) {
            if (result) {
                val floatParams = WindowManager.LayoutParams(
                        WindowManager.LayoutParams.WRAP_CONTENT,
                        convertDpToPx(mContext, 70F).toInt(),
                        layoutFlag,
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                        PixelFormat.TRANSLUCENT
                )
                floatParams.gravity = Gravity.TOP or Gravity.LEFT
                floatParams.alpha = 1.0f
                floatParams.x = 0
                floatParams.y = 10
                floatParams.windowAnimations = android.R.style.Animation_Dialog

                // Offsets are counted from the top-left anchor; on a 1080x1920 screen the button
                // sits at (980, 1820).
                floatParams.x = wm!!.defaultDisplay.width - 100
                floatParams.y = wm!!.defaultDisplay.height - 100

                try {
                    wm!!.updateViewLayout(mFloatingWidgetView, floatParams)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                mFloatingWidgetView!!.visibility = View.VISIBLE
            } else {
                mFloatingWidgetView!!.visibility = View.GONE
            }
        }
    }

    /**
     * Only toggles visibility; the popup window stays attached either way.
     */
    fun visiblePopupView(result: Boolean) {
        if (mPopupLayoutBinding != null) {
            if (result) {
                mPopupLayoutBinding?.root?.visibility = View.VISIBLE
            } else {
                mPopupLayoutBinding?.root?.visibility = View.GONE
            }
        }
    }

    //Add Floating Widget View to Window Manager
    private fun addFloatingWidgetView(inflater: LayoutInflater?) {
        // Reuses an existing view, so only the first call inflates the layout.
        if (mFloatingWidgetView == null) {
            mFloatingWidgetView = inflater!!.inflate(R.layout.float_layout, null)
        }

        //Add the view to the window.
        val floatParams = WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                convertDpToPx(mContext, 70F).toInt(),
                layoutFlag,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT
        )
        floatParams.gravity = Gravity.TOP or Gravity.LEFT
        floatParams.alpha = 1.0f
        floatParams.x = 0
        floatParams.y = 0
        floatParams.windowAnimations = android.R.style.Animation_Dialog
        mFloatingWidgetView!!.findViewById<View>(R.id.count_popup)

        try {
            // The button is added only when overlay permission is granted; without it the view
            // stays detached and the later layout update is skipped as well.
            if (AppUtility.canDrawOverlays(mContext!!)) {
                wm!!.addView(mFloatingWidgetView, floatParams)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Moves the button to the same bottom-right spot that visibleFloatButton uses, 100px in
        // from each edge.
        floatParams.x = wm!!.defaultDisplay.width - 100
        floatParams.y = wm!!.defaultDisplay.height - 100

        if (AppUtility.canDrawOverlays(mContext!!)) {
            wm!!.updateViewLayout(mFloatingWidgetView, floatParams)
        }
        // Set whether or not the view was actually added.
        mFloatingWidgetView!!.tag = "VISIBLE"
    }


    /**
     * Fixed 25dp rounded up to whole pixels; at density 2.625 this gives 65.625, so 66.
     */
    val statusBarHeight: Int
        get() = Math.ceil((25 * mContext!!.resources.displayMetrics.density).toDouble()).toInt()

    /**
     * Returns true when no merchant is loaded or the URL differs from its source_url ignoring
     * case; a null url matches only a null source_url.
     */
    fun checkStatus(url: String?): Boolean {
        return if (mDetail == null) {
            true
        } else !url.equals(mDetail!!.source_url, ignoreCase = true)
    }

    /**
     * Returns true only for VISIBLE; GONE, INVISIBLE or a view that was never inflated give false.
     */
    fun isFloatButtonVisible(): Boolean {
        return if (mFloatingWidgetView != null) {
            mFloatingWidgetView!!.visibility == View.VISIBLE
        } else {
            false
        }
    }

    fun isPopupOverlapVisible(): Boolean {
        return if (mPopupLayoutBinding != null) {
            mPopupLayoutBinding!!.root.visibility == View.VISIBLE
        } else {
            false
        }
    }

    internal fun onFloatingWidgetLongClick() {

    }

    /**
     * Runs on a tap; it hides the button and shows the popup, which needs popUpDataSet to have
     * filled it.
     */
    internal fun onFloatingWidgetClick() {
        //Hide the floating button and show the popup.
        try {
            visibleFloatButton(false)
            visiblePopupView(true)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    //Reset position of Floating Widget view on dragging
    internal fun resetPosition(xCordinate: Int) {
        // A release at or left of half the width snaps left; on a 1080px screen, x = 540 goes left
        // and x = 541 goes right.
        if (xCordinate <= szWindow.x / 2) {
            isLeft = true
            moveToLeft(xCordinate)
        } else {
            isLeft = false
            moveToRight(xCordinate)
        }

    }

    //Method to move the Floating widget view to Left
    private fun moveToLeft(currentXCoordinate: Int) {
        // Ticks about every 5ms for 500ms; t is the time remaining, so step rises from about 0
        // toward 100 and x shrinks proportionally. Starting from 400, t = 250 gives step 50 and x
        // = 200.
        object : CountDownTimer(500, 5) {
            /**
             * Captured once when the timer is created, so every tick edits the same params object.
             */
            val mParams = mFloatingWidgetView!!.layoutParams as WindowManager.LayoutParams

            override fun onTick(t: Long) {
                try {
                    val step = (500 - t) / 5
                    mParams.x = (currentXCoordinate * (100 - step) / 100).toInt()
                    wm!!.updateViewLayout(mFloatingWidgetView, mParams)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onFinish() {
                try {
                    // Ticks may stop short of step 100, so the final position is set exactly here.
                    mParams.x = 0
                    wm!!.updateViewLayout(mFloatingWidgetView, mParams)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }.start()
    }


    //Method to move the Floating widget view to Right
    private fun moveToRight(currentXCoordinate: Int) {
        // The target is the screen width minus the view width; for a 1080px screen, a 150px view
        // and a start of 700, the target is 930, and step 50 gives 700 + 230 * 50 / 100 = 815.
        object : CountDownTimer(500, 5) {
            //get LayoutParams from mFloatingWidgetView
            val mParams = mFloatingWidgetView!!.layoutParams as WindowManager.LayoutParams

            override fun onTick(t: Long) {
                try {
                    val step = (500 - t) / 5
                    // Glides from the release point towards the right edge as step rises to 100.
                    mParams.x = (currentXCoordinate + (szWindow.x - mFloatingWidgetView!!.width - currentXCoordinate) * step / 100).toInt()
                    wm!!.updateViewLayout(mFloatingWidgetView, mParams)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onFinish() {
                try {
                    // Sets the exact right-edge position, since the last tick may not reach it.
                    mParams.x = szWindow.x - mFloatingWidgetView!!.width
                    wm!!.updateViewLayout(mFloatingWidgetView, mParams)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }.start()
    }


}
