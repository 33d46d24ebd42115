/*
 * Resolves this module's layout resource ids to data-binding classes, so the androidx data binding
 * runtime can wrap an inflated view in its binding object. A static SparseIntArray turns each
 * R.layout id into a positive local index. getDataBinder requires a tag on the root view and picks
 * one of four helpers by (index - 1) / 50; that helper's switch checks the tag before calling the
 * binding constructor. getLayoutId maps a tag string back to an R.layout id through
 * InnerLayoutIdLookup, and convertBrIdToString names a variable id through InnerBrLookup. The
 * constants, the table, the switches and the tag map must agree for a layout to bind.
 */
package com.teltelin.swagbucksmobile;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.ActivityAllCouponsBinding2;
import com.teltelin.swagbucksmobile.databinding.ActivityAllDealsBindingImpl;
import unnamed.ActivityAnswerProfileSurveyBinding2;
import com.teltelin.swagbucksmobile.databinding.ActivityAnswerSurveySuccessBindingImpl;
import unnamed.ActivityAnswerSurveySuccessOfferitemBinding;
import com.teltelin.swagbucksmobile.databinding.ActivityAppUpdateBindingImpl;
import com.teltelin.swagbucksmobile.databinding.ActivityCelebration1BindingImpl;
import com.teltelin.swagbucksmobile.databinding.ActivityCelebrationBindingImpl;
import unnamed.ActivityCongratsPageBinding;
import com.teltelin.swagbucksmobile.databinding.ActivityGdprBindingImpl;
import com.teltelin.swagbucksmobile.databinding.ActivityHomeBindingImpl;
import com.teltelin.swagbucksmobile.databinding.ActivityScanBindingImpl;
import com.teltelin.swagbucksmobile.databinding.ActivityShopNowWebviewBindingImpl;
import com.teltelin.swagbucksmobile.databinding.ActivitySubmitPageBindingImpl;
import com.teltelin.swagbucksmobile.databinding.ActivitySurveyWebScreenBindingImpl;
import unnamed.ActivitySwagcodeInputBinding;
import unnamed.ActivitySwagoBinding2;
import unnamed.ActivityViewAllSearchResultsBinding;
import com.teltelin.swagbucksmobile.databinding.ActivityViewAllStoresBindingImpl;
import com.teltelin.swagbucksmobile.databinding.ActivityWebViewBindingImpl;
import com.teltelin.swagbucksmobile.databinding.CameraImageItemBindingImpl;
import com.teltelin.swagbucksmobile.databinding.CouponDealsToolbarBindingImpl;
import com.teltelin.swagbucksmobile.databinding.DialogAppRatingBindingImpl;
import com.teltelin.swagbucksmobile.databinding.DialogBonusBindingImpl;
import com.teltelin.swagbucksmobile.databinding.DialogIncorrectScanBindingImpl;
import com.teltelin.swagbucksmobile.databinding.DialogMissingInfoBindingImpl;
import com.teltelin.swagbucksmobile.databinding.DialogSuccessfulScanBindingImpl;
import com.teltelin.swagbucksmobile.databinding.FloatLayoutBindingImpl;
import unnamed.FragmentAccountNotVerifiedBinding;
import com.teltelin.swagbucksmobile.databinding.FragmentAccountVerifiedSuccessfullyBindingImpl;
import com.teltelin.swagbucksmobile.databinding.FragmentAnswerBindingImpl;
import com.teltelin.swagbucksmobile.databinding.FragmentAnswerMainBindingImpl;
import com.teltelin.swagbucksmobile.databinding.FragmentAppusagePermissionBindingImpl;
import com.teltelin.swagbucksmobile.databinding.FragmentBaseCapacitorBindingImpl;
import com.teltelin.swagbucksmobile.databinding.FragmentCapacitorFullScreenBindingImpl;
import com.teltelin.swagbucksmobile.databinding.FragmentCheckEmailBindingImpl;
import com.teltelin.swagbucksmobile.databinding.FragmentCheckYourInboxBindingImpl;
import com.teltelin.swagbucksmobile.databinding.FragmentCouponsBindingImpl;
import com.teltelin.swagbucksmobile.databinding.FragmentDailyGoalStreakBottomSheetBindingImpl;
import com.teltelin.swagbucksmobile.databinding.FragmentDealsBindingImpl;
import unnamed.FragmentForgotPasswordBinding;
import com.teltelin.swagbucksmobile.databinding.FragmentHomeBindingImpl;
import com.teltelin.swagbucksmobile.databinding.FragmentHomeShopBindingImpl;
import com.teltelin.swagbucksmobile.databinding.FragmentMagicReceiptsBindingImpl;
import unnamed.FragmentMerchantDetailsBinding;
import unnamed.FragmentMoreBinding;
import unnamed.FragmentOtpviewBinding;
import com.teltelin.swagbucksmobile.databinding.FragmentPostRegGameFlowBindingImpl;
import com.teltelin.swagbucksmobile.databinding.FragmentProductsBindingImpl;
import unnamed.FragmentRevuBinding;
import unnamed.FragmentScanBinding2;
import com.teltelin.swagbucksmobile.databinding.FragmentScanMainBindingImpl;
import com.teltelin.swagbucksmobile.databinding.FragmentSelectToScanBindingImpl;
import unnamed.FragmentSwagbucksPrivonorBinding2;
import com.teltelin.swagbucksmobile.databinding.FragmentTopDealsBindingImpl;
import unnamed.FragmentVerifyYourAccountMainBinding;
import com.teltelin.swagbucksmobile.databinding.InfoPopUpBindingImpl;
import unnamed.IntroPagerBinding;
import com.teltelin.swagbucksmobile.databinding.ItemAlphabetBindingImpl;
import unnamed.ItemCouponViewpagerBinding2;
import unnamed.ItemDealsViewpagerBinding;
import com.teltelin.swagbucksmobile.databinding.ItemMerchantsViewpagerBindingImpl;
import com.teltelin.swagbucksmobile.databinding.ItemSupportedActivityBindingImpl;
import com.teltelin.swagbucksmobile.databinding.ItemSwagoPatternsBindingImpl;
import com.teltelin.swagbucksmobile.databinding.LayoutActivateBonusBottomsheetBindingImpl;
import com.teltelin.swagbucksmobile.databinding.LayoutAnswerBonusBindingImpl;
import com.teltelin.swagbucksmobile.databinding.LayoutAnswerNotVerifiedBindingImpl;
import com.teltelin.swagbucksmobile.databinding.LayoutBoardItemBindingImpl;
import com.teltelin.swagbucksmobile.databinding.LayoutBottomSheetBindingImpl;
import com.teltelin.swagbucksmobile.databinding.LayoutCircularProgressBindingImpl;
import com.teltelin.swagbucksmobile.databinding.LayoutCommonRecyclerBindingImpl;
import unnamed.LayoutDealsCouponsBindingImpl;
import com.teltelin.swagbucksmobile.databinding.LayoutDealsCouponsCombineBindingImpl;
import com.teltelin.swagbucksmobile.databinding.LayoutEveryDayReceiptBindingImpl;
import com.teltelin.swagbucksmobile.databinding.LayoutHeaderCommonBindingImpl;
import com.teltelin.swagbucksmobile.databinding.LayoutHowToPlayBindingImpl;
import com.teltelin.swagbucksmobile.databinding.LayoutMerchantRoundedBindingImpl;
import com.teltelin.swagbucksmobile.databinding.LayoutMerchantSwagcodeBindingImpl;
import com.teltelin.swagbucksmobile.databinding.LayoutNoCouponsDealsBindingImpl;
import com.teltelin.swagbucksmobile.databinding.LayoutNoOffersBindingImpl;
import com.teltelin.swagbucksmobile.databinding.LayoutNoSurveyBindingImpl;
import com.teltelin.swagbucksmobile.databinding.LayoutOnlineSpecialTermsBindingImpl;
import com.teltelin.swagbucksmobile.databinding.LayoutScanSelectHeaderBindingImpl;
import com.teltelin.swagbucksmobile.databinding.LayoutSquaresBindingImpl;
import com.teltelin.swagbucksmobile.databinding.LayoutSurveyBlockedBindingImpl;
import com.teltelin.swagbucksmobile.databinding.LayoutSwagcodeInfoBindingImpl;
import com.teltelin.swagbucksmobile.databinding.LayoutSwagoBoardBindingImpl;
import com.teltelin.swagbucksmobile.databinding.LayoutTermsBottomsheetBindingImpl;
import com.teltelin.swagbucksmobile.databinding.NoQuestionAboutMeBindingImpl;
import com.teltelin.swagbucksmobile.databinding.PopupWindowBindingImpl;
import com.teltelin.swagbucksmobile.databinding.PopupWindowCardBindingImpl;
import unnamed.RowAllShopMerchantListNewBinding;
import unnamed.RowAllShopitemNewerBinding;
import com.teltelin.swagbucksmobile.databinding.RowAnswerSurveysBindingImpl;
import com.teltelin.swagbucksmobile.databinding.RowCouponsBindingImpl;
import unnamed.RowDailyPollAnswerBinding;
import com.teltelin.swagbucksmobile.databinding.RowDealBindingImpl;
import com.teltelin.swagbucksmobile.databinding.RowDealsBindingImpl;
import com.teltelin.swagbucksmobile.databinding.RowHomeShopBindingImpl;
import unnamed.RowProfileSurveyBinding;
import com.teltelin.swagbucksmobile.databinding.RowSelectNearbyStoreBindingImpl;
import unnamed.RowSelectToScanBarcodeBinding;
import com.teltelin.swagbucksmobile.databinding.RowSwagcodeItemBindingImpl;
import com.teltelin.swagbucksmobile.databinding.RowTopDealsBindingImpl;
import com.teltelin.swagbucksmobile.databinding.SurveyStatusBindingImpl;
import unnamed.ToolbarAllStoresBinding;
import com.teltelin.swagbucksmobile.databinding.ViewElevateToolbarBindingImpl;
import com.teltelin.swagbucksmobile.databinding.ViewToolbarBindingImpl;
import com.teltelin.swagbucksmobile.databinding.WindowCashbackLayoutBindingImpl;
import com.teltelin.swagbucksmobile.databinding.WindowPopupLayoutBindingImpl;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Holds no instance state: every lookup reads the static tables and constants below, so any number
 * of instances answer the same way. The four createBindingFor helpers are public, but inside this
 * class only getDataBinder calls them, and it does so only after rejecting unknown layouts and
 * null tags.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Each LAYOUT_ constant is a local index used only inside this class, not an Android resource
   * id. Values 1 to 111 run without gaps in declaration order, and the later ones are scattered up
   * to 199. An index must be greater than 0, because a 0 from layoutIdToIndex means not found. Its
   * value alone picks the helper: index 1 gives (1 - 1) / 50 = 0, the first helper.
   */
  public static final int LAYOUT_ACTIVITYALLCOUPONS = 1;

  public static final int LAYOUT_ACTIVITYALLDEALS = 2;

  public static final int LAYOUT_ACTIVITYANSWERPROFILESURVEY = 3;

  public static final int LAYOUT_ACTIVITYANSWERSURVEYSUCCESS = 4;

  public static final int LAYOUT_ACTIVITYANSWERSURVEYSUCCESSOFFERITEM = 5;

  public static final int LAYOUT_ACTIVITYAPPUPDATE = 6;

  public static final int LAYOUT_ACTIVITYCELEBRATION = 7;

  public static final int LAYOUT_ACTIVITYCELEBRATION1 = 8;

  public static final int LAYOUT_ACTIVITYCONGRATSPAGE = 9;

  public static final int LAYOUT_ACTIVITYGDPR = 10;

  public static final int LAYOUT_ACTIVITYHOME = 11;

  public static final int LAYOUT_ACTIVITYSCAN = 12;

  public static final int LAYOUT_ACTIVITYSCANRECEINTRO = 13;

  public static final int LAYOUT_ACTIVITYSHOPNOWWEBVIEW = 14;

  public static final int LAYOUT_ACTIVITYSUBMITPAGE = 15;

  public static final int LAYOUT_ACTIVITYSURVEYWEBSCREEN = 16;

  public static final int LAYOUT_ACTIVITYSWAGCODEINPUT = 17;

  public static final int LAYOUT_ACTIVITYSWAGO = 18;

  public static final int LAYOUT_ACTIVITYVIEWALL = 19;

  public static final int LAYOUT_ACTIVITYVIEWALLSEARCHRESULTS = 20;

  public static final int LAYOUT_ACTIVITYVIEWALLSTORES = 21;

  public static final int LAYOUT_ACTIVITYWEBVIEW = 22;

  public static final int LAYOUT_CAMERAIMAGEITEM = 23;

  public static final int LAYOUT_COUPONDEALSTOOLBAR = 24;

  public static final int LAYOUT_DIALOGAPPRATING = 25;

  public static final int LAYOUT_DIALOGBONUS = 26;

  public static final int LAYOUT_DIALOGINCORRECTSCAN = 27;

  public static final int LAYOUT_DIALOGMISSINGINFO = 28;

  public static final int LAYOUT_DIALOGSUCCESSFULSCAN = 29;

  public static final int LAYOUT_FLOATLAYOUT = 30;

  public static final int LAYOUT_FRAGMENTACCOUNTNOTVERIFIED = 31;

  public static final int LAYOUT_FRAGMENTACCOUNTVERIFIEDSUCCESSFULLY = 32;

  public static final int LAYOUT_FRAGMENTANSWER = 33;

  public static final int LAYOUT_FRAGMENTANSWERMAIN = 34;

  public static final int LAYOUT_FRAGMENTAPPUSAGEPERMISSION = 35;

  public static final int LAYOUT_FRAGMENTBASECAPACITOR = 36;

  public static final int LAYOUT_FRAGMENTCAPACITORFULLSCREEN = 37;

  public static final int LAYOUT_FRAGMENTCHECKEMAIL = 38;

  public static final int LAYOUT_FRAGMENTCHECKYOURINBOX = 39;

  public static final int LAYOUT_FRAGMENTCOUPONS = 40;

  public static final int LAYOUT_FRAGMENTDAILYGOALSTREAKBOTTOMSHEET = 41;

  public static final int LAYOUT_FRAGMENTDEALS = 42;

  public static final int LAYOUT_FRAGMENTFORGOTPASSWORD = 43;

  public static final int LAYOUT_FRAGMENTHOME = 44;

  public static final int LAYOUT_FRAGMENTHOMESHOP = 45;

  public static final int LAYOUT_FRAGMENTMAGICRECEIPTS = 46;

  public static final int LAYOUT_FRAGMENTMERCHANTDETAILS = 47;

  public static final int LAYOUT_FRAGMENTMORE = 48;

  public static final int LAYOUT_FRAGMENTOTPVIEW = 49;

  public static final int LAYOUT_FRAGMENTPOSTREGGAMEFLOW = 50;

  public static final int LAYOUT_FRAGMENTPRODUCTS = 51;

  public static final int LAYOUT_FRAGMENTREVU = 52;

  public static final int LAYOUT_FRAGMENTSCAN = 53;

  public static final int LAYOUT_FRAGMENTSCANMAIN = 54;

  public static final int LAYOUT_FRAGMENTSELECTTOSCAN = 55;

  /**
   * 56 is the index for layout fragment_swagbucks_privonor. The static table pairs them, and the
   * case builds FragmentSwagbucksPrivonorBinding2. To find that layout, search for this value or
   * the layout name, not for a constant spelled after it. (56 - 1) / 50 = 1 sends it to
   * createBindingForLayouts51To100.
   */
  public static final int LAYOUT_FRAGMENTSWAGBUCKSADJOE = 56;

  public static final int LAYOUT_FRAGMENTTOPDEALS = 57;

  public static final int LAYOUT_FRAGMENTVERIFYYOURACCOUNTMAIN = 58;

  public static final int LAYOUT_INFOPOPUP = 59;

  public static final int LAYOUT_ITEMALPHABET = 60;

  public static final int LAYOUT_ITEMCOUPONVIEWPAGER = 61;

  public static final int LAYOUT_ITEMDEALSVIEWPAGER = 62;

  public static final int LAYOUT_ITEMMERCHANTSVIEWPAGER = 63;

  public static final int LAYOUT_ITEMSUPPORTEDACTIVITY = 64;

  public static final int LAYOUT_ITEMSWAGOPATTERNS = 65;

  public static final int LAYOUT_LAYOUTACTIVATEBONUSBOTTOMSHEET = 66;

  public static final int LAYOUT_LAYOUTANSWERBONUS = 67;

  public static final int LAYOUT_LAYOUTANSWERNOTVERIFIED = 68;

  public static final int LAYOUT_LAYOUTBOARDITEM = 69;

  public static final int LAYOUT_LAYOUTBOTTOMSHEET = 70;

  public static final int LAYOUT_LAYOUTCIRCULARPROGRESS = 71;

  public static final int LAYOUT_LAYOUTCOMMONRECYCLER = 72;

  public static final int LAYOUT_LAYOUTDEALSCOUPONS = 73;

  public static final int LAYOUT_LAYOUTDEALSCOUPONSCOMBINE = 74;

  public static final int LAYOUT_LAYOUTEVERYDAYRECEIPT = 75;

  public static final int LAYOUT_LAYOUTHEADERCOMMON = 76;

  public static final int LAYOUT_LAYOUTHOWTOPLAY = 77;

  public static final int LAYOUT_LAYOUTMERCHANTROUNDED = 78;

  public static final int LAYOUT_LAYOUTMERCHANTSWAGCODE = 79;

  public static final int LAYOUT_LAYOUTNOCOUPONSDEALS = 80;

  public static final int LAYOUT_LAYOUTNOOFFERS = 81;

  public static final int LAYOUT_LAYOUTNOSURVEY = 82;

  public static final int LAYOUT_LAYOUTONLINESPECIALTERMS = 83;

  public static final int LAYOUT_LAYOUTSCANSELECTHEADER = 84;

  public static final int LAYOUT_LAYOUTSQUARES = 85;

  public static final int LAYOUT_LAYOUTSURVEYBLOCKED = 86;

  public static final int LAYOUT_LAYOUTSWAGCODEINFO = 87;

  public static final int LAYOUT_LAYOUTSWAGOBOARD = 88;

  public static final int LAYOUT_LAYOUTTERMSBOTTOMSHEET = 89;

  public static final int LAYOUT_NOQUESTIONABOUTME = 90;

  public static final int LAYOUT_POPUPWINDOW = 91;

  public static final int LAYOUT_POPUPWINDOWCARD = 92;

  public static final int LAYOUT_ROWALLSHOPMERCHANTLISTNEW = 93;

  public static final int LAYOUT_ROWALLSHOPITEMNEWER = 94;

  public static final int LAYOUT_ROWANSWERSURVEYS = 95;

  public static final int LAYOUT_ROWCOUPONS = 96;

  public static final int LAYOUT_ROWDAILYPOLLANSWER = 97;

  public static final int LAYOUT_ROWDEAL = 98;

  public static final int LAYOUT_ROWDEALS = 99;

  public static final int LAYOUT_ROWHOMESHOP = 100;

  public static final int LAYOUT_ROWPROFILESURVEY = 101;

  public static final int LAYOUT_ROWSELECTNEARBYSTORE = 102;

  public static final int LAYOUT_ROWSELECTTOSCANBARCODE = 103;

  public static final int LAYOUT_ROWSWAGCODEITEM = 104;

  public static final int LAYOUT_ROWTOPDEALS = 105;

  public static final int LAYOUT_SURVEYSTATUS = 106;

  public static final int LAYOUT_VIEWELEVATETOOLBAR = 107;

  public static final int LAYOUT_VIEWTOOLBAR = 108;

  public static final int LAYOUT_WINDOWCASHBACKLAYOUT = 109;

  /**
   * Index 110 closes the run that began at 1. It gives (110 - 1) / 50 = 2, so its case sits in
   * createBindingForLayouts101To110, even though it is declared among the first hundred here.
   */
  public static final int LAYOUT_WINDOWPOPUPLAYOUT = 110;

  /**
   * 111 is also handled by createBindingForLayouts101To110: (111 - 1) / 50 = 2, and that helper
   * serves every index from 101 to 150 despite its name.
   */
  public static final int LAYOUT_FRAGMENTMYCHIPS = 111;

  /**
   * Below this point the values are declared out of numeric order and skip 197, 198 and 200;
   * nothing depends on declaration order, only on the value. Index 121 gives (121 - 1) / 50 = 2,
   * so its case must be in the 101-to-150 helper. A case placed in another helper's switch would
   * never be reached.
   */
  public static final int LAYOUT_ACTIVITYGENERAL = 121;
  /**
   * 142 gives 141 / 50 = 2, the same group as 121. A new constant must not reuse a value already
   * taken: the two equal case labels would land in one switch, and the class would not compile.
   */
  public static final int LAYOUT_FRAGMENTDAILYGOAL = 142;

  /**
   * 148, 149 and 150 are the top of group 2: 150 gives 149 / 50 = 2. The next value, 151, gives
   * 150 / 50 = 3 and moves to the last helper.
   */
  public static final int LAYOUT_FRAGMENTSPONSERPAY = 148;

  public static final int LAYOUT_ROWDISCOVEROFFERS = 149;

  public static final int LAYOUT_ROWDISCOVERADGEMOFFERS = 150;

  /**
   * 169 to 171 fall in group 3, since (169 - 1) / 50 = 3, so their cases are in
   * createBindingForLayouts151To200.
   */
  public static final int LAYOUT_FRAGMENTHOMEMAGICRECEIPT = 169;
  public static final int LAYOUT_ROWHOMEMAGICRECEIPTS = 170;
  public static final int LAYOUT_ROWHOMEMAGICPRODUCTBRAND = 171;

  /**
   * 141 and 145 give 2 for (index - 1) / 50, as do 130 and 132 below, so all four cases sit in the
   * 101-to-150 helper.
   */
  public static final int LAYOUT_FRAGMENTDAILYGOALSTREAKS = 141;
  public static final int LAYOUT_ACTIVITYSEARCHINPUT = 145;
  public static final int LAYOUT_ACTIVITYRESPONSIVEWEBVIEW = 130;
  public static final int LAYOUT_ACTIVITYNOTIFICATIONSETTINGS = 132;

  /**
   * 131 is declared after 130 and 132. The switch matches on the value, so declaration order has
   * no effect.
   */
  public static final int LAYOUT_ACTIVITYSETTINGS = 131;
  /**
   * 122 to 128 form a consecutive run, all in group 2; for example, 128 gives 127 / 50 = 2.
   */
  public static final int LAYOUT_FRAGMENTLOCATIONPERMISSION = 122;
  public static final int LAYOUT_FRAGMENTLOCATIONPERMISSIONDIALOG = 123;
  public static final int LAYOUT_FRAGMENTCAMERAPERMISSION = 124;
  public static final int LAYOUT_FRAGMENTCAMERAPERMISSIONDIALOG = 125;
  public static final int LAYOUT_FRAGMENTSCANPERMISSION = 126;
  public static final int LAYOUT_ITEMPERMISSION = 127;
  public static final int LAYOUT_ACTIVITYGRANTPERMISSION = 128;

  /**
   * 112 is group 2 as well: (112 - 1) / 50 = 2.
   */
  public static final int LAYOUT_ACTIVITYSCANRESULTS = 112;

  /**
   * 175 to 179 all give 3 for (index - 1) / 50; for example, 179 gives 178 / 50 = 3. The whole run
   * is handled by the last helper.
   */
  public static final int LAYOUT_FRAGMENTWATCH = 175;
  public static final int LAYOUT_VIEWVIDEOLISTITEM = 176;
  public static final int LAYOUT_VIEWWATCHFIRSTCOACHMARK = 177;
  public static final int LAYOUT_VIEWWATCHSECONDCOACHMARK = 178;
  public static final int LAYOUT_VIEWWATCHSECONDCOACHMARKUK = 179;

  /**
   * 113 gives 112 / 50 = 2 and is built in the 101-to-150 helper.
   */
  public static final int LAYOUT_ACTIVITYABOUTUS = 113;

  /**
   * 118, 119 and 120 are group 2, together with 114 to 117 declared further down. Each value must
   * be unique across the whole class, not only within its block.
   */
  public static final int LAYOUT_ACTIVITYSBOFFERDETAIL = 118;

  public static final int LAYOUT_LAYOUTDISCOVERDEAL = 119;

  public static final int LAYOUT_LAYOUTROWTHINGSTOKNOW = 120;
  /**
   * 187 and 188 are group 3: 187 gives 186 / 50 = 3.
   */
  public static final int LAYOUT_FRAGMENTSHOPROOT = 187;

  public static final int LAYOUT_FRAGMENTINSTORE = 188;
  /**
   * 114 to 117 and 129 fill gaps between the other group-2 values. Their cases sit in the
   * 101-to-150 helper alongside 113 and 118.
   */
  public static final int LAYOUT_CATEGORYLISTITEM = 114;
  public static final int LAYOUT_FRAGMENTSHOP = 115;
  public static final int LAYOUT_FRAGMENTSHOPFEATUREDSTORES = 116;
  public static final int LAYOUT_FRAGMENTSHOPALLSTORES = 117;
  public static final int LAYOUT_FRAGMENTOFFER = 129;

  /**
   * 151 is the first value of group 3: (151 - 1) / 50 = 3 exactly.
   */
  public static final int LAYOUT_ACTIVITYRATEAPP = 151;

  public static final int LAYOUT_RATEAPPDIALOGPOPUP = 152;

  public static final int LAYOUT_ACTIVITYNOTIFICATIONSETTINGSELEVATE = 153;
  /**
   * 163 to 165 and the 162, 154, 166, 156 and 155 that follow are all group 3; for example, 154
   * gives 153 / 50 = 3.
   */
  public static final int LAYOUT_LAYOUTPREREGISTERSWAGO = 163;

  public static final int LAYOUT_LAYOUTBONUSTIMER = 164;

  public static final int LAYOUT_LAYOUTSB = 165;
  public static final int LAYOUT_ROWTODOLISTTASK = 162;
  public static final int LAYOUT_FRAGMENTHOMETODOLIST = 154;
  public static final int LAYOUT_FRAGMENTHOMESURVEY = 166;
  public static final int LAYOUT_FRAGMENTDAILYPOLL = 156;
  public static final int LAYOUT_ACTIVITYONBOARDINGTASK = 155;
  /**
   * 143 is group 2, since (143 - 1) / 50 = 2, although it is declared among group-3 values. Its
   * case therefore lives in the 101-to-150 helper.
   */
  public static final int LAYOUT_FRAGMENTHOMEONBOARDING = 143;
  /**
   * 181 to 186 are group 3: 186 gives 185 / 50 = 3.
   */
  public static final int LAYOUT_ACTIVITYVIDEOPLAYERNEW = 181;
  public static final int LAYOUT_FRAGMENTADSSTOPPER = 182;
  public static final int LAYOUT_FRAGMENTEARNEDSB = 183;
  public static final int LAYOUT_FRAGMENTFEEDBACK = 184;
  public static final int LAYOUT_FRAGMENTFEEDBACKTHANKS = 185;
  public static final int LAYOUT_FRAGMENTLIMITREACHED = 186;
  /**
   * 133 to 136 drop back to group 2: 133 gives 132 / 50 = 2.
   */
  public static final int LAYOUT_FRAGMENTNOADS = 133;
  public static final int LAYOUT_ACTIVITYTRAFFICEWEBVIEW = 134;
  public static final int LAYOUT_LAYOUTTIMERWHEEL = 135;
  public static final int LAYOUT_LAYOUTTIMERWHEELSMALL = 136;

  /**
   * 137 to 140 are group 2 as well and are handled next to 143 in the 101-to-150 helper.
   */
  public static final int LAYOUT_FRAGMENTSHOPNEW = 137;

  public static final int LAYOUT_FRAGMENTSHOPROOTNEW = 138;

  public static final int LAYOUT_FRAGMENTSTORES = 139;

  public static final int LAYOUT_FRAGMENTOFFERNEW = 140;
  /**
   * 193 and 194 are group 3: 194 gives 193 / 50 = 3.
   */
  public static final int LAYOUT_ACTIVITYLOGIN = 193;

  public static final int LAYOUT_FRAGMENTLOGIN = 194;

  /**
   * The values from 180 to 196 declared here all give 3 for (index - 1) / 50. So would 200, since
   * 199 / 50 = 3. Only values above 200 miss every helper and come back as null.
   */
  public static final int LAYOUT_ACTIVITYSPLASH = 191;
  public static final int LAYOUT_FRAGMENTUSERINTERSTITIAL = 180;
  public static final int LAYOUT_IMTOPBARLYT = 189;
  public static final int LAYOUT_IMBOTTOMBARLYT = 192;
  public static final int LAYOUT_IMCENTERSBLYT = 195;
  public static final int LAYOUT_IMCENTERMETERLYT = 196;
  public static final int LAYOUT_FRAGMENTWATCHNOVIDEO = 190;
  /**
   * 144, 146 and 147 are group 2: 147 gives 146 / 50 = 2.
   */
  public static final int LAYOUT_FRAGMENTSIGNUP = 144;

  public static final int LAYOUT_ACTIVITYLANDING = 146;

  public static final int LAYOUT_ITEMLANDINGSCREENS = 147;
  /**
   * 199 is the largest value in use, and (199 - 1) / 50 = 3. No constant takes 197, 198 or 200.
   */
  public static final int LAYOUT_ACTIVITYINTRO = 199;

  /**
   * 157 to 161 are consecutive and group 3: 157 gives 156 / 50 = 3.
   */
  public static final int LAYOUT_ACTIVITYREFERSEARN = 157;

  public static final int LAYOUT_ACTIVITYINVITEFRIEND = 158;

  public static final int LAYOUT_VIEWANSWERFIRSTCOACHMARK = 159;

  public static final int LAYOUT_VIEWANSWERSECONDCOACHMARK = 160;

  public static final int LAYOUT_SHAREDIALOG = 161;

  /**
   * 172, 173 and 174 are group 3 and have cases in createBindingForLayouts151To200.
   */
  public static final int LAYOUT_FRAGMENTANSWERTAB = 172;
  public static final int LAYOUT_FRAGMENTFORGETPASSWORDSTEP1 = 173;
  public static final int LAYOUT_FRAGMENTFORGETPASSWORDSTEP2 = 174;

  /**
   * 167 and 168 are group 3 as well: 167 gives 166 / 50 = 3.
   */
  public static final int LAYOUT_FRAGMENTDISCOVEROFFER = 167;

  public static final int LAYOUT_FRAGMENTOTHERDISCOVER = 168;

  /**
   * Keyed by R.layout id and valued by local index. SparseIntArray.get returns 0 for a key that
   * was never put, which is why every index is at least 1. The 110 is only an initial capacity:
   * the array grows to hold the 197 entries added below.
   */
  public static final SparseIntArray layoutIdToIndex = new SparseIntArray(110);

  static {
    // Each put ties one layout resource to the index its helper switches on. Leave a layout out
    // here and getDataBinder returns null for it, even if a case for its index exists. Pair it
    // with the wrong constant and that case throws IllegalArgumentException, because the tag
    // belongs to a different layout.
    layoutIdToIndex.put(R.layout.activity_all_coupons, LAYOUT_ACTIVITYALLCOUPONS);
    layoutIdToIndex.put(R.layout.activity_all_deals, LAYOUT_ACTIVITYALLDEALS);
    layoutIdToIndex.put(R.layout.activity_answer_profile_survey, LAYOUT_ACTIVITYANSWERPROFILESURVEY);
    layoutIdToIndex.put(R.layout.activity_answer_survey_success, LAYOUT_ACTIVITYANSWERSURVEYSUCCESS);
    layoutIdToIndex.put(R.layout.activity_answer_survey_success_offeritem, LAYOUT_ACTIVITYANSWERSURVEYSUCCESSOFFERITEM);
    layoutIdToIndex.put(R.layout.activity_app_update, LAYOUT_ACTIVITYAPPUPDATE);
    layoutIdToIndex.put(R.layout.activity_celebration, LAYOUT_ACTIVITYCELEBRATION);
    layoutIdToIndex.put(R.layout.activity_celebration1, LAYOUT_ACTIVITYCELEBRATION1);
    layoutIdToIndex.put(R.layout.activity_congrats_page, LAYOUT_ACTIVITYCONGRATSPAGE);
    layoutIdToIndex.put(R.layout.activity_gdpr, LAYOUT_ACTIVITYGDPR);
    layoutIdToIndex.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    layoutIdToIndex.put(R.layout.activity_scan, LAYOUT_ACTIVITYSCAN);
    layoutIdToIndex.put(R.layout.activity_scanrece_intro, LAYOUT_ACTIVITYSCANRECEINTRO);
    layoutIdToIndex.put(R.layout.activity_shop_now_webview, LAYOUT_ACTIVITYSHOPNOWWEBVIEW);
    layoutIdToIndex.put(R.layout.activity_submit_page, LAYOUT_ACTIVITYSUBMITPAGE);
    layoutIdToIndex.put(R.layout.activity_survey_web_screen, LAYOUT_ACTIVITYSURVEYWEBSCREEN);
    layoutIdToIndex.put(R.layout.activity_swagcode_input, LAYOUT_ACTIVITYSWAGCODEINPUT);
    layoutIdToIndex.put(R.layout.activity_swago, LAYOUT_ACTIVITYSWAGO);
    layoutIdToIndex.put(R.layout.activity_view_all, LAYOUT_ACTIVITYVIEWALL);
    layoutIdToIndex.put(R.layout.activity_view_all_search_results, LAYOUT_ACTIVITYVIEWALLSEARCHRESULTS);
    layoutIdToIndex.put(R.layout.activity_view_all_stores, LAYOUT_ACTIVITYVIEWALLSTORES);
    layoutIdToIndex.put(R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    layoutIdToIndex.put(R.layout.camera_image_item, LAYOUT_CAMERAIMAGEITEM);
    layoutIdToIndex.put(R.layout.coupon_deals_toolbar, LAYOUT_COUPONDEALSTOOLBAR);
    layoutIdToIndex.put(R.layout.dialog_app_rating, LAYOUT_DIALOGAPPRATING);
    layoutIdToIndex.put(R.layout.dialog_bonus, LAYOUT_DIALOGBONUS);
    layoutIdToIndex.put(R.layout.dialog_incorrect_scan, LAYOUT_DIALOGINCORRECTSCAN);
    layoutIdToIndex.put(R.layout.dialog_missing_info, LAYOUT_DIALOGMISSINGINFO);
    layoutIdToIndex.put(R.layout.dialog_successful_scan, LAYOUT_DIALOGSUCCESSFULSCAN);
    layoutIdToIndex.put(R.layout.float_layout, LAYOUT_FLOATLAYOUT);
    layoutIdToIndex.put(R.layout.fragment_account_not_verified, LAYOUT_FRAGMENTACCOUNTNOTVERIFIED);
    layoutIdToIndex.put(R.layout.fragment_account_verified_successfully, LAYOUT_FRAGMENTACCOUNTVERIFIEDSUCCESSFULLY);
    layoutIdToIndex.put(R.layout.fragment_answer, LAYOUT_FRAGMENTANSWER);
    layoutIdToIndex.put(R.layout.fragment_answer_main, LAYOUT_FRAGMENTANSWERMAIN);
    layoutIdToIndex.put(R.layout.fragment_appusage_permission, LAYOUT_FRAGMENTAPPUSAGEPERMISSION);
    layoutIdToIndex.put(R.layout.fragment_base_capacitor, LAYOUT_FRAGMENTBASECAPACITOR);
    layoutIdToIndex.put(R.layout.fragment_capacitor_full_screen, LAYOUT_FRAGMENTCAPACITORFULLSCREEN);
    layoutIdToIndex.put(R.layout.fragment_check_email, LAYOUT_FRAGMENTCHECKEMAIL);
    layoutIdToIndex.put(R.layout.fragment_check_your_inbox, LAYOUT_FRAGMENTCHECKYOURINBOX);
    layoutIdToIndex.put(R.layout.fragment_coupons, LAYOUT_FRAGMENTCOUPONS);
    layoutIdToIndex.put(R.layout.fragment_daily_goal_streak_bottom_sheet, LAYOUT_FRAGMENTDAILYGOALSTREAKBOTTOMSHEET);
    layoutIdToIndex.put(R.layout.fragment_deals, LAYOUT_FRAGMENTDEALS);
    layoutIdToIndex.put(R.layout.fragment_forgot_password, LAYOUT_FRAGMENTFORGOTPASSWORD);
    layoutIdToIndex.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    layoutIdToIndex.put(R.layout.fragment_home_shop, LAYOUT_FRAGMENTHOMESHOP);
    layoutIdToIndex.put(R.layout.fragment_magic_receipts, LAYOUT_FRAGMENTMAGICRECEIPTS);
    layoutIdToIndex.put(R.layout.fragment_merchant_details, LAYOUT_FRAGMENTMERCHANTDETAILS);
    layoutIdToIndex.put(R.layout.fragment_more, LAYOUT_FRAGMENTMORE);
    layoutIdToIndex.put(R.layout.fragment_otpview, LAYOUT_FRAGMENTOTPVIEW);
    layoutIdToIndex.put(R.layout.fragment_post_reg_game_flow, LAYOUT_FRAGMENTPOSTREGGAMEFLOW);
    layoutIdToIndex.put(R.layout.fragment_products, LAYOUT_FRAGMENTPRODUCTS);
    layoutIdToIndex.put(R.layout.fragment_revu, LAYOUT_FRAGMENTREVU);
    layoutIdToIndex.put(R.layout.fragment_scan, LAYOUT_FRAGMENTSCAN);
    layoutIdToIndex.put(R.layout.fragment_scan_main, LAYOUT_FRAGMENTSCANMAIN);
    layoutIdToIndex.put(R.layout.fragment_select_to_scan, LAYOUT_FRAGMENTSELECTTOSCAN);
    // Layout fragment_swagbucks_privonor gets index 56 here. The case for 56 then checks the tag
    // layout/fragment_swagbucks_privonor_0.
    layoutIdToIndex.put(R.layout.fragment_swagbucks_privonor, LAYOUT_FRAGMENTSWAGBUCKSADJOE);
    layoutIdToIndex.put(R.layout.fragment_top_deals, LAYOUT_FRAGMENTTOPDEALS);
    layoutIdToIndex.put(R.layout.fragment_verify_your_account_main, LAYOUT_FRAGMENTVERIFYYOURACCOUNTMAIN);
    layoutIdToIndex.put(R.layout.info_pop_up, LAYOUT_INFOPOPUP);
    layoutIdToIndex.put(R.layout.item_alphabet, LAYOUT_ITEMALPHABET);
    layoutIdToIndex.put(R.layout.item_coupon_viewpager, LAYOUT_ITEMCOUPONVIEWPAGER);
    layoutIdToIndex.put(R.layout.item_deals_viewpager, LAYOUT_ITEMDEALSVIEWPAGER);
    layoutIdToIndex.put(R.layout.item_merchants_viewpager, LAYOUT_ITEMMERCHANTSVIEWPAGER);
    layoutIdToIndex.put(R.layout.item_supported_activity, LAYOUT_ITEMSUPPORTEDACTIVITY);
    layoutIdToIndex.put(R.layout.item_swago_patterns, LAYOUT_ITEMSWAGOPATTERNS);
    layoutIdToIndex.put(R.layout.layout_activate_bonus_bottomsheet, LAYOUT_LAYOUTACTIVATEBONUSBOTTOMSHEET);
    layoutIdToIndex.put(R.layout.layout_answer_bonus, LAYOUT_LAYOUTANSWERBONUS);
    layoutIdToIndex.put(R.layout.layout_answer_not_verified, LAYOUT_LAYOUTANSWERNOTVERIFIED);
    layoutIdToIndex.put(R.layout.layout_board_item, LAYOUT_LAYOUTBOARDITEM);
    layoutIdToIndex.put(R.layout.layout_bottom_sheet, LAYOUT_LAYOUTBOTTOMSHEET);
    layoutIdToIndex.put(R.layout.layout_circular_progress, LAYOUT_LAYOUTCIRCULARPROGRESS);
    layoutIdToIndex.put(R.layout.layout_common_recycler, LAYOUT_LAYOUTCOMMONRECYCLER);
    layoutIdToIndex.put(R.layout.layout_deals_coupons, LAYOUT_LAYOUTDEALSCOUPONS);
    layoutIdToIndex.put(R.layout.layout_deals_coupons_combine, LAYOUT_LAYOUTDEALSCOUPONSCOMBINE);
    layoutIdToIndex.put(R.layout.layout_every_day_receipt, LAYOUT_LAYOUTEVERYDAYRECEIPT);
    layoutIdToIndex.put(R.layout.layout_header_common, LAYOUT_LAYOUTHEADERCOMMON);
    layoutIdToIndex.put(R.layout.layout_how_to_play, LAYOUT_LAYOUTHOWTOPLAY);
    layoutIdToIndex.put(R.layout.layout_merchant_rounded, LAYOUT_LAYOUTMERCHANTROUNDED);
    layoutIdToIndex.put(R.layout.layout_merchant_swagcode, LAYOUT_LAYOUTMERCHANTSWAGCODE);
    layoutIdToIndex.put(R.layout.layout_no_coupons_deals, LAYOUT_LAYOUTNOCOUPONSDEALS);
    layoutIdToIndex.put(R.layout.layout_no_offers, LAYOUT_LAYOUTNOOFFERS);
    layoutIdToIndex.put(R.layout.layout_no_survey, LAYOUT_LAYOUTNOSURVEY);
    layoutIdToIndex.put(R.layout.layout_online_special_terms, LAYOUT_LAYOUTONLINESPECIALTERMS);
    layoutIdToIndex.put(R.layout.layout_scan_select_header, LAYOUT_LAYOUTSCANSELECTHEADER);
    layoutIdToIndex.put(R.layout.layout_squares, LAYOUT_LAYOUTSQUARES);
    layoutIdToIndex.put(R.layout.layout_survey_blocked, LAYOUT_LAYOUTSURVEYBLOCKED);
    layoutIdToIndex.put(R.layout.layout_swagcode_info, LAYOUT_LAYOUTSWAGCODEINFO);
    layoutIdToIndex.put(R.layout.layout_swago_board, LAYOUT_LAYOUTSWAGOBOARD);
    layoutIdToIndex.put(R.layout.layout_terms_bottomsheet, LAYOUT_LAYOUTTERMSBOTTOMSHEET);
    layoutIdToIndex.put(R.layout.no_question_about_me, LAYOUT_NOQUESTIONABOUTME);
    layoutIdToIndex.put(R.layout.popup_window, LAYOUT_POPUPWINDOW);
    layoutIdToIndex.put(R.layout.popup_window_card, LAYOUT_POPUPWINDOWCARD);
    layoutIdToIndex.put(R.layout.row_all_shop_merchant_list_new, LAYOUT_ROWALLSHOPMERCHANTLISTNEW);
    layoutIdToIndex.put(R.layout.row_all_shopitem_newer, LAYOUT_ROWALLSHOPITEMNEWER);
    layoutIdToIndex.put(R.layout.row_answer_surveys, LAYOUT_ROWANSWERSURVEYS);
    layoutIdToIndex.put(R.layout.row_coupons, LAYOUT_ROWCOUPONS);
    layoutIdToIndex.put(R.layout.row_daily_poll_answer, LAYOUT_ROWDAILYPOLLANSWER);
    layoutIdToIndex.put(R.layout.row_deal, LAYOUT_ROWDEAL);
    layoutIdToIndex.put(R.layout.row_deals, LAYOUT_ROWDEALS);
    layoutIdToIndex.put(R.layout.row_home_shop, LAYOUT_ROWHOMESHOP);
    layoutIdToIndex.put(R.layout.row_profile_survey, LAYOUT_ROWPROFILESURVEY);
    layoutIdToIndex.put(R.layout.row_select_nearby_store, LAYOUT_ROWSELECTNEARBYSTORE);
    layoutIdToIndex.put(R.layout.row_select_to_scan_barcode, LAYOUT_ROWSELECTTOSCANBARCODE);
    layoutIdToIndex.put(R.layout.row_swagcode_item, LAYOUT_ROWSWAGCODEITEM);
    layoutIdToIndex.put(R.layout.row_top_deals, LAYOUT_ROWTOPDEALS);
    layoutIdToIndex.put(R.layout.survey_status, LAYOUT_SURVEYSTATUS);
    layoutIdToIndex.put(R.layout.view_elevate_toolbar, LAYOUT_VIEWELEVATETOOLBAR);
    layoutIdToIndex.put(R.layout.view_toolbar, LAYOUT_VIEWTOOLBAR);
    layoutIdToIndex.put(R.layout.window_cashback_layout, LAYOUT_WINDOWCASHBACKLAYOUT);
    layoutIdToIndex.put(R.layout.window_popup_layout, LAYOUT_WINDOWPOPUPLAYOUT);
    // From here the puts use the indices above 110. Put order has no effect, because each key is a
    // different layout id; a repeated key would replace the earlier index.
    layoutIdToIndex.put(R.layout.fragment_my_chips, LAYOUT_FRAGMENTMYCHIPS);
    layoutIdToIndex.put(R.layout.activity_general, LAYOUT_ACTIVITYGENERAL);
    layoutIdToIndex.put(R.layout.fragment_daily_goal, LAYOUT_FRAGMENTDAILYGOAL);
    layoutIdToIndex.put(R.layout.fragment_sponser_pay, LAYOUT_FRAGMENTSPONSERPAY);
    layoutIdToIndex.put(R.layout.row_discover_offers, LAYOUT_ROWDISCOVEROFFERS);
    layoutIdToIndex.put(R.layout.row_discover_adgem_offers, LAYOUT_ROWDISCOVERADGEMOFFERS);
    layoutIdToIndex.put(R.layout.fragment_home_magic_receipt, LAYOUT_FRAGMENTHOMEMAGICRECEIPT);
    layoutIdToIndex.put(R.layout.row_home_magic_receipts, LAYOUT_ROWHOMEMAGICRECEIPTS);
    layoutIdToIndex.put(R.layout.row_home_magic_product_brand, LAYOUT_ROWHOMEMAGICPRODUCTBRAND);
    layoutIdToIndex.put(R.layout.fragment_daily_goal_streaks, LAYOUT_FRAGMENTDAILYGOALSTREAKS);
    layoutIdToIndex.put(R.layout.activity_search_input, LAYOUT_ACTIVITYSEARCHINPUT);
    layoutIdToIndex.put(R.layout.fragment_shop_root, LAYOUT_FRAGMENTSHOPROOT);
    layoutIdToIndex.put(R.layout.category_list_item, LAYOUT_CATEGORYLISTITEM);
    layoutIdToIndex.put(R.layout.fragment_shop, LAYOUT_FRAGMENTSHOP);
    layoutIdToIndex.put(R.layout.fragment_shop_featured_stores, LAYOUT_FRAGMENTSHOPFEATUREDSTORES);
    layoutIdToIndex.put(R.layout.fragment_shop_all_stores, LAYOUT_FRAGMENTSHOPALLSTORES);
    layoutIdToIndex.put(R.layout.fragment_offer, LAYOUT_FRAGMENTOFFER);
    layoutIdToIndex.put(R.layout.fragment_shop_new, LAYOUT_FRAGMENTSHOPNEW);
    layoutIdToIndex.put(R.layout.fragment_shop_root_new, LAYOUT_FRAGMENTSHOPROOTNEW);
    layoutIdToIndex.put(R.layout.fragment_stores, LAYOUT_FRAGMENTSTORES);
    layoutIdToIndex.put(R.layout.fragment_offer_new, LAYOUT_FRAGMENTOFFERNEW);
    layoutIdToIndex.put(R.layout.fragment_in_store, LAYOUT_FRAGMENTINSTORE);
    layoutIdToIndex.put(R.layout.activity_responsive_webview, LAYOUT_ACTIVITYRESPONSIVEWEBVIEW);
    layoutIdToIndex.put(R.layout.activity_notification_settings, LAYOUT_ACTIVITYNOTIFICATIONSETTINGS);
    layoutIdToIndex.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    layoutIdToIndex.put(R.layout.activity_scan_results, LAYOUT_ACTIVITYSCANRESULTS);
    layoutIdToIndex.put(R.layout.fragment_location_permission, LAYOUT_FRAGMENTLOCATIONPERMISSION);
    layoutIdToIndex.put(R.layout.fragment_location_permission_dialog, LAYOUT_FRAGMENTLOCATIONPERMISSIONDIALOG);
    layoutIdToIndex.put(R.layout.fragment_camera_permission, LAYOUT_FRAGMENTCAMERAPERMISSION);
    layoutIdToIndex.put(R.layout.fragment_camera_permission_dialog, LAYOUT_FRAGMENTCAMERAPERMISSIONDIALOG);
    layoutIdToIndex.put(R.layout.fragment_scan_permission, LAYOUT_FRAGMENTSCANPERMISSION);
    layoutIdToIndex.put(R.layout.item_permission, LAYOUT_ITEMPERMISSION);
    layoutIdToIndex.put(R.layout.activity_grant_permission, LAYOUT_ACTIVITYGRANTPERMISSION);
    layoutIdToIndex.put(R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    layoutIdToIndex.put(R.layout.activity_sboffer_detail, LAYOUT_ACTIVITYSBOFFERDETAIL);
    layoutIdToIndex.put(R.layout.layout_discover_deal, LAYOUT_LAYOUTDISCOVERDEAL);
    layoutIdToIndex.put(R.layout.layout_row_things_to_know, LAYOUT_LAYOUTROWTHINGSTOKNOW);
    layoutIdToIndex.put(R.layout.activity_rate_app, LAYOUT_ACTIVITYRATEAPP);
    layoutIdToIndex.put(R.layout.rate_app_dialog_popup, LAYOUT_RATEAPPDIALOGPOPUP);
    layoutIdToIndex.put(R.layout.activity_notification_settings_elevate, LAYOUT_ACTIVITYNOTIFICATIONSETTINGSELEVATE);
    layoutIdToIndex.put(R.layout.activity_refers_earn, LAYOUT_ACTIVITYREFERSEARN);
    layoutIdToIndex.put(R.layout.activity_invite_friend, LAYOUT_ACTIVITYINVITEFRIEND);
    layoutIdToIndex.put(R.layout.view_answer_first_coach_mark, LAYOUT_VIEWANSWERFIRSTCOACHMARK);
    layoutIdToIndex.put(R.layout.view_answer_second_coach_mark, LAYOUT_VIEWANSWERSECONDCOACHMARK);
    layoutIdToIndex.put(R.layout.share_dialog, LAYOUT_SHAREDIALOG);
    layoutIdToIndex.put(R.layout.fragment_answer_tab, LAYOUT_FRAGMENTANSWERTAB);
    layoutIdToIndex.put(R.layout.fragment_forget_password_step1, LAYOUT_FRAGMENTFORGETPASSWORDSTEP1);
    layoutIdToIndex.put(R.layout.fragment_forget_password_step2, LAYOUT_FRAGMENTFORGETPASSWORDSTEP2);
    layoutIdToIndex.put(R.layout.fragment_discover_offer, LAYOUT_FRAGMENTDISCOVEROFFER);
    layoutIdToIndex.put(R.layout.fragment_other_discover, LAYOUT_FRAGMENTOTHERDISCOVER);
    layoutIdToIndex.put(R.layout.fragment_watch, LAYOUT_FRAGMENTWATCH);
    layoutIdToIndex.put(R.layout.view_video_list_item, LAYOUT_VIEWVIDEOLISTITEM);
    layoutIdToIndex.put(R.layout.view_watch_first_coach_mark, LAYOUT_VIEWWATCHFIRSTCOACHMARK);
    layoutIdToIndex.put(R.layout.view_watch_second_coach_mark, LAYOUT_VIEWWATCHSECONDCOACHMARK);
    layoutIdToIndex.put(R.layout.view_watch_second_coach_mark_uk, LAYOUT_VIEWWATCHSECONDCOACHMARKUK);
    layoutIdToIndex.put(R.layout.layout_pre_register_swago, LAYOUT_LAYOUTPREREGISTERSWAGO);
    layoutIdToIndex.put(R.layout.layout_bonus_timer, LAYOUT_LAYOUTBONUSTIMER);
    layoutIdToIndex.put(R.layout.layout_sb, LAYOUT_LAYOUTSB);
    layoutIdToIndex.put(R.layout.row_todolist_task, LAYOUT_ROWTODOLISTTASK);
    layoutIdToIndex.put(R.layout.fragment_home_todolist, LAYOUT_FRAGMENTHOMETODOLIST);
    layoutIdToIndex.put(R.layout.fragment_home_survey, LAYOUT_FRAGMENTHOMESURVEY);
    layoutIdToIndex.put(R.layout.fragment_daily_poll, LAYOUT_FRAGMENTDAILYPOLL);
    layoutIdToIndex.put(R.layout.activity_onboarding_task, LAYOUT_ACTIVITYONBOARDINGTASK);
    layoutIdToIndex.put(R.layout.fragment_home_onboarding, LAYOUT_FRAGMENTHOMEONBOARDING);
    layoutIdToIndex.put(R.layout.activity_video_player_new, LAYOUT_ACTIVITYVIDEOPLAYERNEW);
    layoutIdToIndex.put(R.layout.fragment_ads_stopper, LAYOUT_FRAGMENTADSSTOPPER);
    layoutIdToIndex.put(R.layout.fragment_earned_sb, LAYOUT_FRAGMENTEARNEDSB);
    layoutIdToIndex.put(R.layout.fragment_feedback, LAYOUT_FRAGMENTFEEDBACK);
    layoutIdToIndex.put(R.layout.fragment_feedback_thanks, LAYOUT_FRAGMENTFEEDBACKTHANKS);
    layoutIdToIndex.put(R.layout.fragment_limit_reached, LAYOUT_FRAGMENTLIMITREACHED);
    layoutIdToIndex.put(R.layout.fragment_no_ads, LAYOUT_FRAGMENTNOADS);
    layoutIdToIndex.put(R.layout.activity_traffice_webview, LAYOUT_ACTIVITYTRAFFICEWEBVIEW);
    layoutIdToIndex.put(R.layout.layout_timer_wheel, LAYOUT_LAYOUTTIMERWHEEL);
    layoutIdToIndex.put(R.layout.layout_timer_wheel_small, LAYOUT_LAYOUTTIMERWHEELSMALL);
    layoutIdToIndex.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    layoutIdToIndex.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    layoutIdToIndex.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    layoutIdToIndex.put(R.layout.fragment_watch_novideo, LAYOUT_FRAGMENTWATCHNOVIDEO);
    layoutIdToIndex.put(R.layout.fragment_user_interstitial, LAYOUT_FRAGMENTUSERINTERSTITIAL);
    layoutIdToIndex.put(R.layout.i_m_top_bar_lyt, LAYOUT_IMTOPBARLYT);
    layoutIdToIndex.put(R.layout.i_m_bottom_bar_lyt, LAYOUT_IMBOTTOMBARLYT);
    layoutIdToIndex.put(R.layout.i_m_center_sb_lyt, LAYOUT_IMCENTERSBLYT);
    layoutIdToIndex.put(R.layout.i_m_center_meter_lyt, LAYOUT_IMCENTERMETERLYT);
    layoutIdToIndex.put(R.layout.fragment_signup, LAYOUT_FRAGMENTSIGNUP);
    layoutIdToIndex.put(R.layout.activity_landing, LAYOUT_ACTIVITYLANDING);
    layoutIdToIndex.put(R.layout.item_landing_screens, LAYOUT_ITEMLANDINGSCREENS);
    // Index 199 is the last entry. A layout that has a binding class but no put here reaches
    // getDataBinder as 0 and comes back as null.
    layoutIdToIndex.put(R.layout.activity_intro, LAYOUT_ACTIVITYINTRO);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 is only a sizing hint. ArrayList grows on the second add, so the list
    // returned holds two mappers, each a new instance created on this call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The runtime merges the mappers returned here with this one. A layout id unknown to this
    // class can then be resolved by another module's mapper, without an entry in layoutIdToIndex.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The ad SDK's module mapper (its layouts activity_main_screen, activity_ncrave_screen).
    result.add(new com.teltelin.adsdk.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an id never put. A layout from another module, or a plain
    // layout without data binding, therefore yields 0 and goes straight to the null at the end.
    int localizedLayoutId = layoutIdToIndex.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the root view's tag is read. It is fetched once and passed to the helper, which
      // compares it with the tag string expected for the layout.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout without a root tag counts as an error, not a miss. The RuntimeException
        // reaches the caller instead of a null result, which would otherwise look like a layout
        // this mapper does not handle.
        throw new RuntimeException("view must have a tag");
      }
      // Layout indices are handled in groups of 50 per helper method.
      int group = (localizedLayoutId - 1) / 50;
      // Example: index 50 gives 49 / 50 = 0 and stays in the first helper, while 51 gives 50 / 50
      // = 1. Subtracting 1 keeps each multiple of 50 in the group below it, so the groups are
      // 1-50, 51-100, 101-150 and 151-200.
      if (group == 0) {
        return createBindingForLayouts1To50(component, view, localizedLayoutId, tag);
      }
      // Group 1 covers indices 51 to 100; for example, row_home_shop is 100 and gives 99 / 50 = 1.
      if (group == 1) {
        return createBindingForLayouts51To100(component, view, localizedLayoutId, tag);
      }
      // Group 2 covers indices 101 to 150. This helper gets the whole range, not only up to 110:
      // fragment_sponser_pay is 148, gives 147 / 50 = 2, and is built there.
      if (group == 2) {
        return createBindingForLayouts101To110(component, view, localizedLayoutId, tag);
      }
      // Group 3 covers indices 151 to 200; 199 gives 198 / 50 = 3. An index of 201 or more would
      // give 4 and fail every test.
      if (group == 3) {
        return createBindingForLayouts151To200(component, view, localizedLayoutId, tag);
      }
    }
    // Reached for an unknown layout id, and for an index above 200, which no helper group covers.
    return null;
  }

  /**
   * Array form, for a layout whose inflation yields several root views. For a known layout it
   * looks up the index only to check that views[0] carries a tag. After that check it returns null
   * for every input, so none of these layouts is built from a view array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read. Otherwise that read would throw
    // NullPointerException or ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view form: an unknown layout gives 0, which skips the tag check.
    int localizedLayoutId = layoutIdToIndex.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the other views in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached whenever no exception was thrown, whether or not the layout was known.
    return null;
  }

  /**
   * Reverse of the tag check: given a root tag such as "layout/activity_home_0", it returns
   * R.layout.activity_home. Any tag missing from InnerLayoutIdLookup yields 0, the same not-found
   * value layoutIdToIndex uses.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map.
    if (tag == null) {
      return 0;
    }
    // Kept as an Integer so a miss shows up as null. Unboxing a missing value straight to int
    // would throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Names a variable id by looking it up in InnerBrLookup. Only ids 0 to 4 are stored. For any
   * other id SparseArray.get returns null, and that null is returned as is.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a binding for indices 1 to 50, each of which has a case below. Every case follows one
   * pattern: if the tag equals the string for that layout, construct its binding class from
   * component and view; otherwise throw IllegalArgumentException naming the layout and the tag
   * received. The method is public, so a direct caller may pass a null tag; equals then returns
   * false and the message ends with "Received: null".
   */
  public final ViewDataBinding createBindingForLayouts1To50(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case  LAYOUT_ACTIVITYALLCOUPONS: {
        // The literal is the receiver of equals. A null tag, or a tag of any type other than
        // String, therefore compares false without throwing, and only an exact string match builds
        // the binding.
        if ("layout/activity_all_coupons_0".equals(tag)) {
          // ActivityAllCouponsBinding2 comes from the unnamed package through its import. Classes
          // from that package and from the databinding package are built the same way, through a
          // (component, view) constructor.
          return new ActivityAllCouponsBinding2(component, view);
        }
        // Throwing here, instead of returning null, keeps two cases apart. A layout this mapper
        // owns whose view carries some other tag raises an exception, while an unknown layout
        // comes back as null from getDataBinder.
        throw new IllegalArgumentException("The tag for activity_all_coupons is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYALLDEALS: {
        if ("layout/activity_all_deals_0".equals(tag)) {
          return new ActivityAllDealsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_all_deals is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYANSWERPROFILESURVEY: {
        if ("layout/activity_answer_profile_survey_0".equals(tag)) {
          return new ActivityAnswerProfileSurveyBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_answer_profile_survey is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYANSWERSURVEYSUCCESS: {
        if ("layout/activity_answer_survey_success_0".equals(tag)) {
          return new ActivityAnswerSurveySuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_answer_survey_success is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYANSWERSURVEYSUCCESSOFFERITEM: {
        if ("layout/activity_answer_survey_success_offeritem_0".equals(tag)) {
          return new ActivityAnswerSurveySuccessOfferitemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_answer_survey_success_offeritem is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAPPUPDATE: {
        if ("layout/activity_app_update_0".equals(tag)) {
          return new ActivityAppUpdateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_app_update is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCELEBRATION: {
        if ("layout/activity_celebration_0".equals(tag)) {
          return new ActivityCelebrationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_celebration is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCELEBRATION1: {
        // Exact equality keeps this apart from activity_celebration above. Both tags begin with
        // "layout/activity_celebration", so a prefix test could match the wrong one.
        if ("layout/activity_celebration1_0".equals(tag)) {
          return new ActivityCelebration1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_celebration1 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONGRATSPAGE: {
        if ("layout/activity_congrats_page_0".equals(tag)) {
          return new ActivityCongratsPageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_congrats_page is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGDPR: {
        if ("layout/activity_gdpr_0".equals(tag)) {
          return new ActivityGdprBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_gdpr is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOME: {
        if ("layout/activity_home_0".equals(tag)) {
          return new ActivityHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSCAN: {
        if ("layout/activity_scan_0".equals(tag)) {
          return new ActivityScanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_scan is invalid. Received: " + tag);
      }
      // Index 13: a view tagged for activity_scanrece_intro is built as IntroPagerBinding. The
      // class is chosen by this case, not derived from the layout name. Renaming the layout means
      // editing this case, its put and its entry in InnerLayoutIdLookup; renaming the class means
      // editing this case and its import.
      case  LAYOUT_ACTIVITYSCANRECEINTRO: {
        if ("layout/activity_scanrece_intro_0".equals(tag)) {
          return new IntroPagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_scanrece_intro is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHOPNOWWEBVIEW: {
        if ("layout/activity_shop_now_webview_0".equals(tag)) {
          return new ActivityShopNowWebviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_shop_now_webview is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSUBMITPAGE: {
        if ("layout/activity_submit_page_0".equals(tag)) {
          return new ActivitySubmitPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_submit_page is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSURVEYWEBSCREEN: {
        if ("layout/activity_survey_web_screen_0".equals(tag)) {
          return new ActivitySurveyWebScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_survey_web_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSWAGCODEINPUT: {
        if ("layout/activity_swagcode_input_0".equals(tag)) {
          return new ActivitySwagcodeInputBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_swagcode_input is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSWAGO: {
        if ("layout/activity_swago_0".equals(tag)) {
          return new ActivitySwagoBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_swago is invalid. Received: " + tag);
      }
      // Index 19: activity_view_all is built as ToolbarAllStoresBinding. The class name does not
      // follow the layout name here, so trace this screen by its tag string.
      case  LAYOUT_ACTIVITYVIEWALL: {
        if ("layout/activity_view_all_0".equals(tag)) {
          return new ToolbarAllStoresBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_view_all is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIEWALLSEARCHRESULTS: {
        if ("layout/activity_view_all_search_results_0".equals(tag)) {
          return new ActivityViewAllSearchResultsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_view_all_search_results is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIEWALLSTORES: {
        if ("layout/activity_view_all_stores_0".equals(tag)) {
          return new ActivityViewAllStoresBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_view_all_stores is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEBVIEW: {
        if ("layout/activity_web_view_0".equals(tag)) {
          return new ActivityWebViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
      }
      case  LAYOUT_CAMERAIMAGEITEM: {
        if ("layout/camera_image_item_0".equals(tag)) {
          return new CameraImageItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for camera_image_item is invalid. Received: " + tag);
      }
      case  LAYOUT_COUPONDEALSTOOLBAR: {
        if ("layout/coupon_deals_toolbar_0".equals(tag)) {
          return new CouponDealsToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for coupon_deals_toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGAPPRATING: {
        if ("layout/dialog_app_rating_0".equals(tag)) {
          return new DialogAppRatingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_app_rating is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBONUS: {
        if ("layout/dialog_bonus_0".equals(tag)) {
          return new DialogBonusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bonus is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGINCORRECTSCAN: {
        if ("layout/dialog_incorrect_scan_0".equals(tag)) {
          return new DialogIncorrectScanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_incorrect_scan is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGMISSINGINFO: {
        if ("layout/dialog_missing_info_0".equals(tag)) {
          return new DialogMissingInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_missing_info is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSUCCESSFULSCAN: {
        if ("layout/dialog_successful_scan_0".equals(tag)) {
          return new DialogSuccessfulScanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_successful_scan is invalid. Received: " + tag);
      }
      case  LAYOUT_FLOATLAYOUT: {
        if ("layout/float_layout_0".equals(tag)) {
          return new FloatLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for float_layout is invalid. Received: " + tag);
      }
      // Index 31, the first fragment_ layout of group 0. FragmentAccountNotVerifiedBinding is
      // imported from the unnamed package, unlike the Impl class built for index 32 just below.
      case  LAYOUT_FRAGMENTACCOUNTNOTVERIFIED: {
        if ("layout/fragment_account_not_verified_0".equals(tag)) {
          return new FragmentAccountNotVerifiedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_account_not_verified is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTACCOUNTVERIFIEDSUCCESSFULLY: {
        if ("layout/fragment_account_verified_successfully_0".equals(tag)) {
          return new FragmentAccountVerifiedSuccessfullyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_account_verified_successfully is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTANSWER: {
        if ("layout/fragment_answer_0".equals(tag)) {
          return new FragmentAnswerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_answer is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTANSWERMAIN: {
        if ("layout/fragment_answer_main_0".equals(tag)) {
          return new FragmentAnswerMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_answer_main is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAPPUSAGEPERMISSION: {
        if ("layout/fragment_appusage_permission_0".equals(tag)) {
          return new FragmentAppusagePermissionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_appusage_permission is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBASECAPACITOR: {
        if ("layout/fragment_base_capacitor_0".equals(tag)) {
          return new FragmentBaseCapacitorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_base_capacitor is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCAPACITORFULLSCREEN: {
        if ("layout/fragment_capacitor_full_screen_0".equals(tag)) {
          return new FragmentCapacitorFullScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_capacitor_full_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHECKEMAIL: {
        if ("layout/fragment_check_email_0".equals(tag)) {
          return new FragmentCheckEmailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_check_email is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHECKYOURINBOX: {
        if ("layout/fragment_check_your_inbox_0".equals(tag)) {
          return new FragmentCheckYourInboxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_check_your_inbox is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOUPONS: {
        if ("layout/fragment_coupons_0".equals(tag)) {
          return new FragmentCouponsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_coupons is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDAILYGOALSTREAKBOTTOMSHEET: {
        if ("layout/fragment_daily_goal_streak_bottom_sheet_0".equals(tag)) {
          return new FragmentDailyGoalStreakBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_daily_goal_streak_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEALS: {
        if ("layout/fragment_deals_0".equals(tag)) {
          return new FragmentDealsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_deals is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFORGOTPASSWORD: {
        if ("layout/fragment_forgot_password_0".equals(tag)) {
          return new FragmentForgotPasswordBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_forgot_password is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMESHOP: {
        if ("layout/fragment_home_shop_0".equals(tag)) {
          return new FragmentHomeShopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_shop is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAGICRECEIPTS: {
        if ("layout/fragment_magic_receipts_0".equals(tag)) {
          return new FragmentMagicReceiptsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_magic_receipts is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMERCHANTDETAILS: {
        if ("layout/fragment_merchant_details_0".equals(tag)) {
          return new FragmentMerchantDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_merchant_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMORE: {
        if ("layout/fragment_more_0".equals(tag)) {
          return new FragmentMoreBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_more is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOTPVIEW: {
        if ("layout/fragment_otpview_0".equals(tag)) {
          return new FragmentOtpviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_otpview is invalid. Received: " + tag);
      }
      // Index 50 is the last value this helper receives. 51 gives (51 - 1) / 50 = 1 and goes to
      // createBindingForLayouts51To100.
      case  LAYOUT_FRAGMENTPOSTREGGAMEFLOW: {
        if ("layout/fragment_post_reg_game_flow_0".equals(tag)) {
          return new FragmentPostRegGameFlowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_post_reg_game_flow is invalid. Received: " + tag);
      }
    }
    // Every index from 1 to 50 has a case above, so getDataBinder never reaches this null; only a
    // direct call with an index outside 1 to 50 ends here.
    return null;
  }

  /**
   * Same pattern for indices 51 to 100, each of which has a case. An index in this range must have
   * its case in this switch, because getDataBinder sends only group 1 here.
   */
  public final ViewDataBinding createBindingForLayouts51To100(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Index 51, the first of the group: (51 - 1) / 50 = 1.
      case  LAYOUT_FRAGMENTPRODUCTS: {
        if ("layout/fragment_products_0".equals(tag)) {
          return new FragmentProductsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_products is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREVU: {
        if ("layout/fragment_revu_0".equals(tag)) {
          return new FragmentRevuBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_revu is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSCAN: {
        if ("layout/fragment_scan_0".equals(tag)) {
          return new FragmentScanBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_scan is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSCANMAIN: {
        if ("layout/fragment_scan_main_0".equals(tag)) {
          return new FragmentScanMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_scan_main is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSELECTTOSCAN: {
        if ("layout/fragment_select_to_scan_0".equals(tag)) {
          return new FragmentSelectToScanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_to_scan is invalid. Received: " + tag);
      }
      // Index 56, named LAYOUT_FRAGMENTSWAGBUCKSADJOE, is matched by the
      // fragment_swagbucks_privonor tag and builds FragmentSwagbucksPrivonorBinding2.
      case  LAYOUT_FRAGMENTSWAGBUCKSADJOE: {
        if ("layout/fragment_swagbucks_privonor_0".equals(tag)) {
          return new FragmentSwagbucksPrivonorBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_swagbucks_privonor is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTOPDEALS: {
        if ("layout/fragment_top_deals_0".equals(tag)) {
          return new FragmentTopDealsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_top_deals is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVERIFYYOURACCOUNTMAIN: {
        if ("layout/fragment_verify_your_account_main_0".equals(tag)) {
          return new FragmentVerifyYourAccountMainBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_verify_your_account_main is invalid. Received: " + tag);
      }
      case  LAYOUT_INFOPOPUP: {
        if ("layout/info_pop_up_0".equals(tag)) {
          return new InfoPopUpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for info_pop_up is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMALPHABET: {
        if ("layout/item_alphabet_0".equals(tag)) {
          return new ItemAlphabetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_alphabet is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOUPONVIEWPAGER: {
        if ("layout/item_coupon_viewpager_0".equals(tag)) {
          return new ItemCouponViewpagerBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_coupon_viewpager is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDEALSVIEWPAGER: {
        if ("layout/item_deals_viewpager_0".equals(tag)) {
          return new ItemDealsViewpagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_deals_viewpager is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMERCHANTSVIEWPAGER: {
        if ("layout/item_merchants_viewpager_0".equals(tag)) {
          return new ItemMerchantsViewpagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_merchants_viewpager is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSUPPORTEDACTIVITY: {
        if ("layout/item_supported_activity_0".equals(tag)) {
          return new ItemSupportedActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_supported_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSWAGOPATTERNS: {
        if ("layout/item_swago_patterns_0".equals(tag)) {
          return new ItemSwagoPatternsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_swago_patterns is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTACTIVATEBONUSBOTTOMSHEET: {
        if ("layout/layout_activate_bonus_bottomsheet_0".equals(tag)) {
          return new LayoutActivateBonusBottomsheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_activate_bonus_bottomsheet is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTANSWERBONUS: {
        if ("layout/layout_answer_bonus_0".equals(tag)) {
          return new LayoutAnswerBonusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_answer_bonus is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTANSWERNOTVERIFIED: {
        if ("layout/layout_answer_not_verified_0".equals(tag)) {
          return new LayoutAnswerNotVerifiedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_answer_not_verified is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBOARDITEM: {
        if ("layout/layout_board_item_0".equals(tag)) {
          return new LayoutBoardItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_board_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBOTTOMSHEET: {
        if ("layout/layout_bottom_sheet_0".equals(tag)) {
          return new LayoutBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCIRCULARPROGRESS: {
        if ("layout/layout_circular_progress_0".equals(tag)) {
          return new LayoutCircularProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_circular_progress is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOMMONRECYCLER: {
        if ("layout/layout_common_recycler_0".equals(tag)) {
          return new LayoutCommonRecyclerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_common_recycler is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDEALSCOUPONS: {
        if ("layout/layout_deals_coupons_0".equals(tag)) {
          // LayoutDealsCouponsBindingImpl is imported from the unnamed package, not from the
          // databinding package like the Impl classes around it. The import list decides which
          // class this line constructs.
          return new LayoutDealsCouponsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_deals_coupons is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDEALSCOUPONSCOMBINE: {
        if ("layout/layout_deals_coupons_combine_0".equals(tag)) {
          return new LayoutDealsCouponsCombineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_deals_coupons_combine is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTEVERYDAYRECEIPT: {
        if ("layout/layout_every_day_receipt_0".equals(tag)) {
          return new LayoutEveryDayReceiptBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_every_day_receipt is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHEADERCOMMON: {
        if ("layout/layout_header_common_0".equals(tag)) {
          return new LayoutHeaderCommonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_header_common is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHOWTOPLAY: {
        if ("layout/layout_how_to_play_0".equals(tag)) {
          return new LayoutHowToPlayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_how_to_play is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMERCHANTROUNDED: {
        if ("layout/layout_merchant_rounded_0".equals(tag)) {
          return new LayoutMerchantRoundedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_merchant_rounded is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMERCHANTSWAGCODE: {
        if ("layout/layout_merchant_swagcode_0".equals(tag)) {
          return new LayoutMerchantSwagcodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_merchant_swagcode is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTNOCOUPONSDEALS: {
        if ("layout/layout_no_coupons_deals_0".equals(tag)) {
          return new LayoutNoCouponsDealsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_no_coupons_deals is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTNOOFFERS: {
        if ("layout/layout_no_offers_0".equals(tag)) {
          return new LayoutNoOffersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_no_offers is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTNOSURVEY: {
        if ("layout/layout_no_survey_0".equals(tag)) {
          return new LayoutNoSurveyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_no_survey is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTONLINESPECIALTERMS: {
        if ("layout/layout_online_special_terms_0".equals(tag)) {
          return new LayoutOnlineSpecialTermsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_online_special_terms is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSCANSELECTHEADER: {
        if ("layout/layout_scan_select_header_0".equals(tag)) {
          return new LayoutScanSelectHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_scan_select_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSQUARES: {
        if ("layout/layout_squares_0".equals(tag)) {
          return new LayoutSquaresBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_squares is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSURVEYBLOCKED: {
        if ("layout/layout_survey_blocked_0".equals(tag)) {
          return new LayoutSurveyBlockedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_survey_blocked is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSWAGCODEINFO: {
        if ("layout/layout_swagcode_info_0".equals(tag)) {
          return new LayoutSwagcodeInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_swagcode_info is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSWAGOBOARD: {
        if ("layout/layout_swago_board_0".equals(tag)) {
          return new LayoutSwagoBoardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_swago_board is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTERMSBOTTOMSHEET: {
        if ("layout/layout_terms_bottomsheet_0".equals(tag)) {
          return new LayoutTermsBottomsheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_terms_bottomsheet is invalid. Received: " + tag);
      }
      case  LAYOUT_NOQUESTIONABOUTME: {
        if ("layout/no_question_about_me_0".equals(tag)) {
          return new NoQuestionAboutMeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for no_question_about_me is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPWINDOW: {
        if ("layout/popup_window_0".equals(tag)) {
          return new PopupWindowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_window is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPWINDOWCARD: {
        if ("layout/popup_window_card_0".equals(tag)) {
          return new PopupWindowCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_window_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWALLSHOPMERCHANTLISTNEW: {
        if ("layout/row_all_shop_merchant_list_new_0".equals(tag)) {
          return new RowAllShopMerchantListNewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_all_shop_merchant_list_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWALLSHOPITEMNEWER: {
        if ("layout/row_all_shopitem_newer_0".equals(tag)) {
          return new RowAllShopitemNewerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_all_shopitem_newer is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWANSWERSURVEYS: {
        if ("layout/row_answer_surveys_0".equals(tag)) {
          return new RowAnswerSurveysBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_answer_surveys is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWCOUPONS: {
        if ("layout/row_coupons_0".equals(tag)) {
          return new RowCouponsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_coupons is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWDAILYPOLLANSWER: {
        if ("layout/row_daily_poll_answer_0".equals(tag)) {
          return new RowDailyPollAnswerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_daily_poll_answer is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWDEAL: {
        if ("layout/row_deal_0".equals(tag)) {
          return new RowDealBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_deal is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWDEALS: {
        if ("layout/row_deals_0".equals(tag)) {
          return new RowDealsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_deals is invalid. Received: " + tag);
      }
      // Index 100 ends the group; 101 gives 100 / 50 = 2 and moves to the next helper.
      case  LAYOUT_ROWHOMESHOP: {
        if ("layout/row_home_shop_0".equals(tag)) {
          return new RowHomeShopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_home_shop is invalid. Received: " + tag);
      }
    }
    // getDataBinder cannot reach this null, for the same reason as in the first helper: every
    // value from 51 to 100 has a case.
    return null;
  }

  /**
   * Handles group 2, to which getDataBinder sends every index from 101 to 150, not only those up
   * to 110. All fifty values have a case below, listed in no numeric order, which does not matter
   * to a switch. Some classes are written with their full package name, either databinding or
   * unnamed, and those packages differ from case to case.
   */
  public final ViewDataBinding createBindingForLayouts101To110(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Index 143 gives (143 - 1) / 50 = 2, so this case belongs here although the constant is
      // declared among group-3 values.
      case  LAYOUT_FRAGMENTHOMEONBOARDING: {
        if ("layout/fragment_home_onboarding_0".equals(tag)) {
          return new com.teltelin.swagbucksmobile.databinding.FragmentHomeOnboardingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_onboarding is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHOPNEW: {
        if ("layout/fragment_shop_new_0".equals(tag)) {
          return new com.teltelin.swagbucksmobile.databinding.FragmentShopNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shop_new is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHOPROOTNEW: {
        if ("layout/fragment_shop_root_new_0".equals(tag)) {
          return new com.teltelin.swagbucksmobile.databinding.FragmentShopRootNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shop_root_new is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTORES: {
        if ("layout/fragment_stores_0".equals(tag)) {
          // fragment_stores (139) is built from the unnamed package, while fragment_shop_root_new
          // (138) just above comes from the databinding package. The fully qualified name is the
          // only place where that choice is made.
          return new unnamed.FragmentStoresBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_stores is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOFFERNEW: {
        if ("layout/fragment_offer_new_0".equals(tag)) {
          return new unnamed.FragmentOfferNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_offer_new is invalid. Received: " + tag);
      }
      // row_profile_survey is 101, the smallest value in this group, and like the cases up to 110
      // it comes from the unbroken run that starts at 1.
      case  LAYOUT_ROWPROFILESURVEY: {
        if ("layout/row_profile_survey_0".equals(tag)) {
          return new RowProfileSurveyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_profile_survey is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWSELECTNEARBYSTORE: {
        if ("layout/row_select_nearby_store_0".equals(tag)) {
          return new RowSelectNearbyStoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_select_nearby_store is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWSELECTTOSCANBARCODE: {
        if ("layout/row_select_to_scan_barcode_0".equals(tag)) {
          return new RowSelectToScanBarcodeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_select_to_scan_barcode is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWSWAGCODEITEM: {
        if ("layout/row_swagcode_item_0".equals(tag)) {
          return new RowSwagcodeItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_swagcode_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWTOPDEALS: {
        if ("layout/row_top_deals_0".equals(tag)) {
          return new RowTopDealsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_top_deals is invalid. Received: " + tag);
      }
      case  LAYOUT_SURVEYSTATUS: {
        if ("layout/survey_status_0".equals(tag)) {
          return new SurveyStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for survey_status is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWELEVATETOOLBAR: {
        if ("layout/view_elevate_toolbar_0".equals(tag)) {
          return new ViewElevateToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_elevate_toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWTOOLBAR: {
        if ("layout/view_toolbar_0".equals(tag)) {
          return new ViewToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_WINDOWCASHBACKLAYOUT: {
        if ("layout/window_cashback_layout_0".equals(tag)) {
          return new WindowCashbackLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for window_cashback_layout is invalid. Received: " + tag);
      }
      // Index 145, activity_search_input, builds a class from the unnamed package by its full
      // name; 145 gives 144 / 50 = 2.
      case  LAYOUT_ACTIVITYSEARCHINPUT: {
        if ("layout/activity_search_input_0".equals(tag)) {
          return new unnamed.ActivitySearchInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_input is invalid. Received: " + tag);
      }
      // Index 111 (fragment_my_chips) builds unnamed.FragmentNorroViaBindingImpl. As elsewhere,
      // this line fixes the class, not the layout's name.
      case  LAYOUT_FRAGMENTMYCHIPS: {
        if ("layout/fragment_my_chips_0".equals(tag)) {
          return new unnamed.FragmentNorroViaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_chips is invalid. Received: " + tag);
      }
      // Index 121 is the smallest of the values that break off from the unbroken run: (121 - 1) /
      // 50 = 2.
      case  LAYOUT_ACTIVITYGENERAL: {
        if ("layout/activity_general_0".equals(tag)) {
          return new unnamed.ActivityGeneralBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_general is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSPONSERPAY: {
        if ("layout/fragment_sponser_pay_0".equals(tag)) {
          return new com.teltelin.swagbucksmobile.databinding.FragmentSponserPayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sponser_pay is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWDISCOVEROFFERS: {
        if ("layout/row_discover_offers_0".equals(tag)) {
          return new com.teltelin.swagbucksmobile.databinding.RowDiscoverOffersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_discover_offers is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWDISCOVERADGEMOFFERS: {
        if ("layout/row_discover_adgem_offers_0".equals(tag)) {
          return new com.teltelin.swagbucksmobile.databinding.RowDiscoverAdgemOffersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_discover_adgem_offers is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDAILYGOAL: {
        if ("layout/fragment_daily_goal_0".equals(tag)) {
          return new com.teltelin.swagbucksmobile.databinding.FragmentDailyGoalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_daily_goal is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDAILYGOALSTREAKS: {
        if ("layout/fragment_daily_goal_streaks_0".equals(tag)) {
          return new com.teltelin.swagbucksmobile.databinding.FragmentDailyGoalStreaksBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_daily_goal_streaks is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRESPONSIVEWEBVIEW: {
        if ("layout/activity_responsive_webview_0".equals(tag)) {
          return new unnamed.ActivityResponsiveWebviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_responsive_webview is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNOTIFICATIONSETTINGS: {
        if ("layout/activity_notification_settings_0".equals(tag)) {
          return new unnamed.ActivityNotificationSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_notification_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGS: {
        if ("layout/activity_settings_0".equals(tag)) {
          return new unnamed.ActivitySettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSCANRESULTS: {
        if ("layout/activity_scan_results_0".equals(tag)) {
          return new unnamed.ActivityScanResultsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_scan_results is invalid. Received: " + tag);
      }
      // Indices 122 to 128 are consecutive, and each has its own case; 122 gives 121 / 50 = 2.
      case  LAYOUT_FRAGMENTLOCATIONPERMISSION: {
        if ("layout/fragment_location_permission_0".equals(tag)) {
          return new com.teltelin.swagbucksmobile.databinding.FragmentLocationPermissionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_location_permission is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOCATIONPERMISSIONDIALOG: {
        if ("layout/fragment_location_permission_dialog_0".equals(tag)) {
          return new com.teltelin.swagbucksmobile.databinding.FragmentLocationPermissionDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_location_permission_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCAMERAPERMISSION: {
        if ("layout/fragment_camera_permission_0".equals(tag)) {
          return new com.teltelin.swagbucksmobile.databinding.FragmentCameraPermissionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_camera_permission is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCAMERAPERMISSIONDIALOG: {
        if ("layout/fragment_camera_permission_dialog_0".equals(tag)) {
          return new com.teltelin.swagbucksmobile.databinding.FragmentCameraPermissionDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_camera_permission_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSCANPERMISSION: {
        if ("layout/fragment_scan_permission_0".equals(tag)) {
          return new com.teltelin.swagbucksmobile.databinding.FragmentScanPermissionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_scan_permission is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPERMISSION: {
        if ("layout/item_permission_0".equals(tag)) {
          return new com.teltelin.swagbucksmobile.databinding.ItemPermissionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_permission is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGRANTPERMISSION: {
        if ("layout/activity_grant_permission_0".equals(tag)) {
          return new com.teltelin.swagbucksmobile.databinding.ActivityGrantPermissionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_grant_permission is invalid. Received: " + tag);
      }
      case  LAYOUT_CATEGORYLISTITEM: {
        if ("layout/category_list_item_0".equals(tag)) {
          return new com.teltelin.swagbucksmobile.databinding.CategoryListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for category_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHOP: {
        if ("layout/fragment_shop_0".equals(tag)) {
          return new com.teltelin.swagbucksmobile.databinding.FragmentShopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shop is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHOPFEATUREDSTORES: {
        if ("layout/fragment_shop_featured_stores_0".equals(tag)) {
          return new com.teltelin.swagbucksmobile.databinding.FragmentShopFeaturedStoresBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shop_featured_stores is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHOPALLSTORES: {
        if ("layout/fragment_shop_all_stores_0".equals(tag)) {
          return new com.teltelin.swagbucksmobile.databinding.FragmentShopAllStoresBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shop_all_stores is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOFFER: {
        if ("layout/fragment_offer_0".equals(tag)) {
          return new com.teltelin.swagbucksmobile.databinding.FragmentOfferBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_offer is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYABOUTUS: {
        if ("layout/activity_about_us_0".equals(tag)) {
          // Index 113 builds ActivityAboutUsBinding by its full name from the databinding package.
          // Like every class constructed here, it needs a (DataBindingComponent, View)
          // constructor.
          return new com.teltelin.swagbucksmobile.databinding.ActivityAboutUsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSBOFFERDETAIL: {
        if ("layout/activity_sboffer_detail_0".equals(tag)) {
          return new com.teltelin.swagbucksmobile.databinding.ActivitySbofferDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sboffer_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDISCOVERDEAL: {
        if ("layout/layout_discover_deal_0".equals(tag)) {
          return new com.teltelin.swagbucksmobile.databinding.LayoutDiscoverDealBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_discover_deal is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTROWTHINGSTOKNOW: {
        if ("layout/layout_row_things_to_know_0".equals(tag)) {
          return new com.teltelin.swagbucksmobile.databinding.LayoutRowThingsToKnowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_row_things_to_know is invalid. Received: " + tag);
      }
      // Index 133 (fragment_no_ads) starts the 133-to-136 run, which gives 2 for (index - 1) / 50
      // and so is handled here.
      case  LAYOUT_FRAGMENTNOADS: {
        if ("layout/fragment_no_ads_0".equals(tag)) {
          return new com.teltelin.swagbucksmobile.databinding.FragmentNoAdsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_no_ads is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTRAFFICEWEBVIEW: {
        if ("layout/activity_traffice_webview_0".equals(tag)) {
          return new com.teltelin.swagbucksmobile.databinding.ActivityTrafficeWebviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_traffice_webview is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTIMERWHEEL: {
        if ("layout/layout_timer_wheel_0".equals(tag)) {
          return new com.teltelin.swagbucksmobile.databinding.LayoutTimerWheelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_timer_wheel is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTIMERWHEELSMALL: {
        if ("layout/layout_timer_wheel_small_0".equals(tag)) {
          return new com.teltelin.swagbucksmobile.databinding.LayoutTimerWheelSmallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_timer_wheel_small is invalid. Received: " + tag);
      }
      // Index 110 (window_popup_layout) appears near the end of this switch although its value is
      // near the bottom of the range. A switch matches by value, so placement does not matter.
      case  LAYOUT_WINDOWPOPUPLAYOUT: {
        if ("layout/window_popup_layout_0".equals(tag)) {
          return new WindowPopupLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for window_popup_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSIGNUP: {
        if ("layout/fragment_signup_0".equals(tag)) {
          return new com.teltelin.swagbucksmobile.databinding.FragmentSignupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_signup is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLANDING: {
        if ("layout/activity_landing_0".equals(tag)) {
          return new com.teltelin.swagbucksmobile.databinding.ActivityLandingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_landing is invalid. Received: " + tag);
      }
      // Index 147 is the last case in this switch but not the largest value; the largest handled
      // here is 150.
      case  LAYOUT_ITEMLANDINGSCREENS: {
        if ("layout/item_landing_screens_0".equals(tag)) {
          return new com.teltelin.swagbucksmobile.databinding.ItemLandingScreensBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_landing_screens is invalid. Received: " + tag);
      }
    }
    // Every value from 101 to 150 has a case above, so this null comes only from a direct call
    // with an index outside that range.
    return null;
  }

  /**
   * This helper handles indices 151 to 200, for the layouts of the screens added later. Like the
   * others, each case either returns a new binding or throws; an index with no case gives null.
   */
  public final ViewDataBinding createBindingForLayouts151To200(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    // Each index from 151 up to 199 that a constant uses has a case below; 197, 198 and 200 have
    // none.
    switch(localizedLayoutId) {
      // Index 151, the smallest value sent to this helper: (151 - 1) / 50 = 3.
      case  LAYOUT_ACTIVITYRATEAPP: {
        if ("layout/activity_rate_app_0".equals(tag)) {
          return new com.teltelin.swagbucksmobile.databinding.ActivityRateAppBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_rate_app is invalid. Received: " + tag);
      }
      case  LAYOUT_RATEAPPDIALOGPOPUP: {
        if ("layout/rate_app_dialog_popup_0".equals(tag)) {
          return new com.teltelin.swagbucksmobile.databinding.RateAppDialogPopupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for rate_app_dialog_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNOTIFICATIONSETTINGSELEVATE: {
        if ("layout/activity_notification_settings_elevate_0".equals(tag)) {
          return new unnamed.ActivityNotificationSettingsElevateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_notification_settings_elevate is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREFERSEARN: {
        if ("layout/activity_refers_earn_0".equals(tag)) {
          return new com.teltelin.swagbucksmobile.databinding.ActivityRefersEarnBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_refers_earn is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINVITEFRIEND: {
        if ("layout/activity_invite_friend_0".equals(tag)) {
          return new com.teltelin.swagbucksmobile.databinding.ActivityInviteFriendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_invite_friend is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWANSWERFIRSTCOACHMARK: {
        if ("layout/view_answer_first_coach_mark_0".equals(tag)) {
          return new com.teltelin.swagbucksmobile.databinding.ViewAnswerFirstCoachMarkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_answer_first_coach_mark is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWANSWERSECONDCOACHMARK: {
        if ("layout/view_answer_second_coach_mark_0".equals(tag)) {
          return new com.teltelin.swagbucksmobile.databinding.ViewAnswerSecondCoachMarkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_answer_second_coach_mark is invalid. Received: " + tag);
      }
      case  LAYOUT_SHAREDIALOG: {
        if ("layout/share_dialog_0".equals(tag)) {
          return new com.teltelin.swagbucksmobile.databinding.ShareDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for share_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTANSWERTAB: {
        if ("layout/fragment_answer_tab_0".equals(tag)) {
          return new com.teltelin.swagbucksmobile.databinding.FragmentAnswerTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_answer_tab is invalid. Received: " + tag);
      }
      // Indices 173 and 174 build classes from the unnamed package. Their tags sit near the top of
      // InnerLayoutIdLookup, but the index used here still comes from layoutIdToIndex.
      case  LAYOUT_FRAGMENTFORGETPASSWORDSTEP1: {
        if ("layout/fragment_forget_password_step1_0".equals(tag)) {
          return new unnamed.FragmentForgetPasswordStep1Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_forget_password_step1 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFORGETPASSWORDSTEP2: {
        if ("layout/fragment_forget_password_step2_0".equals(tag)) {
          return new unnamed.FragmentForgetPasswordStep2Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_forget_password_step2 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDISCOVEROFFER: {
        if ("layout/fragment_discover_offer_0".equals(tag)) {
          return new com.teltelin.swagbucksmobile.databinding.FragmentDiscoverOfferBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_discover_offer is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOTHERDISCOVER: {
        if ("layout/fragment_other_discover_0".equals(tag)) {
          return new com.teltelin.swagbucksmobile.databinding.FragmentOtherDiscoverBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_other_discover is invalid. Received: " + tag);
      }
      // Indices 175 to 179 are consecutive and all give 3 for (index - 1) / 50; for example, 179
      // gives 178 / 50 = 3.
      case  LAYOUT_FRAGMENTWATCH: {
        if ("layout/fragment_watch_0".equals(tag)) {
          return new com.teltelin.swagbucksmobile.databinding.FragmentWatchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_watch is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWVIDEOLISTITEM: {
        if ("layout/view_video_list_item_0".equals(tag)) {
          return new com.teltelin.swagbucksmobile.databinding.ViewVideoListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_video_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWWATCHFIRSTCOACHMARK: {
        if ("layout/view_watch_first_coach_mark_0".equals(tag)) {
          return new com.teltelin.swagbucksmobile.databinding.ViewWatchFirstCoachMarkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_watch_first_coach_mark is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWWATCHSECONDCOACHMARK: {
        if ("layout/view_watch_second_coach_mark_0".equals(tag)) {
          return new com.teltelin.swagbucksmobile.databinding.ViewWatchSecondCoachMarkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_watch_second_coach_mark is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWWATCHSECONDCOACHMARKUK: {
        if ("layout/view_watch_second_coach_mark_uk_0".equals(tag)) {
          return new com.teltelin.swagbucksmobile.databinding.ViewWatchSecondCoachMarkUkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_watch_second_coach_mark_uk is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPREREGISTERSWAGO: {
        if ("layout/layout_pre_register_swago_0".equals(tag)) {
          return new com.teltelin.swagbucksmobile.databinding.LayoutPreRegisterSwagoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_pre_register_swago is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBONUSTIMER: {
        if ("layout/layout_bonus_timer_0".equals(tag)) {
          return new com.teltelin.swagbucksmobile.databinding.LayoutBonusTimerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_bonus_timer is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSB: {
        if ("layout/layout_sb_0".equals(tag)) {
          return new com.teltelin.swagbucksmobile.databinding.LayoutSbBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_sb is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWTODOLISTTASK: {
        if ("layout/row_todolist_task_0".equals(tag)) {
          return new com.teltelin.swagbucksmobile.databinding.RowTodolistTaskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_todolist_task is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMETODOLIST: {
        if ("layout/fragment_home_todolist_0".equals(tag)) {
          return new com.teltelin.swagbucksmobile.databinding.FragmentHomeTodolistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_todolist is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMESURVEY: {
        if ("layout/fragment_home_survey_0".equals(tag)) {
          return new unnamed.FragmentHomeSurveyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_survey is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDAILYPOLL: {
        if ("layout/fragment_daily_poll_0".equals(tag)) {
          return new com.teltelin.swagbucksmobile.databinding.FragmentDailyPollBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_daily_poll is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYONBOARDINGTASK: {
        if ("layout/activity_onboarding_task_0".equals(tag)) {
          return new com.teltelin.swagbucksmobile.databinding.ActivityOnboardingTaskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_onboarding_task is invalid. Received: " + tag);
      }
      // Index 180 gives (180 - 1) / 50 = 3, like the other values from 180 to 196.
      case  LAYOUT_FRAGMENTUSERINTERSTITIAL: {
        if ("layout/fragment_user_interstitial_0".equals(tag)) {
          return new com.teltelin.swagbucksmobile.databinding.FragmentUserInterstitialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_interstitial is invalid. Received: " + tag);
      }
      // 189, 192, 195 and 196 are the four i_m_ layouts. Their values are not consecutive, which
      // makes no difference to the switch.
      case  LAYOUT_IMTOPBARLYT: {
        if ("layout/i_m_top_bar_lyt_0".equals(tag)) {
          return new com.teltelin.swagbucksmobile.databinding.IMTopBarLytBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for i_m_top_bar_lyt is invalid. Received: " + tag);
      }
      case  LAYOUT_IMBOTTOMBARLYT: {
        if ("layout/i_m_bottom_bar_lyt_0".equals(tag)) {
          return new com.teltelin.swagbucksmobile.databinding.IMBottomBarLytBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for i_m_bottom_bar_lyt is invalid. Received: " + tag);
      }
      case  LAYOUT_IMCENTERSBLYT: {
        if ("layout/i_m_center_sb_lyt_0".equals(tag)) {
          return new com.teltelin.swagbucksmobile.databinding.IMCenterSbLytBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for i_m_center_sb_lyt is invalid. Received: " + tag);
      }
      case  LAYOUT_IMCENTERMETERLYT: {
        if ("layout/i_m_center_meter_lyt_0".equals(tag)) {
          return new com.teltelin.swagbucksmobile.databinding.IMCenterMeterLytBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for i_m_center_meter_lyt is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWATCHNOVIDEO: {
        if ("layout/fragment_watch_novideo_0".equals(tag)) {
          return new com.teltelin.swagbucksmobile.databinding.FragmentWatchNovideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_watch_novideo is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEOPLAYERNEW: {
        if ("layout/activity_video_player_new_0".equals(tag)) {
          return new com.teltelin.swagbucksmobile.databinding.ActivityVideoPlayerNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_player_new is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADSSTOPPER: {
        if ("layout/fragment_ads_stopper_0".equals(tag)) {
          return new com.teltelin.swagbucksmobile.databinding.FragmentAdsStopperBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ads_stopper is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEARNEDSB: {
        if ("layout/fragment_earned_sb_0".equals(tag)) {
          return new com.teltelin.swagbucksmobile.databinding.FragmentEarnedSbBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_earned_sb is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFEEDBACK: {
        if ("layout/fragment_feedback_0".equals(tag)) {
          return new com.teltelin.swagbucksmobile.databinding.FragmentFeedbackBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFEEDBACKTHANKS: {
        if ("layout/fragment_feedback_thanks_0".equals(tag)) {
          return new com.teltelin.swagbucksmobile.databinding.FragmentFeedbackThanksBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_feedback_thanks is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLIMITREACHED: {
        if ("layout/fragment_limit_reached_0".equals(tag)) {
          return new com.teltelin.swagbucksmobile.databinding.FragmentLimitReachedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_limit_reached is invalid. Received: " + tag);
      }
      // activity_login (193) and fragment_login (194) have separate tags, indices and cases, so
      // each must match its own tag string.
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new com.teltelin.swagbucksmobile.databinding.ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGIN: {
        if ("layout/fragment_login_0".equals(tag)) {
          return new com.teltelin.swagbucksmobile.databinding.FragmentLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHOPROOT: {
        if ("layout/fragment_shop_root_0".equals(tag)) {
          return new com.teltelin.swagbucksmobile.databinding.FragmentShopRootBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shop_root is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINSTORE: {
        if ("layout/fragment_in_store_0".equals(tag)) {
          return new com.teltelin.swagbucksmobile.databinding.FragmentInStoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_in_store is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMEMAGICRECEIPT: {
        if ("layout/fragment_home_magic_receipt_0".equals(tag)) {
          return new com.teltelin.swagbucksmobile.databinding.FragmentHomeMagicReceiptBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_magic_receipt is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWHOMEMAGICRECEIPTS: {
        if ("layout/row_home_magic_receipts_0".equals(tag)) {
          return new com.teltelin.swagbucksmobile.databinding.RowHomeMagicReceiptsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_home_magic_receipts is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWHOMEMAGICPRODUCTBRAND: {
        if ("layout/row_home_magic_product_brand_0".equals(tag)) {
          return new com.teltelin.swagbucksmobile.databinding.RowHomeMagicProductBrandBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_home_magic_product_brand is invalid. Received: " + tag);
      }
      // Index 191, activity_splash, gives 190 / 50 = 3 and is handled here.
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new com.teltelin.swagbucksmobile.databinding.ActivitySplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      // Index 199, the largest in use: (199 - 1) / 50 = 3. An index of 200 would also come here
      // and find no case.
      case  LAYOUT_ACTIVITYINTRO: {
        if ("layout/activity_intro_0".equals(tag)) {
          return new unnamed.ActivityIntroBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_intro is invalid. Received: " + tag);
      }
    }
    // Through getDataBinder, only 197, 198 or 200 would reach this null, and no entry in
    // layoutIdToIndex holds those values; otherwise only a direct call with an out-of-range index
    // ends here.
    return null;
  }

  /**
   * Table for convertBrIdToString, from variable id to variable name. It holds five entries, keyed
   * 0 to 4, and the 5 passed to SparseArray is its starting capacity. A put on an existing key
   * replaces the stored name.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      // Ids 0 to 4 map to the names below; for example, convertBrIdToString(2) returns
      // "merchantData" and convertBrIdToString(5) returns null.
      sKeys.put(0, "_all");
      sKeys.put(1, "mComplete");
      sKeys.put(2, "merchantData");
      sKeys.put(3, "uiState");
      sKeys.put(4, "viewModel");
    }
  }

  /**
   * Reverse lookup for getLayoutId, from root-view tag string to R.layout id. Its keys are the
   * same strings the helper switches compare against. A layout added to the switches also needs a
   * line here before getLayoutId can find it.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Holds 197 entries. 110 is only the initial capacity, and HashMap resizes as entries are
     * added.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(110);

    static {
      // Every key follows the form "layout/<layout name>_0". For example,
      // "layout/activity_all_coupons_0" maps to R.layout.activity_all_coupons, the layout whose
      // index is 1.
      sKeys.put("layout/activity_all_coupons_0", R.layout.activity_all_coupons);
      sKeys.put("layout/activity_all_deals_0", R.layout.activity_all_deals);
      sKeys.put("layout/activity_answer_profile_survey_0", R.layout.activity_answer_profile_survey);
      sKeys.put("layout/activity_answer_survey_success_0", R.layout.activity_answer_survey_success);
      sKeys.put("layout/activity_answer_survey_success_offeritem_0", R.layout.activity_answer_survey_success_offeritem);
      sKeys.put("layout/activity_app_update_0", R.layout.activity_app_update);
      sKeys.put("layout/activity_celebration_0", R.layout.activity_celebration);
      sKeys.put("layout/activity_celebration1_0", R.layout.activity_celebration1);
      sKeys.put("layout/activity_congrats_page_0", R.layout.activity_congrats_page);
      sKeys.put("layout/activity_gdpr_0", R.layout.activity_gdpr);
      sKeys.put("layout/activity_home_0", R.layout.activity_home);
      sKeys.put("layout/activity_scan_0", R.layout.activity_scan);
      sKeys.put("layout/activity_scanrece_intro_0", R.layout.activity_scanrece_intro);
      sKeys.put("layout/activity_shop_now_webview_0", R.layout.activity_shop_now_webview);
      sKeys.put("layout/activity_submit_page_0", R.layout.activity_submit_page);
      sKeys.put("layout/activity_survey_web_screen_0", R.layout.activity_survey_web_screen);
      sKeys.put("layout/activity_swagcode_input_0", R.layout.activity_swagcode_input);
      sKeys.put("layout/activity_swago_0", R.layout.activity_swago);
      sKeys.put("layout/activity_view_all_0", R.layout.activity_view_all);
      sKeys.put("layout/activity_view_all_search_results_0", R.layout.activity_view_all_search_results);
      sKeys.put("layout/activity_view_all_stores_0", R.layout.activity_view_all_stores);
      sKeys.put("layout/activity_web_view_0", R.layout.activity_web_view);
      sKeys.put("layout/camera_image_item_0", R.layout.camera_image_item);
      sKeys.put("layout/coupon_deals_toolbar_0", R.layout.coupon_deals_toolbar);
      sKeys.put("layout/dialog_app_rating_0", R.layout.dialog_app_rating);
      sKeys.put("layout/dialog_bonus_0", R.layout.dialog_bonus);
      sKeys.put("layout/dialog_incorrect_scan_0", R.layout.dialog_incorrect_scan);
      sKeys.put("layout/dialog_missing_info_0", R.layout.dialog_missing_info);
      sKeys.put("layout/dialog_successful_scan_0", R.layout.dialog_successful_scan);
      sKeys.put("layout/float_layout_0", R.layout.float_layout);
      sKeys.put("layout/fragment_account_not_verified_0", R.layout.fragment_account_not_verified);
      sKeys.put("layout/fragment_account_verified_successfully_0", R.layout.fragment_account_verified_successfully);
      sKeys.put("layout/fragment_answer_0", R.layout.fragment_answer);
      sKeys.put("layout/fragment_answer_main_0", R.layout.fragment_answer_main);
      sKeys.put("layout/fragment_appusage_permission_0", R.layout.fragment_appusage_permission);
      sKeys.put("layout/fragment_base_capacitor_0", R.layout.fragment_base_capacitor);
      sKeys.put("layout/fragment_capacitor_full_screen_0", R.layout.fragment_capacitor_full_screen);
      sKeys.put("layout/fragment_check_email_0", R.layout.fragment_check_email);
      sKeys.put("layout/fragment_check_your_inbox_0", R.layout.fragment_check_your_inbox);
      sKeys.put("layout/fragment_coupons_0", R.layout.fragment_coupons);
      sKeys.put("layout/fragment_daily_goal_streak_bottom_sheet_0", R.layout.fragment_daily_goal_streak_bottom_sheet);
      sKeys.put("layout/fragment_deals_0", R.layout.fragment_deals);
      sKeys.put("layout/fragment_forgot_password_0", R.layout.fragment_forgot_password);
      // The two forget_password_step keys are listed next to forgot_password here but belong to
      // indices 173 and 174. Entry order in a HashMap has no effect on lookup.
      sKeys.put("layout/fragment_forget_password_step1_0", R.layout.fragment_forget_password_step1);
      sKeys.put("layout/fragment_forget_password_step2_0", R.layout.fragment_forget_password_step2);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_home_shop_0", R.layout.fragment_home_shop);
      sKeys.put("layout/fragment_magic_receipts_0", R.layout.fragment_magic_receipts);
      sKeys.put("layout/fragment_merchant_details_0", R.layout.fragment_merchant_details);
      sKeys.put("layout/fragment_more_0", R.layout.fragment_more);
      sKeys.put("layout/fragment_otpview_0", R.layout.fragment_otpview);
      sKeys.put("layout/fragment_post_reg_game_flow_0", R.layout.fragment_post_reg_game_flow);
      sKeys.put("layout/fragment_products_0", R.layout.fragment_products);
      sKeys.put("layout/fragment_revu_0", R.layout.fragment_revu);
      sKeys.put("layout/fragment_scan_0", R.layout.fragment_scan);
      sKeys.put("layout/fragment_scan_main_0", R.layout.fragment_scan_main);
      sKeys.put("layout/fragment_select_to_scan_0", R.layout.fragment_select_to_scan);
      sKeys.put("layout/fragment_swagbucks_privonor_0", R.layout.fragment_swagbucks_privonor);
      sKeys.put("layout/fragment_top_deals_0", R.layout.fragment_top_deals);
      sKeys.put("layout/fragment_verify_your_account_main_0", R.layout.fragment_verify_your_account_main);
      sKeys.put("layout/info_pop_up_0", R.layout.info_pop_up);
      sKeys.put("layout/item_alphabet_0", R.layout.item_alphabet);
      sKeys.put("layout/item_coupon_viewpager_0", R.layout.item_coupon_viewpager);
      sKeys.put("layout/item_deals_viewpager_0", R.layout.item_deals_viewpager);
      sKeys.put("layout/item_merchants_viewpager_0", R.layout.item_merchants_viewpager);
      sKeys.put("layout/item_supported_activity_0", R.layout.item_supported_activity);
      sKeys.put("layout/item_swago_patterns_0", R.layout.item_swago_patterns);
      sKeys.put("layout/layout_activate_bonus_bottomsheet_0", R.layout.layout_activate_bonus_bottomsheet);
      sKeys.put("layout/layout_answer_bonus_0", R.layout.layout_answer_bonus);
      sKeys.put("layout/layout_answer_not_verified_0", R.layout.layout_answer_not_verified);
      sKeys.put("layout/layout_board_item_0", R.layout.layout_board_item);
      sKeys.put("layout/layout_bottom_sheet_0", R.layout.layout_bottom_sheet);
      sKeys.put("layout/layout_circular_progress_0", R.layout.layout_circular_progress);
      sKeys.put("layout/layout_common_recycler_0", R.layout.layout_common_recycler);
      sKeys.put("layout/layout_deals_coupons_0", R.layout.layout_deals_coupons);
      sKeys.put("layout/layout_deals_coupons_combine_0", R.layout.layout_deals_coupons_combine);
      sKeys.put("layout/layout_every_day_receipt_0", R.layout.layout_every_day_receipt);
      sKeys.put("layout/layout_header_common_0", R.layout.layout_header_common);
      sKeys.put("layout/layout_how_to_play_0", R.layout.layout_how_to_play);
      sKeys.put("layout/layout_merchant_rounded_0", R.layout.layout_merchant_rounded);
      sKeys.put("layout/layout_merchant_swagcode_0", R.layout.layout_merchant_swagcode);
      sKeys.put("layout/layout_no_coupons_deals_0", R.layout.layout_no_coupons_deals);
      sKeys.put("layout/layout_no_offers_0", R.layout.layout_no_offers);
      sKeys.put("layout/layout_no_survey_0", R.layout.layout_no_survey);
      sKeys.put("layout/layout_online_special_terms_0", R.layout.layout_online_special_terms);
      sKeys.put("layout/layout_scan_select_header_0", R.layout.layout_scan_select_header);
      sKeys.put("layout/layout_squares_0", R.layout.layout_squares);
      sKeys.put("layout/layout_survey_blocked_0", R.layout.layout_survey_blocked);
      sKeys.put("layout/layout_swagcode_info_0", R.layout.layout_swagcode_info);
      sKeys.put("layout/layout_swago_board_0", R.layout.layout_swago_board);
      sKeys.put("layout/layout_terms_bottomsheet_0", R.layout.layout_terms_bottomsheet);
      sKeys.put("layout/no_question_about_me_0", R.layout.no_question_about_me);
      sKeys.put("layout/popup_window_0", R.layout.popup_window);
      sKeys.put("layout/popup_window_card_0", R.layout.popup_window_card);
      sKeys.put("layout/row_all_shop_merchant_list_new_0", R.layout.row_all_shop_merchant_list_new);
      sKeys.put("layout/row_all_shopitem_newer_0", R.layout.row_all_shopitem_newer);
      sKeys.put("layout/row_answer_surveys_0", R.layout.row_answer_surveys);
      sKeys.put("layout/row_coupons_0", R.layout.row_coupons);
      sKeys.put("layout/row_daily_poll_answer_0", R.layout.row_daily_poll_answer);
      sKeys.put("layout/row_deal_0", R.layout.row_deal);
      sKeys.put("layout/row_deals_0", R.layout.row_deals);
      sKeys.put("layout/row_home_shop_0", R.layout.row_home_shop);
      sKeys.put("layout/row_profile_survey_0", R.layout.row_profile_survey);
      sKeys.put("layout/row_select_nearby_store_0", R.layout.row_select_nearby_store);
      sKeys.put("layout/row_select_to_scan_barcode_0", R.layout.row_select_to_scan_barcode);
      sKeys.put("layout/row_swagcode_item_0", R.layout.row_swagcode_item);
      sKeys.put("layout/row_top_deals_0", R.layout.row_top_deals);
      sKeys.put("layout/survey_status_0", R.layout.survey_status);
      sKeys.put("layout/view_elevate_toolbar_0", R.layout.view_elevate_toolbar);
      sKeys.put("layout/view_toolbar_0", R.layout.view_toolbar);
      sKeys.put("layout/window_cashback_layout_0", R.layout.window_cashback_layout);
      sKeys.put("layout/window_popup_layout_0", R.layout.window_popup_layout);
      // From here the keys are for layouts with indices above 110; the only two such keys listed
      // earlier are the forget_password_step ones.
      sKeys.put("layout/fragment_my_chips_0", R.layout.fragment_my_chips);
      sKeys.put("layout/activity_general_0", R.layout.activity_general);
      sKeys.put("layout/fragment_daily_goal_0", R.layout.fragment_daily_goal);
      sKeys.put("layout/fragment_sponser_pay_0", R.layout.fragment_sponser_pay);
      sKeys.put("layout/row_discover_offers_0", R.layout.row_discover_offers);
      sKeys.put("layout/row_discover_adgem_offers_0", R.layout.row_discover_adgem_offers);
      sKeys.put("layout/fragment_home_magic_receipt_0", R.layout.fragment_home_magic_receipt);
      sKeys.put("layout/row_home_magic_receipts_0", R.layout.row_home_magic_receipts);
      sKeys.put("layout/row_home_magic_product_brand_0", R.layout.row_home_magic_product_brand);
      sKeys.put("layout/fragment_daily_goal_streaks_0", R.layout.fragment_daily_goal_streaks);
      sKeys.put("layout/activity_search_input_0", R.layout.activity_search_input);
      sKeys.put("layout/fragment_shop_root_0", R.layout.fragment_shop_root);
      sKeys.put("layout/category_list_item_0", R.layout.category_list_item);
      sKeys.put("layout/fragment_shop_0", R.layout.fragment_shop);
      sKeys.put("layout/fragment_shop_featured_stores_0", R.layout.fragment_shop_featured_stores);
      sKeys.put("layout/fragment_shop_all_stores_0", R.layout.fragment_shop_all_stores);
      sKeys.put("layout/fragment_offer_0", R.layout.fragment_offer);
      sKeys.put("layout/fragment_shop_new_0", R.layout.fragment_shop_new);
      sKeys.put("layout/fragment_shop_root_new_0", R.layout.fragment_shop_root_new);
      sKeys.put("layout/fragment_stores_0", R.layout.fragment_stores);
      sKeys.put("layout/fragment_offer_new_0", R.layout.fragment_offer_new);
      sKeys.put("layout/fragment_in_store_0", R.layout.fragment_in_store);
      sKeys.put("layout/activity_responsive_webview_0", R.layout.activity_responsive_webview);
      sKeys.put("layout/activity_notification_settings_0", R.layout.activity_notification_settings);
      sKeys.put("layout/activity_settings_0", R.layout.activity_settings);
      sKeys.put("layout/activity_scan_results_0", R.layout.activity_scan_results);
      sKeys.put("layout/fragment_location_permission_0", R.layout.fragment_location_permission);
      sKeys.put("layout/fragment_location_permission_dialog_0", R.layout.fragment_location_permission_dialog);
      sKeys.put("layout/fragment_camera_permission_0", R.layout.fragment_camera_permission);
      sKeys.put("layout/fragment_camera_permission_dialog_0", R.layout.fragment_camera_permission_dialog);
      sKeys.put("layout/fragment_scan_permission_0", R.layout.fragment_scan_permission);
      sKeys.put("layout/item_permission_0", R.layout.item_permission);
      sKeys.put("layout/activity_grant_permission_0", R.layout.activity_grant_permission);
      sKeys.put("layout/activity_about_us_0", R.layout.activity_about_us);
      sKeys.put("layout/activity_sboffer_detail_0", R.layout.activity_sboffer_detail);
      sKeys.put("layout/layout_discover_deal_0", R.layout.layout_discover_deal);
      sKeys.put("layout/layout_row_things_to_know_0", R.layout.layout_row_things_to_know);
      sKeys.put("layout/activity_rate_app_0", R.layout.activity_rate_app);
      sKeys.put("layout/rate_app_dialog_popup_0", R.layout.rate_app_dialog_popup);
      sKeys.put("layout/activity_notification_settings_elevate_0", R.layout.activity_notification_settings_elevate);
      sKeys.put("layout/activity_refers_earn_0", R.layout.activity_refers_earn);
      sKeys.put("layout/activity_invite_friend_0", R.layout.activity_invite_friend);
      sKeys.put("layout/view_answer_first_coach_mark_0", R.layout.view_answer_first_coach_mark);
      sKeys.put("layout/view_answer_second_coach_mark_0", R.layout.view_answer_second_coach_mark);
      sKeys.put("layout/share_dialog_0", R.layout.share_dialog);
      sKeys.put("layout/fragment_answer_tab_0", R.layout.fragment_answer_tab);
      sKeys.put("layout/fragment_discover_offer_0", R.layout.fragment_discover_offer);
      sKeys.put("layout/fragment_other_discover_0", R.layout.fragment_other_discover);
      sKeys.put("layout/fragment_watch_0", R.layout.fragment_watch);
      sKeys.put("layout/view_video_list_item_0", R.layout.view_video_list_item);
      sKeys.put("layout/view_watch_first_coach_mark_0", R.layout.view_watch_first_coach_mark);
      sKeys.put("layout/view_watch_second_coach_mark_0", R.layout.view_watch_second_coach_mark);
      sKeys.put("layout/view_watch_second_coach_mark_uk_0", R.layout.view_watch_second_coach_mark_uk);
      sKeys.put("layout/layout_pre_register_swago_0", R.layout.layout_pre_register_swago);
      sKeys.put("layout/layout_bonus_timer_0", R.layout.layout_bonus_timer);
      sKeys.put("layout/layout_sb_0", R.layout.layout_sb);
      sKeys.put("layout/row_todolist_task_0", R.layout.row_todolist_task);
      sKeys.put("layout/fragment_home_todolist_0", R.layout.fragment_home_todolist);
      sKeys.put("layout/fragment_home_survey_0", R.layout.fragment_home_survey);
      sKeys.put("layout/fragment_daily_poll_0", R.layout.fragment_daily_poll);
      sKeys.put("layout/activity_onboarding_task_0", R.layout.activity_onboarding_task);
      sKeys.put("layout/fragment_home_onboarding_0", R.layout.fragment_home_onboarding);
      sKeys.put("layout/activity_video_player_new_0", R.layout.activity_video_player_new);
      sKeys.put("layout/fragment_ads_stopper_0", R.layout.fragment_ads_stopper);
      sKeys.put("layout/fragment_earned_sb_0", R.layout.fragment_earned_sb);
      sKeys.put("layout/fragment_feedback_0", R.layout.fragment_feedback);
      sKeys.put("layout/fragment_feedback_thanks_0", R.layout.fragment_feedback_thanks);
      sKeys.put("layout/fragment_limit_reached_0", R.layout.fragment_limit_reached);
      sKeys.put("layout/fragment_no_ads_0", R.layout.fragment_no_ads);
      sKeys.put("layout/activity_traffice_webview_0", R.layout.activity_traffice_webview);
      sKeys.put("layout/layout_timer_wheel_0", R.layout.layout_timer_wheel);
      sKeys.put("layout/layout_timer_wheel_small_0", R.layout.layout_timer_wheel_small);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/fragment_watch_novideo_0", R.layout.fragment_watch_novideo);
      sKeys.put("layout/fragment_user_interstitial_0", R.layout.fragment_user_interstitial);
      sKeys.put("layout/i_m_top_bar_lyt_0", R.layout.i_m_top_bar_lyt);
      sKeys.put("layout/i_m_bottom_bar_lyt_0", R.layout.i_m_bottom_bar_lyt);
      sKeys.put("layout/i_m_center_sb_lyt_0", R.layout.i_m_center_sb_lyt);
      sKeys.put("layout/i_m_center_meter_lyt_0", R.layout.i_m_center_meter_lyt);
      sKeys.put("layout/fragment_signup_0", R.layout.fragment_signup);
      sKeys.put("layout/activity_landing_0", R.layout.activity_landing);
      sKeys.put("layout/item_landing_screens_0", R.layout.item_landing_screens);
      // activity_intro, index 199, is the final key; getLayoutId("layout/activity_intro_0")
      // returns R.layout.activity_intro.
      sKeys.put("layout/activity_intro_0", R.layout.activity_intro);
    }
  }
}
