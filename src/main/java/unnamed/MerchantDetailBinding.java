package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The abstract half of FragmentMerchantDetailsBinding (R.layout.fragment_merchant_details): the views it passes up by position.
 */
public abstract class MerchantDetailBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appToolbar;

  @NonNull
  public final android.widget.ImageView backBg;

  @NonNull
  public final android.widget.RelativeLayout backBtnLayout;

  @NonNull
  public final android.widget.ImageView backIv;

  @NonNull
  public final android.widget.ImageView bannerImage;

  @NonNull
  public final android.widget.TextView bonusTv;

  @NonNull
  public final android.widget.LinearLayout centerLogoLayout;

  @NonNull
  public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;

  @NonNull
  public final android.widget.ImageView favBg;

  @NonNull
  public final android.widget.FrameLayout frameLayoutCoupon;

  @NonNull
  public final android.widget.FrameLayout frameLayoutDeal;

  @NonNull
  public final android.widget.FrameLayout frameTopDeals;

  @NonNull
  public final com.google.android.material.appbar.CollapsingToolbarLayout homeCollapseToolbar;

  @NonNull
  public final android.widget.ImageView hover;

  @NonNull
  public final android.widget.ImageView ivNextIcon;

  @NonNull
  public final com.teltelin.swagbucksmobile.databinding.LayoutActivateBonusBottomsheetBinding activateBonusBottomsheet;

  @NonNull
  public final android.widget.ImageView likeIv;

  @NonNull
  public final android.widget.LinearLayout llActivateBanner;

  @NonNull
  public final android.widget.LinearLayout llActivateShopBonus10;

  @NonNull
  public final android.widget.LinearLayout llExpires;

  @NonNull
  public final android.widget.ImageView merchantCenterImageview;

  @NonNull
  public final android.widget.ImageView merchantImage;

  @NonNull
  public final android.widget.TextView merchantNameTv;

  @NonNull
  public final android.widget.ImageView merchantToolbarImageview;

  @NonNull
  public final android.widget.TextView merchantToolbarNameTv;

  @NonNull
  public final com.teltelin.swagbucksmobile.databinding.LayoutNoCouponsDealsBinding noCouponsDeals;

  @NonNull
  public final android.widget.LinearLayout onlineSpecial1Ll;

  @NonNull
  public final android.widget.TextView onlineSpecial1Tv;

  @NonNull
  public final android.widget.LinearLayout onlineSpecial2Ll;

  @NonNull
  public final android.widget.TextView onlineSpecial2Tv;

  @NonNull
  public final android.widget.LinearLayout parentLayout;

  @NonNull
  public final android.widget.TextView percentageTv;

  @NonNull
  public final android.widget.TextView saleFormatTv;

  @NonNull
  public final androidx.core.widget.NestedScrollView scrollView;

  @NonNull
  public final android.widget.TextView shopNowBtn;

  @NonNull
  public final android.widget.TextView specialTermDescription;

  @NonNull
  public final android.widget.TextView specialTermTitle;

  @NonNull
  public final android.widget.LinearLayout specialTermsLayout;

  @NonNull
  public final com.teltelin.swagbucksmobile.databinding.LayoutOnlineSpecialTermsBinding onlineSpecialTerms;

  @NonNull
  public final com.teltelin.swagbucksmobile.databinding.LayoutMerchantSwagcodeBinding merchantSwagcode;

  @NonNull
  public final androidx.compose.ui.platform.ComposeView swagupsBanner;

  @NonNull
  public final com.teltelin.swagbucksmobile.databinding.LayoutTermsBottomsheetBinding termsBottomsheet;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolBar;

  @NonNull
  public final android.view.View toolBarDivider;

  @NonNull
  public final android.widget.TextView tvActivateBanner;

  @NonNull
  public final android.widget.TextView tvExpire;

  @NonNull
  public final android.widget.TextView uptoTv;

  @NonNull
  public final android.view.View viewGrey;

  @NonNull
  public final android.view.View viewTd;

  public MerchantDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.appbar.AppBarLayout appToolbar,
      android.widget.ImageView backBg,
      android.widget.RelativeLayout backBtnLayout,
      android.widget.ImageView backIv,
      android.widget.ImageView bannerImage,
      android.widget.TextView bonusTv,
      android.widget.LinearLayout centerLogoLayout,
      androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout,
      android.widget.ImageView favBg,
      android.widget.FrameLayout frameLayoutCoupon,
      android.widget.FrameLayout frameLayoutDeal,
      android.widget.FrameLayout frameTopDeals,
      com.google.android.material.appbar.CollapsingToolbarLayout homeCollapseToolbar,
      android.widget.ImageView hover,
      android.widget.ImageView ivNextIcon,
      com.teltelin.swagbucksmobile.databinding.LayoutActivateBonusBottomsheetBinding activateBonusBottomsheet,
      android.widget.ImageView likeIv,
      android.widget.LinearLayout llActivateBanner,
      android.widget.LinearLayout llActivateShopBonus10,
      android.widget.LinearLayout llExpires,
      android.widget.ImageView merchantCenterImageview,
      android.widget.ImageView merchantImage,
      android.widget.TextView merchantNameTv,
      android.widget.ImageView merchantToolbarImageview,
      android.widget.TextView merchantToolbarNameTv,
      com.teltelin.swagbucksmobile.databinding.LayoutNoCouponsDealsBinding noCouponsDeals,
      android.widget.LinearLayout onlineSpecial1Ll,
      android.widget.TextView onlineSpecial1Tv,
      android.widget.LinearLayout onlineSpecial2Ll,
      android.widget.TextView onlineSpecial2Tv,
      android.widget.LinearLayout parentLayout,
      android.widget.TextView percentageTv,
      android.widget.TextView saleFormatTv,
      androidx.core.widget.NestedScrollView scrollView,
      android.widget.TextView shopNowBtn,
      android.widget.TextView specialTermDescription,
      android.widget.TextView specialTermTitle,
      android.widget.LinearLayout specialTermsLayout,
      com.teltelin.swagbucksmobile.databinding.LayoutOnlineSpecialTermsBinding onlineSpecialTerms,
      com.teltelin.swagbucksmobile.databinding.LayoutMerchantSwagcodeBinding merchantSwagcode,
      androidx.compose.ui.platform.ComposeView swagupsBanner,
      com.teltelin.swagbucksmobile.databinding.LayoutTermsBottomsheetBinding termsBottomsheet,
      androidx.appcompat.widget.Toolbar toolBar,
      android.view.View toolBarDivider,
      android.widget.TextView tvActivateBanner,
      android.widget.TextView tvExpire,
      android.widget.TextView uptoTv,
      android.view.View viewGrey,
      android.view.View viewTd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appToolbar = appToolbar;
    this.backBg = backBg;
    this.backBtnLayout = backBtnLayout;
    this.backIv = backIv;
    this.bannerImage = bannerImage;
    this.bonusTv = bonusTv;
    this.centerLogoLayout = centerLogoLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.favBg = favBg;
    this.frameLayoutCoupon = frameLayoutCoupon;
    this.frameLayoutDeal = frameLayoutDeal;
    this.frameTopDeals = frameTopDeals;
    this.homeCollapseToolbar = homeCollapseToolbar;
    this.hover = hover;
    this.ivNextIcon = ivNextIcon;
    this.activateBonusBottomsheet = activateBonusBottomsheet;
    this.likeIv = likeIv;
    this.llActivateBanner = llActivateBanner;
    this.llActivateShopBonus10 = llActivateShopBonus10;
    this.llExpires = llExpires;
    this.merchantCenterImageview = merchantCenterImageview;
    this.merchantImage = merchantImage;
    this.merchantNameTv = merchantNameTv;
    this.merchantToolbarImageview = merchantToolbarImageview;
    this.merchantToolbarNameTv = merchantToolbarNameTv;
    this.noCouponsDeals = noCouponsDeals;
    this.onlineSpecial1Ll = onlineSpecial1Ll;
    this.onlineSpecial1Tv = onlineSpecial1Tv;
    this.onlineSpecial2Ll = onlineSpecial2Ll;
    this.onlineSpecial2Tv = onlineSpecial2Tv;
    this.parentLayout = parentLayout;
    this.percentageTv = percentageTv;
    this.saleFormatTv = saleFormatTv;
    this.scrollView = scrollView;
    this.shopNowBtn = shopNowBtn;
    this.specialTermDescription = specialTermDescription;
    this.specialTermTitle = specialTermTitle;
    this.specialTermsLayout = specialTermsLayout;
    this.onlineSpecialTerms = onlineSpecialTerms;
    this.merchantSwagcode = merchantSwagcode;
    this.swagupsBanner = swagupsBanner;
    this.termsBottomsheet = termsBottomsheet;
    this.toolBar = toolBar;
    this.toolBarDivider = toolBarDivider;
    this.tvActivateBanner = tvActivateBanner;
    this.tvExpire = tvExpire;
    this.uptoTv = uptoTv;
    this.viewGrey = viewGrey;
    this.viewTd = viewTd;
  }
}
