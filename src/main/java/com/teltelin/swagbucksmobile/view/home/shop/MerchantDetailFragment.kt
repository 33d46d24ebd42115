package com.teltelin.swagbucksmobile.view.home.shop

import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.teltelin.modules.networking.data.model.response.Coupons
import com.teltelin.modules.networking.data.model.response.MerchantDetail
import com.teltelin.modules.networking.data.model.response.MerchantDetailResponse
import com.teltelin.modules.shared.Resource
import com.teltelin.modules.shared.Status
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.utils.AppUtility
import com.teltelin.swagbucksmobile.utils.GlobalUtility
import com.teltelin.swagbucksmobile.view.home.home.shop_new.data.MerchantData
import com.teltelin.swagbucksmobile.view.home.shop.coupons.FragmentCoupons
import com.teltelin.swagbucksmobile.view.home.shop.deals.FragmentDeals
import com.teltelin.swagbucksmobile.view.ui.ExtendedBottomSheetBehavior
import com.teltelin.swagbucksmobile.viewmodel.ShopViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.AnalyticsTracker
import unnamed.CouponsModel.MerchantDetail.MerchantDeal
import unnamed.FragmentMerchantDetailsBinding
import unnamed.MessageDialog
import unnamed.logEvent

/**
 * A store's page in the home graph (merchant_detail_fragment, reached by action_global_merchantDetail
 * from the shop lists, the deep link SHOP+Id and the store search): its cash back, coupons and deals
 * (FragmentCoupons, FragmentDeals), the favourite heart and "shop now". Arguments as
 * MerchantDetailActivity reads them: key_merchant_id, key_merchant_type, is_back.
 * The store shown and its id stay in the companion, where the coupon and deal screens read them.
 */
@AndroidEntryPoint
class MerchantDetailFragment : Hilt_MerchantDetailFragment(R.layout.fragment_merchant_details), View.OnClickListener {

    @Inject
    lateinit var analyticsService: AnalyticsTracker

    @Inject
    lateinit var messageDialog: MessageDialog

    private val shopViewModel: ShopViewModel by viewModels()
    private var binding: FragmentMerchantDetailsBinding? = null
    private var merchantDetail: MerchantDetail? = null

