package com.teltelin.swagbucksmobile.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import androidx.fragment.app.FragmentActivity;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltelin.core.model.shop.MerchantData;
import com.teltelin.swagbucksmobile.R;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.ActivityAllCouponsBinding2;
import unnamed.ActivityAnswerProfileSurveyBinding2;
import unnamed.ActivitySwagoBinding2;
import unnamed.FragmentOtpviewBinding;
import unnamed.FragmentVerifyYourAccountMainBinding;
import unnamed.ActivityAnswerSurveySuccessOfferitemBinding;
import unnamed.ActivityCongratsPageBinding;
import unnamed.ActivitySwagcodeInputBinding;
import unnamed.ActivityViewAllSearchResultsBinding;
import unnamed.FragmentAccountNotVerifiedBinding;
import unnamed.FragmentForgotPasswordBinding;
import unnamed.FragmentMerchantDetailsBinding;
import unnamed.FragmentMoreBinding;
import unnamed.FragmentRevuBinding;
import unnamed.FragmentScanBinding2;
import unnamed.FragmentSwagbucksPrivonorBinding2;
import unnamed.IntroPagerBinding;
import unnamed.ItemCouponViewpagerBinding2;
import unnamed.ItemDealsViewpagerBinding;
import unnamed.LayoutDealsCouponsBindingImpl;
import unnamed.RowAllShopMerchantListNewBinding;
import unnamed.RowAllShopitemNewerBinding;
import unnamed.ActivityEntryBinding;
import unnamed.CapacitorWebViewBinding;
import unnamed.RowDailyPollAnswerBinding;
import unnamed.RowProfileSurveyBinding;
import unnamed.RowSelectToScanBarcodeBinding;
import unnamed.ToolbarAllStoresBinding;

