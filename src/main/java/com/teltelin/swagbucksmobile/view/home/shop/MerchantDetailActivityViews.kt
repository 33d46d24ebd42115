package com.teltelin.swagbucksmobile.view.home.shop

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.databinding.LayoutActivateBonusBottomsheetBinding
import com.teltelin.swagbucksmobile.databinding.LayoutMerchantSwagcodeBinding
import com.teltelin.swagbucksmobile.databinding.LayoutNoCouponsDealsBinding
import com.teltelin.swagbucksmobile.databinding.LayoutOnlineSpecialTermsBinding
import com.teltelin.swagbucksmobile.databinding.LayoutTermsBottomsheetBinding
import unnamed.FragmentMerchantDetailsBinding

/*
 * MerchantDetailActivity was written against an older form of the store page (activity_merchant_details);
 * the layout the app holds for that page is fragment_merchant_details. These names lead each view
 * the activity reaches to the view of fragment_merchant_details that does the same job.
 */
internal val FragmentMerchantDetailsBinding.appBarLayout get() = appToolbar
internal val FragmentMerchantDetailsBinding.nestedScrollView get() = scrollView
internal val FragmentMerchantDetailsBinding.contentContainer get() = parentLayout
internal val FragmentMerchantDetailsBinding.backImageView get() = backIv
internal val FragmentMerchantDetailsBinding.likeImageView get() = likeIv
internal val FragmentMerchantDetailsBinding.toolbarNormal get() = backBg
internal val FragmentMerchantDetailsBinding.toolbarNormalGrey get() = favBg
internal val FragmentMerchantDetailsBinding.collapsedToolbar get() = centerLogoLayout
internal val FragmentMerchantDetailsBinding.titleImageView get() = merchantToolbarImageview
internal val FragmentMerchantDetailsBinding.toolbarLogo get() = merchantToolbarImageview
internal val FragmentMerchantDetailsBinding.toolbarMerchantName get() = merchantToolbarNameTv
internal val FragmentMerchantDetailsBinding.merchantBackground get() = merchantImage
internal val FragmentMerchantDetailsBinding.merchantLogo get() = merchantCenterImageview
internal val FragmentMerchantDetailsBinding.merchantNameText get() = merchantNameTv
internal val FragmentMerchantDetailsBinding.upToText get() = uptoTv
internal val FragmentMerchantDetailsBinding.payoutCashbackText get() = percentageTv
internal val FragmentMerchantDetailsBinding.payoutPerDollarText get() = bonusTv
internal val FragmentMerchantDetailsBinding.payoutText get() = saleFormatTv
internal val FragmentMerchantDetailsBinding.offerLayout get() = onlineSpecial1Ll
internal val FragmentMerchantDetailsBinding.descriptionText get() = specialTermDescription
internal val FragmentMerchantDetailsBinding.termsTitle get() = specialTermTitle
internal val FragmentMerchantDetailsBinding.termsDivider get() = viewTd
internal val FragmentMerchantDetailsBinding.bannerImageView get() = bannerImage
internal val FragmentMerchantDetailsBinding.topDealsLayout get() = frameTopDeals
internal val FragmentMerchantDetailsBinding.topDealsContainer get() = frameTopDeals
internal val FragmentMerchantDetailsBinding.swagUpComposeView get() = swagupsBanner
internal val FragmentMerchantDetailsBinding.hoverView get() = hover
internal val FragmentMerchantDetailsBinding.shopBonusLayout get() = llActivateShopBonus10
internal val FragmentMerchantDetailsBinding.activateBonusAction get() = llActivateBanner
internal val FragmentMerchantDetailsBinding.shopBonusText get() = tvActivateBanner
internal val FragmentMerchantDetailsBinding.bonusActivatedLayout get() = llExpires
internal val FragmentMerchantDetailsBinding.bonusExpiryText get() = tvExpire
internal val FragmentMerchantDetailsBinding.swagCodeLayout get() = merchantSwagcode
internal val FragmentMerchantDetailsBinding.noCouponsLayout get() = noCouponsDeals
internal val FragmentMerchantDetailsBinding.merchantInfoSheet get() = onlineSpecialTerms
internal val FragmentMerchantDetailsBinding.activateBonusSheet get() = activateBonusBottomsheet
internal val FragmentMerchantDetailsBinding.swagUpTermsSheet get() = termsBottomsheet

// The sheets of the page (included layouts).
internal val LayoutOnlineSpecialTermsBinding.logoImage get() = spMerchantCenterImageview
internal val LayoutOnlineSpecialTermsBinding.merchantNameText get() = spMerchantNameTv
internal val LayoutOnlineSpecialTermsBinding.payoutText get() = spSpecialTermTitle
internal val LayoutOnlineSpecialTermsBinding.termsText get() = spSpecialTermDescription
internal val LayoutActivateBonusBottomsheetBinding.shopBonusIcon get() = ivActivateBonus
internal val LayoutActivateBonusBottomsheetBinding.titleText get() = tvActivateTenBonus
internal val LayoutActivateBonusBottomsheetBinding.activateBonusButton get() = btnActivateBonus
internal val LayoutActivateBonusBottomsheetBinding.useByText get() = tvUseBy
internal val LayoutTermsBottomsheetBinding.termsText get() = spSpecialTermDescription

// The store's swagcode and the no-coupons notice (their bindings name no views: looked up by id).
internal val LayoutMerchantSwagcodeBinding.codeText get() = root.findViewById<TextView>(R.id.tv_code)!!
internal val LayoutMerchantSwagcodeBinding.messageText get() = root.findViewById<TextView>(R.id.swagcode_redeem_message)!!
internal val LayoutMerchantSwagcodeBinding.redeemLayout get() = root.findViewById<LinearLayout>(R.id.swagcodeButtonLayout)!!
internal val LayoutMerchantSwagcodeBinding.redeemButton get() = root.findViewById<View>(R.id.redeem_btn)!!
internal val LayoutNoCouponsDealsBinding.titleText get() = root.findViewById<TextView>(R.id.title_tv)!!
internal val LayoutNoCouponsDealsBinding.descriptionText get() = root.findViewById<TextView>(R.id.tvDesc)!!
internal val LayoutNoCouponsDealsBinding.payoutText get() = root.findViewById<TextView>(R.id.earn_sb_tv)!!
internal val LayoutNoCouponsDealsBinding.earnText get() = root.findViewById<TextView>(R.id.earn_upto_no_coupon_tv)!!
internal val LayoutNoCouponsDealsBinding.shopNowButton get() = root.findViewById<View>(R.id.no_deals_shop_now_btn)!!
