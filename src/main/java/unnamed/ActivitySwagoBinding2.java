/*
 * Data binding for the Swago activity layout that manages three included layouts, the board, the
 * bottom sheet and how-to-play, alongside its own views. Construction maps 28 view slots,
 * registers the included bindings and invalidates everything. A field change from an included
 * binding sets a dirty bit. executeBindings clears the bits under a lock, binds the coin-span
 * label only after a full invalidation, then runs each included binding. Each method here that
 * reads or writes dirtyFlags holds the binding's lock while doing so.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.teltelin.swagbucksmobile.R;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class ActivitySwagoBinding2 extends ActivitySwagoBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray VIEW_IDS;

    static {
        // Slot 0 is the root coordinator layout, which includes the bottom sheet and how-to-play
        // layouts into slots 4 and 5; slot 1 is a LinearLayout that includes the board into slot
        // 3.
        INCLUDES = new ViewDataBinding.IncludedLayouts(28);
        INCLUDES.setIncludes(
            0,
            new String[] {"layout_bottom_sheet", "layout_how_to_play"},
            new int[] {4, 5},
            new int[] {R.layout.layout_bottom_sheet, R.layout.layout_how_to_play});
        INCLUDES.setIncludes(
            1,
            new String[] {"layout_swago_board"},
            new int[] {3},
            new int[] {R.layout.layout_swago_board});
        // Views without expressions are found by id and stored in slots 6 to 27; slot 2, the label
        // text, appears in neither table.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.scroll_view, 6);
        VIEW_IDS.put(R.id.Rv1, 7);
        VIEW_IDS.put(R.id.left_chevron, 8);
        VIEW_IDS.put(R.id.swaggoTitleImage, 9);
        VIEW_IDS.put(R.id.llPlayBtn, 10);
        VIEW_IDS.put(R.id.playBtn, 11);
        VIEW_IDS.put(R.id.how_to_play_icon, 12);
        VIEW_IDS.put(R.id.timeLeftToCompleteTv, 13);
        VIEW_IDS.put(R.id.timeLeftTimerTv, 14);
        VIEW_IDS.put(R.id.swago_main_text, 15);
        VIEW_IDS.put(R.id.read_more_tv, 16);
        VIEW_IDS.put(R.id.pre_register_game, 17);
        VIEW_IDS.put(R.id.swagoMainImage, 18);
        VIEW_IDS.put(R.id.swago_title, 19);
        VIEW_IDS.put(R.id.swago_desc, 20);
        VIEW_IDS.put(R.id.idTvPreRegisterRl, 21);
        VIEW_IDS.put(R.id.idTvPreRegister, 22);
        VIEW_IDS.put(R.id.idPreRegisterIv, 23);
        VIEW_IDS.put(R.id.idTvPostRegistertv, 24);
        VIEW_IDS.put(R.id.progressBar, 25);
        VIEW_IDS.put(R.id.hover, 26);
        VIEW_IDS.put(R.id.info_bg, 27);
    }

    public ActivitySwagoBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 28-entry array of views and included bindings that the other
        // constructor casts by slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, INCLUDES, VIEW_IDS));
    }
    public ActivitySwagoBinding2(DataBindingComponent lifecycleOwner, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, one per included binding, matching ids 0
        // to 2 in onFieldChange.
        super(lifecycleOwner, root, 3
            , (RelativeLayout) bindings[7], (com.teltelin.swagbucksmobile.databinding.LayoutBottomSheetBinding) bindings[4]
            , (ImageView) bindings[26], (com.teltelin.swagbucksmobile.databinding.LayoutHowToPlayBinding) bindings[5]
            , (ImageView) bindings[12], (ImageView) bindings[23], (TextView) bindings[24]
            , (TextView) bindings[22], (RelativeLayout) bindings[21], (ImageView) bindings[27]
            , (ImageView) bindings[8], (LinearLayout) bindings[10], (CoordinatorLayout) bindings[0]
            , (TextView) bindings[11], (LinearLayout) bindings[17], (ProgressBar) bindings[25]
            , (TextView) bindings[16], (NestedScrollView) bindings[6], (ImageView) bindings[9]
            , (TextView) bindings[2], (TextView) bindings[20], (com.teltelin.swagbucksmobile.databinding.LayoutSwagoBoardBinding) bindings[3]
            , (ImageView) bindings[18], (TextView) bindings[15], (LinearLayout) bindings[1]
            , (TextView) bindings[19], (TextView) bindings[14], (TextView) bindings[13]
            );
        // Each included binding is marked as contained in this binding.
        setContainedBinding(this.bottomSheet);
        setContainedBinding(this.howToPlay);
        // Binding tags left on the tagged views are cleared once the views are mapped.
        this.coordinatorLayout.setTag(null);
        this.labelText.setTag(null);
        setContainedBinding(this.swagoBoard);
        this.swagoMainContent.setTag(null);
        // setRootTag stores this binding on the root view so a later bind call can find it.
        setRootTag(root);
        // This replaces the all-ones initial value of dirtyFlags with the full-invalidation bit.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are read under the lock; the included bindings are asked afterwards, outside
        // it.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (swagoBoard.hasPendingBindings()) {
            return true;
        }
        if (bottomSheet.hasPendingBindings()) {
            return true;
        }
        if (howToPlay.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0x8 is set; the included bindings are invalidated directly rather than
            // through bits 0x1 to 0x4.
            dirtyFlags = 8L;
        }
        swagoBoard.invalidateAll();
        bottomSheet.invalidateAll();
        howToPlay.invalidateAll();
        // Schedules executeBindings instead of running it now.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is reported as handled and nothing is stored.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Included bindings get the same owner so their observers follow the same lifecycle.
        swagoBoard.setLifecycleOwner(lifecycleOwner);
        bottomSheet.setLifecycleOwner(lifecycleOwner);
        howToPlay.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the included binding's observer slot; unknown ids report no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeBottomSheet((com.teltelin.swagbucksmobile.databinding.LayoutBottomSheetBinding) object, fieldId);
            case 1 :
                return onChangeSwagoBoard((com.teltelin.swagbucksmobile.databinding.LayoutSwagoBoardBinding) object, fieldId);
            case 2 :
                return onChangeHowToPlay((com.teltelin.swagbucksmobile.databinding.LayoutHowToPlayBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeBottomSheet(com.teltelin.swagbucksmobile.databinding.LayoutBottomSheetBinding BottomSheet, int fieldId) {
        // Field id 0 means the whole object changed; other property changes are not tracked.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSwagoBoard(com.teltelin.swagbucksmobile.databinding.LayoutSwagoBoardBinding SwagoBoard, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeHowToPlay(com.teltelin.swagbucksmobile.databinding.LayoutHowToPlayBinding HowToPlay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared in one locked step, so a change that arrives during
            // binding marks the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The coin span is applied to the label only after invalidateAll, which happens in the
        // constructor and on full refreshes.
        if ((dirtyFlags & 0x8L) != 0) {
                CoinSpanBindingAdapter.bindCoinSpan(this.labelText, true);
        }
        // Included bindings run on every pass; bits 0x1 to 0x4 only record that one of them
        // changed.
        ViewDataBinding.executeBindingsOn(swagoBoard);
        ViewDataBinding.executeBindingsOn(bottomSheet);
        ViewDataBinding.executeBindingsOn(howToPlay);
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bottomSheet
        flag 1 (0x2L): swagoBoard
        flag 2 (0x4L): howToPlay
        flag 3 (0x8L): labelText
    flag mapping end*/
}
