/*
 * Shows one merchant offer as a card and opens that merchant's detail screen when tapped.
 * newInstance stores the merchant in the arguments under "offer". In bindView the binding is kept,
 * the merchant is read back from the arguments, and only then is the UI filled. The cashback text
 * is split into an amount and a "Cash Back" label, each with its own style. A tap logs an
 * analytics event before navigating.
 */
package com.teltelin.swagbucksmobile.view.home.shop.newshop

import android.graphics.Paint
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.TextAppearanceSpan
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.utils.AppUtility
import com.teltelin.swagbucksmobile.utils.CustomTypefaceSpan
import com.teltelin.swagbucksmobile.view.home.home.shop_new.data.MerchantData
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import androidx.databinding.ViewDataBinding
import unnamed.AnalyticsService
import unnamed.FragmentOfferNewBinding
import unnamed.logEvent

@AndroidEntryPoint
class ShopOfferFragmentNew : Hilt_ShopOfferFragmentNew() {

    /**
     * Read from the arguments in bindView; initUi needs it non-null, while the click handler
     * tolerates null.
     */
    private var merchant: MerchantData? = null
    /**
     * Set in bindView; initUi dereferences it with !!, so it must be assigned before initUi runs.
     */
    private var offerBinding: FragmentOfferNewBinding? = null

    @Inject
    lateinit var analyticsService: AnalyticsService

    companion object {
        /**
         * Putting the merchant in the arguments lets readArguments get it back after the fragment
         * is recreated.
         */
        fun newInstance(data: MerchantData?, position: Int): ShopOfferFragmentNew {
            val fragment = ShopOfferFragmentNew()
            try {
                val bundle = Bundle()
                bundle.putParcelable("offer", data)
                fragment.arguments = bundle
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return fragment
        }
    }

    private fun initUi() {
        offerBinding!!.title.text = merchant!!.name
        offerBinding!!.merchant = merchant

        // desc3 must be non-null or this throws; it is the cashback text that is styled below.
        val cashBack = merchant!!.desc3!!
        styleCashBackText(cashBack, offerBinding!!.tvCashBack)
        AppUtility.loadImagePicasso(merchant?.bgImageUrl, offerBinding!!.offerImage)
        AppUtility.loadImagePicasso(merchant?.logoImageUrl, offerBinding!!.offerLogo)

        offerBinding!!.offerCard.setOnClickListener { onOfferClick(it) }
        offerBinding!!.offerRate.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
    }

    override fun getLayoutResId(): Int = R.layout.fragment_offer_new

    /**
     * Order matters: readArguments must fill merchant before initUi dereferences it.
     */
    override fun bindView(binding: ViewDataBinding, view: View) {
        this.offerBinding = binding as FragmentOfferNewBinding
        readArguments()
        initUi()
    }

    private fun readArguments() {
        merchant = requireArguments().getParcelable("offer")
    }

    /**
     * Handle click on Offer item
     * @param view clickedView
     */
    fun onOfferClick(view: View?) {
        // Nothing happens when no merchant was read: no event is logged and there is no
        // navigation.
        merchant?.let { send ->
            analyticsService.logEvent(
                eventName = "Online_Store_select",
                params = mapOf(
                    "ItemValue" to send.name,
                    "ClickLocation" to 1
                )
            )

            // The whole merchant is passed alongside its id under key_merchant_list, tagged as
            // popular.
            findNavController().navigate(
                R.id.action_global_merchantDetail,
                bundleOf(
                    "key_merchant_id" to send.id,
                    "is_back" to true,
                    "key_merchant_type" to "popular",
                    "key_merchant_list" to send
                )
            )
        }
    }

    /**
     * Example: "Up to 10% Cash Back" yields the amount "10%" and the label "Cash Back", shown as
     * "10% Cash Back"; any other words are dropped.
     */
    private fun styleCashBackText(cashBack: String, view: TextView) {
        val cashBackList = cashBack.split(" ").toTypedArray()

        if (cashBackList.isEmpty()) {
            view.text = cashBack
            return
        }

        var value = ""
        var isCashBackText = ""
        for (data in cashBackList) {
            // A token containing %, $ or £ becomes the amount; when several tokens match, the last
            // one wins.
            if (data.contains("%") || data.contains("$") || data.contains("£"))
                value = data
            else if (data.equals("cash", true) || data.equals("back", true))
                // Each match is appended after a space, so the label builds up as " Cash Back" and
                // is trimmed below.
                isCashBackText = String.format("%s %s", isCashBackText, data)
        }

        // The amount gets the 32sp appearance and extra bold typeface over its full length.
        val textSpanFirstPart = SpannableString(value.trim { it <= ' ' })
        textSpanFirstPart.setSpan(
            TextAppearanceSpan(context, R.style.TextStyle32Sp),
            0, textSpanFirstPart.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        textSpanFirstPart.setSpan(
            CustomTypefaceSpan(requireContext(), CustomTypefaceSpan.EXTRA_BOLD),
            0, textSpanFirstPart.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )

        val textSpanSecondPart = SpannableString(isCashBackText.trim { it <= ' ' })
        textSpanSecondPart.setSpan(
            TextAppearanceSpan(context, R.style.TextStyle14Sp),
            0, textSpanSecondPart.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        textSpanSecondPart.setSpan(
            CustomTypefaceSpan(requireContext(), CustomTypefaceSpan.BOLD),
            0, textSpanSecondPart.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )

        // The styled amount and label are displayed together
        view.text = TextUtils.concat(textSpanFirstPart, " ", textSpanSecondPart)
    }
}