    /** The store as the coupon and deal screens report it: its name for analytics, its link to open. */
    data class SelectedMerchant(val itemValue: String?, val offerUrl: String?)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DataBindingUtil.bind(view)
        merchantId = arguments?.getString("key_merchant_id")
        selectedMerchant = null
        binding!!.backIv.setOnClickListener(this)
        binding!!.likeIv.setOnClickListener(this)
        binding!!.shopNowBtn.setOnClickListener(this)
        // The layout's terms links, dim and terms sheet's shop now call their host's onClick(View), which HomeActivity lacks: the fragment takes them.
        listOf(R.id.online_special_1_tv, R.id.online_special_2_tv, R.id.hover, R.id.sp_shop_now_btn).forEach { view.findViewById<View>(it)?.setOnClickListener(this) }
        shopViewModel.merchantDetails.observe(viewLifecycleOwner) { onMerchantDetailLoaded(it) }
        // Without a store id there is nothing to show: the page closes, as the activity does.
        if (merchantId.isNullOrEmpty()) {
            findNavController().popBackStack()
        } else if (!GlobalUtility.isNetworkAvailable(requireContext())) {
            messageDialog.showMessageDialog(requireActivity(), getString(R.string.s_dialog_no_network))
        } else {
            shopViewModel.getMerchantDetailsRequest(merchantId!!)
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    private fun onMerchantDetailLoaded(resource: Resource<MerchantDetailResponse>) {
        if (resource.status == Status.ERROR) {
            messageDialog.showMessageDialog(requireActivity(), getString(R.string.s_dialog_server_error))
        }
        val detail = resource.data?.merchant
        if (resource.status != Status.SUCCESS || detail == null) return
        selectedMerchant = SelectedMerchant(detail.merchantName, detail.clickUrl)
        bindMerchantDetail(detail)
    }

    private fun bindMerchantDetail(detail: MerchantDetail) {
        val binding = binding ?: return
        merchantDetail = detail
        binding.merchantNameTv.text = detail.merchantName
        binding.merchantToolbarNameTv.text = detail.merchantName
        binding.likeIv.isSelected = detail.isFavorite
        binding.percentageTv.text = detail.payoutCashback
        binding.bonusTv.text = detail.payoutFormatted
        // A sale shows the sale rate beside the usual one.
        binding.saleFormatTv.text = detail.saleCashback
        binding.saleFormatTv.visibility = if (TextUtils.isEmpty(detail.saleFormatted)) View.GONE else View.VISIBLE
        AppUtility.loadImagePicasso(detail.colorLogoImageUrl, binding.merchantCenterImageview)
        AppUtility.loadImagePicasso(detail.colorLogoImageUrl, binding.merchantToolbarImageview)
        AppUtility.loadImagePicasso(detail.bgImageUrl, binding.merchantImage)
        @Suppress("DEPRECATION")
        binding.descriptionText.text = Html.fromHtml(detail.description)
        if (detail.terms.isNullOrEmpty()) {
            binding.termsTitle.visibility = View.GONE
            binding.termsDivider.visibility = View.GONE
        }

        val coupons = detail.coupons.orEmpty()
        val deals = detail.deals.orEmpty()
        if (coupons.isNotEmpty() || deals.isNotEmpty()) {
            val transaction = childFragmentManager.beginTransaction()
            if (coupons.isNotEmpty()) transaction.replace(
                R.id.frameLayout_coupon,
                FragmentCoupons.newInstance(toDeals(coupons, detail), detail.colorLogoImageUrl, detail.merchantName)
            )
            if (deals.isNotEmpty()) transaction.replace(
                R.id.frameLayout_deal,
                FragmentDeals.newInstance(toDeals(deals, detail), detail.colorLogoImageUrl, detail.merchantName)
            )
            transaction.commit()
        } else {
            binding.noCouponsLayout.titleText.setText(R.string.no_coupons_deal_title)
            binding.noCouponsLayout.descriptionText.text = getString(R.string.no_coupons_deal_desc, detail.merchantName, detail.merchantName)
        }
        // The placeholder is shown only when the store has neither coupons nor deals.
        binding.noCouponsDeals.root.visibility =
            if (coupons.isEmpty() && deals.isEmpty()) View.VISIBLE else View.GONE
        binding.noCouponsLayout.shopNowButton.setOnClickListener(this)
        binding.noCouponsLayout.payoutText.text = detail.payoutFormatted
        binding.noCouponsLayout.earnText.text = getString(R.string.earn_with_some_string, detail.payoutCashback)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.back_iv -> findNavController().popBackStack()

            R.id.online_special_1_tv, R.id.online_special_2_tv -> showTermsSheet()

            R.id.hover -> {
                ExtendedBottomSheetBehavior.from(binding!!.merchantInfoSheet.root).state = BottomSheetBehavior.STATE_HIDDEN
                binding!!.hoverView.visibility = View.GONE
            }

            R.id.like_iv -> {
                val want = !binding!!.likeIv.isSelected
                binding!!.likeIv.isSelected = want
                shopViewModel.updateFavoriteMerchant(MerchantData(id = merchantId!!, isFav = want))
            }

            R.id.shop_now_btn, R.id.sp_shop_now_btn, R.id.no_deals_shop_now_btn -> {
                analyticsService.logEvent("Shop_Now", mapOf("ItemValue" to selectedMerchant?.itemValue))
                AppUtility.startActivityWithAnimation(requireActivity(), android.content.Intent(requireContext(), com.teltelin.swagbucksmobile.view.home.activity.ShopNowWebViewActivity::class.java).putExtra("key_merchant_id", merchantId).putExtra("key_offer_url", selectedMerchant?.offerUrl))
            }
        }
    }

    /** The store's terms sheet over the dimmed page, as MerchantDetailActivity shows it. */
    private fun showTermsSheet() {
        val detail = merchantDetail ?: return
        val sheet = binding!!.merchantInfoSheet
        AppUtility.loadImagePicasso(detail.colorLogoImageUrl, sheet.logoImage)
        sheet.merchantNameText.text = detail.merchantName
        sheet.payoutText.text = getString(R.string.get_5_sb_per_1_spent, detail.payoutFormatted)
        if (!detail.terms.isNullOrEmpty()) {
            @Suppress("DEPRECATION")
            sheet.termsText.text = Html.fromHtml(TextUtils.join("<br><br>", detail.terms))
        }
        ExtendedBottomSheetBehavior.from(sheet.root).state = BottomSheetBehavior.STATE_EXPANDED
        binding!!.hoverView.visibility = View.VISIBLE
    }

    companion object {
        val TAG: String = MerchantDetailFragment::class.java.name

        /** The store last shown, read by the coupon and deal screens when one of them opens it. */
        var selectedMerchant: SelectedMerchant? = null

        var merchantId: String? = null
    }
}

/** A store's coupons or deals as the coupon and deal lists show them (also MerchantDetailActivity's). */
internal fun toDeals(list: List<Coupons>, detail: MerchantDetail): ArrayList<MerchantDeal> =
    list.mapTo(ArrayList()) {
        MerchantDeal(it.description, it.endDate, detail.merchantName, it.couponCode, detail.clickUrl)
    }