/**
 * Every data-binding layout in the build inflates through DataBindingUtil into its binding class,
 * and every view field (and included binding) of that class is found.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // until SBmobileApplication is in the build
public class BindingLayoutsTest {

    /** layout id -> binding class that the app's DataBinderMapperImpl constructs for it. */
    private static final SparseArray<Class<? extends ViewDataBinding>> LAYOUTS = new SparseArray<>();

    private static void row(int layout, Class<? extends ViewDataBinding> binding) {
        LAYOUTS.put(layout, binding);
    }

    static {
        row(R.layout.activity_all_coupons, ActivityAllCouponsBinding2.class);
        row(R.layout.activity_all_deals, ActivityAllDealsBindingImpl.class);
        row(R.layout.activity_answer_profile_survey, ActivityAnswerProfileSurveyBinding2.class);
        row(R.layout.activity_answer_survey_success, ActivityAnswerSurveySuccessBindingImpl.class);
        row(R.layout.activity_answer_survey_success_offeritem, ActivityAnswerSurveySuccessOfferitemBinding.class);
        row(R.layout.activity_app_update, ActivityAppUpdateBindingImpl.class);
        row(R.layout.activity_celebration, ActivityCelebrationBindingImpl.class);
        row(R.layout.activity_celebration1, ActivityCelebration1BindingImpl.class);
        row(R.layout.activity_congrats_page, ActivityCongratsPageBinding.class);
        row(R.layout.activity_gdpr, ActivityGdprBindingImpl.class);
        row(R.layout.activity_home, ActivityHomeBindingImpl.class);
        row(R.layout.activity_scan, ActivityScanBindingImpl.class);
        row(R.layout.activity_scanrece_intro, IntroPagerBinding.class);
        row(R.layout.activity_shop_now_webview, ActivityShopNowWebviewBindingImpl.class);
        row(R.layout.activity_submit_page, ActivitySubmitPageBindingImpl.class);
        row(R.layout.activity_survey_web_screen, ActivitySurveyWebScreenBindingImpl.class);
        row(R.layout.activity_swagcode_input, ActivitySwagcodeInputBinding.class);
        row(R.layout.activity_swago, ActivitySwagoBinding2.class);
        row(R.layout.activity_view_all, ToolbarAllStoresBinding.class);
        row(R.layout.activity_view_all_search_results, ActivityViewAllSearchResultsBinding.class);
        row(R.layout.activity_view_all_stores, ActivityViewAllStoresBindingImpl.class);
        row(R.layout.activity_web_view, ActivityWebViewBindingImpl.class);
        row(R.layout.camera_image_item, CameraImageItemBindingImpl.class);
        row(R.layout.coupon_deals_toolbar, CouponDealsToolbarBindingImpl.class);
        row(R.layout.dialog_app_rating, DialogAppRatingBindingImpl.class);
        row(R.layout.dialog_bonus, DialogBonusBindingImpl.class);
        row(R.layout.dialog_incorrect_scan, DialogIncorrectScanBindingImpl.class);
        row(R.layout.dialog_missing_info, DialogMissingInfoBindingImpl.class);
        row(R.layout.dialog_successful_scan, DialogSuccessfulScanBindingImpl.class);
        row(R.layout.float_layout, FloatLayoutBindingImpl.class);
        row(R.layout.fragment_account_not_verified, FragmentAccountNotVerifiedBinding.class);
        row(R.layout.fragment_account_verified_successfully, FragmentAccountVerifiedSuccessfullyBindingImpl.class);
        row(R.layout.fragment_answer, FragmentAnswerBindingImpl.class);
        row(R.layout.fragment_answer_main, FragmentAnswerMainBindingImpl.class);
        row(R.layout.fragment_appusage_permission, FragmentAppusagePermissionBindingImpl.class);
        row(R.layout.fragment_base_capacitor, FragmentBaseCapacitorBindingImpl.class);
        row(R.layout.fragment_capacitor_full_screen, FragmentCapacitorFullScreenBindingImpl.class);
        row(R.layout.fragment_check_email, FragmentCheckEmailBindingImpl.class);
        row(R.layout.fragment_check_your_inbox, FragmentCheckYourInboxBindingImpl.class);
        row(R.layout.fragment_coupons, FragmentCouponsBindingImpl.class);
        row(R.layout.fragment_daily_goal_streak_bottom_sheet, FragmentDailyGoalStreakBottomSheetBindingImpl.class);
        row(R.layout.fragment_deals, FragmentDealsBindingImpl.class);
        row(R.layout.fragment_forgot_password, FragmentForgotPasswordBinding.class);
        row(R.layout.fragment_home, FragmentHomeBindingImpl.class);
        row(R.layout.fragment_home_shop, FragmentHomeShopBindingImpl.class);
        row(R.layout.layout_pre_register_swago, LayoutPreRegisterSwagoBindingImpl.class);
        row(R.layout.layout_bonus_timer, LayoutBonusTimerBindingImpl.class);
        row(R.layout.layout_sb, LayoutSbBindingImpl.class);
        row(R.layout.fragment_magic_receipts, FragmentMagicReceiptsBindingImpl.class);
        row(R.layout.fragment_merchant_details, FragmentMerchantDetailsBinding.class);
        row(R.layout.fragment_more, FragmentMoreBinding.class);
        row(R.layout.fragment_otpview, FragmentOtpviewBinding.class);
        row(R.layout.fragment_post_reg_game_flow, FragmentPostRegGameFlowBindingImpl.class);
        row(R.layout.fragment_products, FragmentProductsBindingImpl.class);
        row(R.layout.fragment_revu, FragmentRevuBinding.class);
        row(R.layout.fragment_scan, FragmentScanBinding2.class);
        row(R.layout.fragment_scan_main, FragmentScanMainBindingImpl.class);
        row(R.layout.fragment_select_to_scan, FragmentSelectToScanBindingImpl.class);
        row(R.layout.fragment_swagbucks_privonor, FragmentSwagbucksPrivonorBinding2.class);
        row(R.layout.fragment_top_deals, FragmentTopDealsBindingImpl.class);
        row(R.layout.fragment_verify_your_account_main, FragmentVerifyYourAccountMainBinding.class);
        row(R.layout.info_pop_up, InfoPopUpBindingImpl.class);
        row(R.layout.item_alphabet, ItemAlphabetBindingImpl.class);
        row(R.layout.item_coupon_viewpager, ItemCouponViewpagerBinding2.class);
        row(R.layout.item_deals_viewpager, ItemDealsViewpagerBinding.class);
        row(R.layout.item_merchants_viewpager, ItemMerchantsViewpagerBindingImpl.class);
        row(R.layout.item_supported_activity, ItemSupportedActivityBindingImpl.class);
        row(R.layout.item_swago_patterns, ItemSwagoPatternsBindingImpl.class);
        row(R.layout.layout_activate_bonus_bottomsheet, LayoutActivateBonusBottomsheetBindingImpl.class);
        row(R.layout.layout_answer_bonus, LayoutAnswerBonusBindingImpl.class);
        row(R.layout.layout_answer_not_verified, LayoutAnswerNotVerifiedBindingImpl.class);
        row(R.layout.layout_board_item, LayoutBoardItemBindingImpl.class);
        row(R.layout.layout_bottom_sheet, LayoutBottomSheetBindingImpl.class);
        row(R.layout.layout_circular_progress, LayoutCircularProgressBindingImpl.class);
        row(R.layout.layout_common_recycler, LayoutCommonRecyclerBindingImpl.class);
        row(R.layout.layout_deals_coupons, LayoutDealsCouponsBindingImpl.class);
        row(R.layout.layout_deals_coupons_combine, LayoutDealsCouponsCombineBindingImpl.class);
        row(R.layout.layout_every_day_receipt, LayoutEveryDayReceiptBindingImpl.class);
        row(R.layout.layout_header_common, LayoutHeaderCommonBindingImpl.class);
        row(R.layout.layout_how_to_play, LayoutHowToPlayBindingImpl.class);
        row(R.layout.layout_merchant_rounded, LayoutMerchantRoundedBindingImpl.class);
        row(R.layout.layout_merchant_swagcode, LayoutMerchantSwagcodeBindingImpl.class);
        row(R.layout.layout_no_coupons_deals, LayoutNoCouponsDealsBindingImpl.class);
        row(R.layout.layout_no_offers, LayoutNoOffersBindingImpl.class);
        row(R.layout.layout_no_survey, LayoutNoSurveyBindingImpl.class);
        row(R.layout.layout_online_special_terms, LayoutOnlineSpecialTermsBindingImpl.class);
        row(R.layout.layout_scan_select_header, LayoutScanSelectHeaderBindingImpl.class);
        row(R.layout.layout_squares, LayoutSquaresBindingImpl.class);
        row(R.layout.layout_survey_blocked, LayoutSurveyBlockedBindingImpl.class);
        row(R.layout.layout_swagcode_info, LayoutSwagcodeInfoBindingImpl.class);
        row(R.layout.layout_swago_board, LayoutSwagoBoardBindingImpl.class);
        row(R.layout.layout_terms_bottomsheet, LayoutTermsBottomsheetBindingImpl.class);
        row(R.layout.no_question_about_me, NoQuestionAboutMeBindingImpl.class);
        row(R.layout.popup_window, PopupWindowBindingImpl.class);
        row(R.layout.popup_window_card, PopupWindowCardBindingImpl.class);
        row(R.layout.row_all_shopitem_newer, RowAllShopitemNewerBinding.class);
        row(R.layout.row_all_shop_merchant_list_new, RowAllShopMerchantListNewBinding.class);
        row(R.layout.row_answer_surveys, RowAnswerSurveysBindingImpl.class);
        row(R.layout.row_coupons, RowCouponsBindingImpl.class);
        row(R.layout.row_daily_poll_answer, RowDailyPollAnswerBinding.class);
        row(R.layout.row_deal, RowDealBindingImpl.class);
        row(R.layout.row_deals, RowDealsBindingImpl.class);
        row(R.layout.row_home_shop, RowHomeShopBindingImpl.class);
        row(R.layout.row_profile_survey, RowProfileSurveyBinding.class);
        row(R.layout.row_select_nearby_store, RowSelectNearbyStoreBindingImpl.class);
        row(R.layout.row_select_to_scan_barcode, RowSelectToScanBarcodeBinding.class);
        row(R.layout.row_swagcode_item, RowSwagcodeItemBindingImpl.class);
        row(R.layout.row_top_deals, RowTopDealsBindingImpl.class);
        row(R.layout.survey_status, SurveyStatusBindingImpl.class);
        row(R.layout.view_elevate_toolbar, ViewElevateToolbarBindingImpl.class);
        row(R.layout.view_toolbar, ViewToolbarBindingImpl.class);
        row(R.layout.window_cashback_layout, WindowCashbackLayoutBindingImpl.class);
        row(R.layout.window_popup_layout, WindowPopupLayoutBindingImpl.class);
    }

    /**
     * A started activity with the Material theme: layouts that host a fragment
     * (FragmentContainerView) inflate only through a FragmentActivity's inflater.
     */
    private static Context themed() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
        return controller.setup().get();
    }

    @Test
    public void everyLayoutInflatesAndFindsEachBoundView() throws Exception {
        Context context = themed();
        LayoutInflater inflater = LayoutInflater.from(context);
        List<String> failures = new ArrayList<>();
        for (int i = 0; i < LAYOUTS.size(); i++) {
            int layout = LAYOUTS.keyAt(i);
            String name = context.getResources().getResourceEntryName(layout);
            try {
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout, null, false);
                if (binding == null || binding.getClass() != LAYOUTS.valueAt(i)) {
                    failures.add(name + ": got " + (binding == null ? null : binding.getClass().getName()));
                    continue;
                }
                binding.executePendingBindings();
                for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
                    for (Field field : c.getDeclaredFields()) {
                        if (Modifier.isStatic(field.getModifiers())
                                || !(View.class.isAssignableFrom(field.getType())
                                        || ViewDataBinding.class.isAssignableFrom(field.getType()))) {
                            continue;
                        }
                        field.setAccessible(true);
                        if (field.get(binding) == null) {
                            failures.add(name + "." + field.getName() + " not found");
                        }
                    }
                }
            } catch (RuntimeException | Error e) {
                failures.add(name + ": " + e);
            }
        }
        assertTrue(LAYOUTS.size() + " layouts, failures: " + failures, failures.isEmpty());
    }

    /** The merchant row shows the name of the merchant it is given, and nothing once it is cleared. */
    @Test
    public void merchantRowBindsTheMerchantName() {
        RowAllShopMerchantListNewBinding row = DataBindingUtil.inflate(LayoutInflater.from(themed()),
                R.layout.row_all_shop_merchant_list_new, null, false);
        MerchantData merchant = new MerchantData();
        merchant.setName("Corner Store");
        row.setVariable(2, merchant);
        row.executePendingBindings();
        assertEquals("Corner Store", row.merchantName.getText().toString());
        row.setMerchantData(null);
        row.executePendingBindings();
        assertEquals("", row.merchantName.getText().toString());
    }

    /** The view bindings outside the data-binding table find their views too. */
    @Test
    public void viewBindingLayoutsInflate() {
        LayoutInflater inflater = LayoutInflater.from(themed());
        ActivityEntryBinding entry = ActivityEntryBinding.inflate(inflater);
        assertNotNull(entry.homeNavHostFragment);
        CapacitorWebViewBinding web = CapacitorWebViewBinding.inflate(inflater);
        assertNotNull(web.webView);
        assertNotNull(web.progressBar);
    }
}
