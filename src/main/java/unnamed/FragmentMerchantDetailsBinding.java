/*
 * Data-binding class for the merchant details screen: it maps the inflated view tree into a
 * 51-slot array, passes most slots to the superclass and keeps two container views itself. Five
 * included layout bindings are tracked as local fields 0–4; a change in any of them sets one bit
 * of dirtyFlags, and invalidateAll sets a separate bit. executeBindings clears the flags and then
 * only forwards execution to each include. Lifecycle owner, invalidation and pending-binding
 * checks are likewise forwarded to all five includes.
 */
package unnamed;

import com.teltelin.swagbucksmobile.databinding.LayoutActivateBonusBottomsheetBinding;
import com.teltelin.swagbucksmobile.databinding.LayoutOnlineSpecialTermsBinding;
import com.teltelin.swagbucksmobile.databinding.LayoutMerchantSwagcodeBinding;
import com.teltelin.swagbucksmobile.databinding.LayoutNoCouponsDealsBinding;
import com.teltelin.swagbucksmobile.databinding.LayoutTermsBottomsheetBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.teltelin.swagbucksmobile.R;
import androidx.lifecycle.LifecycleOwner;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentMerchantDetailsBinding extends MerchantDetailBinding {
   /**
    * 51 slots: index 0 is the root, 1–2 the containers, 3–7 the included bindings and 8–50 the
    * views listed in VIEW_IDS.
    */
   @Nullable
   public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(51);
   /**
    * Maps view ids to array slots 8–50 so mapBindings can place each of these views by its id.
    */
   @Nullable
   public static final SparseIntArray VIEW_IDS;
   @NonNull
   public final LinearLayout swagcodeContainer;
   @NonNull
   public final LinearLayout noCouponsDealsContainer;
   /**
    * Bits 1, 2, 4, 8 and 16 mark changed includes for local fields 0–4; bit 32 comes from
    * invalidateAll; zero means nothing pending.
    */
   public long dirtyFlags;

   static {
      // Each call registers includes found inside the view at the given index: the root (0) holds
      // the online special terms layout and two bottom sheets at slots 5–7, container 1 holds the
      // swagcode layout at slot 3, and container 2 the no-coupons layout at slot 4.
      INCLUDES.setIncludes(0, new String[]{"layout_online_special_terms", "layout_activate_bonus_bottomsheet", "layout_terms_bottomsheet"}, new int[]{5, 6, 7}, new int[]{R.layout.layout_online_special_terms, R.layout.layout_activate_bonus_bottomsheet, R.layout.layout_terms_bottomsheet});
      INCLUDES.setIncludes(1, new String[]{"layout_merchant_swagcode"}, new int[]{3}, new int[]{R.layout.layout_merchant_swagcode});
      INCLUDES.setIncludes(2, new String[]{"layout_no_coupons_deals"}, new int[]{4}, new int[]{R.layout.layout_no_coupons_deals});
   }

   static {
      VIEW_IDS = new SparseIntArray();
      VIEW_IDS.put(R.id.app_toolbar, 8);
      VIEW_IDS.put(R.id.homeCollapseToolbar, 9);
      VIEW_IDS.put(R.id.merchant_image, 10);
      VIEW_IDS.put(R.id.merchant_center_imageview, 11);
      VIEW_IDS.put(R.id.merchant_name_tv, 12);
      VIEW_IDS.put(R.id.tool_bar, 13);
      VIEW_IDS.put(R.id.back_btn_layout, 14);
      VIEW_IDS.put(R.id.back_bg, 15);
      VIEW_IDS.put(R.id.back_iv, 16);
      VIEW_IDS.put(R.id.fav_bg, 17);
      VIEW_IDS.put(R.id.like_iv, 18);
      VIEW_IDS.put(R.id.center_logo_layout, 19);
      VIEW_IDS.put(R.id.merchant_toolbar_imageview, 20);
      VIEW_IDS.put(R.id.merchant_toolbar_name_tv, 21);
      VIEW_IDS.put(R.id.parent_layout, 22);
      VIEW_IDS.put(R.id.tool_bar_divider, 23);
      VIEW_IDS.put(R.id.upto_tv, 24);
      VIEW_IDS.put(R.id.percentage_tv, 25);
      VIEW_IDS.put(R.id.bonus_tv, 26);
      VIEW_IDS.put(R.id.sale_format_tv, 27);
      VIEW_IDS.put(R.id.online_special_1_ll, 28);
      VIEW_IDS.put(R.id.online_special_1_tv, 29);
      VIEW_IDS.put(R.id.shop_now_btn, 30);
      VIEW_IDS.put(R.id.swagups_banner, 31);
      VIEW_IDS.put(R.id.scroll_view, 32);
      VIEW_IDS.put(R.id.view_grey, 33);
      VIEW_IDS.put(R.id.view_td, 34);
      VIEW_IDS.put(R.id.ll_activate_shop_bonus_10, 35);
      VIEW_IDS.put(R.id.llActivateBanner, 36);
      VIEW_IDS.put(R.id.tvActivateBanner, 37);
      VIEW_IDS.put(R.id.ivNextIcon, 38);
      VIEW_IDS.put(R.id.llExpires, 39);
      VIEW_IDS.put(R.id.tvExpire, 40);
      VIEW_IDS.put(R.id.frame_top_deals, 41);
      VIEW_IDS.put(R.id.bannerImage, 42);
      VIEW_IDS.put(R.id.frameLayout_coupon, 43);
      VIEW_IDS.put(R.id.frameLayout_deal, 44);
      VIEW_IDS.put(R.id.special_terms_layout, 45);
      VIEW_IDS.put(R.id.special_term_title, 46);
      VIEW_IDS.put(R.id.special_term_description, 47);
      VIEW_IDS.put(R.id.online_special_2_ll, 48);
      VIEW_IDS.put(R.id.online_special_2_tv, 49);
      VIEW_IDS.put(R.id.hover, 50);
   }

   public FragmentMerchantDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
      // mapBindings walks the view tree once and fills the 51-element array from INCLUDES and
      // VIEW_IDS; the other constructor consumes that array.
      this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 51, INCLUDES, VIEW_IDS));
   }

   public FragmentMerchantDetailsBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
      // The casts rely on the slot layout fixed by INCLUDES and VIEW_IDS; the literal 5 matches
      // the five local field ids 0–4 handled in onFieldChange.
      super(bindingComponent, view, 5, (AppBarLayout)objects[8], (ImageView)objects[15], (RelativeLayout)objects[14], (ImageView)objects[16], (ImageView)objects[42], (TextView)objects[26], (LinearLayout)objects[19], (CoordinatorLayout)objects[0], (ImageView)objects[17], (FrameLayout)objects[43], (FrameLayout)objects[44], (FrameLayout)objects[41], (CollapsingToolbarLayout)objects[9], (ImageView)objects[50], (ImageView)objects[38], (LayoutActivateBonusBottomsheetBinding)objects[6], (ImageView)objects[18], (LinearLayout)objects[36], (LinearLayout)objects[35], (LinearLayout)objects[39], (ImageView)objects[11], (ImageView)objects[10], (TextView)objects[12], (ImageView)objects[20], (TextView)objects[21], (LayoutNoCouponsDealsBinding)objects[4], (LinearLayout)objects[28], (TextView)objects[29], (LinearLayout)objects[48], (TextView)objects[49], (LinearLayout)objects[22], (TextView)objects[25], (TextView)objects[27], (NestedScrollView)objects[32], (TextView)objects[30], (TextView)objects[47], (TextView)objects[46], (LinearLayout)objects[45], (LayoutOnlineSpecialTermsBinding)objects[5], (LayoutMerchantSwagcodeBinding)objects[3], (ComposeView)objects[31], (LayoutTermsBottomsheetBinding)objects[7], (Toolbar)objects[13], (View)objects[23], (TextView)objects[37], (TextView)objects[40], (TextView)objects[24], (View)objects[33], (View)objects[34]);
      // Every bit starts set, but invalidateAll at the end replaces this with 32.
      this.dirtyFlags = -1L;
      // Resets the root's tag to null after mapping has located the view.
      this.coordinatorLayout.setTag(null);
      this.setContainedBinding(this.activateBonusBottomsheet);
      // The two containers are kept in this class rather than the superclass; objects[1] and
      // objects[2] are the include hosts registered in INCLUDES.
      this.swagcodeContainer = (LinearLayout)objects[1];
      this.swagcodeContainer.setTag(null);
      this.noCouponsDealsContainer = (LinearLayout)objects[2];
      this.noCouponsDealsContainer.setTag(null);
      this.setContainedBinding(this.noCouponsDeals);
      this.setContainedBinding(this.onlineSpecialTerms);
      this.setContainedBinding(this.merchantSwagcode);
      this.setContainedBinding(this.termsBottomsheet);
      // Associates this binding with its root view before the first invalidation.
      this.setRootTag(view);
      this.invalidateAll();
   }

   @Override
   public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
      // Each included binding receives the same owner, so the included layouts observe with the
      // same lifecycle as this one.
      super.setLifecycleOwner(lifecycleOwner);
      this.merchantSwagcode.setLifecycleOwner(lifecycleOwner);
      this.noCouponsDeals.setLifecycleOwner(lifecycleOwner);
      this.onlineSpecialTerms.setLifecycleOwner(lifecycleOwner);
      this.activateBonusBottomsheet.setLifecycleOwner(lifecycleOwner);
      this.termsBottomsheet.setLifecycleOwner(lifecycleOwner);
   }

   /**
    * Reports every variable id as handled without storing the value.
    */
   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      return true;
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // localFieldId selects the changed include: 0 terms bottom sheet, 1 no-coupons deals, 2
      // swagcode, 3 online special terms, 4 activate-bonus bottom sheet; any other id returns
      // false.
      switch (localFieldId) {
         case 0:
            return this.onChangeTermsBottomsheet((LayoutTermsBottomsheetBinding)object, fieldId);
         case 1:
            return this.onChangeNoCouponsDeals((LayoutNoCouponsDealsBinding)object, fieldId);
         case 2:
            return this.onChangeMerchantSwagcode((LayoutMerchantSwagcodeBinding)object, fieldId);
         case 3:
            return this.onChangeOnlineSpecialTerms((LayoutOnlineSpecialTermsBinding)object, fieldId);
         case 4:
            return this.onChangeActivateBonusBottomsheet((LayoutActivateBonusBottomsheetBinding)object, fieldId);
         default:
            return false;
      }
   }

   /**
    * Only fieldId 0 marks the include as changed, here by setting bit 1; other field ids return
    * false and leave dirtyFlags alone. The sibling handlers follow the same pattern with bits 2,
    * 4, 8 and 16.
    */
   public final boolean onChangeTermsBottomsheet(LayoutTermsBottomsheetBinding State, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 1L;
            return true;
         }
      } else {
         return false;
      }
   }

   public final boolean onChangeNoCouponsDeals(LayoutNoCouponsDealsBinding State, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 2L;
            return true;
         }
      } else {
         return false;
      }
   }

   /**
    * Example: with dirtyFlags at 0, a fieldId 0 change gives 0 | 4 = 4, so hasPendingBindings then
    * returns true.
    */
   public final boolean onChangeMerchantSwagcode(LayoutMerchantSwagcodeBinding State, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 4L;
            return true;
         }
      } else {
         return false;
      }
   }

   private boolean onChangeOnlineSpecialTerms(LayoutOnlineSpecialTermsBinding State, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 8L;
            return true;
         }
      } else {
         return false;
      }
   }

   public final boolean onChangeActivateBonusBottomsheet(LayoutActivateBonusBottomsheetBinding State, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 16L;
            return true;
         }
      } else {
         return false;
      }
   }

   @Override
   public boolean hasPendingBindings() {
      // The flags are read under the lock; the includes are then asked in turn, stopping at the
      // first one with pending work.
      synchronized(this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
      }

      if (this.merchantSwagcode.hasPendingBindings()) {
         return true;
      } else if (this.noCouponsDeals.hasPendingBindings()) {
         return true;
      } else if (this.onlineSpecialTerms.hasPendingBindings()) {
         return true;
      } else if (this.activateBonusBottomsheet.hasPendingBindings()) {
         return true;
      } else {
         return this.termsBottomsheet.hasPendingBindings();
      }
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Assignment rather than OR, so any earlier per-include bits are replaced by bit 32
         // alone.
         this.dirtyFlags = 32L;
      }

      this.merchantSwagcode.invalidateAll();
      this.noCouponsDeals.invalidateAll();
      this.onlineSpecialTerms.invalidateAll();
      this.activateBonusBottomsheet.invalidateAll();
      this.termsBottomsheet.invalidateAll();
      // Once every level is marked dirty, a rebind is scheduled.
      this.requestRebind();
   }

   @Override
   public void executeBindings() {
      synchronized(this) {
         // Flags are cleared before the includes run, so a change arriving during execution sets a
         // fresh bit and is not lost.
         this.dirtyFlags = 0L;
      }

      // Each include's pending bindings are executed in turn; this layout has nothing else to
      // bind.
      ViewDataBinding.executeBindingsOn(this.merchantSwagcode);
      ViewDataBinding.executeBindingsOn(this.noCouponsDeals);
      ViewDataBinding.executeBindingsOn(this.onlineSpecialTerms);
      ViewDataBinding.executeBindingsOn(this.activateBonusBottomsheet);
      ViewDataBinding.executeBindingsOn(this.termsBottomsheet);
   }
}
